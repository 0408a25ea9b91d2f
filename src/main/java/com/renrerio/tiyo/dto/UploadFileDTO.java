package com.renrerio.tiyo.dto;

import java.io.Serializable;

/**
 * An uploaded file, as a path relative to the image base.
 */
public class UploadFileDTO implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
