// Stand-in for the input-mask library (com.redmadrobot:input-mask-android, served by no registry), written from
// the app's calls: a custom mask character and the characters it accepts (the second argument of Mask).
package com.redmadrobot.inputmask.model

data class Notation(val character: Char, val characterSet: String, val isOptional: Boolean)
