/*
 * Holds the document-type screen's single event, a data-free next-button tap with one shared
 * INSTANCE, equality by class, a constant hash and its simple name as text.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype;

public interface DocumentTypeEvent {

    public static final class NextButtonClicked implements DocumentTypeEvent {
        public static final NextButtonClicked INSTANCE = new NextButtonClicked();

        private NextButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NextButtonClicked;
        }

        public int hashCode() {
            return -721958766;
        }

        public String toString() {
            return "NextButtonClicked";
        }
    }
}
