/*
 * Performs user login over Retrofit and turns the raw response into a UiState. login passes the
 * UserApi call to processCall. processCall returns an Int in three cases: when offline, when the
 * HTTP status fails, or when the body's own code is not SUCCESS. Otherwise it returns the payload.
 * login maps an Int to UiState.Error and anything else to UiState.Success.
 */
package com.android.bastillepost.data.remote.service

import com.android.bastillepost.data.HttpResponse
import com.android.bastillepost.data.ResponseCode
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.database.dao.UserDao
import com.android.bastillepost.data.dto.user.User
import com.android.bastillepost.data.remote.api.UserApi
import com.android.bastillepost.utils.NetworkConnectivity
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

class UserRemoteService @Inject constructor(
    private val retrofit: Retrofit,
    private val userDao: UserDao,
    private val networkConnectivity: NetworkConnectivity
) {

    private var service: UserApi = retrofit.create(UserApi::class.java)

    suspend fun login(map: Map<String, Any>): UiState<User> {
        when (val response = processCall<User>(service::login, map)) {
            is Int -> return UiState.Error(response)
            else -> return UiState.Success(response as User)
        }
    }

    /**
     * Returns an Int for every failure (offline, HTTP status or the server's own result code) and
     * the payload otherwise, as ArticleRemoteService.processCall does.
     */
    private suspend fun <T> processCall(responseCall: suspend (Map<String, Any>) -> Response<*>, request: Map<String, Any> = HashMap()): Any? {
        if (!networkConnectivity.isConnected()) {
            return ResponseCode.NET_ERROR.code
        }

        return try {
            val response = responseCall(request)
            // This is read before the success check so that the HTTP status itself becomes the
            // return value on failure, for example 404 or 500.
            val errorCode = response.code()
            if (response.isSuccessful) {
                val result = response.body() as HttpResponse<T>
                // Even an HTTP 200 can fail here. If the body reports 401, that 401 is returned as
                // the error code instead of data.
                if (result.code == ResponseCode.SUCCESS.code) result.data else result.code
            } else {
                errorCode
            }
        } catch (e: IOException) {
            return ResponseCode.NET_ERROR.code
        }
    }
}
