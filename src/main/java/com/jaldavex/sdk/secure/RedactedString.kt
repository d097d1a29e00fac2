package com.jaldavex.sdk.secure

/** A secret (password, e-mail) kept out of logs: toString never shows [value]. */
data class RedactedString(val value: String?) {
    override fun toString(): String = "RedactedString(***)"
}
