/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.android.bastillepost.ui.component.main

import androidx.lifecycle.ViewModel

class TabViewModel : ViewModel() {

}
