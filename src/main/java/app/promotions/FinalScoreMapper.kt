/*
 * Maps FinalScoreDto to FinalScore, copying the home and away values.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.FinalScoreDto
import com.jaldavex.core.challenge.domain.model.zenvaza.FinalScore

fun FinalScoreDto.toFinalScore() = FinalScore(home = home, away = away)
