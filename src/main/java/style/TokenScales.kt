package style

import app.text.style.Sizes as AppSizes
import app.text.style.Spacing

/** This package's names for the scales of app.text.style. */
typealias Sizes = AppSizes
typealias Padding = Spacing
