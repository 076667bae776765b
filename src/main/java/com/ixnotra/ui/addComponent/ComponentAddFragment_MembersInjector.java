/*
 * Supplies a ComponentAddFragment with its dependencies from three providers held since
 * construction. injectMembers asks each provider for a value on every call. It passes the view
 * model factory and the analytics instance to the base fragment's injector helpers, then assigns
 * the cache itself. Whether fragments share one cache or get separate ones depends on how each
 * provider is scoped.
 */
package com.ixnotra.ui.addComponent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentAddFragment_MembersInjector implements MembersInjector<ComponentAddFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public ComponentAddFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Static entry point that only wraps the three providers. No values are fetched until
   * injectMembers runs.
   */
  public static MembersInjector<ComponentAddFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new ComponentAddFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(ComponentAddFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // The base-class fields are filled first, then the cache. Each provider's get() is called once
    // per injected fragment.
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static so the cache can be set on its own, without an injector instance. It writes the field
   * directly, so that field must be visible from this package.
   */
  public static void injectCache(ComponentAddFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
