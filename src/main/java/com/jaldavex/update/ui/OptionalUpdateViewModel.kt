package com.jaldavex.update.ui

/** The optional update screen's view model, as the update2 screen and the injector name it. */
typealias OptionalUpdateViewModel = UpdateViewModel
