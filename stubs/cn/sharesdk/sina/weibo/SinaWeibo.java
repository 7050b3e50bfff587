/* Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: plain. The name of
   one sharing platform. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
