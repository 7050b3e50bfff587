/* Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: plain. The name of
   one sharing platform. */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
