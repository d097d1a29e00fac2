/*
 * Dagger-style factory that builds a ConsentManager from four providers. get resolves every
 * provider at the moment of the call and delegates to createConsentManager, while the static
 * create only wraps the providers. Each get constructs a new manager, and so reruns its init
 * block.
 */
package app.consent

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import rgpd.RgpdRegulationBehaviour

class ConsentManagerFactory(
    private val appContext: Provider<Context>,
    private val appsFlyerLib: Provider<AppsFlyerLib>,
    private val rgpdRegulationBehaviour: Provider<RgpdRegulationBehaviour>,
    private val firebaseAnalytics: Provider<FirebaseAnalytics>,
) : Factory<ConsentManager> {

    /**
     * No caching: two calls give two separate managers, each with its own relays.
     */
    override fun get(): ConsentManager = createConsentManager(
            appContext = appContext.get(),
            appsFlyerLib = appsFlyerLib.get(),
            rgpdRegulationBehaviour = rgpdRegulationBehaviour.get(),
            firebaseAnalytics = firebaseAnalytics.get(),
    )

    companion object {

        // Builds directly from resolved values, for callers that already hold the dependencies.
        fun createConsentManager(
            appContext: Context,
            appsFlyerLib: AppsFlyerLib,
            rgpdRegulationBehaviour: RgpdRegulationBehaviour,
            firebaseAnalytics: FirebaseAnalytics,
        ): ConsentManager {
            return ConsentManager(
                appContext = appContext,
                appsFlyerLib = appsFlyerLib,
                rgpdRegulationBehaviour = rgpdRegulationBehaviour,
                firebaseAnalytics = firebaseAnalytics
            )
        }

        // Providers are stored, not resolved, so nothing is built until get is called.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appsFlyerLib: Provider<AppsFlyerLib>,
            rgpdRegulationBehaviour: Provider<RgpdRegulationBehaviour>,
            firebaseAnalytics: Provider<FirebaseAnalytics>,
        ): ConsentManagerFactory {
            return ConsentManagerFactory(
                appContext, appsFlyerLib, rgpdRegulationBehaviour, firebaseAnalytics
            )
        }
    }
}
