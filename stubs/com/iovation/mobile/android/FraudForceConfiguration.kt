// Stand-in for the iovation FraudForce SDK (com.iovation.mobile.android, a vendor AAR no registry serves),
// written from the app's calls (app.registration.FraudBlackboxProvider).
package com.iovation.mobile.android

/** The SDK's settings; the app builds it with no option set. */
class FraudForceConfiguration private constructor() {
    class Builder {
        fun build(): FraudForceConfiguration = FraudForceConfiguration()
    }
}
