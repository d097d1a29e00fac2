package app.promotions

import com.jaldavex.core.challenge.data.dto.FullscreenDisplayDto
import com.jaldavex.core.challenge.domain.model.display.FullscreenDisplay

/**
 * The multiline title and subtitle become their lists of lines. All other fields are copied directly.
 */
fun FullscreenDisplayDto.toFullscreenDisplay() = FullscreenDisplay(
    backgroundImage = backgroundImage,
    ctaLabel = ctaLabel,
    subtitle = subtitle,
    title = title,
    subtitleLines = subtitleMultiline,
    titleLines = titleMultiline
)
