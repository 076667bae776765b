/*
 * Supplies DashboardRepository instances to Dagger by pulling a DashboardService and an
 * IxnoTraCache from their Providers and passing both to the repository constructor. create wraps
 * the two Providers in a factory, and newInstance builds a repository from ready values without
 * any Provider.
 */
package com.ixnotra.repository;

import com.ixnotra.network.DashboardService;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<DashboardService> dashboardServiceProvider;

  private final Provider<IxnoTraCache> ixnoTraCacheProvider;

  public DashboardRepository_Factory(Provider<DashboardService> dashboardServiceProvider,
      Provider<IxnoTraCache> ixnoTraCacheProvider) {
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.ixnoTraCacheProvider = ixnoTraCacheProvider;
  }

  @Override
  public DashboardRepository get() {
    // Both Providers are queried on every get(), and newInstance calls the constructor each time,
    // so each call returns a new DashboardRepository.
    return newInstance(dashboardServiceProvider.get(), ixnoTraCacheProvider.get());
  }

  public static DashboardRepository_Factory create(
      Provider<DashboardService> dashboardServiceProvider,
      Provider<IxnoTraCache> ixnoTraCacheProvider) {
    return new DashboardRepository_Factory(dashboardServiceProvider, ixnoTraCacheProvider);
  }

  public static DashboardRepository newInstance(DashboardService dashboardService,
      IxnoTraCache ixnoTraCache) {
    return new DashboardRepository(dashboardService, ixnoTraCache);
  }
}
