/*
 * Declares the one method through which a Dagger component injects members into a HomeFragment.
 */
package com.android.bastillepost.ui.component.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
