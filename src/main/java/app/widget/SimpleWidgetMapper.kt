/*
 * Wraps a simple widget's id in SimpleWidgetInfo; unlike the other widget mappers it never returns
 * null.
 */
package app.widget

import app.sports.SimpleWidgetInfo
import com.jaldavex.offering.access.api.AccessApiProto

class SimpleWidgetMapper  {

    fun mapWidget(widget: AccessApiProto.SimpleWidget): SimpleWidgetInfo {
        return SimpleWidgetInfo(
            widgetId = widget.widgetId
        )
    }
}
