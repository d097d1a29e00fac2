/*
 * Maps a background DTO to its domain form, converting base through toMissionImages and leaving it
 * null when absent.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.ZenvazaBackgroundDto
import com.jaldavex.core.challenge.domain.model.zenvaza.WelritroBackground

fun ZenvazaBackgroundDto.toWelritroBackground(): WelritroBackground =
    WelritroBackground(
        base?.toMissionImages()
    )
