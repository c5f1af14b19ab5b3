/*
 * Holds one block of article HTML for TextViewHolder, empty by default.
 */
package com.android.bastillepost.ui.component.main.articledetail

class TextModel(val text: String = "")
