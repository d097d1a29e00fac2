/*
 * Defines a stateless singleton implementing PersonalInformationAction. It prints as "Close" yet
 * never equals the nested PersonalInformationAction.Close, because equals checks only this class.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation;

public final class PersonalInformationClose implements PersonalInformationAction {
    public static final PersonalInformationClose INSTANCE = new PersonalInformationClose();

    private PersonalInformationClose() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalInformationClose;
    }

    public int hashCode() {
        return -1124027354;
    }

    public String toString() {
        return "Close";
    }
}
