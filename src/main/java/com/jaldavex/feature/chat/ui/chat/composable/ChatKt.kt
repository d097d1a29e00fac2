/*
 * Renders a chat conversation as a scrollable lazy list: each message becomes a full-width row
 * chosen by its kind, followed by an optional waiting item and a footer spacer. Chat owns the list
 * state and gets the footer height from rememberLeftSpaceInVerticalLazyList, excluding the waiting
 * and footer items by key. It starts the auto-scroll effect only after the list has been placed.
 * Chatbot text is parsed from HTML, and clicks on URL links go back to the caller through onAction
 * as LinkClicked actions.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.persistentListOf

import com.jaldavex.feature.chat.ui.chat.ChatAction
import com.jaldavex.feature.chat.ui.chat.ChatMessage
import com.jaldavex.feature.chat.ui.chat.ChatViewState

import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
internal fun Chat(
    state: ChatViewState.ChattingViewState,
    onAction: (ChatAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()
    // The excluded keys are the same constants used as item keys in chatListContent, so both
    // places must change together.
    val imeHeightState = lazyListState.rememberLeftSpaceInVerticalLazyList(
        excludedItemKeys = persistentListOf(WAITING_FOR_REPLY_VIEW, SPACE_FOOTER),
    )

    // the scroll effect only starts once the list has been placed
    var footerPlaced by remember { mutableStateOf(false) }
    // Before the first placement the effect is not in composition, so no scroll runs against an
    // unplaced list. onPlaced only ever writes true, and writing the same value again does not
    // recompose.
    if (footerPlaced) {
        ScrollToLastUserMessageEffect(state, lazyListState)
    }

    LazyColumn(
        modifier = modifier
            .onPlaced { footerPlaced = true },
        state = lazyListState,
        contentPadding = PaddingValues(Spacing.Space500.value),
    ) {
        chatListContent(
            state = state,
            onAction = onAction,
            imeHeightState = imeHeightState,
        )
    }
}

private fun LazyListScope.chatListContent(
    state: ChatViewState.ChattingViewState,
    onAction: (ChatAction) -> Unit,
    imeHeightState: State<Dp>,
) = with(state) {
    // Rows are not given keys, so they are identified by position, and the index is compared with
    // chat.lastIndex to find the last message.
    itemsIndexed(chat) { index, chatMessage ->
        SelectionContainer {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.Space800.value),
            ) {
                when (chatMessage) {
                    is ChatMessage.UserMessage -> UserMessage(chatMessage)
                    is ChatMessage.ChatbotMessage -> {
                        ChatbotMessage(chatMessage, onAction)
                        // only for the last message
                        if (index == chat.lastIndex) {
                            VibrateEffect()
                        }
                    }

                    is ChatMessage.SystemMessage -> SystemMessage(chatMessage, onAction)
                }
            }
        }
    }

    // The waiting item exists only while the last message is the greeting, and its key keeps it
    // out of the footer height calculation.
    if (state.lastMessageIsGreeting) {
        item(key = WAITING_FOR_REPLY_VIEW) {
            VibrateEffect()
        }
    }

    // The State is read inside the item lambda, so a change in height recomposes only this spacer
    // and not the message rows.
    item(key = SPACE_FOOTER) { Spacer(Modifier.height(imeHeightState.value)) }
}

@Composable
private fun ChatbotMessage(chatMessage: ChatMessage.ChatbotMessage, onAction: (ChatAction) -> Unit) {
    // The listener is remembered once for each message composable. Only Url annotations produce an
    // action; any other link annotation type is ignored.
    val linkInteractionListener = remember {
        LinkInteractionListener { linkAnnotation ->
            if (linkAnnotation is LinkAnnotation.Url) {
                onAction(ChatAction.LinkClicked(linkAnnotation.url))
            }
        }
    }

    Text(
        text = AnnotatedString.fromHtml(
            htmlString = chatMessage.message.value,
            linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = ColorTokens.linkColor(MaterialTheme.colors),
                    textDecoration = TextDecoration.Underline,
                ),
            ),
            linkInteractionListener = linkInteractionListener,
        ),
        color = ColorTokens.themeColor054(MaterialTheme.colors),
        textAlign = TextAlign.Start,
        style = TextStyles.textStyle16FbCached().copy(lineHeight = 24.sp),
    )
}

@Composable
private fun ScrollToLastUserMessageEffect(
    state: ChatViewState.ChattingViewState,
    lazyListState: LazyListState,
) {
    LaunchedEffect(state.chat) {
        // For example, with [User, Bot, User] the index is 2 and lastIndex is 2, so the list
        // scrolls to item 2. With [User, Bot] the index is 0 and lastIndex is 1, so nothing
        // happens. An empty list gives -1 and is skipped.
        val lastChatMessageIndex = state.chat.indexOfLast { it is ChatMessage.UserMessage }
        // The effect is keyed on state.chat, so this check runs again whenever the message list
        // changes.
        if (lastChatMessageIndex != -1 && lastChatMessageIndex == state.chat.lastIndex) {
            lazyListState.animateScrollToItem(lastChatMessageIndex)
        }
    }
}

@Composable
private fun RowScope.UserMessage(chatMessage: ChatMessage.UserMessage) {
    // The Row measures the unweighted Box first at 90% of its width, then gives the weighted
    // Spacer whatever is left, which pushes the bubble to the right edge.
    Spacer(Modifier.weight(1f))
    Box(
        modifier = Modifier
            .fillMaxWidth(0.9f),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Inside the 90% box the bubble is aligned to the end, so short messages hug the right
        // side and long ones wrap at 90% width.
        Box(
            modifier = Modifier
                .background(
                    ColorTokens.userMessageBackground(MaterialTheme.colors),
                    RoundedCornerShape(Radius.Radius400.value),
                )
                .padding(horizontal = Spacing.Space400.value, vertical = Spacing.Space300.value),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = chatMessage.message,
                color = ColorTokens.themeColor118(MaterialTheme.colors),
                textAlign = TextAlign.End,
                style = TextStyles.textStyle16FbCached().copy(lineHeight = 24.sp),
            )
        }
    }
}

/**
 * These keys name the non-message items so they can be excluded from the footer height
 * calculation.
 */
private const val WAITING_FOR_REPLY_VIEW = "waiting-for-reply"
private const val SPACE_FOOTER = "space-footer"
