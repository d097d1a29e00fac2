/*
 * Holds one IBAN country entry, read from JSON by Moshi or built in code. Equality rests on the
 * country code alone: equals and hashCode both use only countryCode, so a code-only instance
 * equals a full entry with the same code.
 */
package com.jaldavex.androidusermodule.domain.accountregulation.models;

import com.squareup.moshi.Json;

public class IbanCountry {

    private final String countryName;

    private final String countryCode;

    /**
     * Moshi reads this field from the JSON key spelled exactly as given, so changing the
     * annotation value changes which key is read.
     */
    @Json(name = "lenght")
    private final int length;

    public IbanCountry(String countryName, String countryCode, int length) {
        super();

        this.countryName = countryName;
        this.countryCode = countryCode;
        this.length = length;
    }

    public IbanCountry(String countryCode) {
        // The name is left null and the length 0, so toString returns null for such an instance,
        // while equality still matches full entries.
        this(null, countryCode, 0);
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        // The exact class comparison means an instance of a subclass is never equal to an
        // IbanCountry.
        if (otherObject == null || IbanCountry.class != otherObject.getClass()) {
            return false;
        }

        IbanCountry otherCountry = (IbanCountry) otherObject;
        // countryCode must be non-null here and in hashCode, or a NullPointerException is thrown.
        return (this.countryCode.equals(otherCountry.countryCode));
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getLength() {
        return length;
    }

    @Override
    public int hashCode() {
        return this.countryCode.hashCode();
    }

    @Override
    public String toString() {
        return countryName;
    }

}
