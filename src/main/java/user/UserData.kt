package user

/** What the analytics trackers know of the logged-in customer. */
data class UserData(
    val userId: Long?,
    val currency: String?,
)
