/*
 * Maps an ImgWidgetInfo to a center-fight widget configuration, copying eventId unchanged and
 * returning null whenever fightId is null.
 */
package app.message.widget

import app.sports.ImgWidgetInfo
import widget.config.UfcCenterFightWidgetConfiguration

class WidgetInfoMapper {

    fun map(imgWidgetInfo: ImgWidgetInfo): UfcCenterFightWidgetConfiguration? {
        imgWidgetInfo
            .fightId
            ?.let {
                UfcCenterFightWidgetConfiguration(
                    eventId = imgWidgetInfo.eventId,
                    fightId = it
                )
            }
            .let { return it }
    }
}
