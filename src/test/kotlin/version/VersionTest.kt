/*
 * Checks that Version compares dotted parts as numbers (10 beats 9), counts a missing part as
 * zero, and that a -beta suffix still lets 8.0.1 beat 8.0.0.
 */
package version

import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    @Test
    fun `versions compare part by part as numbers`() {
        assertTrue(Version("7.10.0") > Version("7.9.3"))
        assertTrue(Version("7.2") < Version("7.2.1"))
        assertTrue(Version("7.2.0").compareTo(Version("7.2")) == 0)
        assertTrue(Version("8.0.1-beta") > Version("8.0.0"))
    }
}
