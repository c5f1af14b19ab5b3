/*
 * Supplies the preview library's media loader by delegating to Glide, tied to the lifecycle of the
 * given fragment. Both display methods load the path into the image view, fall back to the
 * ic_default drawable on error and report the result to the library's MySimpleTarget callback. The
 * last two methods pass the library's stop and low-memory calls on to Glide.
 */
package com.android.bastillepost.ui.component.gallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.android.bastillepost.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.previewlibrary.loader.IZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget

class ImageLoader : IZoomMediaLoader {
    override fun displayImage(context: Fragment, path: String, imageView: ImageView, simpleTarget: MySimpleTarget) {
        Glide.with(context)
            .load(path)
            .error(R.drawable.ic_default)
            .listener(object : RequestListener<Drawable> {
                // The library is told only that loading failed; the GlideException is not passed
                // on, and returning false lets Glide still put the error drawable into the view.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    simpleTarget.onLoadFailed(null)
                    return false
                }

                // Returning false leaves Glide to set the drawable on the view itself; the
                // callback only signals that loading finished.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    simpleTarget.onResourceReady()
                    return false
                }
            })
            .into(imageView)
    }

    override fun displayGifImage(context: Fragment, path: String, imageView: ImageView, simpleTarget: MySimpleTarget) {
        Glide.with(context)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.ic_default)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    simpleTarget.onLoadFailed(null)
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    simpleTarget.onResourceReady()
                    return false
                }
            })
            .into(imageView)
    }

    override fun onStop(context: Fragment) {
        // Pauses the in-flight requests of the fragment's request manager.
        Glide.with(context).onStop()
    }

    override fun clearMemory(c: Context) {
        // Clears Glide's memory cache for the whole app, not just this fragment.
        Glide.get(c).clearMemory()
    }
}
