// Stand-in for PictureSelector's selection options: kept and passed to PictureSelectorActivity.
// Preview, in-gallery camera, crop and aspect ratio are accepted but the stand-in gallery offers none.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean compress, gif = true;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /**
     * Ignored: nothing is cropped, so every result keeps a null getCutPath and isCut false,
     * whereas PictureSelector crops and sets both.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        gif = enable;
        return this;
    }

    public void forResult(int requestCode) {
        if (selector.activity == null) return;
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum))
                .putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress)
                .putExtra(PictureSelectorActivity.EXTRA_GIF, gif);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
