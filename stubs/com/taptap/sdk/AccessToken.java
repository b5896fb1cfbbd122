// Stand-in for the TapTap SDK's login token.
package com.taptap.sdk;

public class AccessToken {
    private final String kid, accessToken;

    public AccessToken(String kid, String accessToken) { this.kid = kid; this.accessToken = accessToken; }

    public String toJsonString() { return "{\"kid\":\"" + kid + "\",\"access_token\":\"" + accessToken + "\"}"; }
}
