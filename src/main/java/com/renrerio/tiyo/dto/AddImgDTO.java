/*
 * Serializable image entry that holds a local File or a URL together with the isadd flag. Each
 * constructor fills only the source it is given and leaves the other null.
 */
package com.renrerio.tiyo.dto;

import java.io.File;
import java.io.Serializable;

public class AddImgDTO implements Serializable {
    private String url;
    private boolean isadd;
    private File file;

    public AddImgDTO(File file, boolean isadd) {
        this.file = file;
        this.isadd = isadd;
    }

    public AddImgDTO(String url, boolean isadd) {
        this.isadd = isadd;
        this.url = url;
    }

    /**
     * Sets only the flag; url and file both stay null until a setter fills them.
     */
    public AddImgDTO(boolean isadd) {
        this.isadd = isadd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsadd() {
        return isadd;
    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
