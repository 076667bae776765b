/*
 * Fills the injected fields of an AddComponentFragment from three providers. injectMembers first
 * sets the two fields the fragment inherits, through the base fragment's static injectors, and
 * then sets the fragment's own cache field. Each provider's get is called once per injectMembers
 * call, so whether the fragment receives a shared or a fresh object depends on how that provider
 * is bound.
 */
package com.ixnotra.ui.addComponent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddComponentFragment_MembersInjector implements MembersInjector<AddComponentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AddComponentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AddComponentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AddComponentFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AddComponentFragment instance) {
    // Inherited fields are set before the fragment's own field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(AddComponentFragment instance, IxnoTraCache cache) {
    // Writes the field directly, so cache must be visible to this package rather than private.
    instance.cache = cache;
  }
}
