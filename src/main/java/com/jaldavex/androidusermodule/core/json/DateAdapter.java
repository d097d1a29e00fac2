/*
 * Converts java.util.Date values to and from JSON strings for Moshi. Parsing goes through the
 * injected DateHelper, and writing goes through its static UTC formatter. JSON null maps to a null
 * Date in both directions.
 */
package com.jaldavex.androidusermodule.core.json;

import shared.common.util.date.DateHelper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DateAdapter extends JsonAdapter<Date> {

    private final DateHelper mDateHelper;

    @Inject
    public DateAdapter(DateHelper dateHelper) {
        mDateHelper = dateHelper;
    }

    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        // A JSON null has to be consumed with nextNull, because calling nextString on it would
        // throw instead of returning null.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return null;
        }
        String dateStr = reader.nextString();
        // Any text that is not null goes to the helper unchanged, so the helper decides the
        // accepted formats and what happens on bad input.
        return mDateHelper.parse(dateStr);
    }

    @Override
    public void toJson(JsonWriter writer, Date date) throws IOException {
        // A null date is written as JSON null. Otherwise the ISO text that fromJson reads is written.
        writer.value((date == null) ? null : DateHelper.formatUTC(date));
    }
}
