/*
 * Starts an activity of the given class through an explicit Intent that carries no extras or
 * flags.
 */
package com.infrastructure.utils;

import android.content.Context;
import android.content.Intent;

/** Opens screens. */
public final class ActivityJumpHelper {
    private ActivityJumpHelper() {
    }

    public static void startActivity(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }
}
