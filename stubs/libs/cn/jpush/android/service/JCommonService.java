/*
 * Stand-in for JPush's JCommonService (not served by any registry): the service the app subclasses
 * to keep the push connection alive. There is no push connection here, so it binds to nothing and
 * does not stay started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
