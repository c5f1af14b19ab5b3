/*
 * Declares the hook through which a Hilt component injects ArticleDetailActivity's members.
 */
package com.android.bastillepost.ui.component.main.articledetail;

public interface ArticleDetailActivity_GeneratedInjector {
  void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity);
}
