package com.android.bastillepost.ui.component.main

import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A dialog fragment that Hilt injects through DialogWebFragment_GeneratedInjector. Nothing in the
 * app opens it.
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogWebFragment : Hilt_DialogWebFragment()
