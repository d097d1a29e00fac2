package app.promotions

import com.jaldavex.core.challenge.data.dto.FullscreenDisplayDto
import com.jaldavex.core.challenge.domain.model.display.FullscreenDisplay

/**
 * The multiline flags are renamed to the is-prefixed form. All other fields are copied directly.
 */
fun FullscreenDisplayDto.toFullscreenDisplay() = FullscreenDisplay(
    backgroundImage = backgroundImage,
    ctaLabel = ctaLabel,
    subtitle = subtitle,
    title = title,
    isSubtitleMultiline = subtitleMultiline,
    isTitleMultiline = titleMultiline
)
