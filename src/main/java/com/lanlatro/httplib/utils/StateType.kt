package com.lanlatro.httplib.utils

/**
 *@desc: 状态码
 */

enum class StateType {

    /**
     * 成功
     */
    SUCCESS,

    /**
     * 失败
     */
    ERROR,

    /**
     * 空数据
     */
    EMPTY,

    /**
     * 网络错误
     */
    NETWORK_ERROR,

    /**
     * 加载中
     */
    LOADING,

    /**
     * 显示一句提示
     */
    TIP,
}
