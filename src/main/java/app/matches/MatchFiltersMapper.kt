/*
 * Maps the protobuf sports list to SportFilters, keeping the list order and one SportFilter per
 * sport.
 */
package app.matches

import com.jaldavex.offering.access.api.AccessApiProto5
import offer.sportfilters.SportFilter
import offer.sportfilters.SportFilters

class MatchFiltersMapper {

    fun map(matchFilters: AccessApiProto5.Sports): SportFilters {
        // hasOtherFilter is false whenever the hasOther field is unset, not only when it is
        // explicitly false.
        return SportFilters(
            filters = matchFilters.sportsList.map {
                SportFilter(it.sportCode, it.sportLabel)
            },
            hasOtherFilter = matchFilters.takeIf { it.hasHasOther() }?.hasOther ?: false
        )
    }
}
