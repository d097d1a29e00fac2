/*
 * Four data-free singleton actions for this message: primary, secondary and decline button clicks,
 * plus a timer ending. None overrides equals, so matching relies on object identity.
 */
package com.jaldavex.inappmessage.ui.elmemex;

public interface ElmeMexInAppMessageAction {

    public static final class ElmeMexPrimaryButtonClicked implements ElmeMexInAppMessageAction {
        /**
         * Use INSTANCE, because the private constructor rules out other objects and so keeps ==
         * comparisons correct.
         */
        public static final ElmeMexPrimaryButtonClicked INSTANCE = new ElmeMexPrimaryButtonClicked();

        private ElmeMexPrimaryButtonClicked() {
        }
    }


    public static final class ElmeMexTimerEnded implements ElmeMexInAppMessageAction {
        public static final ElmeMexTimerEnded INSTANCE = new ElmeMexTimerEnded();

        private ElmeMexTimerEnded() {
        }
    }


    public static final class ElmeMexSecondaryButtonClicked implements ElmeMexInAppMessageAction {
        public static final ElmeMexSecondaryButtonClicked INSTANCE = new ElmeMexSecondaryButtonClicked();

        private ElmeMexSecondaryButtonClicked() {
        }
    }


    public static final class ElmeMexDeclineButtonClicked implements ElmeMexInAppMessageAction {
        public static final ElmeMexDeclineButtonClicked INSTANCE = new ElmeMexDeclineButtonClicked();

        private ElmeMexDeclineButtonClicked() {
        }
    }
}
