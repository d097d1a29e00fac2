/*
 * Turns a full-screen template plus a countdown into the Success state, copying every text and URL
 * field as it is and passing the countdown through untouched.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import betting2.TextResource
import com.jaldavex.inappmessage.model.MelsaTraFullscreenTemplate
import app.mission.MissionStrings
import kotlin.time.Duration

class MelsaTraStateConverter {

    fun convert(
        countDownClockMs: Duration,
        template: MelsaTraFullscreenTemplate
    ): MelsaTraState.Success {
        // The secondary label is always the fixed close string, whatever the template holds.
        return MelsaTraState.Success(
            title = template.title,
            rewardText = template.rewardText,
            descriptionText = template.descriptionText,
            primaryCtaText = template.primaryCtaText,
            backgroundUrl = template.backgroundUrl,
            imageUrl = template.imageUrl,
            secondaryCtaText = TextResource.SingularText(MissionStrings.CLOSE),
            countDownClockMs = countDownClockMs
        )
    }
}
