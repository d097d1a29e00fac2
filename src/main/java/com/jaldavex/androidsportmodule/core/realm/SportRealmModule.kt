package com.jaldavex.androidsportmodule.core.realm

import com.jaldavex.androidsportmodule.domain.models.Competition
import com.jaldavex.androidsportmodule.domain.models.CompetitionGroup
import com.jaldavex.androidsportmodule.domain.models.CompetitionPositionInGroup
import com.jaldavex.androidsportmodule.domain.models.Country
import com.jaldavex.androidsportmodule.domain.models.Sport
import com.jaldavex.androidsportmodule.domain.models.Top
import io.realm.annotations.RealmModule

/** The Realm schema of the sport module: the sports tree it caches. */
@RealmModule(library = true, classes = [Sport::class, Competition::class, CompetitionGroup::class, CompetitionPositionInGroup::class, Country::class, Top::class])
class SportRealmModule
