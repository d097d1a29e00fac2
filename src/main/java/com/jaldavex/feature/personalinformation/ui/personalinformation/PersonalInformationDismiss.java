/*
 * Defines a stateless singleton implementing PersonalInformationAction. Its equals accepts only
 * this class, its hashCode is fixed, and it prints as "Dismiss".
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation;

public final class PersonalInformationDismiss implements PersonalInformationAction {
    public static final PersonalInformationDismiss INSTANCE = new PersonalInformationDismiss();

    private PersonalInformationDismiss() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalInformationDismiss;
    }

    public int hashCode() {
        return -1348356808;
    }

    public String toString() {
        return "Dismiss";
    }
}
