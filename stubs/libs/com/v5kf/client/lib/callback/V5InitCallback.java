/*
 * Stand-in for the V5KF customer-chat SDK (not served by any registry): the result of
 * V5ClientAgent.init.
 */
package com.v5kf.client.lib.callback;

public interface V5InitCallback {
    void onSuccess(String response);

    void onFailure(String response);
}
