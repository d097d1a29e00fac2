/*
 * Checks TownLabelValidator against a picked town under two regulations. Under FR the expected
 * label holds the name and the postcode; under PT it is the bare name. A missing town, empty text
 * or a '#' character fails.
 */
package app.location

import app.regulation6.RegulationRules
import build.constants.AppRegulation
import geo.model.Town
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result2.isSuccess

/** The town field of the address form is valid only when its text is the label of the picked town. */
@RunWith(RobolectricTestRunner::class)
class TownLabelValidatorTest {

    /**
     * The RegulationRules given to TownNameFormatter decide which label form the validator
     * expects.
     */
    private fun validator(regulation: AppRegulation) =
        TownLabelValidator(RuntimeEnvironment.getApplication(), TownNameFormatter(RegulationRules(regulation)))

    private val paris = Town(name = "Paris", postcode = "75001")

    @Test
    fun `under FR the label carries the postcode`() {
        val validator = validator(AppRegulation.FR)

        // The lowercase "paris 75001" passes for the town named "Paris", so the letter case of the
        // typed text need not match the name.
        assertTrue(validator.validate("paris 75001", paris).isSuccess())
        // The bare name fails under FR because it lacks the postcode.
        assertFalse(validator.validate("Paris", paris).isSuccess())
    }

    @Test
    fun `elsewhere the label is the town name, and text without a picked town or with bad characters fails`() {
        val validator = validator(AppRegulation.PT)

        assertTrue(validator.validate("Paris", paris).isSuccess())
        // Text that matches the name still fails when no town was picked.
        assertFalse(validator.validate("Paris", null).isSuccess())
        assertFalse(validator.validate("", paris).isSuccess())
        assertFalse(validator.validate("Paris#", paris).isSuccess())
    }
}
