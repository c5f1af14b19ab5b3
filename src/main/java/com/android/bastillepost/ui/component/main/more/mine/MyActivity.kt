/*
 * Shows the user's page, where the favourites row opens MyFavoriteActivity and the toolbar back
 * button closes the screen. init reads binding, so it must run after initViewBinding has assigned
 * it; onCreate calls init only after super.onCreate returns.
 */
package com.android.bastillepost.ui.component.main.more.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.bastillepost.databinding.ActivityMyBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyActivity : Hilt_MyActivity() {

    companion object {
        fun callingIntent(context: Context): Intent {
            return Intent(context, MyActivity::class.java)
        }
    }

    private lateinit var binding: ActivityMyBinding

    override fun initViewBinding() {
        binding = ActivityMyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        // Each tap starts a new MyFavoriteActivity on top of this screen, which stays in the back
        // stack.
        binding.lyFav.setOnClickListener {
            startActivity(MyFavoriteActivity.callingIntent(getContext()))
        }

        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }

}
