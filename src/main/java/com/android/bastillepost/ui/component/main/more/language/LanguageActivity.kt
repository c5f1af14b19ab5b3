/*
 * Lets the user switch the app between English and Traditional by storing a language tag with
 * SPUtil and then relaunching the app. init shows tvEnglish or tvTraditional to mark the stored
 * language and wires the two area rows to changeLanguage. Choosing the language already stored
 * only closes the screen. Otherwise the tag is saved first and the process is then ended, so the
 * relaunched app starts fresh.
 */
package com.android.bastillepost.ui.component.main.more.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.language.LanguageEnum
import com.android.bastillepost.databinding.ActivityLanguageBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.utils.loadRoundImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.android.bastillepost.utils.sys.SPUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LanguageActivity : Hilt_LanguageActivity() {

    companion object {
        fun callingIntent(context: Context): Intent {
            return Intent(context, LanguageActivity::class.java)
        }
    }

    private lateinit var binding: ActivityLanguageBinding

    /**
     * binding is lateinit, so this must run before init, which reads every view through it.
     */
    override fun initViewBinding() {
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun changeLanguage(languageTag: String) {
        // Choosing the current language needs no restart, so the screen just closes.
        if (SPUtil.getLanguage(getContext()) == languageTag) {
            finish()
            return
        }

        // Stored before the restart steps below, because they end this process and nothing after
        // them runs.
        SPUtil.setLanguage(getContext(), languageTag)

        // Relaunch the app in a fresh process so the new language is applied everywhere
        val restartIntent =
            packageManager.getLaunchIntentForPackage(packageName)!!
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(restartIntent)
        // finishAffinity closes the activities in this task, then killProcess ends the process so
        // nothing of the old language stays in memory.
        finishAffinity()
        Process.killProcess(Process.myPid())
    }

    private fun init() {
        // Only one of the two views is visible, chosen by whether the stored language is English.
        if (SPUtil.isEnglish(getContext())) {
            toVisible(binding.tvEnglish)
            toGone(binding.tvTraditional)
        } else {
            toGone(binding.tvEnglish)
            toVisible(binding.tvTraditional)
        }

        binding.lyLanguage.setOnClickListener { finish() }

        binding.lyAreaLogo.loadRoundImage(R.drawable.ic_area_hongkong)
        binding.lyAreaGlobalLogo.loadRoundImage(R.drawable.ic_area_hongkong)

        binding.lyAreaGlobal.setOnClickListener {
            changeLanguage(LanguageEnum.ENGLISH.title)
        }

        binding.lyAreaHk.setOnClickListener {
            changeLanguage(LanguageEnum.TRADITIONAL.title)
        }
    }

}
