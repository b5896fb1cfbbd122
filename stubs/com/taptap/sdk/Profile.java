// Stand-in for the TapTap SDK's profile of the logged-in player.
package com.taptap.sdk;

public class Profile {
    private final String openid;

    public Profile(String openid) { this.openid = openid; }

    public String getOpenid() { return openid; }
}
