package com.jaldavex.admin.domain.usecase

import android.content.pm.PackageManager
import app.extensions.BooleanUtils
import io.reactivex.schedulers.a_2
import io.reactivex.x_2
import app.systemfeature.SystemFeatureCache

class CheckCameraCapabilityUseCase(private val hardwareCapabilities: SystemFeatureCache) {
    fun observeCameraAvailable(): x_2<Boolean> =
        x_2.t { hasCamera() }
            .H(a_2.a())

    /**
     * True as soon as one of the three overrides passes BooleanUtils.isFalse; || stops at that
     * match, so later features are not looked up.
     */
    private fun hasCamera() =
        BooleanUtils.isFalse(hardwareCapabilities.getOverride(PackageManager.FEATURE_CAMERA)) ||
            BooleanUtils.isFalse(hardwareCapabilities.getOverride(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) ||
            BooleanUtils.isFalse(hardwareCapabilities.getOverride(PackageManager.FEATURE_SENSOR_ACCELEROMETER))
}
