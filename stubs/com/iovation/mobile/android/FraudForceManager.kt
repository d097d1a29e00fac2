// Stand-in for the iovation FraudForce SDK (com.iovation.mobile.android, a vendor AAR no registry serves),
// written from the app's calls (app.registration.FraudBlackboxProvider). It collects no device data: the
// blackbox it gives is empty, which the registration request sends as "no blackbox".
package com.iovation.mobile.android

import android.content.Context

class FraudForceManager private constructor() {
    private var configuration: FraudForceConfiguration? = null

    fun initialize(configuration: FraudForceConfiguration, context: Context) {
        this.configuration = configuration
    }

    fun refresh(context: Context) {
        checkNotNull(configuration) { "FraudForceManager.initialize was not called" }
    }

    fun getBlackbox(context: Context): String {
        checkNotNull(configuration) { "FraudForceManager.initialize was not called" }
        return ""
    }

    companion object {
        private val instance = FraudForceManager()

        @JvmStatic
        fun getInstance(): FraudForceManager = instance
    }
}
