/*
 * Builds StepAddComponentViewModel instances from a cache and a DashboardRepository. Each get()
 * asks both providers for a value and passes them to newInstance, which calls the view model
 * constructor, so every call yields a new view model. create only wraps the providers, and
 * newInstance accepts ready values directly.
 */
package com.ixnotra.ui.addComponent.component;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepAddComponentViewModel_Factory implements Factory<StepAddComponentViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public StepAddComponentViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StepAddComponentViewModel get() {
    // Provider values are fetched per call, so a new view model may receive the same or new
    // dependencies depending on provider scope.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static StepAddComponentViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new StepAddComponentViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static StepAddComponentViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new StepAddComponentViewModel(cache, repository);
  }
}
