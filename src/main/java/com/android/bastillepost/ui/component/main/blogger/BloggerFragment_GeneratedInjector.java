/*
 * Declares the one method through which a Dagger component injects members into a BloggerFragment.
 */
package com.android.bastillepost.ui.component.main.blogger;

public interface BloggerFragment_GeneratedInjector {
  void injectBloggerFragment(BloggerFragment bloggerFragment);
}
