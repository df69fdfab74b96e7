// Stand-in for JPush (cn.jpush.android.api.JPushInterface): setAlias keeps the alias; nothing is
// registered anywhere. getAlias() reads it back.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }
}
