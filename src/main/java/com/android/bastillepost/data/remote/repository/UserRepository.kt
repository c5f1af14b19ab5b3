/*
 * Exposes login as a cold Flow that emits one UiState from the remote service, produced on the
 * injected dispatcher rather than the collector's.
 */
package com.android.bastillepost.data.remote.repository

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.user.User
import com.android.bastillepost.data.remote.interfaces.UserRepositorySource
import com.android.bastillepost.data.remote.service.UserRemoteService
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRepository @Inject constructor(
    private val userRemoteService: UserRemoteService,
    private val ioDispatcher: CoroutineContext,
) : UserRepositorySource {

    override suspend fun login(map: Map<String, Any>): Flow<UiState<User>> {
        // The credentials map is passed through unchanged, and each collection repeats the login
        // call.
        return flow { emit(userRemoteService.login(map)) }.flowOn(ioDispatcher)
    }
}
