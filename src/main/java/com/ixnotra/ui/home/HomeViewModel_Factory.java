/*
 * Supplies HomeViewModel objects to Dagger. get asks the cache provider and then the repository
 * provider for one value each and hands both to newInstance. newInstance calls the constructor, so
 * every get yields a new view model. The static create only wraps the two providers.
 */
package com.ixnotra.ui.home;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public HomeViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new HomeViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static HomeViewModel newInstance(IxnoTraCache cache, DashboardRepository repository) {
    return new HomeViewModel(cache, repository);
  }
}
