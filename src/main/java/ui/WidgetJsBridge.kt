package ui

import io.reactivex.subjects.b_2
import widget.config.BottomSheetConfiguration

class WidgetJsBridge {
    val subject: b_2<String> =
        b_2.e1()

    /**
     * Emits a script such as navigateToWidget({"key":"value"}); built from the configuration
     * parameters.
     */
    fun invokeCallback(callback: String, configuration: BottomSheetConfiguration) {
        val json: String = JsonUtils.toJson(configuration.parameters)
        subject.onNext("$callback($json);")
    }
}
