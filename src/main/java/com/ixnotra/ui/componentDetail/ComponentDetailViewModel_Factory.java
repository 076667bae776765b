/*
 * Builds ComponentDetailViewModel objects from a cache provider and a repository provider. The
 * constructor and create only keep the providers. Each get() call fetches one value from each
 * provider and hands both to newInstance, which runs the view-model constructor.
 */
package com.ixnotra.ui.componentDetail;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentDetailViewModel_Factory implements Factory<ComponentDetailViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public ComponentDetailViewModel_Factory(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Cache is fetched before repository, matching the constructor's argument order, and every call
   * returns a new view model.
   */
  @Override
  public ComponentDetailViewModel get() {
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static ComponentDetailViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new ComponentDetailViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already has both dependencies build the view model without going through
   * providers.
   */
  public static ComponentDetailViewModel newInstance(
      IxnoTraCache cache, DashboardRepository repository) {
    return new ComponentDetailViewModel(cache, repository);
  }
}
