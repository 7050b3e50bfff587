/*
 * Holds one order's detail as mutable String fields, so amounts, weights and status arrive as
 * text, plus a list of line items; it has no logic.
 */
package com.lanlatro.httplib.model.order

class SelfDetailResponse(
    var actualAmount: String,

    var actualWeight: String,

    var block: String,

    var address: String,

    var createdAt: String,

    var updatedAt: String,

    var customerName: String,

    var customerPhone: String,

    var recyclingName: String,

    var recyclingPhone: String,

    var serial: String,

    var status: String,

    var paySerial: String,

    var cabinetNo: String,

    var orderList: List<ListBean>
) {

    /**
     * Each entry of orderList; price, weight, amount and num are Strings, so callers must parse
     * them before any arithmetic.
     */
    class ListBean(
        var secondName: String,
        var price: String,
        var weight: String,
        var amount: String,
        var serial: String,
        var content: String,
        var icon: String,
        var charge_type: String,
        var num: String
    )
}
