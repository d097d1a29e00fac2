/*
 * Groups four click actions as singleton types, one per button, each compared by type and with
 * fixed hash and name values.
 */
package app.buttons;

public interface ButtonAction {

    /**
     * Each nested class follows the same pattern, so a new button type should copy all of it,
     * including a distinct hashCode constant.
     */
    final class BackButtonClicked implements ButtonAction {

        /**
         * The private constructor keeps this the only instance created by this code, so callers
         * use it directly rather than constructing one.
         */
        public static final BackButtonClicked instance = new BackButtonClicked();

        private BackButtonClicked() {
            // no-op
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Any object of this class equals this one, because the type carries no state; with a
            // single instance this matches identity anyway.
            if (!(other instanceof BackButtonClicked)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so the hash never changes between runs and stays consistent with
            // the type-only equals.
            return 1757845174;
        }

        @Override
        public String toString() {
            // Returns the bare type name, with no fields to show.
            return "BackButtonClicked";
        }
    }

    final class CloseButtonClicked implements ButtonAction {

        public static final CloseButtonClicked instance = new CloseButtonClicked();

        private CloseButtonClicked() {
            // no-op
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CloseButtonClicked)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Differs from the other three constants, so the four actions hash to separate values.
            return 194808501;
        }

        @Override
        public String toString() {
            return "CloseButtonClicked";
        }
    }

    final class LeftButtonClicked implements ButtonAction {

        public static final LeftButtonClicked instance = new LeftButtonClicked();

        private LeftButtonClicked() {
            // no-op
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LeftButtonClicked)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 336531350;
        }

        @Override
        public String toString() {
            return "LeftButtonClicked";
        }
    }

    final class RightButtonClicked implements ButtonAction {

        public static final RightButtonClicked instance = new RightButtonClicked();

        private RightButtonClicked() {
            // no-op
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RightButtonClicked)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Negative hash codes are valid; only consistency with equals matters.
            return -248676079;
        }

        @Override
        public String toString() {
            return "RightButtonClicked";
        }
    }
}
