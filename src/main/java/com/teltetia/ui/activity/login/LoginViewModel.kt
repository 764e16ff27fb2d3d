/*
 * Runs login, account, brand and feature requests through LoginRepository on IO coroutines and
 * publishes each outcome to its own LiveData via postValue, so observers receive it on the main
 * thread. Login outcomes become an integer code, and the other requests become a body or null.
 * getBrand and getActivatedFeatures send scopeId, so it should be assigned before they are called.
 */
package com.teltetia.ui.activity.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.cgu.UserData
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.UnknownHostException

class LoginViewModel : ViewModel() {

    var loginRepository: LoginRepository = LoginRepository()

    val loginResult: MutableLiveData<Int> = MutableLiveData()
    val accountResult: MutableLiveData<UserData> = MutableLiveData()
    val brandResult: MutableLiveData<Brand> = MutableLiveData()
    val modulesResult: MutableLiveData<ModulesAndFeatures> = MutableLiveData()

    /**
     * Starts at 0, and each request sends the value held when it runs.
     */
    var scopeId: Int = 0

    fun login(email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val formattedLogin = email.replace(" ", "")
            val formattedPassword = password.replace(" ", "")

            try {
                val result = loginRepository.login(formattedLogin, formattedPassword)
                // Both branches yield the HTTP status, so observers tell success from failure by
                // the number alone, for example 200 against 401.
                val code = if (result.isSuccessful) {
                    result.code()
                } else {
                    result.raw().code()
                }
                loginResult.postValue(code)
            } catch (e: Exception) {
                // Host lookup and connection failures post 500, the same value a server error
                // would give. Any other exception posts 1, which is not an HTTP status.
                if (e is UnknownHostException || e is ConnectException) {
                    loginResult.postValue(500)
                } else {
                    loginResult.postValue(1)
                }
            }
        }
    }

    fun meWithMeta() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = loginRepository.meWithMeta()
                // Null is posted for both a non-success response and an exception, so observers
                // cannot tell them apart.
                if (result.isSuccessful) {
                    accountResult.postValue(result.body())
                } else {
                    accountResult.postValue(null)
                }
            } catch (e: Exception) {
                accountResult.postValue(null)
            }
        }
    }

    fun getBrand() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = loginRepository.getBrand(scopeId)
                if (result.isSuccessful) {
                    brandResult.postValue(result.body())
                } else {
                    brandResult.postValue(null)
                }
            } catch (e: Exception) {
                brandResult.postValue(null)
            }
        }
    }

    fun getActivatedFeatures() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = loginRepository.getActivatedFeatures(scopeId)
                if (result.isSuccessful) {
                    modulesResult.postValue(result.body())
                } else {
                    modulesResult.postValue(null)
                }
            } catch (e: Exception) {
                modulesResult.postValue(null)
            }
        }
    }
}
