/*
 * Parameterless UI event exposed as a singleton. Equals accepts any ClickOnSuspendedOdds and the
 * hash is a constant, so all instances compare and hash alike.
 */
package com.jaldavex.offer.allbets.ui;

public final class ClickOnSuspendedOdds implements AllBetsUiEvent {
    public static final ClickOnSuspendedOdds instance = new ClickOnSuspendedOdds();

    private ClickOnSuspendedOdds() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClickOnSuspendedOdds;
    }

    @Override
    public int hashCode() {
        return -1382245071;
    }

    @Override
    public String toString() {
        return "ClickOnSuspendedOdds";
    }
}
