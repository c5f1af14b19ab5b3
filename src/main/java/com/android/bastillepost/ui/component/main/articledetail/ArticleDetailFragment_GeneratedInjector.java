/*
 * Declares the hook through which a Hilt component injects ArticleDetailFragment's members.
 */
package com.android.bastillepost.ui.component.main.articledetail;

public interface ArticleDetailFragment_GeneratedInjector {
  void injectArticleDetailFragment(ArticleDetailFragment articleDetailFragment);
}
