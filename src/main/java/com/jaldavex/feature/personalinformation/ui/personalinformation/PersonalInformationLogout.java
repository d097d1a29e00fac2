/*
 * Defines a stateless singleton implementing PersonalInformationAction. Its private constructor
 * leaves INSTANCE as the only value, and it prints as "Logout".
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation;

public final class PersonalInformationLogout implements PersonalInformationAction {
    public static final PersonalInformationLogout INSTANCE = new PersonalInformationLogout();

    private PersonalInformationLogout() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PersonalInformationLogout;
    }

    public int hashCode() {
        return -224918244;
    }

    public String toString() {
        return "Logout";
    }
}
