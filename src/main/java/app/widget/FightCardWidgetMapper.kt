/*
 * Maps a fight widget to image widget info, only for the UFC event center type; fightCardId is
 * carried over as eventId and every other type yields null.
 */
package app.widget

import app.sports.ImgWidgetInfo
import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.AccessApiProto.ImgWidgetType

class FightCardWidgetMapper  {

    fun mapFightCard(widget: AccessApiProto.FightWidget): ImgWidgetInfo? {
        return when (widget.widgetType) {
            ImgWidgetType.IMG_WIDGET_TYPE_UFC_EVENT_CENTER -> ImgWidgetInfo(
                fightId = widget.fightId,
                eventId = widget.fightCardId
            )
            else -> null
        }
    }
}
