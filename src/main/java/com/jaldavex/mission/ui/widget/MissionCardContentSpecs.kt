/*
 * Describes a mission card's content by its MissionWidgetKind alone.
 */
package com.jaldavex.mission.ui.widget

public data class MissionCardContentSpecs(
    public val type: MissionWidgetKind,
)
