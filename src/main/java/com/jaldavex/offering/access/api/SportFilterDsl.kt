/*
 * Wraps a Config.Builder. Two string lists, included and excluded sports, are exposed as DslList
 * views that can be appended to. Four setters write language, limit, liveConditionEnum and
 * liveCondition. Every call mutates the shared builder, and build returns a Config from its
 * current state.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

class SportFilterDsl private constructor(
    private val builder: Config.Builder
) {

    companion object {
        fun create(
            builder: Config.Builder
        ): SportFilterDsl = SportFilterDsl(
            builder = builder
        )
    }

    // The list receiver only scopes the call; the data lives in the builder.
    fun DslList<String, DslProxy>.addAllIncludedSports(
        values: Iterable<String>
    ) {
        // Appends after any sports already listed; the same string can be added twice and both
        // copies remain.
        builder.addAllIncludedSports(
            values
        )
    }

    /**
     * Fixes the Java-visible getter name; the view is rebuilt from the builder's list on each
     * read.
     */
    @get:JvmName("getIncludedSports")
    val includedSports: DslList<String, DslProxy>
        get() = DslList(
            builder.includedSportsList
        )

    fun DslList<String, DslProxy>.addAllExcludedSports(
        values: Iterable<String>
    ) {
        builder.addAllExcludedSports(
            values
        )
    }

    @get:JvmName("getExcludedSports")
    val excludedSports: DslList<String, DslProxy>
        get() = DslList(
            builder.excludedSportsList
        )

    /**
     * Writes the language field, not a field named name.
     */
    fun setName(value: String) {
        builder.language = value
    }

    fun setCount(value: Int) {
        // Writes limit; any Int, including zero or negative, is stored as given.
        builder.limit = value
    }

    fun setKind(value: LiveCondition) {
        // Writes liveConditionEnum; setPriority below writes the separate Int field liveCondition.
        builder.liveConditionEnum = value
    }

    fun setPriority(value: Int) {
        builder.liveCondition = value
    }

    fun build(): Config {
        return builder.build()
    }
}
