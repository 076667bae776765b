/*
 * Supplies SharedPreferences to Dagger from AppModule: get() resolves a Context from its provider
 * on every call and passes it, with the module, to the static provideSharedPreference, which
 * rejects a null result.
 */
package com.ixnotra.dependencies.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for AppModule.provideSharedPreference. It holds no instance, so each get()
 * resolves the Context and asks the module for the default preferences.
 */
public final class AppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Asked anew on each get(), so no Context is held between calls.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreference(AppModule module, Context context) {
    // Throws NullPointerException with this message when the module returns null, since the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideSharedPreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
