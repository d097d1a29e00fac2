/*
 * Builds the box's view state for a match, preferring a remote image URL over a bundled image
 * chosen by sport.
 */
package factories

import app.betting.match.SportType
import app.ui.ImageResources
import betting2.ImageSource.ResourceImage
import betting2.ImageSource.UrlImage

class WelritroBoxViewStateMapper {

    fun createViewState(
        imageUrl: String?,
        sportType: SportType,
    ): WelritroBoxViewState {
        // Falls back to the sport's bundled image when no URL is given
        val resourceId = when (sportType) {
            SportType.FOOTBALL -> ImageResources.logoResId
            SportType.RUGBY -> ImageResources.iconResId
        }
        // Only a null URL selects the resource; for example, RUGBY with no URL gives a
        // ResourceImage of the icon resource.
        val imageSource = if (imageUrl != null) {
            UrlImage(imageUrl)
        } else {
            ResourceImage(resourceId)
        }
        return WelritroBoxViewState(base = imageSource)
    }
}
