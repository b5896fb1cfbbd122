// Stand-in for the TapTap SDK's sign-in service: it keeps what it is handed; who plays TapTap sets the
// current profile and token and answers through the callback.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

public class TapLoginHelper {
    public static Context context;
    public static LoginSdkConfig config;
    public static TapLoginResultCallback callback;
    public static String[] permissions;
    public static Profile currentProfile;
    public static AccessToken currentAccessToken;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);
        void onLoginCancel();
        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context app, String clientId, LoginSdkConfig sdkConfig) { context = app; config = sdkConfig; }

    public static void registerLoginCallback(TapLoginResultCallback loginCallback) { callback = loginCallback; }

    public static void startTapLogin(Activity activity, String... asked) { permissions = asked; }

    public static Profile getCurrentProfile() { return currentProfile; }

    public static AccessToken getCurrentAccessToken() { return currentAccessToken; }

    public static void logout() { currentProfile = null; currentAccessToken = null; }
}
