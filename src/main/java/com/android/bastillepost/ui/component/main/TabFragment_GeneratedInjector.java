/*
 * Declares the hook through which a Hilt component injects TabFragment's members.
 */
package com.android.bastillepost.ui.component.main;

public interface TabFragment_GeneratedInjector {
  void injectTabFragment(TabFragment tabFragment);
}
