/*
 * Supplies the ArticleDetailViewModel key string as a Dagger Factory by calling
 * KeyModule.provide() and rejecting a null result. The factory carries no state, so create()
 * returns one shared instance every time.
 */
package com.android.bastillepost.ui.component.main.articledetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticleDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder postpones creating INSTANCE until create() first accesses it, and JVM class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
