package com.lanlatro.httplib.model.splash

/**
 *作用:广告信息
 */
data class SplashResponse(
    /**
     * 标题
     */
    var title: String,
    /**
     * 广告图片地址
     */
    var cover: String,
    /**
     * 广告地址
     */
    var url: String,
    /**
     * 顺序
     */
    var order: String,
    /**
     * 类型
     */
    var type: String,
    /**
     * 显示次数
     */
    var frequency: String
)
