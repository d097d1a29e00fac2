/*
 * Wraps a UI sport event for a recycler adapter together with first and last flags. The first flag
 * is fixed at construction, while last can be changed later.
 */
package com.jaldavex.androidsportmodule.domain.models;

import com.jaldavex.androidusermodule.android.recyclerview.AdapterItem;

public class SportEventWrapper implements AdapterItem {
	private final UiSportEvent sportEvent;
	private boolean first;
	private boolean last;

	public SportEventWrapper(UiSportEvent sportEvent, boolean first, boolean last) {
		this.sportEvent = sportEvent;
		this.first = first;
		this.last = last;
	}

	public UiSportEvent getSportEvent() {
		return this.sportEvent;
	}

	public boolean isFirst() {
		return this.first;
	}

	/**
	 * Because last takes part in equals and hashCode, calling this changes both results for the
	 * wrapper.
	 */
	public void setLast(boolean last) {
		this.last = last;
	}

	public boolean isLast() {
		return this.last;
	}

	/**
	 * Needs the exact class and matching first, last and event; a null event equals only another
	 * null event.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if(o != null && SportEventWrapper.class == o.getClass()) {
			SportEventWrapper that = (SportEventWrapper)o;
			return this.first != that.first ? false : (this.last != that.last ? false : (this.sportEvent != null ? this.sportEvent.equals(that.sportEvent) : that.sportEvent == null));
		} else {
			return false;
		}
	}

	public int hashCode() {
		int result = this.sportEvent != null ? this.sportEvent.hashCode() : 0;
		result = 31 * result + (this.first ? 1 : 0);
		result = 31 * result + (this.last ? 1 : 0);
		return result;
	}
}
