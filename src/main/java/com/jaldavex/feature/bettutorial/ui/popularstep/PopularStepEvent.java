/*
 * Models the events of the popular step as a marker interface whose nested final classes are the
 * cases, so a handler can branch with instanceof or by comparing against INSTANCE. Only
 * OddsClicked carries data, a long selection id, and is created per event; every other case is a
 * stateless singleton with a private constructor. Singletons treat any object of their own class
 * as equal, return a fixed per-class hash and print their simple name, so equals, hashing and
 * logging give stable results for each case.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep;

public interface PopularStepEvent {

    /**
     * Value type keyed on the selection id: two instances with the same id are equal even when
     * created separately.
     */
    final class OddsClicked implements PopularStepEvent {
        private final long selectionId;

        public OddsClicked(long selectionId) {
            this.selectionId = selectionId;
        }

        public final long getSelectionId() {
            return selectionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OddsClicked)) {
                return false;
            }
            // The instanceof check above already rejected null and other types, so this cast
            // cannot fail.
            OddsClicked other = (OddsClicked) o;
            return selectionId == other.selectionId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the upper and lower 32 bits, so id 5 hashes to 5 and id
            // 4294967296 hashes to 1; equal ids always give equal hashes.
            return Long.hashCode(selectionId);
        }

        @Override
        public String toString() {
            // For id 42 this yields OddsClicked(selectionId=42).
            return "OddsClicked(selectionId=" + selectionId + ")";
        }
    }

    final class AttachCustomKeyboard implements PopularStepEvent {
        public static final AttachCustomKeyboard INSTANCE = new AttachCustomKeyboard();

        /**
         * Private, so code outside this interface gets the object through INSTANCE.
         */
        private AttachCustomKeyboard() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AttachCustomKeyboard)) {
                return false;
            }
            // Any AttachCustomKeyboard object counts as equal since the class has no fields to
            // compare.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant matches equals, which treats every instance of this class alike.
            return -1143321835;
        }

        @Override
        public String toString() {
            return "AttachCustomKeyboard";
        }
    }

    final class BottomSheetExpanded implements PopularStepEvent {
        public static final BottomSheetExpanded INSTANCE = new BottomSheetExpanded();

        private BottomSheetExpanded() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BottomSheetExpanded)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each singleton returns its own constant, so different event types mixed in a HashSet
            // or HashMap usually land apart; equality itself still rests on the instanceof check.
            return 1493108949;
        }

        @Override
        public String toString() {
            return "BottomSheetExpanded";
        }
    }

    final class BottomSheetFinishClicked implements PopularStepEvent {

        public static final BottomSheetFinishClicked INSTANCE = new BottomSheetFinishClicked();

        private BottomSheetFinishClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // BottomSheetHideClicked and other cases are rejected here even though none of them
            // holds data, so finish and hide stay distinguishable.
            if (!(o instanceof BottomSheetFinishClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 102675832;
        }

        @Override
        public String toString() {
            return "BottomSheetFinishClicked";
        }
    }

    final class BottomSheetHideClicked implements PopularStepEvent {

        public static final BottomSheetHideClicked INSTANCE = new BottomSheetHideClicked();

        /**
         * No fields, so the single shared object is enough for every hide click.
         */
        private BottomSheetHideClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BottomSheetHideClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -594994455;
        }

        @Override
        public String toString() {
            return "BottomSheetHideClicked";
        }
    }

    /**
     * Stateless singleton. ShowRecap and HideZalnoVik are unrelated types and never equal each
     * other.
     */
    final class ShowRecap implements PopularStepEvent {

        public static final ShowRecap INSTANCE = new ShowRecap();

        private ShowRecap() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowRecap)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed value, unrelated to the hash of any other case.
            return -397374518;
        }

        @Override
        public String toString() {
            return "ShowRecap";
        }
    }

    final class HideZalnoVik implements PopularStepEvent {

        public static final HideZalnoVik INSTANCE = new HideZalnoVik();

        private HideZalnoVik() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Only type decides equality; null also lands here and yields false.
            if (!(o instanceof HideZalnoVik)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1482749688;
        }

        @Override
        public String toString() {
            return "HideZalnoVik";
        }
    }

    final class BannerClicked implements PopularStepEvent {

        public static final BannerClicked INSTANCE = new BannerClicked();

        /**
         * Private constructor; the class holds no state, so INSTANCE serves every banner click.
         */
        private BannerClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BannerClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2004245347;
        }

        @Override
        public String toString() {
            return "BannerClicked";
        }
    }

    final class CloseClicked implements PopularStepEvent {

        public static final CloseClicked INSTANCE = new CloseClicked();

        private CloseClicked() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CloseClicked)) {
                return false;
            }
            // Reaching this line means o is a CloseClicked, which is all equality requires.
            return true;
        }

        @Override
        public int hashCode() {
            return -74668537;
        }

        @Override
        public String toString() {
            return "CloseClicked";
        }
    }

    final class HideKeyboardAndClearFocus implements PopularStepEvent {

        /**
         * Shared singleton; it carries no flags, so a receiver cannot ask for only one of the two
         * actions through it.
         */
        public static final HideKeyboardAndClearFocus INSTANCE = new HideKeyboardAndClearFocus();

        private HideKeyboardAndClearFocus() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HideKeyboardAndClearFocus)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1577773311;
        }

        @Override
        public String toString() {
            // The simple name is the whole output, so logs show which case fired but nothing more.
            return "HideKeyboardAndClearFocus";
        }
    }
}
