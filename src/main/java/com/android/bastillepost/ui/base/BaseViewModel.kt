/*
 * Shared abstract base for the app's ViewModels; it adds no members.
 */
package com.android.bastillepost.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
