package com.zenvoto.mobileengage.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TrackMessageOpenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        com.zenvoto.core.util.log.EMSLogger.log(com.zenvoto.mobileengage.util.log.MobileEngageTopic.PUSH, "Notification was clicked");

        // With a null intent nothing is handled; only the log and stopSelf run.
        if (intent != null) {

            PushToInAppUtils.handlePreloadedInAppMessage(intent, com.zenvoto.mobileengage.di.DependencyInjection.getContainer());
            MessagingServiceUtils.dismissNotification(this, intent);

            com.zenvoto.mobileengage.notification.NotificationCommandFactory actionContext = new com.zenvoto.mobileengage.notification.NotificationCommandFactory(
                    this,
                    com.zenvoto.mobileengage.di.DependencyInjection.getContainer().getMobileEngageInternal()
            );
            NotificationActionUtils.handleAction(intent, actionContext);

            com.zenvoto.mobileengage.MobileEngage.trackMessageOpen(intent);
        }
        // Stops only if startId is the latest start request. The service is not recreated after
        // being killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
