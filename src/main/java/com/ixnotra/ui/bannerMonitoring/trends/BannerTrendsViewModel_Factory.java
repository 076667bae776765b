/*
 * Builds a BannerTrendsViewModel from a cache and a dashboard repository supplied by Dagger
 * providers. get asks both providers again on every call and passes the results to newInstance.
 * newInstance is where this class calls the constructor, so a change to the view model's
 * constructor signature needs a matching change there.
 */
package com.ixnotra.ui.bannerMonitoring.trends;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerTrendsViewModel_Factory implements Factory<BannerTrendsViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public BannerTrendsViewModel_Factory(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BannerTrendsViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static BannerTrendsViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new BannerTrendsViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static BannerTrendsViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new BannerTrendsViewModel(cache, repository);
  }
}
