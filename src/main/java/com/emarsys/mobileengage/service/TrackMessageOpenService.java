/*
 * Handles a click on a push notification: with a non-null intent it preloads any in-app message,
 * dismisses the notification, runs the notification's action and tracks the open, then stops
 * itself.
 */
package com.emarsys.mobileengage.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TrackMessageOpenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        com.emarsys.core.util.log.EMSLogger.log(com.emarsys.mobileengage.util.log.MobileEngageTopic.PUSH, "Notification was clicked");

        // A null intent skips every handling step but still reaches stopSelf below.
        if (intent != null) {

            PushToInAppUtils.handlePreloadedInAppMessage(intent, com.emarsys.mobileengage.di.DependencyInjection.getContainer());
            MessagingServiceUtils.dismissNotification(this, intent);

            com.emarsys.mobileengage.notification.NotificationCommandFactory actionContext = new com.emarsys.mobileengage.notification.NotificationCommandFactory(
                    this,
                    com.emarsys.mobileengage.di.DependencyInjection.getContainer().getMobileEngageInternal()
            );
            NotificationActionUtils.handleAction(intent, actionContext);

            com.emarsys.mobileengage.MobileEngage.trackMessageOpen(intent);
        }
        // Stopping by startId ends the service only if no newer start request has arrived since
        // this one.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
