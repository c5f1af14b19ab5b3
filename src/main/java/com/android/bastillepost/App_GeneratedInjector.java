package com.android.bastillepost;

/**
 * Injects dependencies into an instance of {@link App}.
 *
 * @see com.android.bastillepost.App_HiltComponents.SingletonC
 */
public interface App_GeneratedInjector {
  /**
   * SingletonC implements this, so the root component performs injection into App.
   */
  void injectApp(App app);
}
