/*
 * Pairs each wheel category with a fixed type-name string that getTypeName returns unchanged, and
 * keeps every constant, in declaration order, in entries.
 */
package com.jaldavex.feature.melneto.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GameWheelCategory {
    CASINO("CasinoAndroid"),
    SPORTS("SportsAndroid");
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String typeName;

    GameWheelCategory(String str) {
        this.typeName = str;
    }

    public final String getTypeName() {
        return this.typeName;
    }
}
