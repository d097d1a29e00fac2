/*
 * Adapts CameraPermissionsProvider to PermissionsViewModelFactory, with create forwarding to
 * createPermissionsController. createFactory wraps a single adapter in a Dagger InstanceFactory,
 * so every get on the returned Provider yields that same adapter.
 */
package com.jaldavex.camera.ui.permissions

import camera2.CameraPermissionsProvider
import com.jaldavex.camera.ui.permissions.PermissionsViewModel.PermissionsViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PermissionsViewModelFactoryImpl(
    private val delegateFactory: CameraPermissionsProvider,
) : PermissionsViewModelFactory {
    override fun create(): PermissionsViewModel = delegateFactory.createPermissionsController()

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: CameraPermissionsProvider,
        ): Provider<PermissionsViewModelFactory> = InstanceFactory.create(
            PermissionsViewModelFactoryImpl(delegateFactory),
        )
    }
}
