// Stand-in for PictureSelector: starts the stand-in gallery (PictureSelectorActivity) for a result and
// reads the picked LocalMedia list back from the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list instanceof List ? (List<LocalMedia>) list : new ArrayList<LocalMedia>();
    }
}
