/* Stand-in for MobSDK (com.mob), the sharing service's core that can't be had here: plain, with only
   the members the project calls. There is no service to tell the privacy-policy answer to. */
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
