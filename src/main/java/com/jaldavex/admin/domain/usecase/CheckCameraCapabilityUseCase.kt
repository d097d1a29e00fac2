/*
 * Reports a yes/no value as a Single, computed from SystemFeatureCache overrides for the camera,
 * camera autofocus and accelerometer features.
 */
package com.jaldavex.admin.domain.usecase

import android.content.pm.PackageManager
import app.extensions.isFalse
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import app.systemfeature.SystemFeatureCache

class CheckCameraCapabilityUseCase(private val hardwareCapabilities: SystemFeatureCache) {
    /**
     * fromCallable defers the cache reads until subscription, so each subscriber gets a fresh
     * evaluation on the computation scheduler instead of the caller's thread.
     */
    fun observeCameraAvailable(): Single<Boolean> =
        Single.fromCallable { hasCamera() }
            .subscribeOn(Schedulers.computation())

    private fun hasCamera() =
        hardwareCapabilities.getOverride(PackageManager.FEATURE_CAMERA).isFalse ||
            hardwareCapabilities.getOverride(PackageManager.FEATURE_CAMERA_AUTOFOCUS).isFalse ||
            hardwareCapabilities.getOverride(PackageManager.FEATURE_SENSOR_ACCELEROMETER).isFalse
}
