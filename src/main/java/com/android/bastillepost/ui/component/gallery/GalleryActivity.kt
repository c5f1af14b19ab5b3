/*
 * Inflates the gallery layout through view binding, keeps its ViewPager2 and makes the binding
 * root the content view.
 */
package com.android.bastillepost.ui.component.gallery

import androidx.viewpager2.widget.ViewPager2

import com.android.bastillepost.databinding.ActivityGalleryBinding
import com.android.bastillepost.ui.base.activity.BaseActivity

class GalleryActivity : BaseActivity() {
    private lateinit var binding: ActivityGalleryBinding
    private lateinit var viewPager: ViewPager2

    /**
     * Runs the inflation and setContentView together, so the viewPager field is set once this
     * method returns.
     */
    override fun initViewBinding() {
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        viewPager = binding.viewPager
        setContentView(binding.root)
    }
}
