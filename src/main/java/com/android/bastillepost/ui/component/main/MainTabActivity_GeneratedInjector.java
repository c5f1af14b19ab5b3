/*
 * Declares the hook through which a Hilt component injects MainTabActivity's members.
 */
package com.android.bastillepost.ui.component.main;

public interface MainTabActivity_GeneratedInjector {
  void injectMainTabActivity(MainTabActivity mainTabActivity);
}
