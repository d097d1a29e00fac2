// Stand-in for the input-mask library (com.redmadrobot:input-mask-android, served by no registry), written from
// the app's calls: a text with the caret position in it.
package com.redmadrobot.inputmask.model

data class CaretString(val string: String, val caretPosition: Int)
