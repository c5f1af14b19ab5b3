/*
 * Declares the hook through which a Hilt component injects TestFragment's members.
 */
package com.android.bastillepost.ui.component.main;

public interface TestFragment_GeneratedInjector {
  void injectTestFragment(TestFragment testFragment);
}
