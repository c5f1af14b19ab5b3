/*
 * Declares the one method through which a Dagger component injects members into an AuthorActivity.
 */
package com.android.bastillepost.ui.component.main.author;

public interface AuthorActivity_GeneratedInjector {
  void injectAuthorActivity(AuthorActivity authorActivity);
}
