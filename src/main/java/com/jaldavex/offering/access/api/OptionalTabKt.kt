package com.jaldavex.offering.access.api

@get:JvmName("getTabOrNull")
public inline val SelectionOrBuilder.tabOrNull: ContestantPair?
    get() {
        // Null when selection is unset, rather than its default instance.
        return if (hasSelection()) selection else null
    }
