/*
 * Defines toolbar click events; the only shown case, LeftClick, is a stateless singleton that
 * prints as LeftClick.
 */
package com.jaldavex.toolbar;

public interface ToolbarClick {

    public static final class LeftClick implements ToolbarClick {

        public static final LeftClick INSTANCE = new LeftClick();

        private LeftClick() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal to any LeftClick; the private constructor leaves INSTANCE as the only one.
            return (obj instanceof LeftClick) && true;
        }

        public int hashCode() {
            return -1015534988;
        }

        public String toString() {
            return "LeftClick";
        }
    }
}
