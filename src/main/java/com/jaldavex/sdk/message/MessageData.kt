package com.jaldavex.sdk.message

import com.jaldavex.sdk.layout.ButtonWidthFormat

/**
 * Builds an app message from its parts: title, text, the main button (and its action), an optional
 * central button (and its action), what runs on dismiss, and whether the user may dismiss it.
 */
object MessageData {
    @JvmStatic
    fun create(
        title: String?,
        message: String,
        button: String,
        buttonCentral: String?,
        action: (() -> Unit)?,
        centralAction: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        canBeHidden: Boolean
    ) = AppMessage(
        AppMessageData(
            title = title,
            message = message,
            buttonsWidthFormat = if (buttonCentral == null) ButtonWidthFormat.ONLY_POSITIVE else ButtonWidthFormat.FIFTY_FIFTY,
            positiveBtnText = button,
            negativeBtnText = buttonCentral,
            dismissable = canBeHidden
        ),
        onPositive = action,
        onNegative = centralAction,
        onDismiss = onDismiss
    )
}
