/*
 * Declares one method through which a Hilt component fills the injected fields of a
 * LanguageActivity.
 */
package com.android.bastillepost.ui.component.main.more.language;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
