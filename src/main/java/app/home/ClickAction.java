/*
 * Models clicks as a closed set of stateless actions. Each action is a final class with a single
 * INSTANCE and a private constructor. equals accepts the same object or any instance of the same
 * class, and hashCode returns a fixed per-class constant, so equal actions hash alike in maps and
 * sets. toString gives the bare action name, which suits logs and debugging.
 */
package app.home;

public interface ClickAction {
    final class ClickBack implements ClickAction {
        public static final ClickBack INSTANCE = new ClickBack();
        private ClickBack() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof ClickBack;
            }
        }

        @Override
        public int hashCode() {
            // A constant hash is valid here because every instance of this class is equal to every
            // other.
            return 1048952794;
        }

        @Override
        public String toString() {
            return "ClickBack";
        }
    }
    final class ClickStartTestButton implements ClickAction {
        public static final ClickStartTestButton INSTANCE = new ClickStartTestButton();
        private ClickStartTestButton() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof ClickStartTestButton;
            }
        }

        @Override
        public int hashCode() {
            // Each class uses a different constant, so distinct actions usually land in different
            // hash buckets.
            return 1348218771;
        }

        @Override
        public String toString() {
            return "ClickStartTestButton";
        }
    }
    final class ClickPrivacyPolicy implements ClickAction {
        public static final ClickPrivacyPolicy INSTANCE = new ClickPrivacyPolicy();
        private ClickPrivacyPolicy() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof ClickPrivacyPolicy;
            }
        }

        @Override
        public int hashCode() {
            return -1926441657;
        }

        @Override
        public String toString() {
            return "ClickPrivacyPolicy";
        }
    }
}
