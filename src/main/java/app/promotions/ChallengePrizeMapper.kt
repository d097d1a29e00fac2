/*
 * Maps a ChallengePrizeDto to a ChallengePrize, copying the image URL and label unchanged.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.ChallengePrizeDto
import com.jaldavex.core.challenge.domain.model.display.ChallengePrize

fun ChallengePrizeDto.toChallengePrize() =
    ChallengePrize(imageUrl = imageUrl, label = label)
