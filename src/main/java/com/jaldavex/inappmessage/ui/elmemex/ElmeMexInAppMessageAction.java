package com.jaldavex.inappmessage.ui.elmemex;

/**
 * Four singleton actions. No equals override exists, so matching relies on the single INSTANCE of
 * each type.
 */
public interface ElmeMexInAppMessageAction {

    /**
     * The private constructor means INSTANCE is the only value.
     */
    public static final class ElmeMexActionFirst implements ElmeMexInAppMessageAction {
        public static final ElmeMexActionFirst INSTANCE = new ElmeMexActionFirst();

        private ElmeMexActionFirst() {
        }
    }


    /**
     * The private constructor means INSTANCE is the only value.
     */
    public static final class ElmeMexActionFourth implements ElmeMexInAppMessageAction {
        public static final ElmeMexActionFourth INSTANCE = new ElmeMexActionFourth();

        private ElmeMexActionFourth() {
        }
    }


    /**
     * The private constructor means INSTANCE is the only value.
     */
    public static final class ElmeMexActionSecond implements ElmeMexInAppMessageAction {
        public static final ElmeMexActionSecond INSTANCE = new ElmeMexActionSecond();

        private ElmeMexActionSecond() {
        }
    }


    /**
     * The private constructor means INSTANCE is the only value.
     */
    public static final class ElmeMexActionThird implements ElmeMexInAppMessageAction {
        public static final ElmeMexActionThird INSTANCE = new ElmeMexActionThird();

        private ElmeMexActionThird() {
        }
    }
}
