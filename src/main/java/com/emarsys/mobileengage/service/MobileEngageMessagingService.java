/*
 * Receives Firebase push events and forwards them to MobileEngage: each incoming message goes to
 * MessagingServiceUtils with the current Oreo settings and the outcome is logged, while a
 * refreshed token is logged and then handed to MobileEngage.setPushToken.
 */
package com.emarsys.mobileengage.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MobileEngageMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A false result is only logged; nothing else in this method acts on it.
        boolean messageWasHandled =
                MessagingServiceUtils.handleMessage(this, remoteMessage, com.emarsys.mobileengage.MobileEngage.getConfig().getOreoConfig());

        com.emarsys.core.util.log.EMSLogger.log(
                com.emarsys.mobileengage.util.log.MobileEngageTopic.PUSH,
                "Remote message handled by MobileEngage: %b",
                messageWasHandled
        );
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        com.emarsys.core.util.log.EMSLogger.log(com.emarsys.mobileengage.util.log.MobileEngageTopic.PUSH, "New token: %s", token);
        com.emarsys.mobileengage.MobileEngage.setPushToken(token);
    }
}
