/*
 * One row of the progress list; the converter sorts rows by their index parsed as a number.
 */
package norvivio

import com.jaldavex.compose.extensions.AnnotatedStringState

data class CyroVanPTProgressItemState(
    val index: String,
    val progressItemType: ProgressItemType,
    val title: String,
    val rewardAmount: AnnotatedStringState,
)
