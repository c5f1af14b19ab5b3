/*
 * Exposes KeyModule's HotViewModel key as a Dagger Factory. get() and the static provide() return
 * the string after a non-null check that throws on null, and create() returns one shared instance.
 */
package com.android.bastillepost.ui.component.main.hot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HotViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily on the first create() call, and class loading guarantees it is
   * created once.
   */
  private static final class InstanceHolder {
    private static final HotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
