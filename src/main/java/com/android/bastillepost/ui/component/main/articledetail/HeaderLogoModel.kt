/*
 * An empty type with no fields; it is the parameter type of HeaderLogoViewHolder.bind.
 */
package com.android.bastillepost.ui.component.main.articledetail

class HeaderLogoModel {
}
