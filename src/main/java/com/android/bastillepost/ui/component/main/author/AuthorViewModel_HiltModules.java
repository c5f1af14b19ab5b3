/*
 * Registers AuthorViewModel with Hilt's ViewModel support through two Dagger modules. BindsModule
 * places the injected instance in a map of ViewModel keyed by the class-name string, and KeyModule
 * contributes the same string to a key set.
 */
package com.android.bastillepost.ui.component.main.author;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthorViewModel_HiltModules {
  private AuthorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.author.AuthorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the @StringKey on binds, so both must change together if the class is renamed
      // or moved.
      return "com.android.bastillepost.ui.component.main.author.AuthorViewModel";
    }
  }
}
