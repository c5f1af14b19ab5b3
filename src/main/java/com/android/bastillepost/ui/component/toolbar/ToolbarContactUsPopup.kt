/*
 * A popup window that, on construction, sets the toolbar_contact_us layout as its only content.
 */
package com.android.bastillepost.ui.component.toolbar

import android.content.Context
import com.android.bastillepost.R
import razerdp.basepopup.BasePopupWindow

class ToolbarContactUsPopup(context: Context?) : BasePopupWindow(context){
    init{
        setContentView(R.layout.toolbar_contact_us)
    }
}
