package token

import java.util.Base64
import java.util.Date
import org.json.JSONObject

/**
 * A JSON Web Token as the back end issues it: [token] is the encoded form; its claims are read
 * from the payload (the second dot-separated part, base64url-encoded JSON).
 */
class AccessToken(val token: String) {

    private val payload: JSONObject = token.split('.').getOrNull(1)
        ?.let { JSONObject(String(Base64.getUrlDecoder().decode(it.trimEnd('=')), Charsets.UTF_8)) }
        ?: throw IllegalArgumentException("The token is not a JSON Web Token")

    /** The claim named [name], or null when the token has none. */
    fun claim(name: String): Claim? =
        if (payload.has(name) && !payload.isNull(name)) Claim(payload.get(name).toString()) else null

    /** The "not before" date, or null when the token has no nbf claim. */
    fun nbf(): Date? = dateClaim("nbf")

    /** The expiry date, or null when the token has no exp claim. */
    fun exp(): Date? = dateClaim("exp")

    private fun dateClaim(name: String): Date? =
        if (payload.has(name)) Date(payload.getLong(name) * 1000) else null

    override fun toString(): String = token

    class Claim(val value: String)
}
