package com.lanlatro.httplib.utils

/**
 *    desc   : 授权监听器
 */
public interface PermissionListener {
    //授权成功
    fun onGranted()

    //授权失败
    fun onDenied(deniedPermission: MutableList<String>?)
}
