// Stand-in for vico compose's columnChart() (com.patrykandpatrick.vico:compose, no longer on Maven Central), written
// from the app's one caller, Chart(chart = columnChart(), ...): the colours Chart draws the producer's entries in as
// columns, one for values above zero and one for values below.
package com.patrykandpatrick.vico.compose.chart.column

import androidx.compose.ui.graphics.Color

class ColumnChart(val positiveColor: Color, val negativeColor: Color)

fun columnChart(): ColumnChart = ColumnChart(positiveColor = Color(0xFF2E7D32), negativeColor = Color(0xFFC62828))
