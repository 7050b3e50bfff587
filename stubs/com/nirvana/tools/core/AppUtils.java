/* Stand-in for the one-key phone login service's tools (com.nirvana.tools), which can't be had here:
   plain, with only the members the project calls. */
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
