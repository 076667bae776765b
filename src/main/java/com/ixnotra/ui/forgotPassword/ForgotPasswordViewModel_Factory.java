/*
 * Builds ForgotPasswordViewModel objects for Dagger from a cache provider and a dashboard
 * repository provider. get pulls one value from each provider and passes both to newInstance,
 * which calls the view model constructor. Each get therefore returns a new view model.
 */
package com.ixnotra.ui.forgotPassword;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Java evaluates arguments left to right, so the cache provider is asked before the repository
    // provider.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new ForgotPasswordViewModel_Factory(cacheProvider, repositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new ForgotPasswordViewModel(cache, repository);
  }
}
