package com.lanlatro.httplib.model

/** The user a scanned QR code names. */
data class ScanUserResponse(val id: String, val nickname: String)
