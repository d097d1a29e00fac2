/*
 * Draws a centered empty state for a category: a circular icon, a title, a description and, when
 * the view state asks for it, a large secondary button that calls the given handler. Every icon
 * and text resource id comes from the ItemViewState. Each text resource is passed to
 * stringResourceWithPreview together with a literal string. The caller's modifier goes on the
 * outer column, while each child sets its own spacing from the Spacing scale.
 */
package marketitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dalsavo.ItemViewState
import app.text.style.Spacing
import app.text.style.textStyle14EbCached
import app.text.style.textStyle18BbCached
import app.text.style.themeColor097
import app.text.style.themeColor121
import app.text.style.themeColor146
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview

/**
 * The children stack vertically and are each centered horizontally, so varying text widths still
 * line up on the column's center axis.
 */
@Composable
public fun MatchEmptyComponent(viewState: ItemViewState, modifier: Modifier = Modifier, onClick: () -> Unit) {
	Column(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Order matters here: size fixes the box at 72dp, background fills that whole box as a
		// circle, and padding then insets the image inside it. Moving padding before background
		// would paint a smaller circle instead. The null contentDescription leaves the icon out of
		// accessibility announcements.
		Image(
			painter = painterResource(id = viewState.iconRes),
			contentDescription = null,
			modifier = Modifier
				.size(72.dp)
				.background(color = MaterialTheme.colors.themeColor097(), shape = CircleShape)
				.padding(Spacing.Small.size)
		)
		Text(
			text = stringResourceWithPreview(viewState.titleRes, "Aucun pari disponible dans cette catégorie"),
			modifier = Modifier.padding(top = Spacing.Small.size),
			color = MaterialTheme.colors.themeColor121(),
			style = textStyle18BbCached(),
			textAlign = TextAlign.Center
		)
		// TextAlign.Center keeps wrapped lines of a long description centered, not just the block
		// itself.
		Text(
			text = stringResourceWithPreview(viewState.descriptionRes, "Change de catégorie pour voir les autres paris toujours disponibles sur cet événement."),
			modifier = Modifier.padding(top = Spacing.Xsmall.size),
			color = MaterialTheme.colors.themeColor146(),
			style = textStyle14EbCached(),
			textAlign = TextAlign.Center
		)
		// When showButton is false, nothing is composed after the description and onClick is never
		// reachable.
		if (viewState.showButton) {
			ButtonFromState(
				onClick = { onClick?.invoke() },
				modifier = Modifier.padding(top = Spacing.Small.size),
				state = ButtonViewState(
					annotatedText = stringResourceWithPreview(viewState.buttonTextRes, "Voir tous les paris"),
					specs = ButtonSpecs(type = ButtonType.SECONDARY, size = ButtonSize.LARGE)
				)
			)
		}
	}
}
