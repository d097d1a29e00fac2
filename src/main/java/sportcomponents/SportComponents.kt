/*
 * Two Compose rows of the sports list, each ending in a right chevron. In HighlightCard only the
 * text takes taps, while in MoreSportsButton the whole row does and shows nothing but the chevron.
 */
package sportcomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.text.style.Spacing
import app.text.style.TextStyles
import betting2.TextResource
import compose.text.stringResource
import icons.IconResources

/** The turf card of the sports list (SportsComponent): its call to action opens the turf app. */
@Composable
fun HighlightCard(modifier: Modifier = Modifier, highlight: TextResource, onClick: () -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width the chevron leaves, so the chevron sits at the
        // end and is not tappable.
        Text(
            text = stringResource(highlight),
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onClick),
            style = TextStyles.textStyle14Bb(),
            color = MaterialTheme.colors.primary,
        )
        // A null contentDescription makes accessibility services skip the chevron as decoration.
        Image(painter = painterResource(IconResources.CHEVRON_RIGHT), contentDescription = null)
    }
}

/** Opens the virtual sports: the section's title says what it leads to. */
@Composable
fun MoreSportsButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes before clickable, so padding passed in lies outside the tap
    // area.
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(Spacing.Xsmall.value))
        Image(painter = painterResource(IconResources.CHEVRON_RIGHT), contentDescription = null)
    }
}
