package com.android.bastillepost.ui.base

/**
 * This interface is implemented by activities
 * that contain child fragments that need to be
 * backhandled before fragment navigation is
 * executed in the activity
 */
interface BackHandledInterface {

    /**
     * This method is used to set the
     * current selected fragment in the
     * Activity so that the fragment can
     * do backHandling before activity back is executed
     */
    fun setSelectedFragment(selectedFragment: BackHandledFragment)
}
