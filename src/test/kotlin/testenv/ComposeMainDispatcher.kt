package testenv

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor

/**
 * Test environment (META-INF/services names it): Compose's main dispatcher (AndroidUiDispatcher.Main) lives as long as the
 * test JVM, but Robolectric empties the main looper between tests. A dispatch pending then loses its handler message and
 * its frame callback yet keeps its "scheduled" flags, and no recomposition or LaunchedEffect of a later test in that JVM
 * ever runs. Before each test the flags are cleared: the next dispatch posts again and runs what waits in its queue.
 */
class ComposeMainDispatcher : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
