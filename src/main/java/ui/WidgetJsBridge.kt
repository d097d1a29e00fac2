/*
 * Builds a JavaScript call from a callback name and configuration parameters, and publishes it on
 * a subject for subscribers.
 */
package ui

import io.reactivex.subjects.PublishSubject
import widget.config.BottomSheetConfiguration

class WidgetJsBridge {
    val subject: PublishSubject<String> =
        PublishSubject.create()

    fun invokeCallback(callback: String, configuration: BottomSheetConfiguration) {
        val json: String = JsonUtils.toJson(configuration.parameters)
        // For navigateToWidget with parameters {"id":1}, this emits navigateToWidget({"id":1});
        subject.onNext("$callback($json);")
    }
}
