/*
 * Defines a stateless singleton implementing PersonalInformationAction. It carries no parameters;
 * equals is a class check, hashCode is constant and toString gives "FetchData".
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation;

public final class PersonalInformationFetchData implements PersonalInformationAction {
    public static final PersonalInformationFetchData INSTANCE = new PersonalInformationFetchData();

    private PersonalInformationFetchData() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalInformationFetchData;
    }

    public int hashCode() {
        return -88109902;
    }

    public String toString() {
        return "FetchData";
    }
}
