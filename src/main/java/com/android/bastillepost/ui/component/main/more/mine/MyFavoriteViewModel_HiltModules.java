/*
 * Registers MyFavoriteViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same name to
 * a key set. The two string literals are identical; if they drifted apart, the key in the set
 * would name no map entry.
 */
package com.android.bastillepost.ui.component.main.more.mine;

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
public final class MyFavoriteViewModel_HiltModules {
  // The private constructor stops outside code from creating this holder, which only groups the
  // two nested modules.
  private MyFavoriteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.android.bastillepost.ui.component.main.more.mine.MyFavoriteViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyFavoriteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.android.bastillepost.ui.component.main.more.mine.MyFavoriteViewModel";
    }
  }
}
