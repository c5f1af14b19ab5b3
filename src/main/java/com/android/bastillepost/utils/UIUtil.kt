/*
 * Gathers stateless helpers that turn views into image files, convert bitmaps to and from bytes,
 * Base64 text and files, load images through Glide, change window and system-bar layout, and start
 * share, link, mail and store intents. The view-capture helpers all follow one order: pick
 * external storage when mounted or the cache directory otherwise, create the file, enable the
 * view's drawing cache, copy it into a new bitmap, disable the cache, then write PNG at quality
 * 100. All but getScreenShotFile then broadcast a media scan for the file. openLink, openWebLink
 * and sendEmail turn a failed start into a toast of can_not_open_link, and rateNow falls back to
 * openLink.
 */
package com.android.bastillepost.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.android.bastillepost.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import kotlin.jvm.JvmStatic

object UIUtil {
    /**
     * JvmStatic lets Java callers write UIUtil.saveImageToSysAlbum(...) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun saveImageToSysAlbum(context: Context, imageView: View): File? {
        // The file is scanned, announced and returned only once it is written; any failure gives
        // the failure toast and null.
        val filePath: String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            context.cacheDir.absolutePath
        }
        // The name is the current time in milliseconds plus ".png", so two saves in the same
        // millisecond use the same path; the result of createNewFile is not checked, and the
        // stream rewrites any file already there.
        val fileName: String = filePath + File.separator + System.currentTimeMillis() + ".png"
        val file = File(fileName)
        var out: FileOutputStream ? = null
        try {
            file.createNewFile()
            out = FileOutputStream(file)
            // Save the view drawing cache
            imageView.isDrawingCacheEnabled = true
            // createBitmap takes a copy because disabling the cache on the next line drops the
            // cache bitmap; a view with no drawing cache, for example one not yet laid out, makes
            // this throw, and that ends in the failure toast.
            val bmp = Bitmap.createBitmap(imageView.drawingCache)
            imageView.isDrawingCacheEnabled = false
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // Scan file notification system
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
            context.sendBroadcast(intent)
            ToastHelper.showToast(context, "保存成功")
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showToast(context, "保存失败")
        } finally {
            out?.close()
        }
        return null
    }

    /**
     * The result is the view's own cache bitmap, not a copy, so a later rebuild or destroy of that
     * cache can change it.
     */
    fun getBitmapFromImageview(imageView: View): Bitmap {
        imageView.buildDrawingCache()
        val bitmap = imageView.drawingCache
        return bitmap
    }

    /**
     * One Glide request is built once and sent into every given view, so each shows the same file;
     * with no views nothing is loaded.
     */
    fun setImageViewsFromPath(context: Context, path: String, vararg imageViews: ImageView) {
        val builder = Glide.with(context)
            .load(File(path))
        imageViews.forEach { builder.into(it) }
    }

    fun saveImageByBitmap(bitmap: Bitmap, path: String, url: String): String {
        // Base64.DEFAULT wraps its output and ends it with a newline, and keeps '+' and '='; for
        // url "a" the name becomes "YQ==\n" and, after the step below, "YQ==\n.jpg". The same url
        // always gives the same name, so saving it again overwrites the file.
        var iconName = Base64.encodeToString(url.toByteArray(), Base64.DEFAULT)
        // A name of 250 characters or more is replaced by the url's SHA-256 in hex, so it stays
        // within the common 255-byte filename limit and long urls that share a start keep apart.
        if (iconName.length >= 250) {
            // SHA-256 gives 32 bytes and "%02x" writes each as two hex digits, so the name is 64
            // characters.
            iconName = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
        // Removing '/' keeps the Base64 name from being read as a subdirectory path.
        iconName = iconName.replace("/", "") + ".jpg"
        val cacheDir = File(path)
        // Returns "" when the directory is missing and cannot be created, or the file cannot be
        // written.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return ""
        }
        val iconFile = File(cacheDir, iconName)
        try {
            val fos = FileOutputStream(iconFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            BLog.d("saveImageByBitmap error $url")
            e.printStackTrace()
            return ""
        }
        return iconFile.absolutePath
    }

    /**
     * Unlike saveImageToSysAlbum, the name comes from the caller, so the same fileName rewrites
     * the same file, and no toast is shown either way.
     */
    fun getShareImage(context: Context, imageView: View, fileName: String): File? {
        val filePath: String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            context.cacheDir.absolutePath
        }
        val fullPath: String = filePath + File.separator + fileName + ".png"
        val file = File(fullPath)
        var out: FileOutputStream ? = null
        try {
            file.createNewFile()
            out = FileOutputStream(file)
            // Save the view drawing cache
            imageView.isDrawingCacheEnabled = true
            val bmp = Bitmap.createBitmap(imageView.drawingCache)
            imageView.isDrawingCacheEnabled = false
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // Scan file notification system
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
            context.sendBroadcast(intent)
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            out?.close()
        }
        // Null is returned when the image could not be written.
        return null
    }

    /**
     * Captures the window's decor view, so the image covers the whole window; the file is not
     * returned and the outcome is reported only by toast.
     */
    fun screenShots(activity: Activity) {
        val view = activity.window.decorView
        val filePath: String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            activity.cacheDir.absolutePath
        }
        val fileName: String = filePath + File.separator + System.currentTimeMillis() + ".png"
        val file = File(fileName)
        var out: FileOutputStream ? = null
        try {
            file.createNewFile()
            out = FileOutputStream(file)
            // Save the view drawing cache
            view.isDrawingCacheEnabled = true
            val bmp = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // Scan file notification system
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
            activity.sendBroadcast(intent)
            ToastHelper.showToast(activity, "保存成功")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showToast(activity, "保存失败")
        } finally {
            out?.close()
        }
    }

    /**
     * No media scan is broadcast and no toast is shown; only IOException is caught here, so other
     * exceptions, such as from a missing drawing cache, reach the caller.
     */
    fun getScreenShotFile(activity: Activity): File? {
        val view = activity.window.decorView
        val filePath: String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            activity.cacheDir.absolutePath
        }
        val fileName: String = filePath + File.separator + System.currentTimeMillis() + ".png"
        val file = File(fileName)
        var out: FileOutputStream ? = null
        try {
            file.createNewFile()
            out = FileOutputStream(file)
            // Save the view drawing cache
            view.isDrawingCacheEnabled = true
            val bmp = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            out?.close()
        }
        return null
    }

    /**
     * A null scrollView throws at the !! and the view must have a child at index 0. Each call adds
     * the padding again on top of the current values and registers one more listener: two calls
     * with 16 on a child with left 4 give left 20, then 36.
     */
    fun elasticPadding(scrollView: HorizontalScrollView?, padding: Int) {
        val child = scrollView!!.getChildAt(0)
        // The child's own horizontal padding is kept: padding 16, left 4, right 8 gives left 20
        // and right 24.
        val paddingStart = child.paddingLeft
        val paddingEnd = child.paddingRight
        child.setPadding(padding + paddingStart, child.paddingTop, padding + paddingEnd, child.paddingBottom)
        val treeObserver = scrollView.viewTreeObserver
        // The listener gets the added padding and the child's horizontal paddings as they were
        // before this call.
        treeObserver.addOnGlobalLayoutListener(ElasticPaddingListener(scrollView,padding,paddingStart,paddingEnd))
    }

    /**
     * A BitmapDrawable returns its own bitmap and width and height are ignored; any other drawable
     * is drawn stretched to width by height, and sizes of zero or below make createBitmap throw,
     * which gives null.
     */
    private fun getBitmapFromDrawable(drawable: Drawable?, width:Int, height:Int): Bitmap? {
        if (drawable == null)
            return null
        if (drawable is BitmapDrawable)
            return drawable.bitmap
        try { // can't cast drawable to be a bitmap
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the bytes.
     */
    fun getByteFromBitmap(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    fun getBitmapFromByte(bytes: ByteArray?): Bitmap? {
        if (bytes != null) {
            // decodeByteArray gives null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            return null
        }
    }

    fun getDrawableFromResId(context: Context?,resId: Int, width:Int, height:Int) : Bitmap? {
        // A null context throws at the !!, and a resId with no drawable makes getDrawable throw
        // before any bitmap is made.
        return getBitmapFromDrawable(ContextCompat.getDrawable(context!!, resId), width, height)
    }

    fun drawableBitmapOnWhiteBg(context: Context,bitmap: Bitmap?): Bitmap? {
        // The canvas is always 200 by 200 and the source is drawn at the top left without scaling:
        // a 100 by 150 bitmap leaves white to its right and below, and a larger one is cut to its
        // top-left 200 by 200 part. A null bitmap throws at the !!.
        val afterBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(afterBitmap)
        mCanvas.drawColor(context.resources.getColor(
            android.R.color.white))
        val mPaint = Paint()
        mCanvas.drawBitmap(bitmap!!, 0f, 0f, mPaint)
        return afterBitmap
    }

    @JvmStatic
    fun getBitMapFromUrl(context: Context, url: String, callBack: (bitmap: Bitmap?) -> Unit) {
        // submit().get() blocks until Glide finishes, so it runs on a new thread; the callback is
        // also called on that thread, so callers must post any UI work to the main thread
        // themselves. Any failure gives the callback null.
        Thread {
            try {
                // Glide is asked for the image at a 512 by 512 target size and through
                // buildUserAgentUrl, so the request carries the custom User-Agent.
                val bitmap = Glide.with(context).asBitmap().load(buildUserAgentUrl(context,
                    url)).submit(512, 512).get()

                callBack(bitmap)
            } catch (e: Exception) {
                callBack(null)
            }
        }.start()
    }

    fun buildUserAgentUrl(context: Context,url: String):GlideUrl {
        // LazyHeaders lets the header value be given when Glide builds the request; here it is
        // taken from CommonUtil.getCustomUserAgent.
        return GlideUrl(url, LazyHeaders.Builder().addHeader(
            "User-Agent", CommonUtil.getCustomUserAgent(context)
        ).build())
    }

    /**
     * Output of this method can be read back by convertStringToIcon, which uses the same Base64
     * flags.
     */
    fun convertIconToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)// 如果要压缩，设置压缩率
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)// Base64二进制数据编码成String
    }

    fun convertStringToIcon(st: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bitmapArray: ByteArray
            // A null string, malformed Base64 or bytes that are not an image all end with null
            // returned, since the exception is swallowed and decodeByteArray returns null for
            // undecodable data.
            bitmapArray = Base64.decode(st, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
        }
        return bitmap
    }

    fun setFullScreen(activity: Activity) {
        val w = activity.getWindow()
        // Bar colors set through FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are not used while the
        // translucent flags are on, so those flags are cleared first.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // These layout flags let content extend under the status and navigation bars while the
        // bars stay visible.
        w.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = Color.TRANSPARENT
        w.navigationBarColor = Color.TRANSPARENT
    }

    fun hideStatus(activity: Activity) {
        // Passing FLAG_FULLSCREEN as both value and mask turns on only that flag and leaves the
        // window's other flags as they are.
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    fun getStatusHeight(context: Context): Int {

        var statusHeight = 0
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // returns 0; otherwise the height is in pixels.
        val resourceId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId)
        }
        return statusHeight
    }

    fun getNavbarHeight(context: Context): Int {
        var navbarHeight = 0
        // As in getStatusHeight, a missing navigation_bar_height resource gives 0.
        val resourceId: Int = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            navbarHeight = context.getResources().getDimensionPixelSize(resourceId)
        }
        return navbarHeight
    }

    fun share(context: Context, title: String, url: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        // createChooser shows an app picker titled with title; only url is sent, as plain text.
        context.startActivity(Intent.createChooser(sendIntent, title))
    }

    fun openLink(context: Context, url: String) {
        // Catching Exception also covers ActivityNotFoundException, thrown when no app handles the
        // URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse((url)))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val text = context.getString(R.string.can_not_open_link)
            ToastHelper.showToast(context,text)
        }
    }

    fun openWebLink(context: Context, url: String) {
        try {
            // The selector limits the handler to an app in the browser category, while the VIEW
            // intent with the url is the one delivered; the toast adds the exception message.
            val selectorIntent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_BROWSER
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.selector = selectorIntent
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            val text = context.getString(R.string.can_not_open_link)
            ToastHelper.showToast(context,"""$text: ${e.message}""")
        }
    }

    fun sendEmail(context: Context, email: String) {
        val title: String = context.getString(R.string.editorial_office)
        // ACTION_SENDTO with a mailto URI limits the handler to mail apps, and the subject comes
        // from the editorial_office string.
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:$email")
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        try {
            context.startActivity(selectorIntent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast(context, context.getString(R.string.can_not_open_link))
        }
    }

    open fun rateNow(context: Context) {
        try {
            // The intent targets the Play Store package; when resolveActivity finds no handler,
            // openLink opens the same url in any viewer, and openLink catches its own failures.
            val urlStr = "https://play.google.com/store/apps/details?id=" + context.getPackageName()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlStr)
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                openLink(context, urlStr)
            }
        } catch (e: ActivityNotFoundException) {
            BLog.d("rate now error")
        }
    }
}
