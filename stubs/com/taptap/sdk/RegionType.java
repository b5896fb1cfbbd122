// Stand-in for the TapTap SDK's login region.
package com.taptap.sdk;

public enum RegionType { CN }
