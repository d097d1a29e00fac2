/*
 * Match-ended screen actions, as two singleton implementations of a marker interface. Each has a
 * fixed toString, a constant hash and an equals that checks only the class. So every instance of
 * one class equals the others, and never equals the other class.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

public interface MatchEndedAction {

    final class MatchEndedTopLeftClick implements MatchEndedAction {

        public static final MatchEndedTopLeftClick INSTANCE = new MatchEndedTopLeftClick();

        private MatchEndedTopLeftClick() {
        }

        public String toString() {
            // Same text as BetAction.TopLeftButtonClick, so logs cannot tell the two apart, though
            // equals still does by class.
            return "OnTopLeftButtonClick";
        }

        public int hashCode() {
            return -667440218;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // False for null and for BetAction's top-left click, whatever their toString says.
                return !(other instanceof MatchEndedTopLeftClick) ? false : true;
            }
        }
    }

    final class MatchEndedTopRightClick implements MatchEndedAction {

        public static final MatchEndedTopRightClick INSTANCE = new MatchEndedTopRightClick();

        private MatchEndedTopRightClick() {

        }

        public String toString() {
            // Same text as BetAction.TopRightButtonClick, and equals still tells them apart by
            // class.
            return "OnTopRightButtonClick";
        }

        public int hashCode() {
            return -500666397;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof MatchEndedTopRightClick) ? false : true;
            }
        }
    }

}
