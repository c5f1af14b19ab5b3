/*
 * Declares one method through which a Hilt component fills the injected fields of a MyActivity.
 */
package com.android.bastillepost.ui.component.main.more.mine;

public interface MyActivity_GeneratedInjector {
  void injectMyActivity(MyActivity myActivity);
}
