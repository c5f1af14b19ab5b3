/*
 * Registers UserViewModel with Hilt's view-model lookup. BindsModule adds the view model to a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a key
 * set. The two literals are equal; a change to only one would leave the set with a key that has no
 * map entry.
 */
package com.android.bastillepost.ui.component.main.recipes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserViewModel_HiltModules {
  // The private constructor stops outside code from creating this holder, which only groups the
  // nested modules.
  private UserViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.recipes.UserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.android.bastillepost.ui.component.main.recipes.UserViewModel";
    }
  }
}
