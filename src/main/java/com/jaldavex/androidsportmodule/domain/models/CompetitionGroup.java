/*
 * Named group of competitions, persisted by Realm, that refers to its members by id through
 * CompetitionPositionInGroup entries, each pairing a competition id with its place in the group,
 * alongside a flatIndex.
 */
package com.jaldavex.androidsportmodule.domain.models;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * CompetitionGroup entity description.
 */

public class CompetitionGroup implements RealmModel {

    String name;
    int flatIndex;
    /**
     * Holds ids, not Competition objects, so callers look the competitions up separately.
     */
    RealmList<CompetitionPositionInGroup> competitionsIds;

    public int getFlatIndex() {
        return flatIndex;
    }

    public void setFlatIndex(int flatIndex) {
        this.flatIndex = flatIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<CompetitionPositionInGroup> getCompetitionsIds() {
        return competitionsIds;
    }

    public void setCompetitionsIds(RealmList<CompetitionPositionInGroup> competitionsIds) {
        this.competitionsIds = competitionsIds;
    }
}
