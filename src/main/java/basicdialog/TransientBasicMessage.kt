/*
 * Pairs dialog content with optional callbacks; when a callback is null, that action just closes
 * the dialog.
 */
package basicdialog

import com.jaldavex.compose.widget.dialog.BasicMessageData

data class TransientBasicMessage(
    val data: BasicMessageData,
    val positiveCallback: (() -> Unit)? = null,
    val negativeCallback: (() -> Unit)? = null,
    val dismissCallback: (() -> Unit)? = null
)
