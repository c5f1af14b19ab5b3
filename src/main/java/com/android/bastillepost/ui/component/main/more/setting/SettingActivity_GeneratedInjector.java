/*
 * Declares one method through which a Hilt component fills the injected fields of a
 * SettingActivity.
 */
package com.android.bastillepost.ui.component.main.more.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
