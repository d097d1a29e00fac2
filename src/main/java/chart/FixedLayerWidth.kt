/*
 * A PointConnector holding a fixed width that defaults to 1f.
 */
package chart

import chart.line.ChartLineComponent

public class FixedLayerWidth(private val width: Float = 1f) : ChartLineComponent.PointConnector {

    private companion object
}
