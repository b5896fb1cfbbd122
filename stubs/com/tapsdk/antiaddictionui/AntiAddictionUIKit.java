// Stand-in for the TapTap SDK's anti-addiction service: it keeps what it is handed and whether the game
// is entered; who plays TapTap answers.
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

public class AntiAddictionUIKit {
    public static Activity activity;
    public static AntiAddictionFunctionConfig config;
    public static AntiAddictionUICallback callback;
    public static boolean useTapLogin, inGame;
    public static String userIdentifier, tapToken;

    public static void init(Activity game, String clientId, AntiAddictionFunctionConfig functions, AntiAddictionUICallback uiCallback) {
        activity = game; config = functions; callback = uiCallback;
    }

    public static void startup(Activity game, boolean tapLogin, String userId, String token) {
        useTapLogin = tapLogin; userIdentifier = userId; tapToken = token;
    }

    public static void enterGame() { inGame = true; }

    public static void leaveGame() { inGame = false; }

    public static void logout() { userIdentifier = null; tapToken = null; }
}
