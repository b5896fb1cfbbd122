// Stand-in for the TapTap SDK's moment service: it keeps what it is handed; who plays TapTap answers.
package com.tapsdk.moment;

import android.app.Activity;

public class TapMoment {
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static Activity activity;
    public static TapMomentCallback callback;
    public static Integer openedOrientation;
    public static int notificationFetches;

    public interface TapMomentCallback {
        void onCallback(int code, String msg);
    }

    public static void init(Activity game, String clientId) { activity = game; }

    public static void setCallback(TapMomentCallback momentCallback) { callback = momentCallback; }

    public static void open(int orientation) { openedOrientation = orientation; }

    public static void fetchNotification() { notificationFetches++; }
}
