/*
 * Holds the box's background image, defaulting to the bundled logo resource.
 */
package factories

import app.ui.ImageResources
import betting2.ImageSource
import betting2.ImageSource.ResourceImage

data class WelritroBoxViewState(
    val base: ImageSource = ResourceImage(ImageResources.logoResId),
)
