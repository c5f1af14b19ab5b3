/*
 * Retrofit login call: the credential map is the POST body, and the reply is the HttpResponse
 * envelope around a nullable User.
 */
package com.android.bastillepost.data.remote.api

import com.android.bastillepost.data.HttpResponse
import com.android.bastillepost.data.dto.user.User

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface UserApi {

    @POST("api/auth/account-login")
    suspend fun login(@Body map: Map<String, Any> = hashMapOf()): Response<HttpResponse<User?>>

}
