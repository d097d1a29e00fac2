package com.jaldavex.feature.norvalio.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState
import betting2.TextResource
import betting2.Visibility
import app.text.style.Spacing
import theme.backgroundSecondary

internal object DescriptionSubtitleLambda {
    /**
     * Shows NorvaLioBottomSheetDescription with fixed sample text, so its layout can be
     * checked without real data. The title is wrapped in Visibility.Visible to supply one. The
     * modifier adds the secondary background and small padding.
     */
    @Composable
    fun renderSubtitle() {
        NorvaLioBottomSheetDescription(
            viewState =
                NorvaLioItemViewState.DescriptionViewState(
                    subtitleViewState = Visibility.Visible(TextResource.RawText("Description subtitle")),
                    textViewState =
                        TextResource.RawText(
                            "Before giving everything in the challenge, don't forget to click on \"participate\", ...",
                        ),
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundSecondary)
                    .padding(Spacing.Small.size),
        )
    }
}
