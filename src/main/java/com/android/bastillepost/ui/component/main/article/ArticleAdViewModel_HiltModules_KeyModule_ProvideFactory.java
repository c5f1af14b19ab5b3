/*
 * Supplies the ArticleAdViewModel key string as a Dagger Factory by calling KeyModule.provide()
 * and rejecting a null result. The factory holds no state, so create() always hands out one shared
 * instance.
 */
package com.android.bastillepost.ui.component.main.article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticleAdViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, and JVM class
   * initialisation keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ArticleAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
