/*
 * Builds PTSConfigureAlertViewModel instances for Dagger from two Providers, one for IxnoTraCache
 * and one for DashboardRepository. Each get call asks both Providers for values and passes them,
 * cache first, to newInstance, which calls the view model's constructor. create is a static
 * equivalent of the constructor.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.ui;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PTSConfigureAlertViewModel_Factory implements Factory<PTSConfigureAlertViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public PTSConfigureAlertViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PTSConfigureAlertViewModel get() {
    // Arguments follow the view model constructor's order, cache first and then repository.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static PTSConfigureAlertViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider, Provider<DashboardRepository> repositoryProvider) {
    return new PTSConfigureAlertViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static PTSConfigureAlertViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new PTSConfigureAlertViewModel(cache, repository);
  }
}
