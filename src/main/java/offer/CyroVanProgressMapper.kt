/*
 * Converts the DTO's four fixed step fields into an ordered list of domain progress entries. Each
 * entry is numbered 1 to 4, and its status goes through the private enum mapping.
 */
package offer

import com.jaldavex.inappmessage.domain.model.CyroVanPTProgress
import com.jaldavex.inappmessage.dto.CyroVanPTFullscreenContentDto
import inappmessage.ProgressStatus

/**
 * Maps the four-step progress fields of the welcome-offer PT
 * fullscreen content DTO into domain [CyroVanPTProgress] steps.
 */
class CyroVanProgressMapper {

    /**
     * Each status maps one to one by name. Because this `when` is an expression with no else
     * branch, it must stay exhaustive, so a new OnboardingStatus constant stops compilation here
     * until it is mapped.
     */
    private fun models.OnboardingStatus.toDomain(): ProgressStatus = when (this) {
        models.OnboardingStatus.NOT_STARTED -> ProgressStatus.NOT_STARTED
        models.OnboardingStatus.IN_PROGRESS -> ProgressStatus.IN_PROGRESS
        models.OnboardingStatus.COMPLETED -> ProgressStatus.COMPLETED
    }

    /**
     * The list always has exactly four entries in step order. The step number is passed
     * positionally, and titles and rewards are copied unchanged.
     */
    fun buildProgressSteps(content: CyroVanPTFullscreenContentDto): List<CyroVanPTProgress> =
        listOf(
            CyroVanPTProgress(
                1,
                content.step1Status.toDomain(),
                content.step1Title,
                content.step1Reward,
            ),
            CyroVanPTProgress(
                2,
                content.step2Status.toDomain(),
                content.step2Title,
                content.step2Reward,
            ),
            CyroVanPTProgress(
                3,
                content.step3Status.toDomain(),
                content.step3Title,
                content.step3Reward,
            ),
            CyroVanPTProgress(
                4,
                content.step4Status.toDomain(),
                content.step4Title,
                content.step4Reward,
            ),
        )
}
