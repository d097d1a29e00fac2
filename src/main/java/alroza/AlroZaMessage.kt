/*
 * Pairs the sheet's display data with the callback for chosen actions.
 */
package alroza

import com.jaldavex.feature.brisavan.ui.actionsheet.AlroZaData

data class AlroZaMessage(
    val data: AlroZaData,
    val onActionSheetAction: (AlroZaAction) -> Unit
)
