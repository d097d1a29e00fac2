package gift

/** The explanation of a reward shown in the leaderboard's sheet: its picture and its text. */
data class GiftInformationViewState(
    val imageUrl: String,
    val description: String,
)
