/*
 * Declares a tab selection type whose only shown case, NoneSelection, is a stateless singleton
 * that prints as None.
 */
package com.jaldavex.tactics.tabs;

public interface TabSelection {

    public static final class NoneSelection implements TabSelection {
        public static final NoneSelection INSTANCE = new NoneSelection();

        private NoneSelection() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any NoneSelection is equal to any other, and the private constructor leaves INSTANCE
            // as the only one, which matches the fixed hashCode.
            return (obj instanceof NoneSelection) && true;
        }

        public int hashCode() {
            return -1570481833;
        }

        public String toString() {
            return "None";
        }
    }
}
