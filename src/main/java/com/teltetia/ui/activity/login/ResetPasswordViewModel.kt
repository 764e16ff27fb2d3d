/*
 * Sends a reset-password JSON body through LoginRepository on an IO coroutine and posts true only
 * for a non-null, successful response.
 */
package com.teltetia.ui.activity.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordViewModel : ViewModel() {

    var loginRepository: LoginRepository = LoginRepository()

    val resetPasswordResult: MutableLiveData<Boolean> = MutableLiveData()

    fun resetPassword(json: JsonElement) {
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown Throwable is caught without posting, so observers get no value at all,
            // unlike the false posted for a failed response.
            try {
                val result = loginRepository.resetPassword(json)
                if (result != null && result.isSuccessful) {
                    resetPasswordResult.postValue(true)
                } else {
                    resetPasswordResult.postValue(false)
                }
            } catch (e: Throwable) {
            }
        }
    }
}
