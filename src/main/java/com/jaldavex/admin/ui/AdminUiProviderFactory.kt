/*
 * Adapts an AdminUiFactory to the DebugSettingsEvents interface and wraps it in a Dagger provider.
 */
package com.jaldavex.admin.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class AdminUiProviderFactory(private val delegateFactory: AdminUiFactory) :
    DebugSettingsViewModel.DebugSettingsEvents {

    /**
     * Delegates every call, so each get returns a newly built view model.
     */
    override fun get(): DebugSettingsViewModel {
        return delegateFactory.createAdminUi()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: AdminUiFactory): Provider<DebugSettingsViewModel.DebugSettingsEvents> {
            // InstanceFactory keeps this single wrapper and returns that same object from every
            // get.
            return InstanceFactory.create<DebugSettingsViewModel.DebugSettingsEvents>(
                AdminUiProviderFactory(delegateFactory),
            )
        }
    }
}
