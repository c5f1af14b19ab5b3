/*
 * A popup window that, on construction, sets the toolbar_more layout as its content.
 */
package com.android.bastillepost.ui.component.toolbar

import android.content.Context
import com.android.bastillepost.R
import razerdp.basepopup.BasePopupWindow

class ToolbarAppPopup(context: Context?) : BasePopupWindow(context){
    init{
        setContentView(R.layout.toolbar_more)
    }
}
