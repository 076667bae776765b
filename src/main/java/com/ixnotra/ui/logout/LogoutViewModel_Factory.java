/*
 * Builds LogoutViewModel objects for Dagger. get fetches a cache and then a dashboard repository
 * from the stored providers and hands them to newInstance, which calls the constructor. Each get
 * returns a new view model, and create wraps the providers without reading them.
 */
package com.ixnotra.ui.logout;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public LogoutViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new LogoutViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static LogoutViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new LogoutViewModel(cache, repository);
  }
}
