/*
 * Declares the hook through which a Hilt component injects ArticleDetailActivity1's members.
 */
package com.android.bastillepost.ui.component.main.article;

public interface ArticleDetailActivity1_GeneratedInjector {
  void injectArticleDetailActivity1(ArticleDetailActivity1 articleDetailActivity1);
}
