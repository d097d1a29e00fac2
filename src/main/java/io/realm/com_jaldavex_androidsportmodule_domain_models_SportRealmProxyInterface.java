package io.realm;

import com.jaldavex.androidsportmodule.domain.models.Competition;
import com.jaldavex.androidsportmodule.domain.models.CompetitionGroup;
import com.jaldavex.androidsportmodule.domain.models.Top;

/**
 * The field accessors of the Sport Realm model, under the name Realm's annotation processor gives
 * this interface: Sport implements them, and Realm's proxy of Sport overrides them.
 */
public interface com_jaldavex_androidsportmodule_domain_models_SportRealmProxyInterface {
    RealmList<CompetitionGroup> realmGet$competitionGroups();
    RealmList<Competition> realmGet$competitions();
    int realmGet$id();
    String realmGet$mobileSportTypeLayout();
    String realmGet$name();
    int realmGet$openMarketCount();
    int realmGet$position();
    Top realmGet$top();
    void realmSet$competitionGroups(RealmList<CompetitionGroup> competitionGroups);
    void realmSet$competitions(RealmList<Competition> competitions);
    void realmSet$id(int id);
    void realmSet$mobileSportTypeLayout(String mobileSportTypeLayout);
    void realmSet$name(String name);
    void realmSet$openMarketCount(int openMarketCount);
    void realmSet$position(int position);
    void realmSet$top(Top top);
}
