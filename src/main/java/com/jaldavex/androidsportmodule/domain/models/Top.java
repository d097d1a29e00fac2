package com.jaldavex.androidsportmodule.domain.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Whether a sport, country or competition is among the tops, and its rank there (the sports
 * queries filter on isTop and sort on order).
 */
@RealmClass
public class Top implements RealmModel {
    boolean isTop;
    int order;
}
