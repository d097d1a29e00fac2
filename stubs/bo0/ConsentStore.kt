// Stand-in for the consent SDK that the app carries under the short package bo0 (a vendor SDK no registry
// serves), written from the app's calls: the consents saved on the device, category key -> "1" or "0".
package bo0

import android.content.Context

object ConsentStore {
    private const val PREFERENCES = "consent_sdk"

    fun getConsents(context: Context): Map<String, String> =
        preferences(context).all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()

    fun hasStoredConsents(context: Context): Boolean = preferences(context).all.isNotEmpty()

    /**
     * The user has not answered yet: nothing is stored.
     */
    fun hasPendingConsent(context: Context): Boolean = !hasStoredConsents(context)

    internal fun save(context: Context, consents: Map<String, String>) {
        preferences(context).edit().apply { consents.forEach { (key, value) -> putString(key, value) } }.apply()
    }

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
