/*
 * Shows a Google Ad Manager popup ad inside a dialog. When the view is created, show receives the
 * ad kept in the arguments and the keyword list. It builds an ad view on the current activity and
 * loads it. A failed load dismisses the dialog. A successful load moves the ad into the layout,
 * centres it and hides the scroll bars of any inner WebView. It also stores the current time plus
 * the ad's frequency in minutes, in epoch ms, in SPUtil under a key for that ad unit. The ad view
 * is destroyed along with the dialog's view.
 */
package com.android.bastillepost.ui.component.ad

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.article.PopupAD
import com.android.bastillepost.databinding.FragmentAdDialogBinding
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.ui.base.CancelAdapterContextWrapper
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.utils.toVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.time.Instant

class AdFragment : DialogFragment() {

    internal lateinit var binding: FragmentAdDialogBinding

    // Kept in arguments, so a dialog that the system recreates still has its ad.
    var popupAD: PopupAD?
        get() = arguments?.getParcelable("popupAD")
        set(value) { arguments = (arguments ?: Bundle()).apply { putParcelable("popupAD", value) } }
    var adManagerView: AdManagerAdView? = null

    /**
     * Unlike popupAD, this list is not kept in the arguments, so a recreated dialog sees the empty
     * default.
     */
    var keywords: List<String> = listOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ad_dialog, container, false).apply {
            binding = FragmentAdDialogBinding.bind(this)

            init()
        }
    }

    @Suppress("DEPRECATION")
    private fun init() {
        // Throws if popupAD was never set, because show needs a non-null ad.
        show(popupAD!!, keywords)
    }

    fun show(popupAD: PopupAD, keywords: List<String>) {
        // Throws if no current activity is tracked. The ad view is built on the wrapped activity,
        // not on the fragment's own context.
        val baseActivity: Activity = ActivityManager.getCurrentActivity()!!
        val activity = CancelAdapterContextWrapper.adjustAutoSize(baseActivity)

        adManagerView = AdManagerAdView(activity)

        //Set available popup ad sized
        var arrayOfAdSizes: Array<AdSize> = arrayOf()
        for (size in popupAD.sizes) {
            // Each size entry must hold at least a width and a height. Shorter entries are
            // dropped, and any extra numbers are ignored.
            if (size.size < 2) {
                continue
            }
            arrayOfAdSizes += AdSize(size[0], size[1])
        }
        // With no usable size, the method returns before loading. No ad appears, and the close
        // button gets no click listener.
        if (arrayOfAdSizes.isEmpty()) {
            return
        }
        adManagerView!!.setAdSizes(*arrayOfAdSizes)
        adManagerView!!.adUnitId = popupAD.unitId

        //Build ad info to load
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder()
            .setPublisherProvidedId("12043685")
            .addCustomTargeting(
                "Region",
                "\u9999\u6e2f"
            )
            .addCustomTargeting("Keywords", keywords).build()
        adManagerView!!.loadAd(adRequest)

        //Load ad AdListener
        adManagerView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                BLog.d("GPT Popup AD unitId = " + popupAD.unitId + " " + adError)
                hide()
            }

            @Suppress("DEPRECATION")
            override fun onAdLoaded() {
                showAd()
                hideAdManagerViewWebViewScrollBars(adManagerView!!)

                val key = "GPT_POPUP:" + popupAD.unitId
                // Example: a frequency of 30 stores now + 1,800,000 ms under GPT_POPUP: followed
                // by the unit id.
                SPUtil.put(
                    ActivityManager.getCurrentActivity()!!,
                    key,
                    Instant.now().toEpochMilli() + popupAD.frequency * 60000L
                )
                val color = ContextCompat.getColor(activity!!, R.color.black_opacity_20)
                binding.lyContainer.setBackgroundColor(color)
                BLog.d(
                    "on GPT Popup AD Loaded, unitId = " + popupAD.unitId
                            + ", sizes = " + popupAD.sizes
                            + ", frequency = " + popupAD.frequency
                            + "height = ${adManagerView!!.scrollY} width = ${adManagerView!!.scrollX}"
                )
            }
        }

        binding.ivClose.setOnClickListener {
            hide()
        }
    }

    fun hide() {
        dismiss()
    }

    override fun onDestroyView() {
        // Releases the ad view before the fragment's views go away. It is null if show returned
        // before creating it.
        adManagerView?.destroy()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Walks every descendant depth first and turns off both scroll bars on each WebView it finds.
     */
    internal fun hideAdManagerViewWebViewScrollBars(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)

            if (view is WebView) {
                view.isVerticalScrollBarEnabled = false
                view.isHorizontalScrollBarEnabled = false
            }

            if (view is ViewGroup) {
                hideAdManagerViewWebViewScrollBars(view)
            }
        }
    }

    internal fun showAd() {
        val adView = adManagerView!!

        (adView.parent as? LinearLayout)?.removeView(adView)

        val width = adView.adSize?.width?.toFloat() ?: 320f
        // Centres the ad horizontally. With no ad size, the width falls back to 320. Example: if
        // dip2px(320) gives 960 and ScreenUtil.width is 1080, the padding is 60 on each side.
        val padding = (ScreenUtil.width - ScreenUtil.dip2px(width)) / 2
        binding.lyParent.setPadding(padding, 0, padding, 0)
        binding.lyAdContainer.addView(adView)
        binding.ivClose.toVisible()
    }

}
