/*
 * Builds a BannerViewModel from a cache and a dashboard repository taken from Dagger providers.
 * get resolves both providers on every call, so each call yields a new view model unless the
 * providers themselves return shared instances. newInstance holds the single constructor call in
 * this class.
 */
package com.ixnotra.ui.bannerMonitoring.ui;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerViewModel_Factory implements Factory<BannerViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public BannerViewModel_Factory(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BannerViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static BannerViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new BannerViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static BannerViewModel newInstance(IxnoTraCache cache, DashboardRepository repository) {
    return new BannerViewModel(cache, repository);
  }
}
