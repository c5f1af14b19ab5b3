/*
 * Holds five integer arrays, all empty until something assigns them.
 */
package com.android.bastillepost.ui.component.main.article

class addressPosMap {
    var copyRight: Array<Int> = arrayOf()
    var privacy: Array<Int> = arrayOf()
    var userTerms: Array<Int> = arrayOf()
    var aboutUs: Array<Int> = arrayOf()
    var contactUs: Array<Int> = arrayOf()
}
