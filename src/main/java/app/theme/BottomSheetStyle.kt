package app.theme

/** This package's name for the bottom sheet dialog theme. */
typealias BottomSheetStyle = theme.BottomSheetStyle
