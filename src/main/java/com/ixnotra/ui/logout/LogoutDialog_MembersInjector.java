/*
 * Injects a LogoutDialog from two providers, one for the view model factory and one for the cache.
 * The factory value goes through BaseFragmentDialog_MembersInjector, the injector for the dialog's
 * base type, and the cache is set locally. Unlike the fragment injectors in this package tree, no
 * analytics value is injected. Both get calls run only inside injectMembers.
 */
package com.ixnotra.ui.logout;

import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.BaseFragmentDialog_MembersInjector;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialog_MembersInjector implements MembersInjector<LogoutDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public LogoutDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<LogoutDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new LogoutDialog_MembersInjector(viewModelFactoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(LogoutDialog instance) {
    // The base dialog field is set before the cache field; no injected value is read back here.
    BaseFragmentDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static so a cache can be assigned without a provider; null is written through unchanged.
   */
  public static void injectCache(LogoutDialog instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
