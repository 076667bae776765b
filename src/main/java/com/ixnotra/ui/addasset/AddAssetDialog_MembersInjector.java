/*
 * Fills the injected fields of an AddAssetDialog after the instance exists: the view model factory
 * through the base dialog's injector, and the cache through a direct field assignment. Each
 * injectMembers call asks both providers for a value at that moment, so the scope of those
 * bindings decides whether instances are shared.
 */
package com.ixnotra.ui.addasset;

import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.BaseFragmentDialog_MembersInjector;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssetDialog_MembersInjector implements MembersInjector<AddAssetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AddAssetDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AddAssetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AddAssetDialog_MembersInjector(viewModelFactoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AddAssetDialog instance) {
    // Base-class fields are set before the dialog's own field; the cache field must be visible in
    // this package for the direct assignment in injectCache.
    BaseFragmentDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(AddAssetDialog instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
