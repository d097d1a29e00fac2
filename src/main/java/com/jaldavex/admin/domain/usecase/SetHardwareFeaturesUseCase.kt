/*
 * Applies one override value to SystemFeatureCache for three PackageManager features: camera,
 * camera autofocus and accelerometer.
 */
package com.jaldavex.admin.domain.usecase

import android.content.pm.PackageManager
import app.systemfeature.SystemFeatureCache

class SetHardwareFeaturesUseCase(
    private val hardwareCapabilities: SystemFeatureCache
) {
    fun setHardwareFeatures(enabled: Boolean) {
        // The mapping is inverted: enabled true yields false, and enabled false yields null.
        val out = if (enabled) false else null
        hardwareCapabilities.setOverride(PackageManager.FEATURE_CAMERA, out)
        hardwareCapabilities.setOverride(PackageManager.FEATURE_CAMERA_AUTOFOCUS, out)
        hardwareCapabilities.setOverride(PackageManager.FEATURE_SENSOR_ACCELEROMETER, out)
    }
}
