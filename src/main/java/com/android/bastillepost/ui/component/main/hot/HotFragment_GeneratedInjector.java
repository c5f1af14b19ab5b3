/*
 * Declares the one method through which a Dagger component injects members into a HotFragment.
 */
package com.android.bastillepost.ui.component.main.hot;

public interface HotFragment_GeneratedInjector {
  void injectHotFragment(HotFragment hotFragment);
}
