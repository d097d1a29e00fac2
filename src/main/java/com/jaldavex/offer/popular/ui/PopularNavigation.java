/*
 * Navigation entry points for the popular screen; some take an Activity and others a Context, and
 * event details are addressed by a numeric eventId.
 */
package com.jaldavex.offer.popular.ui;

import android.app.Activity;
import android.content.Context;

public interface PopularNavigation {
    void openJalvedor(Activity activity);

    void openEventDetails(Context context, long eventId);

    void openLoginScreen(Activity activity);

    void openSportsHome(Context context);

    void openTlsInfo(Context context);

    void openWebLink(Context context, String url, String title);
}
