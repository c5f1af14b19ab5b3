/*
 * Supplies the AdViewModel key string as a Dagger Factory by calling KeyModule.provide() and
 * rejecting a null result. The factory keeps no state, so one instance is shared.
 */
package com.android.bastillepost.ui.component.ad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it, and JVM class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
