/*
 * Wraps KeyModule's BloggerViewModel key in a Dagger Factory. get() delegates to the static
 * provide(), which returns the string after a non-null check that throws on null, and create()
 * hands back a single shared instance.
 */
package com.android.bastillepost.ui.component.main.blogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BloggerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BloggerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BloggerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call, and class initialization ensures it
   * is built once.
   */
  private static final class InstanceHolder {
    private static final BloggerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BloggerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
