/*
 * Renders a content center screen from a view model's state flow: a header, then either an empty
 * page or a pull-to-refresh list of article cards. Each card shows either a cropped image or an
 * embedded YouTube player above shared card content: badge, title, date, body and a button built
 * from the link text. Every user interaction becomes a ContentCenterAction sent to the view
 * model's handleAction, and the composables hold no state beyond the collected flow. Tapping a
 * card or its button sends ArticleClicked with the item identifier, and a YouTube card also sends
 * ArticleAutoShown when playback starts.
 */
package com.jaldavex.feature.contentcenter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.streaming.ui.YoutubePlayer
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import ui.shape.ScoreboardThemeColors
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
fun ContentCenterComponent(viewModel: ContentCenterViewModel) {
    // collectAsState keeps the flow subscribed while this composable is in composition, and each
    // new state emitted recomposes the screen.
    val state by viewModel.stateFlow.collectAsState()
    // Passing handleAction as a function reference means the child composables depend only on a
    // callback, not on the view model.
    ContentCenterContent(state, viewModel::handleAction, Modifier.fillMaxSize())
}

@Composable
private fun ContentCenterContent(viewState: ContentCenterViewState, onAction: (ContentCenterAction) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        TitleHeaderComponent(onLeftButtonClick = { onAction(ContentCenterAction.BackPressed) })
        // weight(1f) is a ColumnScope modifier, so it has to be built inside this Column; it gives
        // the body all the height left below the header.
        val contentModifier = Modifier
            .fillMaxWidth()
            .weight(1f)
        // The empty flag is checked first, so it wins when both flags are true; when neither is
        // true, only the header is shown.
        if (viewState.displayEmptyScreen) {
            val onPrimary = { onAction(ContentCenterAction.ClosePressed) }
            ContentCenterEmptyPage(
                onClick = onPrimary,
                modifier = contentModifier,
            )
        } else if (viewState.displayArticleList) {
            // The whole view state is passed on, but the list reads only articlesViewStates from
            // it.
            ContentCenterList(viewState, onAction, modifier = contentModifier)
        }
    }
}

@Composable
private fun ContentCenterList(viewState: ContentCenterViewState, onAction: (ContentCenterAction) -> Unit, modifier: Modifier = Modifier) {
    // Pulling to refresh only sends RefreshArticles; the list changes when the view model emits
    // new state.
    RefreshableLazyColumn(
        modifier
            .withTestTag("ContentCenterList"),
        contentPadding = PaddingValues(Spacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        onRefresh = { onAction(ContentCenterAction.RefreshArticles) },
        content = {
            items(
                viewState.articlesViewStates,
                key = { it.identifier },
            ) { item ->
                val itemModifier = Modifier
                    .fillParentMaxWidth()
                    .clip(ScoreboardThemeColors.roundedShape(Radius.Large.value))
                    .background(ColorTokens.themeColor173(MaterialTheme.colors))
                    .clickable { onAction(ContentCenterAction.ArticleClicked(item.identifier)) }
                    .withTestTag("ContentCenterItem")
                // The tap on the whole card and the call-to-action button both send ArticleClicked
                // for the same identifier, so either gesture has the same effect.
                when (item) {
                    is ContentCenterItem.Thumbnail ->
                        ContentCenterThumbnail(
                            item,
                            { onAction(ContentCenterAction.ArticleClicked(item.identifier)) },
                            itemModifier,
                        )
                    is ContentCenterItem.Youtube ->
                        ContentCenterYoutube(
                            item,
                            { onAction(ContentCenterAction.ArticleAutoShown(item.identifier)) },
                            { onAction(ContentCenterAction.ArticleClicked(item.identifier)) },
                            itemModifier,
                        )
                }
            }
        },
    )
}

/**
 * The clickable, clipped and themed modifier comes from the list, so this composable only lays out
 * the image above the text.
 */
@Composable
private fun ContentCenterThumbnail(item: ContentCenterItem.Thumbnail, onAction: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        // 16 / 9f is float division (16 / 9 would be the integer 1), so a 320dp wide card gets a
        // 180dp tall image; Crop fills that box and trims the overflow.
        AsyncImage(
            modifier = Modifier
                .aspectRatio(16 / 9f)
                .fillMaxSize()
                .withTestTag("ContentCenterBanner"),
            model = item.thumbnailUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        ContentCenterCardContent(
            item = item,
            onAction = onAction,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value),
        )
    }
}

/**
 * This composable takes two callbacks, one for playback starting and one for clicks on the card
 * content's button.
 */
@Composable
private fun ContentCenterYoutube(item: ContentCenterItem.Youtube, onPlaybackStarted: () -> Unit, onAction: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        // Only the video id comes from the item here; the three false flags are fixed for every
        // card.
        YoutubePlayer(
            item.videoId,
            false,
            false,
            false,
            Modifier
                .aspectRatio(16 / 9f)
                .fillMaxSize()
                .withTestTag("ContentCenterPlayer"),
            // Only the switch to playing is reported
            onPlaybackChange = { isPlaying ->
                if (isPlaying) {
                    // This runs each time the callback reports true, so ArticleAutoShown can be
                    // sent more than once for one card.
                    onPlaybackStarted()
                }
            },
        )
        ContentCenterCardContent(
            item = item,
            onAction = onAction,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value),
        )
    }
}

@Composable
private fun ContentCenterCardContent(item: ContentCenterItem, onAction: () -> Unit, modifier: Modifier = Modifier) {
    // A single spacing token separates the header row, the body and the button.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Spacing.Small.value)) {
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services treat the 36dp badge as
            // decorative.
            AsyncImage(
                modifier =
                Modifier
                    .size(36.dp)
                    .withTestTag("ContentCenterItemBadge"),
                model = item.badgeUrl,
                contentDescription = null,
            )

            // weight(1f) gives the title and date whatever width is left after the badge and the
            // row spacing.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
            ) {
                // The title is cut to one ellipsized line, so long titles never push the body text
                // down.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag("ContentCenterItemTitle"),
                    text = buildAnnotatedString {
                        // The title goes through appendStyledText with dradalorIconContent as
                        // embeddedImages, so it is built as an AnnotatedString rather than set as
                        // plain text.
                        appendStyledText(item.title, embeddedImages = dradalorIconContent())
                    },
                    style = TextStyles.title,
                    color = ColorTokens.textPrimary(MaterialTheme.colors),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // startDate is shown exactly as the item gives it; no formatting happens here.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag("ContentCenterItemDate"),
                    text = item.startDate,
                    style = TextStyles.caption,
                    color = ColorTokens.textSecondary(MaterialTheme.colors),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // The body text has no line limit, so its full length decides the card height.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("ContentCenterItemText"),
            text = buildAnnotatedString {
                appendStyledText(item.text, embeddedImages = dradalorIconContent())
            },
            style = TextStyles.body,
            color = ColorTokens.textPrimary(MaterialTheme.colors),
        )

        // The button is composed only inside onVisible's block, which receives the link text as it
        // and uses it as the button label.
        item.linkText.onVisible<String> {
            // The tertiary button reuses the card's click callback instead of a separate link
            // action.
            ButtonFromState(
                onClick = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("ContentCenterItemCta"),
                viewState = ButtonViewState(annotatedText = AnnotatedString(it), specs = ButtonSpecs(type = ButtonType.TERTIARY)),
            )
        }
    }
}
