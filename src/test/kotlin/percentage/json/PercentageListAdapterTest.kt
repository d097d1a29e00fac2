/*
 * Checks that PercentageListAdapter skips a null count and still reads the pair after it.
 */
package percentage.json

import com.jaldavex.user.api.PercentageDto
import com.squareup.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class PercentageListAdapterTest {

    /**
     * The timeout makes a read loop that never moves past the null fail instead of hanging.
     */
    @Test(timeout = 10_000)
    fun aNullCountIsSkippedAndTheNextPairStillRead() {
        val reader = JsonReader.of(Buffer().writeUtf8("[null, 2, 0.5]"))

        assertEquals(listOf(PercentageDto(2, 0.5)), PercentageListAdapter().fromJson(reader))
    }
}
