/*
 * Exposes KeyModule's AuthorViewModel key as a Dagger Factory. Both get() and the static provide()
 * return that string after a non-null check that throws on null, and create() returns one shared
 * instance.
 */
package com.android.bastillepost.ui.component.main.author;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until the first create() call, and class loading
   * makes that initialization happen once.
   */
  private static final class InstanceHolder {
    private static final AuthorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
