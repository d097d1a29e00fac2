package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.ErrorInfo
import com.jaldavex.offering.access.api.SelectionProto.SelectionOrBuilder

/** The selection's error (its market closed or changed), or null when the server sent none. */
fun SelectionOrBuilder.getMarketIfPresent(): ErrorInfo? = if (hasContext()) context else null
