/*
 * Builds the X-CLIENT header value as a JSON object holding the token's context and auth.
 */
package com.jaldavex.androidusermodule.core.network

import com.jaldavex.user.domain.user.Token

fun Token.toXClient(): String {
	return "{\"Context\":\"$context\",\"Auth\":\"$auth\"}"
}
