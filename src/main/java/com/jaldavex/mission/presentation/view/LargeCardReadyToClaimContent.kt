/*
 * Lays out the ready-to-claim part of a large mission card as a centered column. It first passes
 * the reward state to onVisible, then draws LargeCardBottomContent with LEGEND specs and the
 * state's CTA, loading flag, texts and line limit. The CTA callback supplies a PointF, which is
 * forwarded to onDragChange together with the state's id.
 */
package com.jaldavex.mission.presentation.view

import android.graphics.PointF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import card.state.LargeCardReadyToClaimViewState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import com.jaldavex.mission.ui.widget.LargeCardBottomContent

/**
 * onDragChange defaults to a no-op, so a caller that passes nothing gets a CTA whose clicks go
 * nowhere.
 */
@Composable
fun LargeCardReadyToClaimContent(
    viewState: LargeCardReadyToClaimViewState,
    modifier: Modifier = Modifier,
    onDragChange: (String, PointF) -> Unit = { _, _ -> }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        viewState.rewardViewState.onVisible(LargeCardReadyToClaimSingletons.largeCardReadyToClaimContent)
        // The click lambda is remembered with onDragChange and viewState as keys, so it is rebuilt
        // only when one of them changes and always reports the current viewState.id.
        LargeCardBottomContent(
            viewState = MissionCardContentViewState(
                cta = viewState.ctaLabel,
                isCtaLoading = viewState.isCtaLoading,
                label = viewState.description,
                subLabel = viewState.subDescription,
                maxLines = viewState.maxLines,
            ),
            specs = MissionCardContentSpecs(MissionWidgetKind.LEGEND),
            onCtaClick = remember(onDragChange, viewState) {
                { position: PointF ->
                    onDragChange(viewState.id, position)
                }
            }
        )
    }
}
