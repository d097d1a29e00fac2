/*
 * Describes one team selection: its ids, its start and end icons and labels, the competitor's
 * names, and two player images. Each value is left to concrete subclasses.
 */
package com.jaldavex.feature.myteam.ui;

import betting2.ImageSource;

public abstract class MyTeamSelectionItem {

    public abstract ImageSource getEndIcon();

    public abstract String getEndLabel();

    public abstract ImageSource getStartIcon();

    public abstract String getStartLabel();

    /**
     * getId and getCompetitorId are separate values; one item keeps both.
     */
    public abstract long getId();

    public abstract long getCompetitorId();

    public abstract String getCompetitorFirstName();

    public abstract String getCompetitorSurname();

    public abstract MyTeamPlayerImage getEntryClashImage();

    public abstract MyTeamPlayerImage getCompetitorJerseyImage();
}
