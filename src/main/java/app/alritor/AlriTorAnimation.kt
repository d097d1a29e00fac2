/*
 * Picks how content is shown from the banner layout type in the view state: NONE draws the content
 * directly, while SUPER_SUB and MULTI_PLUS pass the view state, the completion callback, the
 * content and the modifier to their own animation composables.
 */
package app.alritor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.alritor.ui.BannerLayoutType
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState
import com.jaldavex.feature.alritor.ui.components.multiplus.MultiplusAnimatingIcon
import com.jaldavex.feature.alritor.ui.components.supersub.SuperSubBannerAnimation

@Composable
fun AlriTorAnimation(
    modifier: Modifier = Modifier,
    viewState: AlriTorAnimationState,
    onComplete: () -> Unit,
    content: @Composable () -> Unit,
) {
    when (viewState.type) {
        // This branch never invokes onComplete and ignores modifier, so a caller that depends on
        // either cannot use NONE.
        BannerLayoutType.NONE -> content()
        BannerLayoutType.SUPER_SUB ->
            SuperSubBannerAnimation(
                viewState = viewState,
                onComplete = onComplete,
                content = content,
                modifier = modifier,
            )
        BannerLayoutType.MULTI_PLUS ->
            MultiplusAnimatingIcon(
                viewState = viewState,
                onComplete = onComplete,
                content = content,
                modifier = modifier,
            )
    }
}
