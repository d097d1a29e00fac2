package app.theme

/** This package's name for the icon scale of app.text.style. */
typealias IconSize = app.text.style.IconSize
