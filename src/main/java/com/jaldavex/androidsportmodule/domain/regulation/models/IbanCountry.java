/*
 * Immutable IBAN country value whose identity is its country code alone, since equals and hashCode
 * ignore the name and length. toString returns the country name, which is null for instances built
 * with the code-only constructor.
 */
package com.jaldavex.androidsportmodule.domain.regulation.models;

import com.squareup.moshi.Json;

public class IbanCountry {

    private final String countryName;

    private final String countryCode;

    /**
     * Moshi fills this field from the JSON key exactly as spelled in the annotation, so changing
     * that string would leave the length unread.
     */
    @Json(name = "lenght")
    private final int length;

    /**
     * Builds a lookup key that equals any full instance with the same code, while its name is null
     * and its length is 0.
     */
    public IbanCountry(String countryCode) {
        this(null, countryCode, 0);
    }

    public IbanCountry(String countryName, String countryCode, int length) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.length = length;
    }

    @Override
    public String toString() {
        return countryName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IbanCountry.class == obj.getClass()) {
            IbanCountry other = (IbanCountry) obj;
            return countryCode.equals(other.countryCode);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return countryCode.hashCode();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getLength() {
        return length;
    }
}
