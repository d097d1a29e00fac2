package com.jaldavex.androidsportmodule.core

import android.os.Bundle

/** Asks the screen in front to open the login, with the params the login screen reads. */
data class ShowLoginEvent(val params: Bundle?)
