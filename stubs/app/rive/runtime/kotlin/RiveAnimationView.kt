// Stand-in for the Rive runtime (app.rive:rive-android, not served by any registry), written from the
// app's calls. A renderer, so a plain stand-in that lets the project's code run: the view draws
// nothing; it keeps the resource, text runs and state-machine inputs it is given, and when a trigger
// input is fired it reports at once the events that the app's animations fire when that input's
// animation ends (the event names the app's listeners expect), so screens that move on only on those
// events go on.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.RiveEvent

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @RawRes
    var resourceId: Int = 0
        private set
    var artboardName: String? = null
        private set
    var autoplay: Boolean = true
        private set
    var fit: Fit = Fit.COVER
        private set

    /** Text runs by "path/name" (or name alone), number and boolean inputs by "stateMachineOrPath/name". */
    val textRuns = mutableMapOf<String, String>()
    val numberInputs = mutableMapOf<String, Float>()
    val booleanInputs = mutableMapOf<String, Boolean>()

    private val eventListeners = mutableListOf<RiveFileController.RiveEventListener>()

    fun setRiveResource(
        @RawRes resId: Int,
        artboardName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.COVER,
    ) {
        resourceId = resId
        this.artboardName = artboardName
        this.autoplay = autoplay
        this.fit = fit
    }

    fun addEventListener(listener: RiveFileController.RiveEventListener) {
        eventListeners += listener
    }

    fun setTextRunValue(textRunName: String, textValue: String, path: String? = null) {
        textRuns[key(path, textRunName)] = textValue
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
        numberInputs[key(stateMachineName, inputName)] = value
    }

    fun setNumberStateAtPath(inputName: String, value: Float, path: String) {
        numberInputs[key(path, inputName)] = value
    }

    fun setBooleanStateAtPath(inputName: String, value: Boolean, path: String) {
        booleanInputs[key(path, inputName)] = value
    }

    /** Plays the trigger input's animation: nothing is drawn, so it ends at once and its events are reported. */
    fun fireState(stateMachineName: String, inputName: String) {
        END_EVENTS[key(stateMachineName, inputName)].orEmpty().forEach { name ->
            val event = RiveEvent(name)
            eventListeners.toList().forEach { it.notifyEvent(event) }
        }
    }

    private fun key(scope: String?, name: String) = if (scope == null) name else "$scope/$name"

    private companion object {
        /** The events each trigger input's animation fires, by "stateMachine/input", as the app listens for them. */
        val END_EVENTS = mapOf(
            "sm_zennoza/start_input" to listOf("start"),
            "sm_zennoza/reward_list_input" to listOf("reward_list"),
            "sm_zennoza/level_up_input" to listOf("end_levelup"),
            "sm_zennoza/exit_input" to listOf("exit", "end_exit"),
            "sm_zennoza_intro/start_input" to listOf("end_intro"),
        )
    }
}
