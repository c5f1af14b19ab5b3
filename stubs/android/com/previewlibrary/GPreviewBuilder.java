/*
 * Stand-in for ZoomPreviewPicture's preview launcher (com.previewlibrary), a preview library that
 * no registry here serves. It puts what it is given into an Intent and start() opens the preview
 * activity (GPreviewActivity unless to(...) names a subclass) with it.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_IS_SCALE = "isScale";
    static final String KEY_IS_SINGLE_FLING = "isSingleFling";
    static final String KEY_TYPE = "type";

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<? extends GPreviewActivity> className = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public static GPreviewBuilder from(Fragment fragment) {
        return new GPreviewBuilder(fragment.requireActivity());
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> className) {
        this.className = className;
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * The scale, fling and indicator settings only go into the Intent; the GPreviewActivity here
     * reads none of them, while the library's preview applies them.
     */
    public GPreviewBuilder setIsScale(boolean isScale) {
        intent.putExtra(KEY_IS_SCALE, isScale);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_IS_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(activity, className);
        activity.startActivity(intent);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
