// Stand-in for the Cocos2d-x JS bridge: no JS engine here, so each script is logged under the tag "JS".
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) { android.util.Log.i("JS", value); }
}
