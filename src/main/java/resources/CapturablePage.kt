package resources

import reg.jaldavex.sport.R

/**
 * String resources of the picture-taking screen.
 */
object CapturablePage {
    val takePictureTitle = R.string.takePictureTitle
    val backLabel = R.string.backLabel
}
