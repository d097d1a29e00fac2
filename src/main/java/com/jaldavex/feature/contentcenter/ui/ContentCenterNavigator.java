/*
 * Declares one void method taking an Activity; implementations supply what it does.
 */
package com.jaldavex.feature.contentcenter.ui;

import android.app.Activity;

public interface ContentCenterNavigator {
    void openActivity(Activity activity);
}
