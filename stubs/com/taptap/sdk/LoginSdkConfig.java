// Stand-in for the TapTap SDK's login settings.
package com.taptap.sdk;

public class LoginSdkConfig {
    public RegionType regionType;
}
