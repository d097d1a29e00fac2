/*
 * Holds the two icon sources and the name that the header composable draws.
 */
package competition.header

import betting2.ImageSource

data class CompetitionHeaderViewState(
    val firstIconImageState: ImageSource = ImageSource.NoImage,
    val secondIconImageState: ImageSource = ImageSource.NoImage,
    val name: String = "",
)
