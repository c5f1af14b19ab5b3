/*
 * Login contract: the caller supplies the credential map and collects a Flow of UiState wrapping
 * User.
 */
package com.android.bastillepost.data.remote.interfaces

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.user.User

import kotlinx.coroutines.flow.Flow

interface UserRepositorySource {

    suspend fun login(map: Map<String, Any>): Flow<UiState<User>>

}
