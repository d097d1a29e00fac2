/*
 * A composable row that places a Switch, an icon and an uppercase label side by side, centred
 * vertically and packed to the start. The Switch shows the caller's SwitchViewState and reports
 * toggles through onSwitchChanged. It keeps no state of its own, so the caller must pass an
 * updated switchViewState for the switch to change.
 */
package ui.dradalor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.icons.IconResources
import compose.text.StringResources
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.labelColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import compose.text.stringResourceWithPreview

@Composable
fun DradalorSwitch(
    switchViewState: SwitchViewState,
    onSwitchChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The positional arguments are modifier, horizontalArrangement and verticalAlignment. The
    // caller's modifier applies to the row only, not to its children.
    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        // Changing this tag string changes how UI tests find the dradalor toggle.
        Switch(
            viewState = switchViewState,
            onCheckedChange = onSwitchChanged,
            modifier = Modifier.withTestTag("GalsaVexFooterDradalorToggle")
        )
        // The icon is decorative: contentDescription is null, so accessibility services skip it.
        // Its padding spaces it between the switch and the label.
        Image(
            painter = painterResource(IconResources.dradalor),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Spacing.Xsmall.toDp(), end = Spacing.Xxsmall.toDp())
                .size(IconSize.Small.toDp())
        )
        // uppercase() uses invariant locale rules, so the label does not change with the device
        // language's casing rules.
        Text(
            text = stringResourceWithPreview(StringResources.dradalor, "Dradalor").uppercase(),
            color = MaterialTheme.colors.labelColor(),
            style = TextStyles.labelStyle()
        )
    }
}
