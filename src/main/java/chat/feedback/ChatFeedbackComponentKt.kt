/*
 * Shows a chat feedback bottom sheet whose step follows a view state collected from a view model:
 * a row of five mood icons, a free-text form, or a thanks message with an animated positive status
 * icon. The view model alone moves between steps. Every tap, submit, cancel or dismissal becomes a
 * ChatAction passed back through its onAction. The only state held in the composables is the draft
 * feedback text. Hiding the sheet always reports Close.
 */
package chat.feedback

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.Sentiment
import app.text.style.Spacing
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.feature.chat.ui.ChatBadgeIcons
import com.jaldavex.feature.chat.ui.ChatStrings
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.TextArea
import com.jaldavex.tactics.inputfields.TextAreaSpecs
import com.jaldavex.tactics.inputfields.TextAreaViewState
import compose.text.stringResourceWithPreview

@Composable
fun ChatFeedbackComponent(viewModel: ChatFeedbackViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, and each new emission recomposes the view with the current step.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    ChatFeedbackView(state, viewModel::onAction)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ChatFeedbackView(state: ChatFeedbackViewState, onAction: (ChatAction) -> Unit) {
    // The sheet description is rebuilt from state on every recomposition. Icon, title and content
    // are each picked by a when used as an expression with no else branch, so the compiler rejects
    // any new ChatFeedbackViewState value until every one of these whens handles it.
    val bottomSheetState = BottomSheetViewState.Custom(
        iconViewState = when (state) {
            ChatFeedbackViewState.Mood,
            ChatFeedbackViewState.Detailed -> IconViewState.NoIcon

            // Only the Thanks step gets an icon; the Mood and Detailed steps show just a title and
            // their content.
            ChatFeedbackViewState.Thanks -> IconViewState.AnimatedStatus(
                status = BottomSheetState.POSITIVE
            )
        },
        title = when (state) {
            ChatFeedbackViewState.Mood -> stringResourceWithPreview(ChatStrings.feedbackMoodTitle, "How was your conversation?")
            ChatFeedbackViewState.Detailed -> stringResourceWithPreview(ChatStrings.feedbackDetailedTitle, "What could be improved?")
            ChatFeedbackViewState.Thanks -> stringResourceWithPreview(
                ChatStrings.feedbackThanksTitle,
                "Thanks for helping make the Acme Helper better!"
            )
        },
        content = { Content(state, onAction) }
    )
    // show is passed as true on every recomposition, so step changes update the content of a sheet
    // that stays shown. onHidden forwards Close, and the view model then decides how the flow
    // ends.
    BottomSheetWithVisibility(
        show = true,
        bottomSheetType = bottomSheetState,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        onHidden = { onAction(ChatAction.Close) }
    )
}

@Composable
private fun Content(state: ChatFeedbackViewState, onAction: (ChatAction) -> Unit) {
    when (state) {
        ChatFeedbackViewState.Mood -> MoodSelector(onAction)
        ChatFeedbackViewState.Detailed -> DetailedFeedback(onAction)
        // Thanks has no body, so that step shows only the animated icon and the title.
        ChatFeedbackViewState.Thanks -> Unit
    }
}

@Composable
private fun MoodSelector(onAction: (ChatAction) -> Unit) {
    // Five icons appear in a fixed order from Angry to Delighted. Each tap sends SelectMood with
    // its own Sentiment, and nothing here changes the step; whatever follows comes from the view
    // model's next state.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MoodIconButton(
            iconRes = ChatBadgeIcons.moodAngry,
            onClick = { onAction(ChatAction.SelectMood(Sentiment.Angry)) }
        )
        MoodIconButton(
            iconRes = ChatBadgeIcons.moodAnnoyed,
            onClick = { onAction(ChatAction.SelectMood(Sentiment.Annoyed)) }
        )
        MoodIconButton(
            iconRes = ChatBadgeIcons.moodNeutral,
            onClick = { onAction(ChatAction.SelectMood(Sentiment.Neutral)) }
        )
        MoodIconButton(
            iconRes = ChatBadgeIcons.moodHappy,
            onClick = { onAction(ChatAction.SelectMood(Sentiment.Happy)) }
        )
        MoodIconButton(
            iconRes = ChatBadgeIcons.moodDelighted,
            onClick = { onAction(ChatAction.SelectMood(Sentiment.Delighted)) }
        )
    }
}


@Composable
private fun MoodIconButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // The interaction source is remembered so that the same instance is handed to
    // clickableNoIndication across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The 60dp box is the tap area, and the image is centred inside it regardless of the
    // drawable's own size.
    Box(
        modifier = Modifier.size(60.dp)
            .clickableNoIndication(interactionSource, onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )
    }
}

@Composable
private fun DetailedFeedback(onAction: (ChatAction) -> Unit) {
    // The draft lives only as long as DetailedFeedback stays in composition, so it is lost once
    // the state moves to another step.
    var detailedText by remember { mutableStateOf(TextFieldValue("")) }

    val textAreaViewState = TextAreaViewState(
        value = detailedText,
        specs = TextAreaSpecs(maxCharacters = 280),
        placeholder = stringResourceWithPreview(ChatStrings.feedbackPlaceholder, "Write your detailed feedback")
    )

    Column(
        modifier = Modifier.fillMaxWidth().padding(top = Spacing.Space500.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each edit is written back to detailedText, which rebuilds textAreaViewState and the send
        // button's enabled flag on the next recomposition.
        TextArea(
            state = textAreaViewState,
            onValueChange = { detailedText = it }
        )

        Spacer(modifier = Modifier.height(Spacing.Space500.value))

        // Submit carries the text exactly as typed. The button is enabled only when the text has a
        // non-whitespace character: "   " keeps it disabled, while " ok " enables it and is sent
        // with its spaces intact.
        ButtonFromState(
            onClick = { onAction(ChatAction.Submit(detailedText.text)) },
            modifier = Modifier.fillMaxWidth(),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(stringResourceWithPreview(ChatStrings.feedbackSendButton, "Send my feedback")),
                enabled = detailedText.text.isNotBlank()
            ),
        )
        Spacer(modifier = Modifier.height(Spacing.Space200.value))
        // Cancel is an action separate from Close. This ghost button only emits it; whether the
        // sheet closes or returns to another step is decided by the view model.
        TextButton(
            onClick = { onAction(ChatAction.Cancel) },
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(ChatStrings.cancel, "Cancel"),
            specs = ButtonSpecs(
                type = ButtonType.GHOST
            )
        )
    }
}
