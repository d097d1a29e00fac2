/*
 * Gives LiveStatusOrBuilder a selectionOrNull property: stats when hasStats is true, otherwise
 * null rather than a default instance.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.LiveStatusOrBuilder
import com.jaldavex.offering.access.api.AccessApiProto.ScoreUpdate

@get:JvmName("getSelectionOrNull")
public inline val LiveStatusOrBuilder.selectionOrNull: ScoreUpdate?
    get() {
        return if (hasStats()) stats else null
    }
