package com.jaldavex.sdk.message

/**
 * A dialog message and what its buttons and its dismissal do.
 */
data class AppMessage @JvmOverloads constructor(
    val data: AppMessageData,
    val onPositive: (() -> Unit)? = null,
    val onNegative: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null
)
