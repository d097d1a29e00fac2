package app.ota

import com.jaldavex.brimeto.data.model.OtaStringDto
import com.jaldavex.brimeto.data.model.OtaStringValuesDto
import dev.b3nedikt.restring.PluralKeyword
import dev.b3nedikt.restring.Restring
import io.reactivex.Single
import java.util.Locale
import ota.OtaStringType
import swizzlingdata.BrimetoRepository

/**
 * The over-the-air translations that the splash waits for: each subscription fetches the strings of
 * this app version and hands them to Restring, by language, so they replace the bundled texts.
 */
class OtaBrimetoRepository(
    private val translationsRepository: OtaTranslationsRepository,
) : BrimetoRepository {

    override val brimetoStream: Single<Unit>
        get() = translationsRepository.getTranslations().map(::apply)

    private fun apply(items: List<OtaStringDto>) {
        val byLanguage = items
            .flatMap { item -> item.translations.map { translation -> Triple(translation.language, item, translation.values) } }
            .groupBy({ it.first }, { it.second to it.third })
        byLanguage.forEach { (language, entries) ->
            val locale = Locale(language)
            val (plurals, singulars) = entries.partition { (item, _) -> item.type == OtaStringType.Plural }
            Restring.putStrings(locale, singulars.associate { (item, values) -> item.key to values.one })
            Restring.putQuantityStrings(locale, plurals.associate { (item, values) -> item.key to values.toQuantities() })
        }
    }

    private fun OtaStringValuesDto.toQuantities(): Map<PluralKeyword, CharSequence> = listOfNotNull(
        zero?.let { PluralKeyword.ZERO to it },
        PluralKeyword.ONE to one,
        two?.let { PluralKeyword.TWO to it },
        few?.let { PluralKeyword.FEW to it },
        many?.let { PluralKeyword.MANY to it },
        other?.let { PluralKeyword.OTHER to it },
    ).toMap()
}
