/* Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: plain. The name of
   one sharing platform. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
