/*
 * Maps each ad kind to an integer code; DFP is the only kind, with code 0.
 */
package com.android.bastillepost.ui.component.main.article

enum class AdType(val type: Int) {
    DFP(0);
}
