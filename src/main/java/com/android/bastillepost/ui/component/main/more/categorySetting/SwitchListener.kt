/*
 * A callback that carries a row switch's new checked state to its adapter.
 */
package com.android.bastillepost.ui.component.main.more.categorySetting

interface SwitchListener {
    fun onSwitch(isChecked: Boolean)
}
