package com.lanlatro.httplib.model.splash

/**
 *作用:启动页对应的商品
 */
data class GoodIdResponse(
    /**
     * 商品ID
     */
    var goods_id: String
)
