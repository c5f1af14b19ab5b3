/*
 * Keeps an article id together with that article's list of atlas strings.
 */
package com.android.bastillepost.ui.component.main.articledetail

import java.util.ArrayList

class AtlasModel(articleId: Int, atlas: ArrayList<String>) {
    val articleId: Int = articleId

    val atlas: ArrayList<String> = atlas
}
