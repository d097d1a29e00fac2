/*
 * Renders a section heading from a TextResource, with an optional "new" tag placed beside it when
 * hasNew is true. The text and the tag are laid out in one row and centred vertically.
 */
package items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import betting2.TextResource
import strings.R
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun HeaderItem(
    viewState: TextResource,
    modifier: Modifier = Modifier,
    hasNew: Boolean = false,
) {
    // spacedBy puts a fixed Space200 gap between the heading and the tag; with no tag, there is
    // nothing to space.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Space200.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(textResource = viewState),
            modifier = Modifier.withTestTag("SportsHeader"),
            color = ColorTokens.themeColor128(MaterialTheme.colors),
            style = TextStyles.textStyle14BbCached(),
        )
        // hasNew defaults to false, so callers opt in. The tag text comes from a string resource
        // with "Nouveau" passed as the preview value and is styled with the IMPORTANT variant.
        if (hasNew) {
            Tag(
                viewState = TagViewState(
                    stringResourceWithPreview(R.string.sports_header_new_tag_name, "Nouveau"),
                    TagSpecs(TagVariant.IMPORTANT),
                ),
            )
        }
    }
}
