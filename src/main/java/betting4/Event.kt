/*
 * Describes one event; name, contestants, date and virtual flag default to empty, zero or false.
 */
package betting4

import sports.Sport

data class Event(
    val id: String,
    val isLive: Boolean,
    val sport: Sport,
    val competitionId: Long,
    val name: String = "",
    val contestants: List<String> = emptyList(),
    val date: Long = 0,
    val isVirtualSport: Boolean = false,
)
