/*
 * Declares one method through which a Hilt component fills the injected fields of a
 * CategorySettingActivity.
 */
package com.android.bastillepost.ui.component.main.more.categorySetting;

public interface CategorySettingActivity_GeneratedInjector {
  void injectCategorySettingActivity(CategorySettingActivity categorySettingActivity);
}
