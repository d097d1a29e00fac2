package app.match2;

import kotlin.text.StringsKt;

public abstract class CountryLookup {
    /** Resolves a country code to {@link Country2}, ignoring case, falling back to ZZ when unknown. */
    public static final Country2 fromCode(String code) {
        Country2 match = null;
        for (Country2 country : Country2.values()) {
            // A linear scan over all values on each call; the first match in declaration order
            // wins.
            if (StringsKt.equals(country.getCode(), code, true)) {
                match = country;
                break;
            }
        }
        return match == null ? Country2.COUNTRY_ZZ : match;
    }
}
