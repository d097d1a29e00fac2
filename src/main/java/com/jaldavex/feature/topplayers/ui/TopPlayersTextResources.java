/*
 * Keeps one Android resource id in a constant int field.
 */
package com.jaldavex.feature.topplayers.ui;

public abstract class TopPlayersTextResources {
    public static final int resourceId = 2132017177;
}
