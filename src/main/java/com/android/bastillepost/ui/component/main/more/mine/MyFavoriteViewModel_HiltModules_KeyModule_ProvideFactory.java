/*
 * Supplies the MyFavoriteViewModel key string to Dagger by delegating to KeyModule.provide(). The
 * factory holds no state, so create() always returns one shared instance.
 */
package com.android.bastillepost.ui.component.main.more.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null.
    // Here that method returns a constant literal.
    return Preconditions.checkNotNullFromProvides(MyFavoriteViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class on the first create() call, so the shared instance is
  // built lazily and only once.
  private static final class InstanceHolder {
    private static final MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyFavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
