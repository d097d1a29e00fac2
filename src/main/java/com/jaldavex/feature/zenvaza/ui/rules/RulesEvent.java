/*
 * Declares the two click events a rules screen can emit, one for showing terms and one for the
 * top-left button. Each is a singleton with a private constructor and a shared Instance, equality
 * by type alone and a fixed hashCode, so a handler can match on type or call equals.
 */
package com.jaldavex.feature.zenvaza.ui.rules;

public interface RulesEvent {

    public static final class OnShowTncClick implements RulesEvent {

        public static final OnShowTncClick Instance = new OnShowTncClick();

        private OnShowTncClick() {
        }

        /**
         * The instanceof check returns false for null and for OnTopLeftButtonClick, so the two
         * events stay distinct.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnShowTncClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -579722954;
        }

        @Override
        public String toString() {
            return "OnShowTncClick";
        }
    }

    public static final class OnTopLeftButtonClick implements RulesEvent {

        public static final OnTopLeftButtonClick Instance = new OnTopLeftButtonClick();

        private OnTopLeftButtonClick() {
        }

        /**
         * Because equality depends only on the type, the constant hashCode below always agrees
         * with equals.
         */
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
            return 21488276;
        }

        @Override
        public String toString() {
            return "OnTopLeftButtonClick";
        }
    }
}
