/*
 * Stand-in for AppUpdate 2.x (com.azhon.appupdate, not served by any registry): download() fetches
 * the APK URL with OkHttp on a background thread into the app's cache folder under the APK name.
 * The small icon is kept; no notification is shown and nothing is installed.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Progress and failures never reach the caller and are only logged, unlike AppUpdate, whose
 * download listener is told when a download starts, progresses, finishes or fails.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager sInstance;

    private final Context mContext;
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new DownloadManager(context);
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public void download() {
        final String url = mApkUrl;
        final File target = new File(mContext.getCacheDir(), mApkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(target);
                        try {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                        } finally {
                            out.close();
                        }
                    } finally {
                        response.close();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
            }
        }).start();
    }
}
