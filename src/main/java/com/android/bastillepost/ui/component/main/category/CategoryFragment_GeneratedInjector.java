/*
 * Declares the one method through which a Dagger component injects members into a
 * CategoryFragment.
 */
package com.android.bastillepost.ui.component.main.category;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
