/*
 * Declares the events a scorer selection screen can emit. Three are singletons: each has a private
 * constructor, a shared Instance, equality by type and a fixed hashCode. OnScorerClick instead
 * carries a selection id and compares by that value, so a handler can tell clicks on different
 * scorers apart and treat two clicks on the same id as equal.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection;

public interface ScorerSelectionEvent {

    public static final class OnErrorModalClick implements ScorerSelectionEvent {

        public static final OnErrorModalClick Instance = new OnErrorModalClick();

        private OnErrorModalClick() {
        }

        /**
         * The instanceof test rejects null and every other event type, so a singleton matches only
         * its own type.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnErrorModalClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1819410579;
        }

        @Override
        public String toString() {
            return "OnErrorModalClick";
        }
    }

    /**
     * A click on a scorer, identified by a long selection id; unlike the other events it is
     * created anew for each click.
     */
    public static final class OnScorerClick implements ScorerSelectionEvent {
        private final long selectionId;

        public OnScorerClick(long selectionId) {
            this.selectionId = selectionId;
        }

        public final long getSelectionId() {
            return this.selectionId;
        }

        /**
         * Two clicks are equal only when their ids match: OnScorerClick(42) equals another
         * OnScorerClick(42) but not OnScorerClick(43).
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnScorerClick)) {
                return false;
            }
            OnScorerClick other = (OnScorerClick) o;
            return this.selectionId == other.selectionId;
        }

        /**
         * Long.hashCode folds the two 32-bit halves with XOR, so an id of 42 hashes to 42, and
         * equal ids always give equal hashes.
         */
        @Override
        public int hashCode() {
            return Long.hashCode(this.selectionId);
        }

        /**
         * The id appears in the text, so OnScorerClick(42) prints as
         * OnScorerClick(selectionId=42).
         */
        @Override
        public String toString() {
            return "OnScorerClick(selectionId=" + this.selectionId + ")";
        }
    }

    public static final class OnTopLeftButtonClick implements ScorerSelectionEvent {

        public static final OnTopLeftButtonClick Instance = new OnTopLeftButtonClick();

        private OnTopLeftButtonClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnTopLeftButtonClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -552532662;
        }

        @Override
        public String toString() {
            return "OnTopLeftButtonClick";
        }
    }

    public static final class OnTopRightButtonClick implements ScorerSelectionEvent {

        public static final OnTopRightButtonClick Instance = new OnTopRightButtonClick();

        private OnTopRightButtonClick() {
        }

        /**
         * Equality by type alone keeps this consistent with the constant hashCode below.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnTopRightButtonClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1233499457;
        }

        @Override
        public String toString() {
            return "OnTopRightButtonClick";
        }
    }
}
