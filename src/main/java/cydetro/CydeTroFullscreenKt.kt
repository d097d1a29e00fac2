/*
 * Reads the view model's state as Compose state and lays it out as a full-height column: a logo
 * header, a centered image, three stacked headline texts, then a flexible gap that pushes the
 * subtitle and the call-to-action button to the bottom. The public composable is the only part
 * that touches the view model. It passes the private view plain state plus two lambdas, one for
 * the header's left action, which dismisses, and one for the button tap. Most nodes carry a string
 * test tag.
 */
package cydetro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenViewModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.LogoHeaderComponent
import app.mission.DrawableIds
import app.text.style.TextStyles
import app.text.style.Spacing
import theme.backgroundColor
import theme.themeColor136

@Composable
internal fun CydeTroFullscreenComponent(viewModel: CydeTroFullscreenViewModel) {
    // Delegated with by, so reading viewState returns the current value of the State and this
    // composable recomposes when that value changes.
    val viewState by viewModel.viewStatesAsState()
    // Method references hand the view bare callbacks, so the layout below never holds the view
    // model itself.
    CydeTroFullscreenView(
        viewState = viewState,
        onCtaClicked = viewModel::onCtaClicked,
        onCloseClicked = viewModel::onDismiss,
    )
}

@Composable
private fun CydeTroFullscreenView(
    viewState: CydeTroFullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Background comes before the bar paddings, so the color fills the whole screen behind the
    // status and navigation bars while the children are inset below and above them.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundColor)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("CydeTroFullscreenView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's left action closes the screen; it is wired to onCloseClicked, which is the
        // view model's onDismiss.
        LogoHeaderComponent(onLeftAction = onCloseClicked)
        // The column aligns children to Start, so the image centers itself with align; the texts
        // below instead fill the width and center their own text.
        Image(
            painter = painterResource(DrawableIds.closeIcon),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 52.dp)
                .size(152.dp)
                .align(Alignment.CenterHorizontally),
        )
        Text(
            modifier = Modifier
                .padding(top = Spacing.Xxxlarge.value)
                .fillMaxWidth()
                .testTag("AccountActivationReminderTitle1"),
            text = viewState.title1,
            style = TextStyles.TextStyle46Ca,
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
        )
        // Uses the same style as title1 and has no top padding, so the days value reads as a
        // continuation of the first headline.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CydeTroDays"),
            text = viewState.days,
            style = TextStyles.TextStyle46Ca,
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
        )
        // Horizontal padding is applied after fillMaxWidth, so the text is narrowed inside the
        // full width rather than widening the row.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Medium.value)
                .padding(top = Spacing.Small.value)
                .testTag("AccountActivationReminderTitle2"),
            text = viewState.title2,
            style = TextStyles.TextStyle28Ea,
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
        )
        // Takes all vertical space the other children leave over, pinning the subtitle and button
        // to the bottom; if the content is taller than the screen the spacer gets zero height,
        // since the column does not scroll.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.value)
                .testTag("CydeTroSubtitle"),
            text = viewState.subtitle,
            style = TextStyles.TextStyle16EbCached,
            color = MaterialTheme.colors.themeColor136,
            textAlign = TextAlign.Center,
        )
        // Sits Small from each side, Xxxlarge below the subtitle and Medium above the bottom edge;
        // its loading flag follows viewState.isLoading.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Xxxlarge.value,
                    end = Spacing.Small.value,
                    bottom = Spacing.Medium.value,
                )
                .testTag("CydeTroCta"),
            text = viewState.ctaActionTitle,
            onClick = onCtaClicked,
            specs = ButtonSpecs(size = ButtonSize.LARGE, type = ButtonType.PRIMARY_ALT),
            loading = viewState.isLoading,
        )
    }
}
