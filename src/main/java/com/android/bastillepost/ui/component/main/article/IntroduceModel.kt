/*
 * A class with no properties, members or constructor parameters.
 */
package com.android.bastillepost.ui.component.main.article

class IntroduceModel
