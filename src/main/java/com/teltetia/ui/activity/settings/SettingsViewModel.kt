/*
 * Runs account-settings requests through a repository on Dispatchers.IO inside viewModelScope and
 * reports each outcome through its own LiveData. Every public method starts one coroutine, waits
 * for the repository's response, then posts the response body, a status code or a Boolean.
 * Failures post null for object results and false for Boolean ones, so an observer cannot tell an
 * error response from a thrown exception. Results are published with postValue, so observers
 * receive them on the main thread, and rapid repeated calls may deliver only the latest value.
 */
package com.teltetia.ui.activity.settings

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.teltetia.database.TeltetiaDatabase
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.settings.model.MobileNotificationSetting
import com.teltetia.ui.activity.settings.model.ProfileSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository defaults to a new SettingsRepository, and a caller may pass its own instance
 * instead.
 */
class SettingsViewModel(private val repository: SettingsRepository = SettingsRepository()) :
    ViewModel() {

    /**
     * Filled by getMobileNotificationsSettings; null when the call throws, returns a non-success
     * status or has an empty body.
     */
    val notificationsSettings = MutableLiveData<MobileNotificationSetting?>()
    val accountDeleted = MutableLiveData<Boolean>()
    val notificationsSettingsChanged = MutableLiveData<MobileNotificationSetting?>()
    val languageSettingsChanged = MutableLiveData<Boolean>()
    val profileChanged = MutableLiveData<ProfileSettings?>()
    /**
     * Holds the HTTP status code of the password change, or null only when the call throws.
     */
    val passwordChanged = MutableLiveData<Int?>()
    val profileSettings = MutableLiveData<ProfileSettings?>()
    val profileSettingsChanged = MutableLiveData<ProfileSettings?>()
    val mailChanged = MutableLiveData<ProfileSettings?>()

    fun changeMail(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks until the response arrives, which is why every method runs on
                // Dispatchers.IO rather than the main thread.
                val response = repository.changeEmail(email).execute()
                if (response.isSuccessful && response.body() != null) {
                    mailChanged.postValue(response.body())
                } else {
                    mailChanged.postValue(null)
                }

            } catch (e: Exception) {
                mailChanged.postValue(null)
            }
        }
    }

    fun changeProfile(firstname: String, lastname: String, jobTitle: String, phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.changeProfile(firstname, lastname, jobTitle, phoneNumber).execute()
                // Only the status is checked here, so a successful response with an empty body
                // also posts null, just like a failure.
                if (response.isSuccessful) {
                    profileChanged.postValue(response.body())
                } else {
                    profileChanged.postValue(null)
                }

            } catch (e: Exception) {
                profileChanged.postValue(null)
            }
        }
    }

    fun changePassword(oldPassword: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.changePassword(oldPassword, password).execute()
                // Both branches produce a status code, so observers must judge the outcome by the
                // number: a 200 posts 200, and a 401 posts 401.
                val success = if(response.isSuccessful) response.code() else response.raw().code()
                passwordChanged.postValue(success)
            } catch (e: Exception) {
                passwordChanged.postValue(null)
            }
        }
    }

    fun getMobileNotificationsSettings(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getMobileNotificationsSettings(token).execute()
                // Logs the body at error level even when the request succeeds.
                Log.e("TAG", "response " + response.body())
                if (response.isSuccessful && response.body() != null) {
                    notificationsSettings.postValue(response.body())
                } else {
                    notificationsSettings.postValue(null)
                }

            } catch (e: Exception) {
                // The exception is logged before the null result is posted.
                Log.e("Error", "error : $e")
                notificationsSettings.postValue(null)
            }
        }
    }

    fun changeNotificationsSettings(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.changeNotificationsSettings(jsonObject).execute()
                if (response.isSuccessful && response.body() != null) {
                    notificationsSettingsChanged.postValue(response.body())
                } else {
                    notificationsSettingsChanged.postValue(null)
                }

            } catch (e: Exception) {
                notificationsSettingsChanged.postValue(null)
            }
        }
    }

    fun changeLanguageSettings(language: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Builds a payload of the form {"language": 2} for a language value of 2.
                val jPayload = JsonObject()
                jPayload.addProperty("language", language)
                val response = repository.changeLanguageSettings(jPayload).execute()
                // The body is ignored, and any successful status counts as a language change.
                if (response.isSuccessful) {
                    languageSettingsChanged.postValue(true)
                } else {
                    languageSettingsChanged.postValue(false)
                }

            } catch (e: Exception) {
                languageSettingsChanged.postValue(false)
            }
        }
    }

    fun changeMailNotificationsSettings(
        birthday: Int,
        weekly: Int,
        newGuardianOnReferentChild: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The three integer flags go to the repository unchanged, and the updated profile
                // settings come back in the body.
                val response = repository.changeMailNotificationsSettings(
                    birthday, weekly, newGuardianOnReferentChild
                ).execute()
                if (response.isSuccessful && response.body() != null) {
                    profileSettingsChanged.postValue(response.body())
                } else {
                    profileSettingsChanged.postValue(null)
                }

            } catch (e: Exception) {
                profileSettingsChanged.postValue(null)
            }
        }
    }

    fun getProfileSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getProfileSettings().execute()
                // A response that succeeds but has no body is treated the same as a failure.
                if (response.isSuccessful && response.body() != null) {
                    profileSettings.postValue(response.body())
                } else {
                    profileSettings.postValue(null)
                }

            } catch (e: Exception) {
                profileSettings.postValue(null)
            }
        }
    }

    fun deleteAccount(baseContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Unlike the other methods, no execute() is called, and the returned response is
                // used directly.
                val response = repository.deleteAccount()
                // Guardians also lose their locally stored data
                if(
                    (response.isSuccessful)
                    && (Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN)
                ) TeltetiaDatabase.getInstance(baseContext).clearAllTables()

                // This posts only after any table clearing has finished. If clearAllTables throws,
                // the catch block posts false even though the server already reported success.
                accountDeleted.postValue(response.isSuccessful)
            } catch (e: Exception) {
                accountDeleted.postValue(false)
            }
        }
    }
}
