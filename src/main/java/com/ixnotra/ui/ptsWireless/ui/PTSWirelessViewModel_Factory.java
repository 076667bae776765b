/*
 * Builds PTSWirelessViewModel from a cache and a dashboard repository. get() resolves both through
 * their providers and hands them to newInstance, which only calls the constructor. create wraps a
 * pair of providers in a new factory.
 */
package com.ixnotra.ui.ptsWireless.ui;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTSWirelessViewModel_Factory implements Factory<PTSWirelessViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public PTSWirelessViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PTSWirelessViewModel get() {
    // Each call returns a new view model built from fresh provider lookups, so no instance is kept
    // here.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static PTSWirelessViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new PTSWirelessViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static PTSWirelessViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    // Accepts resolved dependencies directly, bypassing the providers.
    return new PTSWirelessViewModel(cache, repository);
  }
}
