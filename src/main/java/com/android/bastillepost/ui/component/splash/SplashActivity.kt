/*
 * Shows a splash layout, waits one second in a lifecycle-bound coroutine, then opens MainActivity
 * with the launching intent's data URI as text (or null) and finishes itself. Mobile ads
 * initialization starts alongside and only logs when it completes, because navigation does not
 * wait for it.
 */
package com.android.bastillepost.ui.component.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.android.bastillepost.databinding.ActivitySplashBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.utils.BLog
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(){
    companion object {
        fun callingIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }

    private lateinit var binding: ActivitySplashBinding

    override fun initViewBinding() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        start(intent)
        MobileAds.initialize(this) {
            BLog.d("ad init succeed")
        }
    }

    private fun start(intent: Intent?){
        /*开启协程loading*/
        lifecycleScope.launch(){
            // Read before the delay; null when the activity was started without a data URI.
            val url = intent?.data?.toString()
            delay(1000)
            startActivity(MainActivity.callingIntent(context = this@SplashActivity.context, url = url))
            // Finishing removes the splash screen from the back stack.
            finish()
        }
    }


}
