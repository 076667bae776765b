/*
 * Dagger factory for the DashboardRepository binding. get pulls a DashboardService and an
 * IxnoTraCache from their providers and passes both, with the module, to the static helper. That
 * helper calls DataProviderModule.provideDashboardRepository and rejects a null result.
 */
package com.ixnotra.dependencies.modules;

import com.ixnotra.network.DashboardService;
import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataProviderModule_ProvideDashboardRepositoryFactory
    implements Factory<DashboardRepository> {
  private final DataProviderModule module;

  private final Provider<DashboardService> dashboardServiceProvider;

  private final Provider<IxnoTraCache> ixnoTraCacheProvider;

  public DataProviderModule_ProvideDashboardRepositoryFactory(
      DataProviderModule module,
      Provider<DashboardService> dashboardServiceProvider,
      Provider<IxnoTraCache> ixnoTraCacheProvider) {
    this.module = module;
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.ixnoTraCacheProvider = ixnoTraCacheProvider;
  }

  @Override
  public DashboardRepository get() {
    // Arguments are evaluated left to right, so the service provider is asked before the cache
    // provider; nothing here caches, so each call builds a new repository.
    return provideDashboardRepository(
        module, dashboardServiceProvider.get(), ixnoTraCacheProvider.get());
  }

  public static DataProviderModule_ProvideDashboardRepositoryFactory create(
      DataProviderModule module,
      Provider<DashboardService> dashboardServiceProvider,
      Provider<IxnoTraCache> ixnoTraCacheProvider) {
    return new DataProviderModule_ProvideDashboardRepositoryFactory(
        module, dashboardServiceProvider, ixnoTraCacheProvider);
  }

  public static DashboardRepository provideDashboardRepository(
      DataProviderModule module,
      DashboardService dashboardService,
      IxnoTraCache ixnoTraCache) {
    // A null repository from the module fails here with the message below.
    return Preconditions.checkNotNull(
        module.provideDashboardRepository(dashboardService, ixnoTraCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
