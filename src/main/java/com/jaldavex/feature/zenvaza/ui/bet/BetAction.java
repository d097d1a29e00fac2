/*
 * Models bet-screen user input as implementations of one marker interface. ItemSelected carries an
 * int position, and the three button clicks are stateless singletons. Each click has a fixed
 * toString, a constant hash and a type-based equals, so any two objects of one click class compare
 * equal.
 */
package com.jaldavex.feature.zenvaza.ui.bet;

public interface BetAction {

    /**
     * Does not override equals or hashCode, so it compares by identity: two separate
     * ItemSelected(2) objects are not equal.
     */
    final class ItemSelected implements BetAction {

        /**
         * Not range-checked, so any int, including a negative one, is stored as given.
         */
        private final int index;

        public ItemSelected(int index) {

            this.index = index;
        }

        public final int getIndex() {
            return index;
        }
    }

    final class BottomButtonClick implements BetAction {

        /**
         * The private constructor makes this the only instance created inside the class.
         */
        public static final BetAction.BottomButtonClick INSTANCE = new BetAction.BottomButtonClick();

        private BottomButtonClick() {}

        public String toString() {
            return "OnBottomButtonClick";
        }

        public int hashCode() {
            // A constant hash stays consistent with equals, because every BottomButtonClick equals
            // every other.
            return -973206402;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // Returns false for null, since instanceof is false for null, and false for any
                // other BetAction type.
                return !(other instanceof BetAction.BottomButtonClick) ? false : true;
            }
        }
    }

    final class TopLeftButtonClick implements BetAction {

        public static final BetAction.TopLeftButtonClick INSTANCE = new BetAction.TopLeftButtonClick();

        private TopLeftButtonClick() {}

        public String toString() {
            return "OnTopLeftButtonClick";
        }

        public int hashCode() {
            return 839817479;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BetAction.TopLeftButtonClick) ? false : true;
            }
        }
    }

    final class TopRightButtonClick implements BetAction {

        public static final BetAction.TopRightButtonClick INSTANCE = new BetAction.TopRightButtonClick();

        private TopRightButtonClick() {}

        public String toString() {
            return "OnTopRightButtonClick";
        }

        public int hashCode() {
            return -1020318046;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof BetAction.TopRightButtonClick) ? false : true;
            }
        }
    }

}
