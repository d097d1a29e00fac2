package fragments

/** This package's name for the app's bottom sheet dialog base. */
typealias BaseBottomSheetDialogFragment = base.BaseBottomSheetDialogFragment
