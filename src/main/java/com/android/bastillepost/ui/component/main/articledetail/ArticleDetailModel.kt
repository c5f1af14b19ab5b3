/*
 * Declares ArticleDetailModel, an empty class with no members or body.
 */
package com.android.bastillepost.ui.component.main.articledetail

class ArticleDetailModel
