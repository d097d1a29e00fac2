package scoreboard.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalInspectionMode
import com.jaldavex.core.sport.ui.virtual.VirtualTimerOutput
import com.jaldavex.core.sport.ui.virtual.VirtualTimerProvider
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerViewState

// Timer fed by the virtual timer provider; shows a fixed value in inspection mode.
private val preLiveTimerContent: @Composable (Long) -> Unit = { start ->
    val isInspectionMode = LocalInspectionMode.current
    var timerOutput by remember(start) {
        // The output resets whenever start changes. In inspection mode a fixed "03:20" value is
        // shown in place of the default output.
        mutableStateOf(
            if (isInspectionMode) VirtualTimerOutput("03:20") else VirtualTimerOutput(),
        )
    }
    Timer(
        viewState = TimerViewState(timerOutput.timerType, timerOutput.timerValue),
    )
    VirtualTimerProvider(
        start,
        { updatedElapsingTime -> timerOutput = updatedElapsingTime },
    )
}
