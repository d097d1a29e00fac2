/*
 * Four stateless actions for the second page: Back, Cancel, Retry and Submit. Each is a singleton
 * with a private constructor and no equals override, so instances are compared by identity.
 */
package com.jaldavex.documents.ui.garvelix.page2;

public interface Page2Action {

    public static final class Back implements Page2Action {
        public static final Back INSTANCE = new Back();

        private Back() {
        }
    }

    public static final class Cancel implements Page2Action {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
        }
    }

    public static final class Retry implements Page2Action {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
        }
    }

    public static final class Submit implements Page2Action {
        public static final Submit INSTANCE = new Submit();

        private Submit() {
        }
    }
}
