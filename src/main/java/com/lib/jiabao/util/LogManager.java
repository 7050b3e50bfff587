/*
 * Logs messages at error level under the tag "jiabao" through one shared Logger.
 */
package com.lib.jiabao.util;

import android.util.Log;

/** Debug log: LogManager.getLogger().e("name:%s", name). */
public class LogManager {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Logger {
        public void e(String format, Object... args) {
            // With no args, the format is logged as it is, so a stray % in it does not throw.
            Log.e("jiabao", args.length == 0 ? format : String.format(format, args));
        }
    }
}
