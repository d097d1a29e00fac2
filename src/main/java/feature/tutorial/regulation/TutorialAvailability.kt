package feature.tutorial.regulation

import com.jaldavex.feature.bettutorial.data.RegulationImageUrls

/**
 * Whether the first-bet tutorial can be shown: its steps show contestant images, which only
 * some regulations have.
 */
class TutorialAvailability(private val regulationImageUrls: RegulationImageUrls) {
    fun isTutorialEnabled(): Boolean = regulationImageUrls.isImageSupported()
}
