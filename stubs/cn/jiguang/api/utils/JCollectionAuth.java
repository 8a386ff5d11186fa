// Stand-in for the push SDK's JCollectionAuth (not served by the registry): only keeps whether the user
// allowed the SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enabled) {
        auth = enabled;
    }
}
