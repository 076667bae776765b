/*
 * Produces TutorialViewModel instances. get() pulls a cache and a dashboard repository from the
 * stored providers and passes them to newInstance, which calls the constructor. create is the
 * static way to build the factory around those providers.
 */
package com.ixnotra.ui.tutorial;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public TutorialViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Each call asks both providers again and newInstance always uses new, so every get() returns
    // a separate view model.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static TutorialViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new TutorialViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static TutorialViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new TutorialViewModel(cache, repository);
  }
}
