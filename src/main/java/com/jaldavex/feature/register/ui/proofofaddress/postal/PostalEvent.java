/*
 * Defines the postal proof-of-address screen's two events, modifying the address and tapping next,
 * as data-free singletons. Each one keeps its constructor private, exposes INSTANCE, and bases
 * equals on class alone with a constant hash.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal;

public interface PostalEvent {

    public static final class ModifyAddressClicked implements PostalEvent {
        public static final ModifyAddressClicked INSTANCE = new ModifyAddressClicked();

        private ModifyAddressClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ModifyAddressClicked;
        }

        public int hashCode() {
            return 1122079197;
        }

        public String toString() {
            return "ModifyAddressClicked";
        }
    }

    /**
     * This class has the same simple name as DocumentTypeEvent.NextButtonClicked but is a separate
     * type, so neither one equals the other.
     */
    public static final class NextButtonClicked implements PostalEvent {
        public static final NextButtonClicked INSTANCE = new NextButtonClicked();

        private NextButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NextButtonClicked;
        }

        public int hashCode() {
            return -1667356302;
        }

        public String toString() {
            // toString gives only the simple name, so log output does not show which screen's
            // event this is.
            return "NextButtonClicked";
        }
    }
}
