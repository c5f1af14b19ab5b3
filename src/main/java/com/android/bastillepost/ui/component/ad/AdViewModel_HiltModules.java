/*
 * Registers AdViewModel with Hilt's ViewModel support through two modules. BindsModule puts the
 * view model into a ViewModel map keyed by its fully qualified class-name string, and KeyModule
 * adds that same string to the key set.
 */
package com.android.bastillepost.ui.component.ad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdViewModel_HiltModules {
  private AdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.ad.AdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the map key in BindsModule exactly, or a lookup by this key will not find
      // the binding.
      return "com.android.bastillepost.ui.component.ad.AdViewModel";
    }
  }
}
