package base.mobile.sdk.phone

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The international calling code ("+351") of the country the device is in: the SIM's country,
 * else the network's, else the locale's. Only the countries the app serves are known; elsewhere it
 * is "".
 */
class PhoneCodeProvider(private val context: Context) {

    fun getPhoneCode(): String = CALLING_CODES[country()].orEmpty()

    private fun country(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return listOfNotNull(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { it.isNotBlank() }
            .orEmpty()
            .uppercase(Locale.ROOT)
    }

    private companion object {
        val CALLING_CODES = mapOf("FR" to "+33", "PT" to "+351", "PL" to "+48", "CI" to "+225")
    }
}
