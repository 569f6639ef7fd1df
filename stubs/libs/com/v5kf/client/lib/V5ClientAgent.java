/*
 * Stand-in for the V5KF customer-chat SDK (not served by any registry): init reports success
 * through the callback at once (no chat server is reached); the chat start opens nothing.
 */
package com.v5kf.client.lib;

import android.content.Context;
import android.os.Bundle;

import com.v5kf.client.lib.callback.V5InitCallback;

public class V5ClientAgent {

    public enum ClientOpenMode {
        clientOpenModeDefault
    }

    private static final V5ClientAgent INSTANCE = new V5ClientAgent();

    public static void init(Context context, String siteId, String appId, V5InitCallback callback) {
        callback.onSuccess("init ok");
    }

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    /** There is no chat screen here: nothing is opened. */
    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
    }
}
