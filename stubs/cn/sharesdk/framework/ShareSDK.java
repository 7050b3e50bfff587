/* Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: plain. Hands out the
   named platform, which reports every share as failed. */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
