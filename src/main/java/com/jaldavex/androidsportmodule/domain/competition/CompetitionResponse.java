/*
 * Holds one competition's data together with its events, and derives domain objects from it.
 * getCompetition copies the header fields into a new Competition; mapEventsWithCompetition stamps
 * that Competition and the competition name onto every unified event and its markets;
 * getUnifiedMarketData flattens the unified events into one EventMarket per event-market pair.
 * Unified events are never returned as null, so all three paths work when no events were set.
 */
package com.jaldavex.androidsportmodule.domain.competition;

import com.jaldavex.androidsportmodule.core.mapper.SportEventMapper;
import com.jaldavex.androidsportmodule.domain.models.Competition;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.Sport;
import com.jaldavex.androidsportmodule.domain.models.SportEvent;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.match.betlist.EventMarket;

import java.util.ArrayList;
import java.util.List;

public class CompetitionResponse {

    private int id;
    private String name;
    private Sport sport;
    private int position;
    private String relativeDesktopUrl;
    private List<SportEvent> unifiedEvents;
    private List<SportEvent> preLiveEvents;
    /**
     * Boxed so a missing season id stays null instead of 0; getCompetition passes it through
     * unchanged.
     */
    private Integer betradarSeasonId = null;

    public Integer getBetradarSeasonId() {
        return betradarSeasonId;
    }

    /**
     * Builds a new Competition on every call, so results of separate calls are different
     * instances.
     */
    public Competition getCompetition() {
        Competition competition = new Competition();
        competition.setName(name);
        competition.setSport(sport);
        competition.setSeasonId(betradarSeasonId);
        competition.setId(id);
        // Without a sport the sport id is left unset on the Competition instead of causing a null
        // dereference.
        if (sport != null) {
            competition.setSportId(sport.getId());
        }
        competition.setPosition(position);
        return competition;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public List<SportEvent> getPreLiveEvents() {
        return preLiveEvents;
    }

    public String getRelativeDesktopUrl() {
        return relativeDesktopUrl;
    }

    public Sport getSport() {
        return sport;
    }

    public List<SportEvent> getUnifiedEvents() {
        // Lazily replaces a null list with an empty one and keeps it, so later calls return the
        // same list and callers may add to it.
        if (unifiedEvents == null) {
            unifiedEvents = new ArrayList<>();
        }
        return unifiedEvents;
    }

    public List<EventMarket> getUnifiedMarketData() {
        List<EventMarket> eventMarkets = new ArrayList<>();
        // Two events with two markets each yield four EventMarket entries; null events or events
        // without markets contribute nothing.
        List<UiSportEvent> uiSportEvents = SportEventMapper.toUiSportEvents(getUnifiedEvents());
        for (UiSportEvent uiSportEvent : uiSportEvents) {
            if (uiSportEvent != null && uiSportEvent.getMarkets() != null) {
                for (Market market : uiSportEvent.getMarkets()) {
                    eventMarkets.add(new EventMarket(uiSportEvent, market));
                }
            }
        }
        return eventMarkets;
    }

    public void mapEventsWithCompetition() {
        Competition competition = getCompetition();
        for (SportEvent event : getUnifiedEvents()) {
            // Every event receives the one Competition instance built above.
            event.setCompetition(competition);
            if (event.getMarkets() != null) {
                for (Market market : event.getMarkets()) {
                    market.setCompetitionName(name);
                }
            }
        }
    }

    public void setBetradarSeasonId(int betradarSeasonId) {
        this.betradarSeasonId = betradarSeasonId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreLiveEvents(List<SportEvent> preLiveEvents) {
        this.preLiveEvents = preLiveEvents;
    }

    public void setRelativeDesktopUrl(String relativeDesktopUrl) {
        this.relativeDesktopUrl = relativeDesktopUrl;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public void setUnifiedEvents(List<SportEvent> unifiedEvents) {
        this.unifiedEvents = unifiedEvents;
    }
}
