/*
 * Bridges a Cocos2d-x JavaScript layer to the TapTap login, moment and anti-addiction SDKs. Script
 * calls the static methods, and each one forwards to a single shared instance. That instance's
 * activity field must be set by init before login, startup or addiction run. SDK callbacks are
 * moved onto the GL thread with runOnGLThread and reported back by evaluating TapTapMgr calls
 * through the JavaScript bridge.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.LoginSdkConfig;
import com.taptap.sdk.Profile;
import com.taptap.sdk.RegionType;
import com.taptap.sdk.TapLoginHelper;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TapTapWrapper {
    public AppActivity activity;
    private volatile static TapTapWrapper singleton;
    static final String TAG = "TapTap";
    /**
     * Double-checked locking: the volatile field makes an instance built inside the lock visible
     * to threads that read it outside the lock.
     */
    public static TapTapWrapper getInstance()
    {
        if(singleton==null)
        {
            synchronized(TapTapWrapper.class) {
                if (singleton == null) {
                    singleton = new TapTapWrapper();
                }
            }
        }
        return singleton;
    }

    /**
     * Each call registers a fresh login callback before starting the authorization flow.
     */
    public static void loginTap(){
        getInstance().login();
    }
    public static void logoutTap(){
        TapLoginHelper.logout();
    }
    public static void moment(){
        TapMoment.open(TapMoment.ORIENTATION_LANDSCAPE);
    }
    /**
     * openID goes to startup unchanged, but the login state and token come from the current
     * TapLoginHelper session, not from the caller.
     */
    public static void checkAddiction(final  String openID)
    {
        TapTapWrapper.getInstance().startup(openID);
    }
    public static void fetch()
    {
        Log.i(TAG, "fetch");
        // The unread count comes back later through the callback registered in init, not as a
        // return value.
        TapMoment.fetchNotification();


    }

    public void init(final AppActivity activity) {
        this.activity=activity;
        Log.e(TAG,"初始化TapTap");
        LoginSdkConfig config = new LoginSdkConfig();
        config.regionType = RegionType.CN;
        TapLoginHelper.init(AppActivity.getContext(), "YOUR_TAPTAP_CLIENT_ID", config);
        TapMoment.init(activity, "YOUR_TAPTAP_CLIENT_ID");

        TapMoment.setCallback(new TapMoment.TapMomentCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG, "fetch" + msg + "," + code);
                // 20000: unread notification count fetched, msg holds the count
                if (code == 20000) {
                    TapTapWrapper.this.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg is parsed as a decimal integer, so a non-numeric msg throws
                            // NumberFormatException inside this GL-thread task.
                            int  unreadCount=Integer.parseInt(msg);
                            Log.e(TAG,msg+"条消息");
                            Cocos2dxJavascriptJavaBridge.evalString("TapTapMgr.message("+unreadCount+")");
                        }
                    });


                }
            }
        });



        // Runs last, so the anti-addiction kit is initialized with the activity stored at the top
        // of init.
        addiction();
    }
    public void onSignIn(final String openid) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The openid is spliced as-is between double quotes to form the string argument of
                // TapTapMgr.signIn.
                Cocos2dxJavascriptJavaBridge.evalString("TapTapMgr.signIn(\"" +openid+ "\")");
            }
        });
    }

    public void login()
    {
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.d(TAG, "TapTap authorization succeed");
                // The profile is read after success, and only its openid is sent to script; the
                // access token stays on the Java side.
                Profile profile = TapLoginHelper.getCurrentProfile();
                onSignIn(profile.getOpenid());
            }

            @Override
            public void onLoginCancel() {
                Log.w(TAG, "TapTap authorization cancelled");
            }

            @Override
            public void onLoginError(AccountGlobalError error) {
                Log.e(TAG, "TapTap authorization failed. cause: " + error.getMessage());
            }
        });
        TapLoginHelper.startTapLogin(activity, "public_profile");
    }
    public void  startup(String openId)
    {
            Log.e(TAG,"startup");
            //已登录场景
            if (TapLoginHelper.getCurrentProfile() != null && TapLoginHelper.getCurrentAccessToken() != null) {
                Log.d(TAG,TapLoginHelper.getCurrentProfile().getOpenid());
                AntiAddictionUIKit.startup(this.activity, true,openId, TapLoginHelper.getCurrentAccessToken().toJsonString());
            }else{
                //未登录场景
                AntiAddictionUIKit.startup(this.activity, false, openId, "");
            }



    }

    public void addiction()
    {
        // Turns on payment and online-time limits and shows the switch-account option in the
        // anti-addiction UI.
        AntiAddictionFunctionConfig antiAddictionFunctionConfig = new AntiAddictionFunctionConfig
                .Builder()
                .enablePaymentLimit(true)
                .enableOnLineTimeLimit(true)
                .showSwitchAccount(true)
                .build();
        AntiAddictionUIKit.init(activity, "YOUR_TAPTAP_CLIENT_ID", antiAddictionFunctionConfig,
                new AntiAddictionUICallback() {
                    @Override
                    public void onCallback(int code, Map<String, Object> extras) {
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Maps the SDK code to a small result for script: 500 gives 1 and
                                // also calls enterGame, 1000 gives -1, 9002 gives -2, and any
                                // other code gives 0. For example, code 9002 evaluates
                                // TapTapMgr.addiction(-2).
                                int result=0;
                                if(code==500)
                                {
                                    Log.e(TAG,"实名成功");
                                    result=1;
                                    AntiAddictionUIKit.enterGame();
                                }
                                else if(code==1000)
                                {
                                    result=-1;
                                }
                                else if(code==9002)
                                {
                                    result=-2;
                                }

                                Log.e(TAG,""+code);
                                Cocos2dxJavascriptJavaBridge.evalString("TapTapMgr.addiction("+result+")");

                            }
                        });

                    }
                });
    }


    /**
     * Both calls go only to the anti-addiction kit; the TapTap login session is left in place, and
     * logoutTap ends it separately.
     */
    public void onDestroy() {
        //离开游戏时调用
        AntiAddictionUIKit.leaveGame();
        //退出登陆时调用
        AntiAddictionUIKit.logout();
    }
}
