/*
 * Checks the text format of the virtual-match protos. A request prints its fields as set, a
 * response payload survives a text parse and short print unchanged, and a notifications field that
 * is set but empty still prints.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.TextFormat
import org.junit.Assert.assertEquals
import org.junit.Test

class OfferingAccessProto2Test {

    @Test
    fun virtualMatchMessagesPrintAndParseAsText() {
        val request = OfferingAccessProto2.CompetitionRequest.newBuilder().setLanguage("en").setCompetitionId(7).build()
        assertEquals("language: \"en\"\ncompetition_id: 7\n", request.toString())

        val text = "payload { default_market_type_code: \"1X2\" matches { match_id: 5 } competition_name: \"Virtual League\" }"
        val response = OfferingAccessProto2.Response.newBuilder().also { TextFormat.merge(text, it) }.build()
        // The assertion passes only if the literal already uses the printer's own field order and
        // spacing.
        assertEquals(text, TextFormat.printer().shortDebugString(response))

        val notifications = OfferingAccessProto2.Response.newBuilder()
            .mergeNotifications(OfferingAccessProto2.Notifications.getDefaultInstance()).build()
        // Merging the default instance still marks notifications as present, so it prints as an
        // empty block.
        assertEquals("notifications {\n}\n", notifications.toString())
    }
}
