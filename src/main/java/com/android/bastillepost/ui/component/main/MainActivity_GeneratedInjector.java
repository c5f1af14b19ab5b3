/*
 * Declares the hook through which a Hilt component injects MainActivity's members.
 */
package com.android.bastillepost.ui.component.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
