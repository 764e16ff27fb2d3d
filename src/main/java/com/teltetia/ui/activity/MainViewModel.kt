/*
 * Runs MainRepository requests on the IO dispatcher and posts the results to LiveData that
 * observers watch. Brand and feature requests read scopeId when they launch and drop the answer if
 * scopeId has changed by the time it arrives. Failed or throwing requests post null.
 * showMorningWord decides from the global current account's modules and profile whether the
 * guardian check-in applies.
 */
package com.teltetia.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.AppUpdate
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    private var mainRepository = MainRepository()
    /**
     * The value posted here is null on failure, so observers must handle null.
     */
    val brandResult = MutableLiveData<Brand>()
    val activatedFeaturesResult = MutableLiveData<ModulesAndFeatures>()
    val version = MutableLiveData<AppUpdate>()
    /**
     * Structure id for brand and feature requests; stays 0 until the caller sets it. An answer for
     * a structure left meanwhile (another child chosen) is dropped.
     */
    @Volatile
    var scopeId: Int = 0

    fun getBrand() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id is captured before the blocking call so it can be compared afterwards.
                // For example, if 12 is captured and the caller sets 15 meanwhile, the response
                // for 12 is discarded and nothing is posted.
                val scope = scopeId
                val response = mainRepository.getBrand(scope)
                if (scope != scopeId) return@launch
                // A failed HTTP response posts null, so observers must treat null as failure; a
                // thrown exception posts null as well.
                if (response.isSuccessful) {
                    brandResult.postValue(response.body())
                } else {
                    brandResult.postValue(null)
                }
            } catch (ignored: Throwable) {
                // The exception path posts null even if scopeId has changed since launch.
                brandResult.postValue(null)
            }
        }
    }
    fun getActivatedFeatures() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val scope = scopeId
                // Stale answers and failures are handled the same way as in getBrand.
                val response = mainRepository.getActivatedFeatures(scope)
                if (scope != scopeId) return@launch
                if (response.isSuccessful) {
                    activatedFeaturesResult.postValue(response.body())
                } else {
                    activatedFeaturesResult.postValue(null)
                }
            } catch (ignored: Throwable) {
                activatedFeaturesResult.postValue(null)
            }
        }
    }

    /**
     * Returns true only for a guardian whose daily feature is enabled with checkIn true and either
     * guardian-open flag true. For example, a guardian with checkIn false gets false, and null
     * modules give false.
     */
    fun showMorningWord(): Boolean {
        if (Global.getInstance().userManager.currentAccount.modules != null) {
            val daily =
                Global.getInstance().userManager.currentAccount.modules.featuresList?.daily
            return ((Global.getInstance().userManager.currentAccount.user?.profile === Role.GUARDIAN) &&
                    (daily?.enabled == true) && (daily.params?.checkIn == true) &&
                    (daily.params?.checkInOpenToGuardians == true ||
                            daily.params?.checkInHoursOpenToGuardians == true))
        }
        return false
    }
    fun getAppVersion(app: String, plateforme :String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The repository returns null after any throwable, so both the null response and
                // an unsuccessful response post null.
                val response = mainRepository.getAppVersion(app, plateforme)
                if(response != null){
                    if (response.isSuccessful) {
                        version.postValue(response.body())
                    } else {
                        version.postValue(null)
                    }
                }else {
                    version.postValue(null)
                }
            } catch (ignored: Throwable) {

            }
        }
    }

}
