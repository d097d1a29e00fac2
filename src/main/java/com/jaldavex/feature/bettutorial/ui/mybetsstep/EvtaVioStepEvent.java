/*
 * Lists the taps the step screen can report: close, description, finish and hide. Each event
 * carries no data and is a singleton reached through INSTANCE, because its constructor is private.
 * equals is true for any object of the same class, hashCode is a fixed constant, and toString
 * returns the bare class name. Events can therefore be compared with equals, ==, or instanceof. To
 * add an event, create a new nested class with the same shape.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

public interface EvtaVioStepEvent {

    /**
     * Reported when the close control is tapped.
     */
    final class CloseClicked implements EvtaVioStepEvent {

        public static final EvtaVioStepEvent.CloseClicked INSTANCE = new EvtaVioStepEvent.CloseClicked();

        private CloseClicked() {
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            } else return p0 instanceof EvtaVioStepEvent.CloseClicked;
        }


        @Override
        public int hashCode() {
            return -1804071211;
        }


        @Override
        public String toString() {
            return "CloseClicked";
        }
    }

    /**
     * Reported when the description is tapped.
     */
    final class DescriptionClicked implements EvtaVioStepEvent {

        public static final EvtaVioStepEvent.DescriptionClicked INSTANCE = new EvtaVioStepEvent.DescriptionClicked();

        private DescriptionClicked() {
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            } else return p0 instanceof EvtaVioStepEvent.DescriptionClicked;
        }


        @Override
        public int hashCode() {
            return 1885073361;
        }


        @Override
        public String toString() {
            return "DescriptionClicked";
        }
    }

    /**
     * Reported when the finish control is tapped.
     */
    final class FinishClicked implements EvtaVioStepEvent {

        public static final EvtaVioStepEvent.FinishClicked INSTANCE = new EvtaVioStepEvent.FinishClicked();

        private FinishClicked() {
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            } else return p0 instanceof EvtaVioStepEvent.FinishClicked;
        }


        @Override
        public int hashCode() {
            return 991194382;
        }


        @Override
        public String toString() {
            return "FinishClicked";
        }
    }

    /**
     * Reported when the hide control is tapped.
     */
    final class HideClicked implements EvtaVioStepEvent {

        public static final EvtaVioStepEvent.HideClicked INSTANCE = new EvtaVioStepEvent.HideClicked();

        private HideClicked() {
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            } else return p0 instanceof EvtaVioStepEvent.HideClicked;
        }


        @Override
        public int hashCode() {
            return 697548799;
        }


        @Override
        public String toString() {
            return "HideClicked";
        }
    }
}
