package com.ixnotra.utils;

import androidx.lifecycle.ViewModel;

import com.ixnotra.dependencies.modules.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentDialog_MembersInjector<T extends ViewModel>
    implements MembersInjector<BaseFragmentDialog<T>> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseFragmentDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewModel> MembersInjector<BaseFragmentDialog<T>> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseFragmentDialog_MembersInjector<T>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragmentDialog<T> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter, so a component can set the field without building an injector instance.
   */
  public static <T extends ViewModel> void injectViewModelFactory(
      BaseFragmentDialog<T> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
