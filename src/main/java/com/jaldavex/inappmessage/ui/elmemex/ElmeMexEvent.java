/*
 * Four stateless singleton events, named first through fourth, under one interface. None overrides
 * equals, hashCode or toString, so they compare by identity and print the default Object form.
 * Each private constructor keeps INSTANCE as the only object, which makes identity comparison
 * reliable.
 */
package com.jaldavex.inappmessage.ui.elmemex;

public interface ElmeMexEvent {

    public static final class ElmeMexEventFirst implements ElmeMexEvent {
        public static final ElmeMexEventFirst INSTANCE = new ElmeMexEventFirst();

        private ElmeMexEventFirst() {
        }
    }


    public static final class ElmeMexEventFourth implements ElmeMexEvent {
        public static final ElmeMexEventFourth INSTANCE = new ElmeMexEventFourth();

        private ElmeMexEventFourth() {
        }
    }


    public static final class ElmeMexEventSecond implements ElmeMexEvent {
        public static final ElmeMexEventSecond INSTANCE = new ElmeMexEventSecond();

        private ElmeMexEventSecond() {
        }
    }


    public static final class ElmeMexEventThird implements ElmeMexEvent {
        public static final ElmeMexEventThird INSTANCE = new ElmeMexEventThird();

        private ElmeMexEventThird() {
        }
    }
}
