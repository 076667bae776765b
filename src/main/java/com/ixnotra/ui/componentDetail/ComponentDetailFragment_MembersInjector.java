/*
 * Fills the injectable fields of a ComponentDetailFragment from three providers that are fixed at
 * construction, so one injector can serve many fragments. Each injectMembers call asks every
 * provider for a value. It passes the view-model factory and analytics values to
 * BaseFragment_MembersInjector's static setters, then writes the fragment's own cache field.
 */
package com.ixnotra.ui.componentDetail;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentDetailFragment_MembersInjector
    implements MembersInjector<ComponentDetailFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public ComponentDetailFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<ComponentDetailFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new ComponentDetailFragment_MembersInjector(
        viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  /**
   * If a provider's get() throws, the fields set before it stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(ComponentDetailFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static, so code that already holds a cache can set it without an injector; there is no null
   * check, so a null cache is stored as given.
   */
  public static void injectCache(ComponentDetailFragment instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
