/*
 * Stand-in for the V5KF customer-chat SDK (not served by any registry): the visitor details the
 * chat would send; the setters keep their values.
 */
package com.v5kf.client.lib;

import android.content.Context;

public class V5ClientConfig {
    public static String FILE_PROVIDER;

    private static V5ClientConfig sInstance;

    private String nickname;
    private int gender;
    private String avatar;

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (sInstance == null) sInstance = new V5ClientConfig();
        return sInstance;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
