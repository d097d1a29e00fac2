/*
 * Three stateless actions for the first page: Back, Next and Skip. Each has a private constructor,
 * so comparison by identity is reliable.
 */
package com.jaldavex.documents.ui.garvelix.page1;

public interface Page1Action {

    public static final class Back implements Page1Action {
        public static final Back INSTANCE = new Back();

        private Back() {
        }
    }

    public static final class Next implements Page1Action {
        public static final Next INSTANCE = new Next();

        private Next() {
        }
    }

    public static final class Skip implements Page1Action {
        public static final Skip INSTANCE = new Skip();

        private Skip() {
        }
    }
}
