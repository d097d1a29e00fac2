package com.jaldavex.offering.access.api

/**
 * Returns the value of `context` or `null` if it hasn't been explicitly set.
 */
public val SelectionProto.SelectionOrBuilder.marketIfPresent: AccessApiProto.ErrorInfo?
    get() {
        // hasContext tells an unset field apart from a default one, so an unset context gives
        // null.
        if (hasContext()) {
            return getContext()
        }
        return null
    }
