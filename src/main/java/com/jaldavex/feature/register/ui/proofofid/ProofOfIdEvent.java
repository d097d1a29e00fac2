/*
 * Defines the proof-of-ID screen's two events, closing and replacing the old ID, as data-free
 * singletons. Each class keeps its constructor private, exposes INSTANCE, compares equal only to
 * instances of its own class, and returns a constant hash.
 */
package com.jaldavex.feature.register.ui.proofofid;

public interface ProofOfIdEvent {

    public static final class CloseClicked implements ProofOfIdEvent {
        public static final CloseClicked INSTANCE = new CloseClicked();

        private CloseClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof CloseClicked;
        }

        public int hashCode() {
            return -1791760539;
        }

        public String toString() {
            return "CloseClicked";
        }
    }

    /**
     * Only its class separates it from CloseClicked; neither class has any fields.
     */
    public static final class ReplaceOldIdClicked implements ProofOfIdEvent {
        public static final ReplaceOldIdClicked INSTANCE = new ReplaceOldIdClicked();

        private ReplaceOldIdClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ReplaceOldIdClicked;
        }

        public int hashCode() {
            return 757533667;
        }

        public String toString() {
            return "ReplaceOldIdClicked";
        }
    }
}
