/*
 * Wraps a server reply: numeric code, optional payload, and message.
 */
package com.android.bastillepost.data

data class HttpResponse<T>(val code: Int, val data: T?, val msg: String)
