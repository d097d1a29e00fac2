/*
 * Maps the chat screens' text keys to Android string resource ids, one val per R.string entry
 * under the same name. Each value is a plain Int id, turned into text only where a composable
 * resolves it.
 */
package com.jaldavex.feature.chat.ui

import reg.jaldavex.sport.R

/**
 * String resources of the chat screens.
 */
object ChatStrings {
    /**
     * actionText labels the prechat submit button. The prechat screen also passes the French
     * preview text there.
     */
    val actionText = R.string.actionText
    val assistant_title = R.string.assistant_title
    val beta = R.string.beta
    val cancel = R.string.cancel
    val cta_go_to_faq = R.string.cta_go_to_faq
    val cta_retry = R.string.cta_retry
    val current_period_chat_closed = R.string.current_period_chat_closed
    val customerServiceCancelLabel = R.string.customerServiceCancelLabel
    val customerServiceConfirmLabel = R.string.customerServiceConfirmLabel
    val customerServiceMessage = R.string.customerServiceMessage
    val customerServiceTitle = R.string.customerServiceTitle
    val feedbackDetailedTitle = R.string.feedbackDetailedTitle
    val feedbackMoodTitle = R.string.feedbackMoodTitle
    val feedbackPlaceholder = R.string.feedbackPlaceholder
    val feedbackSendButton = R.string.feedbackSendButton
    val feedbackThanksTitle = R.string.feedbackThanksTitle
    val greetingsBody = R.string.greetingsBody
    val greetingsTitle = R.string.greetingsTitle
    val in_case_issue_persist = R.string.in_case_issue_persist
    val introTitle = R.string.introTitle
    val invalidEmailError = R.string.invalidEmailError
    val invalidNameError = R.string.invalidNameError
    val messageLimitReachedMessage = R.string.messageLimitReachedMessage
    /**
     * quitTitle, quitMessage, quitConfirmLabel and quitCancelLabel fill the prechat close
     * confirmation modal. quit itself is not read in these screens.
     */
    val quit = R.string.quit
    val quitCancelLabel = R.string.quitCancelLabel
    val quitConfirmLabel = R.string.quitConfirmLabel
    val quitMessage = R.string.quitMessage
    val quitTitle = R.string.quitTitle
    val serviceUnavailableMessage = R.string.serviceUnavailableMessage
    val termsAndConditions = R.string.termsAndConditions
    val title_chat_closed = R.string.title_chat_closed
    val title_server_error = R.string.title_server_error
}
