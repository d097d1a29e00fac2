/*
 * Declares a marker interface with three nested stateless singletons: Close, CloseAccount and
 * ModifyAddress. The top-level classes PersonalInformationClose, PersonalInformationDismiss,
 * PersonalInformationFetchData and PersonalInformationLogout also implement it. Every variant's
 * equals is a class check, and every variant has a fixed hashCode.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation;

import org.jetbrains.annotations.NotNull;

public interface PersonalInformationAction {

    /**
     * Its toString gives "Close", the same text as PersonalInformationClose. Yet neither equals
     * the other, because each instanceof test checks its own class, so log text alone cannot tell
     * them apart.
     */
    public static final class Close implements PersonalInformationAction {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Close;
        }

        public int hashCode() {
            return -961801167;
        }

        @NotNull
        public String toString() {
            return "Close";
        }
    }

    /**
     * This is a distinct type from Close, and its own equals accepts only CloseAccount.
     */
    public static final class CloseAccount implements PersonalInformationAction {
        public static final CloseAccount INSTANCE = new CloseAccount();

        private CloseAccount() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof CloseAccount;
        }

        public int hashCode() {
            return 914039996;
        }

        @NotNull
        public String toString() {
            return "CloseAccount";
        }
    }

    /**
     * This carries no address data; it is a bare singleton signal.
     */
    public static final class ModifyAddress implements PersonalInformationAction {
        public static final ModifyAddress INSTANCE = new ModifyAddress();

        private ModifyAddress() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ModifyAddress;
        }

        public int hashCode() {
            return 1484079891;
        }

        @NotNull
        public String toString() {
            return "ModifyAddress";
        }
    }
}
