/*
 * Turns downloaded string DTOs into Translation objects. mapAll maps each DTO and flattens the
 * results. mapTranslations emits one Translation per language entry, shaped by the DTO's type.
 */
package ota.translation

import com.jaldavex.brimeto.data.model.OtaStringDto
import dev.b3nedikt.restring.PluralKeyword
import ota.OtaStringType
import translation.Translation

internal class OtaStringMapper {

    /**
     * Output keeps input order, one DTO's languages after another; an empty list gives an empty
     * list.
     */
    fun mapAll(otaStringDtoList: List<OtaStringDto>): List<Translation> =
        otaStringDtoList.map { dto -> mapTranslations(dto) }.flatten()

    private fun mapTranslations(dto: OtaStringDto): List<Translation> {

        return dto.translations.map { translationDto ->
            val byPlural = translationDto.values
            when (dto.type) {
                // Only the one value is kept; any other forms are dropped.
                OtaStringType.Singular -> Translation.Singular(
                    dto.key,
                    translationDto.language,
                    byPlural.one
                )
                OtaStringType.Plural -> {
                    // ONE is always set, and other forms are added only when non-null, so values
                    // with one and other but no few give a two-entry map.
                    val pluralRes = mutableMapOf(PluralKeyword.ONE to byPlural.one)
                    byPlural.other?.let { pluralRes[PluralKeyword.OTHER] = it }
                    byPlural.zero?.let { pluralRes[PluralKeyword.ZERO] = it }
                    byPlural.two?.let { pluralRes[PluralKeyword.TWO] = it }
                    byPlural.few?.let { pluralRes[PluralKeyword.FEW] = it }
                    byPlural.many?.let { pluralRes[PluralKeyword.MANY] = it }
                    Translation.Plural(dto.key, translationDto.language, pluralRes)
                }
            }
        }
    }
}
