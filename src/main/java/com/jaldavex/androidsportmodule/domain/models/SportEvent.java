/*
 * Holds one sport event with its live flags, markets, contestants and owning competition, and
 * serves as a paged-list item keyed by its id. Values arrive through the setters or through Moshi,
 * which maps two flags from short JSON keys; the class does no validation of its own. Equality
 * covers most fields, while ordering uses only the event date.
 */
package com.jaldavex.androidsportmodule.domain.models;

import shared.ui.paging.model.PagingItem;
import belvevel.MarketTypeCategory;
import contestant.Contestant;
import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SportEvent implements Comparable<SportEvent>, PagingItem {

	private int id;
	private boolean hasLive;
	private boolean isLive;
	private boolean isOpen;
	private boolean hasLiveStreaming;
	private List<MarketTypeCategory> marketTypeCategories;
	private String name;
	private Date date;
	private Competition competition;
	private List<Market> markets;
	private int openMarketCount;
	/**
	 * Moshi fills this flag from the JSON key "iafc" instead of the field name.
	 */
	@Json(name = "iafc")
	private boolean isAvailableForCashout;
	/**
	 * Moshi fills this flag from the JSON key "nombb".
	 */
	@Json(name = "nombb")
	private boolean hasNonMultiBoostMarkets;
	private List<Contestant> contestants;
	private int preliveId;
	private int liveEventId;
	private String picture;
	private LiveData liveData;

	/**
	 * Falls back from the event's own name to the name of its competition's sport, and returns
	 * null when neither exists; for example, a null name with a sport named Tennis gives Tennis.
	 */
	public String getEventName() {
		if(name != null) return name;

		if (competition != null && competition.getSport() != null)
			return competition.getSport().getName();

		return null;
	}

	/**
	 * Paging identity is the plain event id, independent of equals.
	 */
	@Override
	public int getPagingId() {
		return id;
	}

	public int getId() {
		return id;
	}

	public Competition getCompetition() {
		return competition;
	}

	public Date getDate() {
		return date;
	}

	public boolean hasLive() {
		return hasLive;
	}

	public boolean isLive() {
		return isLive;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public boolean hasLiveStreaming() {
		return hasLiveStreaming;
	}

	public List<MarketTypeCategory> getMarketTypeCategories() {
		return marketTypeCategories;
	}

	public List<Market> getMarkets() {
		return markets;
	}

	public boolean isAvailableForCashout() {
		return isAvailableForCashout;
	}

	public boolean hasNonMultiBoostMarkets() {
		return hasNonMultiBoostMarkets;
	}

	public List<Contestant> getContestants() {
		return contestants;
	}

	public int getPreliveId() {
		return preliveId;
	}

	public int getOpenMarketCount() {
		return openMarketCount;
	}

	public LiveData getLiveData() {
		return liveData;
	}

	public String getPicture() {
		return picture;
	}

	public int getLiveEventId() {
		return liveEventId;
	}

	/**
	 * Returns the id from liveData only while the event is live; -1 means not live or no live
	 * data, even when liveEventId is set.
	 */
	public int getLiveId() {
		if (isLive() && getLiveData() != null) {
			return getLiveData().getLiveId();
		}
		return -1;
	}

	/**
	 * Compares id, the four live/open flags, openMarketCount, cashout and boost flags, preliveId,
	 * name, date, competition, markets, contestants and picture; marketTypeCategories, liveEventId
	 * and liveData are ignored. The date is dereferenced without a null check, so it must be set
	 * before equals, hashCode or compareTo runs.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SportEvent)) return false;

		SportEvent eventUI = (SportEvent) o;

		if (getId() != eventUI.getId()) return false;
		if (hasLive() != eventUI.hasLive()) return false;
		if (isLive() != eventUI.isLive()) return false;
		if (isOpen() != eventUI.isOpen()) return false;
		if (hasLiveStreaming() != eventUI.hasLiveStreaming()) return false;
		if (getOpenMarketCount() != eventUI.getOpenMarketCount()) return false;
		if (isAvailableForCashout() != eventUI.isAvailableForCashout()) return false;
		if (hasNonMultiBoostMarkets() != eventUI.hasNonMultiBoostMarkets()) return false;
		if (getPreliveId() != eventUI.getPreliveId()) return false;
		if (!Objects.equals(name, eventUI.name)) return false;
		if (!getDate().equals(eventUI.getDate())) return false;
		if (getCompetition() != null ? !getCompetition().equals(eventUI.getCompetition()) : eventUI.getCompetition() != null)
			return false;
		if (getMarkets() != null ? !getMarkets().equals(eventUI.getMarkets()) : eventUI.getMarkets() != null)
			return false;
		if (getContestants() != null ? !getContestants().equals(eventUI.getContestants()) : eventUI.getContestants() != null)
			return false;
		return getPicture() != null ? getPicture().equals(eventUI.getPicture()) : eventUI.getPicture() == null;

	}

	/**
	 * Hashes the same fields equals compares, so equal events hash alike. A null name leaves the
	 * running value unmultiplied rather than adding 0; for example, id 7 with hasLive true gives
	 * 31*7+1 = 218 after the second step.
	 */
	@Override
	public int hashCode() {
		int result = getId();
		result = 31 * result + (hasLive() ? 1 : 0);
		result = 31 * result + (isLive() ? 1 : 0);
		result = 31 * result + (isOpen() ? 1 : 0);
		result = 31 * result + (hasLiveStreaming() ? 1 : 0);
		result = name != null ? 31 * result + name.hashCode() : result;
		result = 31 * result + getDate().hashCode();
		result = 31 * result + (getCompetition() != null ? getCompetition().hashCode() : 0);
		result = 31 * result + (getMarkets() != null ? getMarkets().hashCode() : 0);
		result = 31 * result + getOpenMarketCount();
		result = 31 * result + (isAvailableForCashout() ? 1 : 0);
		result = 31 * result + (hasNonMultiBoostMarkets() ? 1 : 0);
		result = 31 * result + (getContestants() != null ? getContestants().hashCode() : 0);
		result = 31 * result + getPreliveId();
		result = 31 * result + (getPicture() != null ? getPicture().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SportEvent{" +
				"id=" + id +
				", hasLive=" + hasLive +
				", isLive=" + isLive +
				", isOpen=" + isOpen +
				", hasLiveStreaming=" + hasLiveStreaming +
				", marketTypeCategories=" + marketTypeCategories +
				", name='" + name + '\'' +
				", date=" + date +
				", competition=" + competition +
				", markets=" + markets +
				", openMarketCount=" + openMarketCount +
				", isAvailableForCashout=" + isAvailableForCashout +
				", hasNonMultiBoostMarkets=" + hasNonMultiBoostMarkets +
				", contestants=" + contestants +
				", preliveId=" + preliveId +
				", liveEventId=" + liveEventId +
				", picture='" + picture + '\'' +
				", liveData=" + liveData +
				'}';
	}

	/**
	 * Orders by date ascending only, so two different events at the same moment compare as 0 even
	 * though equals says they differ.
	 */
	@Override
	public int compareTo(SportEvent sportEvent) {
		return getDate().compareTo(sportEvent.getDate());
	}

	/**
	 * Setters are plain assignments; none recomputes another field or checks its argument.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setHasLive(boolean hasLive) {
		this.hasLive = hasLive;
	}

	public void setLive(boolean live) {
		isLive = live;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	public void setHasLiveStreaming(boolean hasLiveStreaming) {
		this.hasLiveStreaming = hasLiveStreaming;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setCompetition(Competition competition) {
		this.competition = competition;
	}

	public void setMarkets(List<Market> markets) {
		this.markets = markets;
	}

	public void setOpenMarketCount(int openMarketCount) {
		this.openMarketCount = openMarketCount;
	}

	public void setAvailableForCashout(boolean availableForCashout) {
		isAvailableForCashout = availableForCashout;
	}

	public void setHasNonMultiBoostMarkets(boolean hasNonMultiBoostMarkets) {
		this.hasNonMultiBoostMarkets = hasNonMultiBoostMarkets;
	}

	public void setContestants(List<Contestant> contestants) {
		this.contestants = contestants;
	}

	public void setPreliveId(int preliveId) {
		this.preliveId = preliveId;
	}

	public void setLiveEventId(int liveEventId) {
		this.liveEventId = liveEventId;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setLiveData(LiveData liveData) {
		this.liveData = liveData;
	}
}
