package com.android.bastillepost.data

/**
 * SUCCESS is the code the server puts in the HttpResponse body; NET_ERROR is local, for no
 * network or an I/O failure.
 */
enum class ResponseCode(val code: Int) {
    SUCCESS(200),
    NET_ERROR(-1)
}
