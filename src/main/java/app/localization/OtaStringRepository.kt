/*
 * Downloads over-the-air translations each time the app comes to the foreground, keeps only the
 * languages listed in RegulationLanguages, and hands them to a LanguageSwizzler as plain and
 * quantity strings per locale. The constructor starts both flows. Foreground events feed
 * loadStrings, then storeStrings, and then release the single-shot subject behind observeStrings.
 * An update callback clears the applied translations. Every text passes through decodeHtmlEntities
 * before it is applied.
 */
package app.localization

import app.extensions.ignore
import app.languages.RegulationLanguages
import app.ota.OtaTranslationsRepository
import app.strings.OtaStrings
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.brimeto.LanguageSwizzler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.SingleSubject
import ota.translation.OtaStringMapper
import translation.Translation
import java.util.Locale

internal class OtaStringRepository(
    appLifecycleObserver: AppForegroundObserver,
    brimetoApiClient: OtaTranslationsRepository,
    private val otaStringMapper: OtaStringMapper,
    private val regulationBehavior: RegulationLanguages,
    private val restringWrapper: LanguageSwizzler,
    updateDetector: AppUpdateChecker,
) : OtaStrings {

    /**
     * Succeeds once, after the first foreground event has been handled; a SingleSubject ignores
     * later onSuccess calls, so observers never see a second value.
     */
    private val stringsSubject = SingleSubject.create<Unit>()
    private val strings: Single<Unit> = stringsSubject

    /**
     * Because doOnNext sits upstream of doOnEach, each batch is stored before onLifecycleStarted
     * runs, so observeStrings callers resume only after the first batch, possibly empty, is
     * applied.
     */
    init {
        // switchMapSingle drops an unfinished load when the app returns to the foreground again.
        // A failed load applies nothing, and the next foreground loads again.
        appLifecycleObserver
            .foregroundObservable()
            .switchMapSingle { loadStrings(brimetoApiClient) }
            .doOnNext(::onStringsReceived)
            .doOnEach { onLifecycleStarted() }
            .subscribe({ _ -> }, {})
            .ignore()
        // Any detected update drops all applied translations; the callback's two arguments are
        // ignored.
        updateDetector.checkUpdate { _, _ ->
            onUpdateDetected()
        }
    }

    /**
     * Late subscribers get Unit immediately once the subject has succeeded.
     */
    override fun observeStrings(): Single<Unit> {
        return strings
    }

    private fun loadStrings(client: OtaTranslationsRepository): SingleSource<List<Translation>> {
        // A failed request becomes an empty list, so a network error never terminates the
        // foreground stream.
        return client.getTranslations().map(otaStringMapper::mapAll).onErrorReturnItem(emptyList())
    }

    private fun onLifecycleStarted() {
        stringsSubject.onSuccess(Unit)
    }

    private fun onStringsReceived(list: List<Translation>) {
        storeStrings(list)
    }

    private fun storeStrings(list: List<Translation>) {
        // Example: with allowed languages {en, de}, input entries in en, de and fr keep only en
        // and de.
        var filtered = list.filter { element -> regulationBehavior.languages.contains(element.language) }
        // When the device language is not supported but English is, English strings are reused for the device language
        if (!regulationBehavior.languages.contains(Locale.getDefault().language) && regulationBehavior.languages.contains("en")) {
            val withFallback = filtered.toMutableList()
            // With device language fr, each en entry is copied under fr, so fr ends up with the
            // same keys and texts as en.
            filtered.filter { element -> element.language == "en" }
                .forEach { translation ->
                    withFallback.add(translation.withLanguage(Locale.getDefault().language))
                }
            filtered = withFallback
        }
        // Each language is split into a Singular group and a group of all other translations;
        // groupBy never yields an empty group, so list[0] exists and picks the branch for the
        // whole group.
        filtered.groupBy { translation -> translation.language }
            .forEach { (key, list) ->
                val groupBy = list.groupBy { translation -> translation is Translation.Singular }
                groupBy.entries.forEach { (_, list) ->
                    when (list[0]) {
                        is Translation.Singular -> {
                            restringWrapper.applyStrings(
                                locale = Locale(key),
                                strings = list.associate {
                                    // associate keeps the last value when a key appears twice
                                    // within one language.
                                    it.key to decodeHtmlEntities((it as Translation.Singular).value)
                                }
                            )
                        }
                        is Translation.Plural -> {
                            restringWrapper.applyQuantityStrings(
                                locale = Locale(key),
                                quantityStrings = list
                                    .associate {
                                        // Each quantity form's text is decoded on its own, while
                                        // the quantity keys pass through unchanged.
                                        it.key to (it as Translation.Plural).values.mapValues {
                                                stringMap ->
                                            decodeHtmlEntities(stringMap.value)
                                        }
                                    }
                            )
                        }
                    }
                }
            }
    }

    private fun onUpdateDetected() {
        restringWrapper.resetTranslations()
    }

    // Turns iOS-style "%@" placeholders into "%s" and decodes HTML entities and line breaks
    private fun decodeHtmlEntities(s: String): String {
        // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes "&lt;", not "<". The regex
        // takes a single position digit, so "%2$@" becomes "%2$s".
        return s
            .replace("%([0-9]\\$)?@".toRegex()) { m -> "%" + (m.groups[1]?.value ?: "") + "s" }
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&nbsp;", "\u00A0")
            .replace("&amp;", "&")
            .replace("&apos;", "'")
            .replace("<br/>", "\n")
            .replace("&lt;br/&gt;", "\n")
            .replace("<br />", "\n")
            .replace("&lt;br /&gt;", "\n")
            .replace("<br>", "\n")
            .replace("&lt;br&gt;", "\n")
    }
}
