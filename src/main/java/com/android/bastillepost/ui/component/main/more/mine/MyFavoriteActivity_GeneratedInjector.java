/*
 * Declares one method through which a Hilt component fills the injected fields of a
 * MyFavoriteActivity.
 */
package com.android.bastillepost.ui.component.main.more.mine;

public interface MyFavoriteActivity_GeneratedInjector {
  void injectMyFavoriteActivity(MyFavoriteActivity myFavoriteActivity);
}
