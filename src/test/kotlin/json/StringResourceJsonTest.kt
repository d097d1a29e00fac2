/*
 * Round-trips string resources through their JSON form: plural and array values come back equal,
 * and a text resource is read back as parsed HTML.
 */
package json

import dev.b3nedikt.restring.PluralKeyword
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringResourceJsonTest {

    @Test
    fun plainValuesComeBackAsStored() {
        val plural = QuantityString(mapOf(PluralKeyword.ONE to "1 bet", PluralKeyword.OTHER to "%d bets"), isText = false)
        val array = StringArray(listOf("a", "b"), isText = false)

        assertEquals(plural, QuantityString.fromJson(plural.toJson()))
        assertEquals(array, StringArray.fromJson(array.toJson()))
    }

    @Test
    fun textValuesAreReadAsHtml() {
        // With isText true the stored markup is parsed on read: the tags are dropped and &amp;
        // becomes &, giving "Bold & plain".
        val restored = StringResource.fromJson(StringResource("<b>Bold</b> &amp; plain", isText = true).toJson())

        assertEquals("Bold & plain", restored.value.toString())
    }
}
