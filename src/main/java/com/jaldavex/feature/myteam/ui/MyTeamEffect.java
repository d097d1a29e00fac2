/*
 * Models effects the team screen can emit: an empty NoneEffect singleton, or a MyTeamEffectData
 * subtype that carries a selection item.
 */
package com.jaldavex.feature.myteam.ui;

public interface MyTeamEffect {

    public static final class NoneEffect implements MyTeamEffect {

        public static final NoneEffect INSTANCE = new NoneEffect();

        private NoneEffect() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof NoneEffect);
        }

        public int hashCode() {
            return -669213980;
        }

        public String toString() {
            // The printed form is "None", not "NoneEffect".
            return "None";
        }
    }

    public static abstract class MyTeamEffectData implements MyTeamEffect {
        /**
         * Each subclass decides which MyTeamSelectionItem its effect refers to.
         */
        public abstract MyTeamSelectionItem getSelection();
    }
}
