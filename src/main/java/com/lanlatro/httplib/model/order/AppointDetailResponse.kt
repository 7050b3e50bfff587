package com.lanlatro.httplib.model.order

/**
 * A door-to-door recycling appointment. status "1" waiting, "2" accepted, "5" cancelled,
 * "6" done; flags such as is_overtime, is_comment and is_elevator are "0"/"1".
 */
data class AppointDetailResponse(
    val serial: String,
    val status: String,
    val is_overtime: String,
    val is_comment: String,
    val is_elevator: String,
    val visiting_period: String,
    val time: String,
    val address: String,
    val contact: String,
    val telephone: String,
    val remarks: String,
    val income: String,
    val cancel_reason: String,
    val recycling_id: String,
    val recycling_name: String,
    val recycling_phone: String,
    val recycling_score: String,
    val created_at: String,
    val receive_time: String,
    val pay_time: String,
    val updated_at: String,
    val image: List<String>,
    val list: List<ListBean>
) {
    /** One booked kind; weight is an estimate until the order is done. */
    data class ListBean(val secondName: String, val price: String, val weight: String)
}
