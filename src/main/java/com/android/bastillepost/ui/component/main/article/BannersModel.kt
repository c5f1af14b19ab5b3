/*
 * Wraps the list of banner pages that one carousel row shows.
 */
package com.android.bastillepost.ui.component.main.article

class BannersModel (
    val data:ArrayList<BannerModel>

)
