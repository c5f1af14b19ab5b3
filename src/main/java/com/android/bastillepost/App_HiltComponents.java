/*
 * Declares the Dagger component tree that supplies dependencies across the app, from one
 * application-wide root down to per-screen and per-view children. SingletonC is the root, and each
 * builder module below registers one child component with its parent and binds that child's
 * Builder to a generic Hilt builder type, which is how the tree is linked: SingletonC holds
 * ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC
 * holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. A child sees every binding of
 * its ancestors but not the reverse, so where a module is listed decides which components can use
 * it.
 */
package com.android.bastillepost;

import com.android.bastillepost.di.AppModule;
import com.android.bastillepost.di.DataModule;
import com.android.bastillepost.ui.component.ad.AdViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.DialogWebFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.MainActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.MainTabActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.MainViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.TabFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.TestFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.article.ArticleAdViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.article.ArticleDetailActivity1_GeneratedInjector;
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.author.AuthorActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.author.AuthorViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.blogger.BloggerFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.blogger.BloggerViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.category.CategoryFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.category.CategoryViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.home.HomeFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.home.HomeViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.hot.HotFragment_GeneratedInjector;
import com.android.bastillepost.ui.component.main.hot.HotViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.more.categorySetting.CategorySettingActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.more.language.LanguageActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.more.mine.MyActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.more.mine.MyFavoriteActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.more.mine.MyFavoriteViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.more.setting.SettingActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.more.setting.SettingViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.recipes.RecipeDetailViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.recipes.RecipesDetailActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.recipes.RecipesListViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.recipes.UserViewModel_HiltModules;
import com.android.bastillepost.ui.component.main.search.SearchActivity_GeneratedInjector;
import com.android.bastillepost.ui.component.main.search.SearchViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; Dagger reads their annotations
 * and supplies the implementations of the abstract classes, so nothing here is built by hand.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder class cannot be instantiated; it carries no state.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, which here is SingletonC.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the concrete Builder to Hilt's builder interface without a factory method, so a
     * request to the parent for an ActivityRetainedComponentBuilder receives this Builder and
     * builds an ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for services: installed in SingletonC, so each ServiceC is built from the
   * application-wide component and sees its bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC is created under the retained component and can
   * use its retained-scoped objects.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so view-models cannot reach bindings that exist only at activity level.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each ViewC is a child of an activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC is built per activity component and can use that
   * activity's bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits one level below a fragment component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AdViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          ArticleAdViewModel_HiltModules.KeyModule.class,
          ArticleDetailViewModel_HiltModules.KeyModule.class,
          AuthorViewModel_HiltModules.KeyModule.class,
          BloggerViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HotViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyFavoriteViewModel_HiltModules.KeyModule.class,
          RecipeDetailViewModel_HiltModules.KeyModule.class,
          RecipesListViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Exposed as ActivityRetainedComponentBuilder through ActivityRetainedCBuilderModule and adds
    // no methods of its own.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each of the twelve activity classes gets its inject method because ActivityC implements that
   * activity's injector interface. The entry points let Hilt's managers obtain fragment builders,
   * view builders and the default view-model factory from an activity component.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      MainTabActivity_GeneratedInjector, ArticleDetailActivity1_GeneratedInjector,
      ArticleDetailActivity_GeneratedInjector, AuthorActivity_GeneratedInjector,
      CategorySettingActivity_GeneratedInjector, LanguageActivity_GeneratedInjector,
      MyActivity_GeneratedInjector, MyFavoriteActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector, RecipesDetailActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each of the fifteen view-models plus the view-model factory module,
   * and ViewModelFactoriesEntryPoint is how HiltViewModelFactory reads those bindings out of a
   * ViewModelC. As a child of ActivityRetainedC, these view-models can draw on singleton and
   * retained-scoped bindings.
   */
  @Subcomponent(
      modules = {
          AdViewModel_HiltModules.BindsModule.class,
          ArticleAdViewModel_HiltModules.BindsModule.class,
          ArticleDetailViewModel_HiltModules.BindsModule.class,
          AuthorViewModel_HiltModules.BindsModule.class,
          BloggerViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HotViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyFavoriteViewModel_HiltModules.BindsModule.class,
          RecipeDetailViewModel_HiltModules.BindsModule.class,
          RecipesListViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no modules, so views built through it get only what ActivityC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements the injectors of eight fragments. Like ActivityC, it exposes the default view-model
   * factory entry point, here for fragments, and it hands out ViewWithFragmentC builders to
   * ViewComponentManager.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DialogWebFragment_GeneratedInjector,
      TabFragment_GeneratedInjector, TestFragment_GeneratedInjector,
      ArticleDetailFragment_GeneratedInjector, BloggerFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
      HotFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewC but placed under FragmentC, so views created with a fragment also see that
   * fragment's bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no scope, so services see only application-wide
   * bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
