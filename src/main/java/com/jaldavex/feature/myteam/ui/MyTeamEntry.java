/*
 * Describes a team entry by its selection id, title and subtitle.
 */
package com.jaldavex.feature.myteam.ui;

public abstract class MyTeamEntry {
    public abstract long getSelectionId();

    public abstract String getSubtitle();

    public abstract String getTitle();

}
