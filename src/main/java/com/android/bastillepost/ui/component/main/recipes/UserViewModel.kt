/*
 * Runs a login request and publishes its progress as UiState values through userLiveData. The
 * repository's flow is collected in viewModelScope, so collection stops when the view model is
 * cleared.
 */
package com.android.bastillepost.ui.component.main.recipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.user.User
import com.android.bastillepost.data.remote.interfaces.UserRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserViewModel @Inject constructor(private val userRepository: UserRepositorySource) : BaseViewModel() {

    private val _userLiveData = MutableLiveData<UiState<User>>()
    val userLiveData: LiveData<UiState<User>>
        get() = _userLiveData

    /**
     * Loading is set before the request; each emitted state then replaces it.
     */
    fun login(body: HashMap<String, String>) {
        _userLiveData.value = UiState.Loading()
        viewModelScope.launch {
            userRepository.login(body).collect {
                // viewModelScope launches on the main dispatcher and collect runs in the
                // collector's context, so value is set on the main thread.
                _userLiveData.value = it
            }
        }
    }
}
