package app.compose.drawable

/** This package's name for the app's icon drawables (icons.IconResources). */
typealias IconResources = icons.IconResources
