/*
 * Gives BetOrBuilder a categoryOrNull property: the error field when set, null when not.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.ErrorInfo
import com.jaldavex.offering.access.api.SelectionProto.BetOrBuilder

@get:JvmName("getCategoryOrNull")
public inline val BetOrBuilder.categoryOrNull: ErrorInfo?
    get() {
        return if (hasError()) error else null
    }
