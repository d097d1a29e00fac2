package com.zenvoto.mobileengage.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MobileEngageMessagingService extends FirebaseMessagingService {

    /**
     * The Firebase parent runs first. The message is then passed on, and whether it was handled is
     * logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        boolean messageWasHandled =
                b.a(this, remoteMessage, j.e.b.b.b().g());

        j.e.a.l.h.b.a(
                j.e.b.x.g.a.PUSH,
                "Remote message handled by MobileEngage: %b",
                messageWasHandled
        );
    }

    @Override
    public void onNewToken(String token) {
        // The parent runs first, then the new token is logged and passed on.
        super.onNewToken(token);
        j.e.a.l.h.b.a(j.e.b.x.g.a.PUSH, "New token: %s", token);
        j.e.b.b.a(token);
    }
}
