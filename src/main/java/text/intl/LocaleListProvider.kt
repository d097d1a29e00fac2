/*
 * Provides locales from the platform: tags resolve through Locale.forLanguageTag with a logged
 * warning when the result is undetermined, and the default LocaleList is turned into a
 * LocaleItemList that is cached under a lock until a different list instance appears.
 */
package text.intl

import android.os.LocaleList
import androidx.compose.ui.text.platform.SynchronizedObject
import androidx.compose.ui.text.platform.makeSynchronizedObject
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale

class LocaleListProvider : LocaleProvider {

    private val lock: SynchronizedObject = makeSynchronizedObject()

    private var lastLocaleList: LocaleList? = null

    private var cachedLocales: LocaleItemList? = null

    /**
     * A malformed tag does not throw; the warning is logged and the undetermined Locale is still
     * returned.
     */
    override fun resolveLocale(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            SentryLogcatAdapter.w(
                LocaleLogTag.tag(),
                "The language tag $languageTag is not well-formed. " +
                        "Locale is resolved to Undetermined. Note that " +
                        "underscore '_' is not a valid subtag delimiter " +
                        "and must be replaced with '-'."
            )
        }

        return locale
    }

    override fun getLocales(): LocaleItemList {
        // The default list is read outside the lock and then compared by reference, so a new but
        // equal list instance still forces a rebuild.
        val requestedLocaleList = LocaleList.getDefault()

        synchronized(lock) {
            val myLastLocaleList = lastLocaleList
            val localeCache = cachedLocales

            // Rebuilt only when the default list is a different instance
            if (localeCache == null || requestedLocaleList !== myLastLocaleList) {
                // Each locale is wrapped in its original order; an empty default list yields an
                // empty LocaleItemList.
                val size = requestedLocaleList.size()
                val newLocales = ArrayList<LocaleItem>(size)
                for (i in 0 until size) {
                    newLocales.add(LocaleItem(requestedLocaleList.get(i)))
                }

                val newCachedLocales = LocaleItemList(newLocales)
                // The list reference and the cache are updated together inside the lock, so no
                // other caller sees a cache paired with a different list.
                lastLocaleList = requestedLocaleList
                cachedLocales = newCachedLocales
                return newCachedLocales
            }
            return localeCache
        }
    }
}
