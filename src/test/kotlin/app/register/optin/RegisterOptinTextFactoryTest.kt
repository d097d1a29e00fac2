/*
 * Puts a TNC_AND_PRIVACY string into Restring and checks that RegisterOptinTextFactory removes the
 * %1@ to %4@ markers and the <b> tags from the shown text. It must also tag the words between each
 * marker pair with TNC and PRIVACY.
 */
package app.register.optin

import androidx.test.core.app.ApplicationProvider
import dev.b3nedikt.restring.Restring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The opt-in step's terms text: the linked words open the terms and the privacy policy. */
@RunWith(RobolectricTestRunner::class)
class RegisterOptinTextFactoryTest {

    @Test
    fun eachLinkCoversItsStyledWords() {
        // Stored under the current Restring locale, which is the one the wrapped context reads.
        Restring.putStrings(
            Restring.locale,
            mapOf("TNC_AND_PRIVACY" to "I accept the %1@<b>terms</b>%2@ and the %3@privacy policy%4@."),
        )
        // The wrapped context makes the factory's string lookup return the value just put.
        val text = RegisterOptinTextFactory(Restring.wrapContext(ApplicationProvider.getApplicationContext()))
            .createViewState().tncAndPrivacy

        assertEquals("I accept the terms and the privacy policy.", text.text)
        // Each annotation range, cut from the shown text, must give exactly the linked words.
        // "terms" shows the ranges count without the removed <b> tags.
        assertEquals(
            listOf("TNC" to "terms", "PRIVACY" to "privacy policy"),
            text.getStringAnnotations(0, text.length).map { it.tag to text.text.substring(it.start, it.end) },
        )
    }
}
