/*
 * Decides, given an Android Context, whether a given in-app message may be shown.
 */
package com.jaldavex.inappmessage;

import android.content.Context;

import com.jaldavex.inappmessage.model.InAppMessage;

public interface InAppMessageDisplayChecker {
    boolean canShow(Context context, InAppMessage inAppMessage);
}
