/*
 * Dagger member injector for BaseFragment: it holds providers for the view-model factory and for
 * Firebase analytics and writes their values into a fragment's package-private fields.
 * injectMembers pulls a fresh value from each provider on every call, factory first, then
 * analytics.
 */
package com.ixnotra.base;

import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.dependencies.modules.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ViewModel>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BaseFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static <T extends ViewModel> MembersInjector<BaseFragment<T>> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BaseFragment_MembersInjector<T>(viewModelFactoryProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * These static setters write the fields directly, which only works because this class shares
   * BaseFragment's package. Either one can also be called alone to set just its field.
   */
  public static <T extends ViewModel> void injectViewModelFactory(
      BaseFragment<T> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T extends ViewModel> void injectFirebaseAnalytics(
      BaseFragment<T> instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
