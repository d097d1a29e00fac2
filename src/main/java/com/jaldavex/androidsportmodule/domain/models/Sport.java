/*
 * Models a sport as a Realm-stored record that can also be passed between Android components as a
 * Parcelable. Every field read and write goes through the realmGet$/realmSet$ accessors, which
 * Realm's managed proxies override to reach the database, so the public getters, setters and
 * parcel code delegate to them rather than touching fields. Identity is the numeric id, and the
 * competitions list serves as the child list for ChildrenListProvider.
 */
package com.jaldavex.androidsportmodule.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldavex.androidusermodule.android.common.ChildrenListProvider;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.com_jaldavex_androidsportmodule_domain_models_SportRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Sport implements Parcelable, RealmModel, ChildrenListProvider<Competition>, com_jaldavex_androidsportmodule_domain_models_SportRealmProxyInterface {
	/**
	 * Holds the name of the id field below as a string, so renaming that field means changing this
	 * constant too.
	 */
	public static final String ID_FIELD = "id";

	int id;
	String name;
	int position;
	int openMarketCount;
	Top top;
	RealmList<CompetitionGroup> competitionGroups;
	RealmList<Competition> competitions;
	String mobileSportTypeLayout;

	/**
	 * Rebuilds a Sport through the protected Parcel constructor; only the four values written by
	 * writeToParcel come back, so top, both lists and mobileSportTypeLayout are null on the copy.
	 */
	public static final Creator<Sport> CREATOR = new Creator<Sport>() {
		@Override
		public Sport createFromParcel(Parcel in) {
			return new Sport(in);
		}

		@Override
		public Sport[] newArray(int size) {
			return new Sport[size];
		}
	};

	protected Sport(Parcel in) {
		// Realm proxies need their object context before any field is touched
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Reads must follow the order writeToParcel uses: id, name, position, openMarketCount.
		realmSet$id(in.readInt());
		realmSet$name(in.readString());
		realmSet$position(in.readInt());
		realmSet$openMarketCount(in.readInt());
	}

	public Sport() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Two sports are equal when they share runtime class and id, whatever their names or lists;
	 * hashCode returns the id itself so it agrees with this.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else {
			return o != null && this.getClass() == o.getClass() ? this.realmGet$id() == ((Sport) o).realmGet$id() : false;
		}
	}

	public int hashCode() {
		return realmGet$id();
	}

	public void setId(int id) {
		realmSet$id(id);
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public RealmList<CompetitionGroup> getCompetitionGroups() {
		return realmGet$competitionGroups();
	}

	public void setCompetitionGroups(RealmList<CompetitionGroup> competitionGroups) {
		realmSet$competitionGroups(competitionGroups);
	}

	/**
	 * Only competitions are exposed as children; competition groups are not included.
	 */
	@Override
	public List<Competition> getChildrenList() {
		return this.getCompetitions();
	}

	public RealmList<Competition> getCompetitions() {
		return realmGet$competitions();
	}

	public void setCompetitions(RealmList<Competition> competitions) {
		realmSet$competitions(competitions);
	}

	public int getPosition() {
		return realmGet$position();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only the scalar fields; any field added here needs a matching read at the same
	 * position in the Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(realmGet$id());
		dest.writeString(realmGet$name());
		dest.writeInt(realmGet$position());
		dest.writeInt(realmGet$openMarketCount());
	}

	public int getOpenMarketCount() {
		return realmGet$openMarketCount();
	}

	public int getId() {
		return realmGet$id();
	}

	public String getName() {
		return realmGet$name();
	}

	/**
	 * Plain field access on an unmanaged object; on a managed Realm object these accessors are
	 * overridden to go to the database, which is why the other methods call them instead of
	 * reading fields.
	 */
	@Override
	public RealmList<CompetitionGroup> realmGet$competitionGroups() {
		return competitionGroups;
	}

	@Override
	public RealmList<Competition> realmGet$competitions() {
		return competitions;
	}

	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$mobileSportTypeLayout() {
		return mobileSportTypeLayout;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public int realmGet$openMarketCount() {
		return openMarketCount;
	}

	@Override
	public int realmGet$position() {
		return position;
	}

	@Override
	public Top realmGet$top() {
		return top;
	}

	@Override
	public void realmSet$competitionGroups(RealmList<CompetitionGroup> competitionGroups) {
		this.competitionGroups = competitionGroups;
	}

	@Override
	public void realmSet$competitions(RealmList<Competition> competitions) {
		this.competitions = competitions;
	}

	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public void realmSet$mobileSportTypeLayout(String mobileSportTypeLayout) {
		this.mobileSportTypeLayout = mobileSportTypeLayout;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$openMarketCount(int openMarketCount) {
		this.openMarketCount = openMarketCount;
	}

	@Override
	public void realmSet$position(int position) {
		this.position = position;
	}

	@Override
	public void realmSet$top(Top top) {
		this.top = top;
	}
}
