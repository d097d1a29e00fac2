package app.shared.sdk.format

import java.util.Locale

/** The locale the legacy amount fields write and read amounts in: the device's. */
object LocaleProvider {
    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()
}
