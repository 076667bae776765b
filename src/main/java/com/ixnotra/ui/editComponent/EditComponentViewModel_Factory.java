/*
 * Creates EditComponentViewModel instances from a cache Provider and a repository Provider. get()
 * takes a value from each Provider and passes both to newInstance, which callers can also use
 * directly with ready-made arguments.
 */
package com.ixnotra.ui.editComponent;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditComponentViewModel_Factory implements Factory<EditComponentViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public EditComponentViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditComponentViewModel get() {
    // The Providers are read on each get(), so every view model receives whatever they return at
    // that moment rather than values fixed at construction.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static EditComponentViewModel_Factory create(
      Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new EditComponentViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Holds the plain constructor call, so code with its own cache and repository can build the view
   * model without Providers.
   */
  public static EditComponentViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new EditComponentViewModel(cache, repository);
  }
}
