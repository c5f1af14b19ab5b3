/*
 * Shows a full-screen image preview with a "position/total" counter and a caption panel under the
 * pager, built on the preview library's activity. The image list lives in the companion's shared
 * imageInfoList, which callers fill (with captions) before launching; the activity reads it at the
 * inherited currentIndex. Captions of 60 or more characters start collapsed to two lines, and a
 * toggle expands them while rotating the arrow and changing the panel background. Every page
 * change rewrites the counter and caption and returns the panel to its collapsed state.
 */
package com.android.bastillepost.ui.component.gallery

import android.graphics.Color
import android.os.Bundle
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.android.bastillepost.R
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.GPreviewBuilder

class CustomPreviewActivity : GPreviewActivity()  {
    private lateinit var tvDot: TextView
    private lateinit var tvCaption: TextView
    private lateinit var lyContainer: LinearLayout
    private lateinit var lyExpand: LinearLayout
    private lateinit var ivArrow: ImageView
    private lateinit var ivBack: ImageView
    /**
     * Captions shorter than this are shown in full with the toggle hidden; for example, 59
     * characters shows all lines and no toggle, while 60 characters starts at two lines with the
     * toggle visible.
     */
    private var maxLength = 60
    private var defaultLines = 2
    /**
     * Used both as the expanded line limit and as the marker the toggle checks to decide whether
     * the caption is currently expanded.
     */
    private var maxLines = 100
    private var duration: Long = 100
    /**
     * Tracks which way the arrow points, not the caption's line limit; the page listener reads it
     * to know whether the arrow needs turning back.
     */
    private var isCollapsed = true

    override fun setContentLayout(): Int {
        return R.layout.activity_custom_preview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the process is restored the shared list is empty, so it is refilled from the
        // images the intent carries (their captions are not parcelled).
        if (imageInfoList.isEmpty()) {
            imageInfoList = intent.getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS) ?: imageInfoList
        }

        tvDot = findViewById(R.id.tv_dot)
        tvCaption = findViewById(R.id.tv_caption)
        lyContainer = findViewById(R.id.ly_container)
        lyExpand = findViewById(R.id.ly_expand)
        ivArrow = findViewById(R.id.arrow)
        ivBack = findViewById(R.id.iv_back)
        val colorSemiTransparent = Color.argb(78, 26, 26, 28)

        // Set thông tin cho lần đầu mở lên
        tvDot.text = "${currentIndex + 1}/${imageInfoList.size}"
        // A caption that is empty, including one lost when the list came from the intent, hides
        // the caption view.
        tvCaption.text = imageInfoList[currentIndex].caption
        if (tvCaption.text.isNotEmpty()) toVisible(tvCaption) else toGone(tvCaption)
        if (tvCaption.text.length < maxLength) {
            toGone(lyExpand)
            tvCaption.maxLines = maxLines
        } else {
            toVisible(lyExpand)
            tvCaption.maxLines = defaultLines
        }

        ivBack.setOnClickListener { finish() }

        // xử lý bấm nút dropdown mũi tên
        lyExpand.setOnClickListener {
            // The state is read from maxLines, so short captions that were given maxLines also
            // count as expanded, but their toggle is hidden and never clicked.
            if (tvCaption.maxLines == maxLines) {
                lyContainer.setBackgroundColor(Color.BLACK)
                tvCaption.maxLines = defaultLines
                // Collapsing runs 180 to 360 degrees, so the arrow ends where it started before
                // expanding.
                rotateArrow(ivArrow, true, duration)
                isCollapsed = true
            } else {
                lyContainer.setBackgroundColor(colorSemiTransparent)
                tvCaption.maxLines = maxLines
                rotateArrow(ivArrow, false, duration)
                isCollapsed = false
            }
        }

        // cập nhật thông tin mỗi khi chuyển sang một trang ảnh khác
        viewPager.apply {
            // Removes every listener already registered on the pager, so only the one below reacts
            // to page selection.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    tvDot.text = "${currentIndex + 1}/${imageInfoList.size}"
                    // Black is the collapsed background, matching the caption starting at two
                    // lines on every new page.
                    lyContainer.setBackgroundColor(Color.BLACK)

                    // Phòng trường hợp dropdown hiển thị thì để text gọn
                    val info = imageInfoList[currentIndex]
                    // isCollapsed false means the arrow was left pointing as expanded. It is reset with
                    // zero duration so the new page starts collapsed.
                    if (!isCollapsed) {
                        // A zero duration turns the arrow back at once instead of animating while
                        // the new page appears.
                        rotateArrow(ivArrow, true, 0)
                        isCollapsed = true
                    }
                    tvCaption.text = info.caption
                    if (tvCaption.text.isNotEmpty()) toVisible(tvCaption) else toGone(tvCaption)
                    if (tvCaption.text.length < maxLength) {
                        toGone(lyExpand)
                        tvCaption.maxLines = maxLines
                    } else {
                        toVisible(lyExpand)
                        tvCaption.maxLines = defaultLines
                    }
                    viewPager.setCurrentItem(currentIndex, true)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    companion object {
        /**
         * Shared static list: a caller fills it before starting the activity, and it keeps
         * whatever was last put in it until replaced.
         */
        var imageInfoList = arrayListOf<ImageViewInfo>()
    }

    // Method call để xoay mũi tên

    private fun rotateArrow(arrow: ImageView, collapse: Boolean, duration: Long = 0) {
        // Pivots at the arrow's centre; if the view has not been laid out yet its size is 0, so
        // the pivot is the top-left corner.
        val pvX = arrow.width / 2.0f
        val pvY = arrow.height / 2.0f
        lateinit var rotateAnimation: RotateAnimation
        // Expanding turns 0 to 180 degrees and collapsing 180 to 360, so the two halves join into
        // one full turn.
        if (collapse) rotateAnimation = RotateAnimation(180.0f, 360.0f, pvX, pvY) else {
            rotateAnimation = RotateAnimation(0.0f, 180.0f, pvX, pvY)
        }
        rotateAnimation.duration = duration
        // Keeps the arrow at its final angle once the animation ends; without it the view would
        // snap back to its unrotated drawable.
        rotateAnimation.fillAfter = true
        arrow.startAnimation(rotateAnimation)
    }

}
