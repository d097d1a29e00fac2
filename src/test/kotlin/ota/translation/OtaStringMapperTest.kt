/*
 * Feeds OtaStringMapper two string DTOs, one singular and one plural, and checks the flat list of
 * Translation values it returns.
 */
package ota.translation

import com.jaldavex.brimeto.data.model.OtaStringDto
import com.jaldavex.brimeto.data.model.OtaStringTranslationDto
import com.jaldavex.brimeto.data.model.OtaStringValuesDto
import dev.b3nedikt.restring.PluralKeyword
import ota.OtaStringType
import org.junit.Assert.assertEquals
import org.junit.Test
import translation.Translation

class OtaStringMapperTest {

    /**
     * Only one, other and few can be set; zero, two and many are always null.
     */
    private fun values(one: String, other: String? = null, few: String? = null) =
        OtaStringValuesDto(one = one, other = other, zero = null, two = null, few = few, many = null)

    @Test
    fun `maps one translation per language, plural forms only when present`() {
        // The French singular also carries an other value, which the expected output leaves out
        // because a singular takes only one. The plural has no few value, so its map holds only
        // ONE and OTHER.
        val dtos = listOf(
            OtaStringDto(
                key = "bet_placed", project = "sport", type = OtaStringType.Singular,
                translations = listOf(
                    OtaStringTranslationDto("fr", values("Pari placé", other = "ignored")),
                    OtaStringTranslationDto("en", values("Bet placed")),
                ),
            ),
            OtaStringDto(
                key = "selections", project = "sport", type = OtaStringType.Plural,
                translations = listOf(OtaStringTranslationDto("en", values("%d selection", other = "%d selections"))),
            ),
        )

        val result = OtaStringMapper().mapAll(dtos)

        // There is one entry per translation, in the order of the DTOs and of their translations.
        assertEquals(
            listOf(
                Translation.Singular("bet_placed", "fr", "Pari placé"),
                Translation.Singular("bet_placed", "en", "Bet placed"),
                Translation.Plural(
                    "selections", "en",
                    mapOf(PluralKeyword.ONE to "%d selection", PluralKeyword.OTHER to "%d selections"),
                ),
            ),
            result,
        )
    }
}
