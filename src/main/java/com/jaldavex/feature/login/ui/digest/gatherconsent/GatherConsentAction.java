/*
 * Defines the set of user actions for the consent-gathering screens. Each action is a singleton
 * with no fields, and each overrides equals, hashCode and toString so that type alone decides
 * identity, which lets handlers switch on or compare them directly. Nested here are skip, next,
 * rectify and submit, while DismissAction, DismissAndCloseAction and SubmitRectifyAction in this
 * package implement the same interface.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

public interface GatherConsentAction {

    /**
     * A skip action whose toString is "Skip", the same text depositthreshold.SkipAction prints, so
     * log output alone does not show which flow it came from.
     */
    public static final class GatherConsentSkipAction implements GatherConsentAction {
        public static final GatherConsentSkipAction INSTANCE = new GatherConsentSkipAction();

        private GatherConsentSkipAction() {
        }

        /**
         * Any two objects of this type are equal, and the hashCode below is a fixed value to
         * match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof GatherConsentSkipAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -443455814;
        }

        @Override
        public String toString() {
            return "Skip";
        }
    }

    /**
     * An advance-to-next-step action; it is stateless, and INSTANCE is its one shared object.
     */
    public static final class NextAction implements GatherConsentAction {
        public static final NextAction INSTANCE = new NextAction();

        private NextAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof NextAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -443610066;
        }

        @Override
        public String toString() {
            return "Next";
        }
    }

    /**
     * A rectify action, separate from SubmitRectifyAction, which is its own class with its own
     * equality.
     */
    public static final class RectifyAction implements GatherConsentAction {
        public static final RectifyAction INSTANCE = new RectifyAction();

        private RectifyAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof RectifyAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -737348739;
        }

        @Override
        public String toString() {
            return "Rectify";
        }
    }

    /**
     * A submit action; its equals accepts only SubmitAction instances, so it never equals
     * SubmitRectifyAction.
     */
    public static final class SubmitAction implements GatherConsentAction {
        public static final SubmitAction INSTANCE = new SubmitAction();

        private SubmitAction() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof SubmitAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -950247789;
        }

        @Override
        public String toString() {
            return "Submit";
        }
    }
}
