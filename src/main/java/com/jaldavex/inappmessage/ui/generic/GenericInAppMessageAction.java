/*
 * Five singleton actions a generic in-app message can report: accept, close, later, opt-out and
 * timer finished. None has state, so equality is by type, hashCode is a fixed constant per type
 * and toString returns the bare class name. Code that matches on these can use either equals or
 * ==, since each private constructor leaves one object per type.
 */
package com.jaldavex.inappmessage.ui.generic;

public interface GenericInAppMessageAction {

    public static final class AcceptClick implements GenericInAppMessageAction {
        public static final AcceptClick INSTANCE = new AcceptClick();

        private AcceptClick() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null and for other action types, so
            // AcceptClick.INSTANCE.equals(CloseClick.INSTANCE) is false.
            return obj instanceof AcceptClick;
        }

        @Override
        public int hashCode() {
            // A constant stays consistent with equals, because every AcceptClick equals every
            // other one.
            return -2062596310;
        }

        @Override
        public String toString() {
            return "AcceptClick";
        }
    }


    public static final class CloseClick implements GenericInAppMessageAction {
        public static final CloseClick INSTANCE = new CloseClick();

        private CloseClick() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof CloseClick;
        }

        @Override
        public int hashCode() {
            // Each of the five action types returns its own distinct constant, so they do not
            // collide in hash-based sets or maps.
            return 458772326;
        }

        @Override
        public String toString() {
            return "CloseClick";
        }
    }


    public static final class LaterClick implements GenericInAppMessageAction {
        public static final LaterClick INSTANCE = new LaterClick();

        private LaterClick() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same type check as the other actions, so a LaterClick never equals a CloseClick or
            // any other action.
            return obj instanceof LaterClick;
        }

        @Override
        public int hashCode() {
            return -1946540206;
        }

        @Override
        public String toString() {
            return "LaterClick";
        }
    }


    public static final class OptOutClick implements GenericInAppMessageAction {
        public static final OptOutClick INSTANCE = new OptOutClick();

        private OptOutClick() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OptOutClick;
        }

        @Override
        public int hashCode() {
            return 83654775;
        }

        @Override
        public String toString() {
            // Returns only the simple name, with no id or hash, so log output shows which action
            // fired.
            return "OptOutClick";
        }
    }


    public static final class TimerFinished implements GenericInAppMessageAction {
        public static final TimerFinished INSTANCE = new TimerFinished();

        private TimerFinished() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // False for null, since instanceof rejects it.
            return obj instanceof TimerFinished;
        }

        @Override
        public int hashCode() {
            return -1931669983;
        }

        @Override
        public String toString() {
            return "TimerFinished";
        }
    }
}
