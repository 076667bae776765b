/*
 * Dagger factory that builds a ResetPasswordViewModel from a cache provider and a repository
 * provider, creating a new view model on each get() call.
 */
package com.ixnotra.ui.resetPassword;

import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<IxnoTraCache> cacheProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  public ResetPasswordViewModel_Factory(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // No instance is kept here, so whether view models share one cache or repository depends on
    // how the two providers are scoped.
    return newInstance(cacheProvider.get(), repositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<IxnoTraCache> cacheProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new ResetPasswordViewModel_Factory(cacheProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static ResetPasswordViewModel newInstance(IxnoTraCache cache,
      DashboardRepository repository) {
    return new ResetPasswordViewModel(cache, repository);
  }
}
