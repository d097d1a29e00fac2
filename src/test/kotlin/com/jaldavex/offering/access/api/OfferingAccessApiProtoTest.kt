/*
 * Checks that Tooltip parses from wire bytes, prints in protobuf text format and parses back from
 * that text to an equal message, and that MarketLanguage prints its two fields in text form.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.ByteString
import com.google.protobuf.TextFormat
import org.junit.Assert.assertEquals
import org.junit.Test

class OfferingAccessApiProtoTest {

    @Test
    fun tooltipAndItsRequestPrintAndParseAsText() {
        // The tooltip as the server sends it: field 1, "Both teams score".
        val tooltip = OfferingAccessApiProto.Tooltip.getDefaultInstance().parserForType
            .parseFrom(ByteString.copyFromUtf8("\n\u0010Both teams score"))
        assertEquals("tooltip: \"Both teams score\"\n", tooltip.toString())
        // Equality holds only if printing and text parsing agree on the field.
        assertEquals(tooltip, OfferingAccessApiProto.Tooltip.newBuilder().also { TextFormat.merge("tooltip: \"Both teams score\"", it) }.build())

        val request = OfferingAccessApiProto.MarketLanguage.newBuilder().setMarketId(42).setLanguage("en").build()
        assertEquals("market_id: 42\nlanguage: \"en\"\n", request.toString())
    }
}
