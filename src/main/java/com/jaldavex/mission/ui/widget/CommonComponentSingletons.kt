/*
 * Holds two shared composable lambdas that render labels in the colour from themeColor136. They
 * are object properties, so callers reuse the same lambda instances.
 */
package com.jaldavex.mission.ui.widget

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.withTestTag
import betting2.TextResource
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import theme.textStyle14EbCached
import theme.textStyle16Ba
import theme.themeColor136

internal object CommonComponentSingletons {
    /**
     * Resolves the given string resource id, using a preview fallback text, and tags the Text so
     * tests can find it by that tag.
     */
    val extraRewardLabel: @Composable (Int) -> Unit = { resId ->
        val text = stringResourceWithPreview(resId, "To share + gifts")
        val textStyle = textStyle16Ba()
        val color = themeColor136(MaterialTheme.colors)
        Text(
            text = text,
            modifier = Modifier.withTestTag("LargeCardBottomContentExtraRewardLabel"),
            color = color,
            style = textStyle,
        )
    }
    /**
     * Centres the resolved TextResource and ellipsizes it on overflow. Unlike extraRewardLabel, it
     * sets no test tag.
     */
    val textResourceLabel: @Composable (TextResource) -> Unit = {
        val string = stringResource(it)
        val textAlign = TextAlign.Center
        val textStyle = textStyle14EbCached()
        val color = themeColor136(MaterialTheme.colors)
        val overflow = TextOverflow.Ellipsis
        Text(
            text = string,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            style = textStyle,
        )
    }
}
