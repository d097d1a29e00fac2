/*
 * Checks AccessToken.isExpired on JWT-shaped strings built here. Each has a base64url header, a
 * payload holding only nbf and exp in seconds, and an empty signature. All times are relative to
 * the current time.
 */
package app.tracking2

import java.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import token.AccessToken

@RunWith(RobolectricTestRunner::class)
class TokenExpiryTest {

    /**
     * Header and payload are base64url without padding and joined by dots. The trailing dot leaves
     * the signature part empty.
     */
    private fun token(nbf: Long, exp: Long): AccessToken {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none"}""".toByteArray())
        val payload = encoder.encodeToString("""{"nbf":$nbf,"exp":$exp}""".toByteArray())
        return AccessToken("$header.$payload.")
    }

    /**
     * Seconds since the epoch, read again on every access.
     */
    private val now get() = System.currentTimeMillis() / 1000

    @Test
    fun aTokenInsideItsValidityIsNotExpired() {
        assertFalse(token(nbf = now - 60, exp = now + 3600).isExpired(leeway = 0))
    }

    @Test
    fun aTokenPastItsExpiryOrNotYetValidIsExpired() {
        assertTrue(token(nbf = now - 7200, exp = now - 3600).isExpired(leeway = 0))
        // An nbf one hour ahead makes a not-yet-valid token count as expired too.
        assertTrue(token(nbf = now + 3600, exp = now + 7200).isExpired(leeway = 0))
    }

    @Test
    fun theLeewayToleratesAJustExpiredToken() {
        // Expired 10 s ago with a 60 s leeway: 10 < 60, so it is not yet treated as expired.
        assertFalse(token(nbf = now - 3600, exp = now - 10).isExpired(leeway = 60))
    }
}
