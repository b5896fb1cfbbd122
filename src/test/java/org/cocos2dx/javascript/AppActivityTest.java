/*
 * Robolectric tests that launch AppActivity, call TapTapWrapper, and then read the public static
 * fields the SDK stubs keep. They also read the scripts the bridge stub logs under the tag "JS".
 * Helpers set a signed-in player directly, and each test plays the SDK's role by invoking the
 * stored callbacks.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;

    /**
     * setup() runs create, start and resume, so onCreate has already initialised the wrapper
     * before each test body.
     */
    @Before
    public void launch() { controller = Robolectric.buildActivity(AppActivity.class).setup(); }

    /**
     * These are the scripts sent through evalString, in the order they were sent, since the bridge
     * stub logs each one under "JS".
     */
    private static List<String> scripts() {
        return ShadowLog.getLogsForTag("JS").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Sets the stub's current profile and token directly, as a real sign-in would. This token
     * serialises to {"kid":"kid","access_token":"token"}.
     */
    private static void loggedInAs(String openid) {
        TapLoginHelper.currentProfile = new Profile(openid);
        TapLoginHelper.currentAccessToken = new AccessToken("kid", "token");
    }

    @Test
    public void startSetsUpLoginMomentAndAntiAddiction() {
        AppActivity activity = controller.get();
        assertSame(activity, AppActivity.getContext());
        assertSame(activity, TapLoginHelper.context);
        assertEquals(RegionType.CN, TapLoginHelper.config.regionType);
        assertSame(activity, TapMoment.activity);
        assertSame(activity, AntiAddictionUIKit.activity);
        assertTrue(AntiAddictionUIKit.config.paymentLimit && AntiAddictionUIKit.config.onLineTimeLimit
                && AntiAddictionUIKit.config.switchAccount);
    }

    @Test
    public void loginSignsInTheScriptsOnSuccessOnly() {
        TapTapWrapper.loginTap();
        assertArrayEquals(new String[] {"public_profile"}, TapLoginHelper.permissions);
        // Cancel and error fire before success, so a single expected script proves that neither of
        // them sends one.
        TapLoginHelper.callback.onLoginCancel();
        TapLoginHelper.callback.onLoginError(new AccountGlobalError("denied"));
        loggedInAs("player-7");
        TapLoginHelper.callback.onLoginSuccess(TapLoginHelper.currentAccessToken);
        assertEquals(List.of("TapTapMgr.signIn(\"player-7\")"), scripts());
    }

    @Test
    public void afterLogoutTheCheckRunsAsNotLoggedIn() {
        loggedInAs("player-7");
        // Logging out clears the profile and token, so checkAddiction must start up as not logged
        // in, with an empty token.
        TapTapWrapper.logoutTap();
        TapTapWrapper.checkAddiction("js-id");
        assertFalse(AntiAddictionUIKit.useTapLogin);
        assertEquals("js-id", AntiAddictionUIKit.userIdentifier);
        assertEquals("", AntiAddictionUIKit.tapToken);
    }

    @Test
    public void momentOpensInLandscape() {
        TapTapWrapper.moment();
        assertEquals(Integer.valueOf(TapMoment.ORIENTATION_LANDSCAPE), TapMoment.openedOrientation);
    }

    @Test
    public void fetchGivesTheUnreadCountOnCode20000Only() {
        // The count is read first because static stub state can carry over from earlier tests.
        int fetches = TapMoment.notificationFetches;
        TapTapWrapper.fetch();
        assertEquals(fetches + 1, TapMoment.notificationFetches);
        // Code 20100 with "2" must send nothing; only code 20000 passes its message "3" on as the
        // unread count.
        TapMoment.callback.onCallback(20100, "2");
        TapMoment.callback.onCallback(20000, "3");
        assertEquals(List.of("TapTapMgr.message(3)"), scripts());
    }

    @Test
    public void checkAddictionStartsUpLoggedInAndMapsEachCode() {
        loggedInAs("player-7");
        TapTapWrapper.checkAddiction("js-id");
        assertTrue(AntiAddictionUIKit.useTapLogin);
        assertEquals("js-id", AntiAddictionUIKit.userIdentifier);
        assertEquals("{\"kid\":\"kid\",\"access_token\":\"token\"}", AntiAddictionUIKit.tapToken);
        // inGame is cleared first, so the later check shows that handling these codes entered the
        // game.
        AntiAddictionUIKit.inGame = false;
        // Expected mapping: 500 gives 1, 1000 gives -1, 9002 gives -2, and an unlisted code such
        // as 42 gives 0.
        for (int code : new int[] {500, 1000, 9002, 42}) AntiAddictionUIKit.callback.onCallback(code, null);
        assertTrue(AntiAddictionUIKit.inGame);
        assertEquals(List.of("TapTapMgr.addiction(1)", "TapTapMgr.addiction(-1)", "TapTapMgr.addiction(-2)",
                "TapTapMgr.addiction(0)"), scripts());
    }

    @Test
    public void destroyLeavesTheGameAndLogsOutOfAntiAddiction() {
        // Starting up first gives logout a user identifier to clear.
        TapTapWrapper.checkAddiction("js-id");
        AntiAddictionUIKit.inGame = true;
        // Destroying the activity reaches onDestroy and the wrapper, whose calls should clear
        // inGame and the user identifier.
        controller.pause().stop().destroy();
        assertFalse(AntiAddictionUIKit.inGame);
        assertNull(AntiAddictionUIKit.userIdentifier);
    }
}
