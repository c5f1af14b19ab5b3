/*
 * Stand-in for ZoomPreviewPicture's image entry (com.previewlibrary), a preview library that no
 * registry here serves: see ../GPreviewActivity.java.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
