package com.zenvoto.mobileengage.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TrackMessageOpenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        j.e.a.l.h.b.a(j.e.b.x.g.a.PUSH, "Notification was clicked");

        // With a null intent nothing is handled; only the log and stopSelf run.
        if (intent != null) {

            d.a(intent, j.e.b.o.c.a());
            b.a(this, intent);

            j.e.b.u.a actionContext = new j.e.b.u.a(
                    this,
                    j.e.b.o.c.a().d()
            );
            c.a(intent, actionContext);

            j.e.b.b.a(intent);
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
