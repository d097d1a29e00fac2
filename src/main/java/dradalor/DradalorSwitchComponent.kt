/*
 * Draws a row of a switch, the dradalor icon and the dradalor label, centred vertically. The
 * switch's look comes entirely from the caller's SwitchViewState, and the row ignores toggles, so
 * it serves as a static illustration, such as the one in the info modal.
 */
package dradalor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.textPrimary
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import compose.text.stringResourceWithPreview
import icons.IconResources
import localization.R
import java.util.Locale

/**
 * The caller's modifier applies to the row itself; the children use their own fixed modifiers.
 */
@Composable
fun DradalorSwitch(
    switchViewState: SwitchViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The switch only illustrates the feature; toggling it has no effect.
        Switch(
            viewState = switchViewState,
            onCheckedChange = {},
        )

        // A null contentDescription marks the icon as decorative and leaves the label beside it to
        // name the feature.
        Image(
            painter = painterResource(IconResources.dradalor),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Spacing.Xsmall.size, end = Spacing.Xxsmall.size)
                .size(IconSize.Small.size),
        )

        // Locale.ROOT makes the upper-casing independent of the device locale, so letters such as
        // i do not turn into locale-specific forms.
        Text(
            text = stringResourceWithPreview(id = R.string.dradalor, preview = "Dradalor")
                .uppercase(Locale.ROOT),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.text16ca(),
        )
    }
}
