// Stand-in for the consent SDK that the app carries under the short package bo0 (a vendor SDK no registry
// serves), written from the app's calls. It keeps the user's consents on the device and tells its listener;
// it loads no remote configuration and sends nothing.
package bo0

import android.content.Context

class ConsentSdk private constructor() {

    private var listener: ConsentListener? = null
    private var context: Context? = null

    var siteId: Int = 0
        private set
    var privacyId: Int = 0
        private set

    fun setConsentListener(listener: ConsentListener) {
        this.listener = listener
    }

    /**
     * Starts the SDK for the app's site and privacy configuration; stored consents are reported to
     * the listener at once.
     */
    fun init(siteId: Int, privacyId: Int, context: Context) {
        this.siteId = siteId
        this.privacyId = privacyId
        this.context = context.applicationContext
        if (ConsentStore.hasStoredConsents(context)) {
            listener?.consentUpdated(ConsentStore.getConsents(context))
        }
    }

    fun saveConsent(consents: Map<String, String>) {
        val appContext = context ?: return
        ConsentStore.save(appContext, consents)
        listener?.consentUpdated(ConsentStore.getConsents(appContext))
    }

    companion object {
        private val instance = ConsentSdk()

        @JvmStatic
        fun getInstance(): ConsentSdk = instance
    }
}
