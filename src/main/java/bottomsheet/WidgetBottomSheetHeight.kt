package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The highest a statistics widget sheet may grow: nine tenths of the screen. */
@Composable
fun widgetBottomSheetHeight(): Dp = (LocalConfiguration.current.screenHeightDp * 0.9f).dp
