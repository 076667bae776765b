/*
 * Fills an AddComponentDialog's injected fields for Dagger: injectMembers sets the view model
 * factory first and the IxnoTraCache second, taking a fresh value from each provider on every
 * call.
 */
package com.ixnotra.ui.addComponent;

import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.utils.BaseFragmentDialog_MembersInjector;
import com.ixnotra.utils.IxnoTraCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddComponentDialog_MembersInjector implements MembersInjector<AddComponentDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<IxnoTraCache> cacheProvider;

  public AddComponentDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<AddComponentDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<IxnoTraCache> cacheProvider) {
    return new AddComponentDialog_MembersInjector(viewModelFactoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(AddComponentDialog instance) {
    // The factory goes through the static setter of BaseFragmentDialog_MembersInjector and the
    // cache through injectCache below; the two writes touch separate fields.
    BaseFragmentDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(AddComponentDialog instance, IxnoTraCache cache) {
    instance.cache = cache;
  }
}
