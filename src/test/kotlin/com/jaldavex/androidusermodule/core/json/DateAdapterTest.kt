/*
 * Round-trips one Date through DateAdapter built on a DateHelper: writes it to an okio buffer,
 * checks the UTC ISO-8601 text keeps the .123 milliseconds with a Z suffix, then parses that text
 * back and expects an equal Date.
 */
package com.jaldavex.androidusermodule.core.json

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import shared.common.util.date.DateHelper
import java.util.Date

class DateAdapterTest {

    @Test(timeout = 10_000)
    fun aWrittenDateIsIsoTextThatReadsBackToTheSameDate() {
        val adapter = DateAdapter(DateHelper())
        val date = Date(1_700_000_000_123L)
        val buffer = Buffer()

        adapter.toJson(JsonWriter.of(buffer), date)
        val json = buffer.readUtf8()

        assertEquals("\"2023-11-14T22:13:20.123Z\"", json)
        assertEquals(date, adapter.fromJson(JsonReader.of(Buffer().writeUtf8(json))))
    }
}
