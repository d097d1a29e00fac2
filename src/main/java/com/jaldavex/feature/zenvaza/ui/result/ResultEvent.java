/*
 * Declares the two button-click events a result screen can emit. Each is a singleton: a private
 * constructor, a shared Instance, equality by type alone, a fixed hashCode and a toString that
 * gives the class name, so handlers can compare events with equals or with a type check.
 */
package com.jaldavex.feature.zenvaza.ui.result;

public interface ResultEvent {

    public static final class OnTopLeftButtonClick implements ResultEvent {

        public static final OnTopLeftButtonClick Instance = new OnTopLeftButtonClick();

        private OnTopLeftButtonClick() {
        }

        /**
         * The instanceof test returns false for null and for OnTopRightButtonClick, so the two
         * events never compare equal to each other.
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
            return 665956102;
        }

        @Override
        public String toString() {
            return "OnTopLeftButtonClick";
        }
    }

    public static final class OnTopRightButtonClick implements ResultEvent {

        public static final OnTopRightButtonClick Instance = new OnTopRightButtonClick();

        private OnTopRightButtonClick() {
        }

        /**
         * Any OnTopRightButtonClick is equal to Instance, which keeps this consistent with the
         * constant hashCode below.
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
            return -2115053437;
        }

        @Override
        public String toString() {
            return "OnTopRightButtonClick";
        }
    }
}
