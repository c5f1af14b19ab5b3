/*
 * Declares the hook through which a Hilt component injects DialogWebFragment's members.
 */
package com.android.bastillepost.ui.component.main;

public interface DialogWebFragment_GeneratedInjector {
  void injectDialogWebFragment(DialogWebFragment dialogWebFragment);
}
