/*
 * Models screen state as Loading, Success or Error. Loading and Success carry data, which is
 * optional for Loading, while Error carries only a code and message and leaves data null. toString
 * renders each case for logging.
 */
package com.android.bastillepost.data

/**
 * A class which describes the UI state offered from the UI layer.
 */
sealed class UiState<T>(
    val data: T? = null,
    private val errorCode: Int? = null,
    private val errorMsg: String = ""
) {
    class Loading<T>(data: T? = null) : UiState<T>(data)
    class Success<T>(data: T) : UiState<T>(data)
    class Error<T>(errorCode: Int, errorMsg: String = "") :
        UiState<T>(errorCode = errorCode, errorMsg = errorMsg)

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$errorCode msg=$errorMsg]"
            is Loading -> "Loading"
        }
    }
}
