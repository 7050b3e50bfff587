package com.lanlatro.httplib.model.address

import java.io.Serializable

/** The user's addresses. */
data class AddressResponse(val list: List<ListBean>) {
    /** is_default "1" marks the default address, gender "1" a man; is_selected is the pick screen's own mark. */
    class ListBean(
        val id: String,
        val code: String,
        val contact: String,
        val telephone: String,
        val province: String,
        val city: String,
        val district: String,
        val address: String,
        val is_default: String,
        val gender: String
    ) : Serializable {
        // Java sees is_selected() and set_selected(boolean) (the function below); the property's
        // own setter is renamed to leave that name free.
        @set:JvmName("setSelectedMark")
        var is_selected = false

        fun set_selected(selected: Boolean) {
            is_selected = selected
        }
    }
}
