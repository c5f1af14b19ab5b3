package com.android.bastillepost.ui.base

import androidx.fragment.app.Fragment

/**
 * A fragment that an activity implementing BackHandledInterface is told about as the selected one.
 */
abstract class BackHandledFragment : Fragment()
