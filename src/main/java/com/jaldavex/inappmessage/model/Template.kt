package com.jaldavex.inappmessage.model

import android.os.Parcelable

/**
 * How an in-app message is shown (banner or fullscreen of some kind); [name] is the template's
 * name from the server, sent with the analytics events.
 */
interface Template : Parcelable {
    val name: String
}
