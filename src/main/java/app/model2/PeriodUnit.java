/*
 * Period units that Moshi writes as the lowercase names month and year.
 */
package app.model2;

import com.squareup.moshi.Json;

public enum PeriodUnit {
    @Json(name = "month")
    MONTH,
    @Json(name = "year")
    YEAR
}
