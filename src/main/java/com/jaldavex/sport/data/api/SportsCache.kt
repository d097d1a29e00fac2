/*
 * Holds the sports menu in memory. update replaces the sports, top and multi competitions,
 * competitions and countries together and records the time, and isValid tells whether that time is
 * under five minutes old. Before the first update every list is empty and isValid is false.
 */
package com.jaldavex.sport.data.api

import app.match2.Country
import app.platform.SystemWrapper
import sport.model.Competition
import sport.model.Sport
import java.text.Collator
import java.util.Locale
import java.util.concurrent.TimeUnit

class SportsCache(private val systemWrapper: SystemWrapper) {
    var sports: List<Sport> = emptyList()
        private set
    private var countries: List<Country> = emptyList()
    var topsAndMultiCompetitions: List<Competition> = emptyList()
        private set
    private var competitions: List<Competition> = emptyList()

    private var lastUpdated: Long? = null
    private val ttlMillis: Long = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)

    // True while the last update is younger than the time to live.
    fun isValid(): Boolean {
        // Example: stamped at 1000000 and checked at 1299999, the age is 299999, so the data is
        // still valid; at 1300000 it is stale.
        val live = lastUpdated?.let { systemWrapper.currentTimeMillis() - it }
        return live?.let { it < ttlMillis } ?: false
    }

    fun getCompetitionsBySport(sportId: String): List<Competition> =
        competitions.filter {
            it.sportId == sportId
        }

    fun update(
        sports: List<Sport>,
        topsAndMultiCompetitions: List<Competition>,
        competitions: List<Competition>,
        countries: List<Country>
    ) {
        this.sports = sports
        this.topsAndMultiCompetitions = topsAndMultiCompetitions
        this.competitions = competitions
        this.countries = countries
        // Stamped last, so the age covers the data just stored.
        updateTimestamp()
    }

    private fun updateTimestamp() {
        lastUpdated = systemWrapper.currentTimeMillis()
    }

    /**
     * Throws NoSuchElementException when no sport has this id.
     */
    fun getSportById(sportId: String): Sport = sports.first { it.id == sportId }

    fun getCountriesForSport(sportId: String): List<Country> {
        val collator = Collator.getInstance(Locale.getDefault())
        // Competitions whose country code matches no stored country are skipped, and repeated
        // countries collapse to one. The collator is built on each call, so names sort by the
        // current default locale.
        return competitions.asSequence()
            .filter { it.sportId == sportId }
            .mapNotNull { competition ->
                countries.firstOrNull { it.code == competition.countryCode }
            }
            .distinct()
            .sortedWith { country, otherCountry -> collator.compare(country.name, otherCountry.name) }
            .toList()
    }

    companion object
}
