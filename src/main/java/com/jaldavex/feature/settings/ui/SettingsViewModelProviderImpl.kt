/*
 * Exposes SettingsViewModelFactory through the SettingsNavigator interface and publishes that
 * adapter as a Dagger provider.
 */
package com.jaldavex.feature.settings.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class SettingsViewModelProviderImpl(
  private val delegateFactory: SettingsViewModelFactory,
) : SettingsViewModel.SettingsNavigator {
  public override fun get(): SettingsViewModel = delegateFactory.createViewModel()

  public companion object {
    // InstanceFactory hands back this same wrapper on every get, while each call to the wrapper's
    // own get builds a new view model.
    @JvmStatic
    public fun create(delegateFactory: SettingsViewModelFactory): Provider<SettingsViewModel.SettingsNavigator> =
        InstanceFactory.create(SettingsViewModelProviderImpl(delegateFactory))
  }
}
