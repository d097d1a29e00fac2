/*
 * Decides on each start whether the screen must request the camera permission or can go straight
 * to IBAN OCR. It also exposes whether the device has a camera, for the fragment to check after a
 * permission result.
 */
package com.jaldavex.camera.ui.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.systemfeature.SystemFeatureCache
import camera2.PermissionsFragmentDirections
import com.jaldavex.architecture.LifecycleHookViewModel
import app.lifecycle.NavigationAction

class PermissionsViewModel(
    private val appContext: Context,
    hardwareCapabilities: SystemFeatureCache,
) : LifecycleHookViewModel<Unit, PermissionsViewEffect>(appContext, Unit) {

    /**
     * Read once at construction, so isCameraSupported returns the same value for the whole
     * lifetime of this instance.
     */
    private val hasCamera = hardwareCapabilities.hasFeature(PackageManager.FEATURE_CAMERA)

    override fun onStartHook() {
        // Runs on every start, so once the permission is granted, a later start navigates directly
        // instead of asking again.
        if (!hasCameraPermission()) {
            emitEffect(PermissionsViewEffect.CheckPermissions)
        } else {
            navigateToIbanOcr()
        }
    }

    fun isCameraSupported() = hasCamera

    fun navigateToIbanOcr() {
        emitEffect(
            PermissionsViewEffect.Navigation(
                navigationViewEffect = NavigationAction.NavigateTo(
                    PermissionsFragmentDirections.actionPermissionsFragmentToIbanOcrFragment(),
                ),
            ),
        )
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED

    interface PermissionsViewModelFactory {
        fun create(): PermissionsViewModel
    }
}
