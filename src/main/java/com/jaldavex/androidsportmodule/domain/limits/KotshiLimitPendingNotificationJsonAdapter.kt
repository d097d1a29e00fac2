/*
 * Converts LimitPendingNotification to and from a JSON object with the keys userId, date, amount
 * and type. fromJson gathers the values while it reads, then fails with one NullPointerException
 * that lists every required key that was missing. toJson writes all four keys back.
 */
package com.jaldavex.androidsportmodule.domain.limits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter
import java.util.Date

class KotshiLimitPendingNotificationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<LimitPendingNotification>("KotshiJsonAdapter(LimitPendingNotification)") {

    private companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("userId", "date", "amount", "type")
    }

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java)
    private val limitTypeAdapter: JsonAdapter<LimitType> = moshi.adapter(LimitType::class.java)

    override fun fromJson(reader: JsonReader): LimitPendingNotification? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<LimitPendingNotification>()
        }

        reader.beginObject()
        var userId: Long = 0L
        var date: Date? = null
        var amount: Int = 0
        var type: LimitType? = null
        // userId and amount are primitives that start at 0, so they cannot be null-checked. These
        // flags record whether a real value was read; a JSON value of 0 therefore counts as
        // present.
        var isUserIdSet = false
        var isAmountSet = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    // An explicit null leaves the flag false, so it is reported as missing in the
                    // same way as an absent key.
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        userId = reader.nextLong()
                        isUserIdSet = true
                    }
                }
                // date and type depend on their nested adapters; a null result from either fails
                // the check below.
                1 -> date = dateAdapter.fromJson(reader)
                2 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        amount = reader.nextInt()
                        isAmountSet = true
                    }
                }
                3 -> type = limitTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var missingPropertyBuilder: StringBuilder? = null
        // All four fields are required. The error message collects every missing name before a
        // single throw, for example "userId" and "type" together.
        if (!isUserIdSet) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "userId")
        }
        if (date == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "date")
        }
        if (!isAmountSet) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "amount")
        }
        if (type == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "type")
        }
        if (missingPropertyBuilder != null) {
            throw NullPointerException(missingPropertyBuilder.toString())
        }
        return LimitPendingNotification(
            userId = userId,
            date = date!!,
            amount = amount,
            type = type!!
        )
    }

    /**
     * A null notification is written as a JSON null instead of an object.
     */
    override fun toJson(writer: JsonWriter, value: LimitPendingNotification?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("userId")
        writer.value(value.userId)

        writer.name("date")
        dateAdapter.toJson(writer, value.date)

        writer.name("amount")
        writer.value(value.amount)

        writer.name("type")
        limitTypeAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
