/*
 * Dagger factory producing CacheKeyHelper instances from three providers: AppConfiguration,
 * MeldaLioManager and UserManager. The static create() only captures the providers. get() resolves
 * each one and forwards the values to newInstance(), which invokes the CacheKeyHelper constructor
 * in the same argument order.
 */
package com.jaldavex.androidusermodule.domain;

import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;

import common.core.config.model.AppConfiguration;
import common.core.user.UserManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheKeyHelper_Factory implements Factory<CacheKeyHelper> {
  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<MeldaLioManager> meldaLioManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public CacheKeyHelper_Factory(Provider<AppConfiguration> configurationProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.meldaLioManagerProvider = meldaLioManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CacheKeyHelper get() {
    // Resolution happens per call, so two get() calls may receive different dependency instances
    // unless the providers are scoped.
    return newInstance(configurationProvider.get(), meldaLioManagerProvider.get(), userManagerProvider.get());
  }

  public static CacheKeyHelper_Factory create(Provider<AppConfiguration> configurationProvider,
      Provider<MeldaLioManager> meldaLioManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new CacheKeyHelper_Factory(configurationProvider, meldaLioManagerProvider, userManagerProvider);
  }

  /**
   * Argument order here must match the CacheKeyHelper constructor: configuration, then
   * MeldaLioManager, then UserManager.
   */
  public static CacheKeyHelper newInstance(AppConfiguration configuration,
      MeldaLioManager meldaLioManager, UserManager userManager) {
    return new CacheKeyHelper(configuration, meldaLioManager, userManager);
  }
}
