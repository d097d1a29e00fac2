package com.jaldavex.androidsportmodule.domain.models;

import io.realm.RealmModel;

/**
 * Position of Competition in CompetitionGroup.
 */

public class CompetitionPositionInGroup implements RealmModel {
    // don't change field name, realm get column name from these strings
    int positionInGroup;
    // only the id of the competition is stored, not the competition object itself
    int competitionId;

    public int getCompetitionId() {
        return competitionId;
    }

    /**
     * The id is stored as given; nothing here checks that a Competition with that id exists.
     */
    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getPositionInGroup() {
        return positionInGroup;
    }

    public void setPositionInGroup(int positionInGroup) {
        this.positionInGroup = positionInGroup;
    }
}
