package alloffer

/**
 * Arguments of the all-offer page of a sport; missionId and source are passed on for tracking.
 */
data class AllOfferDestinationArgs(
    val sportId: String,
    val missionId: String? = null,
    val source: String? = null,
)
