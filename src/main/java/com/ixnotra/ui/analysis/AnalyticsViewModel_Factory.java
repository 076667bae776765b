/*
 * Creates AnalyticsViewModel objects by fetching an IxnoTraCache and a DashboardRepository from
 * its providers and handing them to the constructor. create wraps the providers into a factory,
 * and newInstance builds directly from ready dependencies.
 */
package com.ixnotra.ui.analysis;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public AnalyticsViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // Providers are read at this call, so each get() yields a fresh view model built from whatever
    // instances the providers return then.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static AnalyticsViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new AnalyticsViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static AnalyticsViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new AnalyticsViewModel(cache, repository);
  }
}
