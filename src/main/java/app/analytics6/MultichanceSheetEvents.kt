/*
 * Builds the analytics event for the multichance sheet being displayed.
 */
package app.analytics6

import analytics7.Event

fun multichanceSheetDisplayEvent() = Event("multichance_sheet_display")
