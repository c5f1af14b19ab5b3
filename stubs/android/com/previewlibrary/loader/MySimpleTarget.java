/*
 * Stand-in for ZoomPreviewPicture's load callback, which an IZoomMediaLoader answers once the
 * image is in place or has failed.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
