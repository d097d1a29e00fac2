package app.match2;

import kotlin.text.StringsKt;

public abstract class CountryLookup {
    /** Resolves a country code to {@link CountryCode}, ignoring case, falling back to ZZ when unknown. */
    public static final CountryCode fromCode(String code) {
        CountryCode match = null;
        for (CountryCode country : CountryCode.values()) {
            // A linear scan over all values on each call; the first match in declaration order
            // wins.
            if (StringsKt.equals(country.getCode(), code, true)) {
                match = country;
                break;
            }
        }
        return match == null ? CountryCode.COUNTRY_ZZ : match;
    }
}
