/* Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: plain. The name of
   one sharing platform. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
