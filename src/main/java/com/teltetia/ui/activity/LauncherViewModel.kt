/*
 * Reloads the signed-in account on the IO dispatcher. It fetches the user with metadata, maps it
 * to an Account and stores it as the global current account. It then fetches the brand and the
 * modules for the account's structure, applies a language and saves the account. For guardians the
 * structure is the current child's school; otherwise it is the current school id. The outcome is
 * reported through reloadSuccess, except after a 401, which logs the user out instead.
 */
package com.teltetia.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.teltetia.data.maper.AccountMapper
import com.teltetia.data.model.Account
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LauncherViewModel(private val launcherActivity2: LauncherActivity2) : ViewModel() {
    /**
     * This is posted true only after the whole reload is saved, and false on a non-401 failure or
     * on any throwable; nothing is posted after a 401.
     */
    val reloadSuccess = MutableLiveData<Boolean>()

    fun reloadAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val r = UserRepository.getMeWithData()
                if (r != null && r.isSuccessful && r.body() != null) {
                    val account: Account = AccountMapper.meWithMetaToAccount(r.body()!!)
                    // The account must be stored before the structure id is derived, because that
                    // branch reads currentAccount.
                    Global.getInstance().userManager.currentAccount = account
                    // If getCurrentChildInstance returns null, the !! throws and the catch below
                    // posts false, though the current account has already been replaced by then.
                    val structureId =
                        if (Global.getInstance().userManager.currentAccount.user?.profile == Role.GUARDIAN) Global.getInstance().userManager.getCurrentChildInstance(
                            launcherActivity2
                        )!!.schoolId else
                            Global.getInstance().userManager.getCurrentSchoolId(launcherActivity2)

                    val brand = UserRepository.getBrand(structureId)
                    Global.getInstance().userManager.currentAccount.brand = brand
                    // The language is set from the freshly mapped account and the brand just
                    // fetched, before the modules request.
                    setLanguage(account, brand)

                    val modulesAndFeatures: ModulesAndFeatures? =
                        UserRepository.getModules(structureId)
                    Global.getInstance().userManager.currentAccount.modules = modulesAndFeatures
                    // The save happens after the brand and modules are assigned, so the persisted
                    // account includes both.
                    Global.getInstance().userManager.saveAccount()
                    reloadSuccess.postValue(true)
                } else if (r != null && r.code() == 401) {
                    Global.getInstance().userManager.logout(launcherActivity2)
                } else {
                    // A non-401 failure or a null response marks the user as logged out but still
                    // posts false, unlike the 401 path.
                    Global.getInstance().userManager.isLoggedIn = false
                    reloadSuccess.postValue(false)
                }
            } catch (ignored: Throwable) {
                reloadSuccess.postValue(false)
            }
        }
    }

    /**
     * The account's own language takes precedence; the brand's default language is used only when
     * the account has none. For example, language 4 gives "de", and that value is also stored
     * under the "language" preference.
     */
    private fun setLanguage(oldAccount: Account, brand: Brand?) {
        oldAccount.user.language?.let {
            // Maps the numeric account language to a locale code; 2 and any unknown code fall back
            // to "fr".
            val lang = when (it) {
                1 -> "fr"
                3 -> "nl"
                4 -> "de"
                5 -> "it"
                6 -> "pt"
                7 -> "es"
                0 -> "en"
                else -> "fr"
            }
            val configuration = launcherActivity2.resources.configuration
            val locale = Locale(lang);
            // Locale.setDefault changes the default locale for the whole process, not just this
            // activity.
            Locale.setDefault(locale);
            configuration.setLocale(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                launcherActivity2.createConfigurationContext(configuration)
            // The updated configuration is written back to the activity's resources so their
            // lookups use the new locale.
            launcherActivity2.resources.updateConfiguration(
                configuration,
                launcherActivity2.resources.displayMetrics
            )

            // Only the account-language branch persists its choice; the brand fallback below
            // stores nothing.
            PreferenceManager.getDefaultSharedPreferences(launcherActivity2).edit()
                .putString("language", lang).apply()
        } ?: run {
            //si langue systeme !=  langue de l'application
            brand?.let {
                // When the system locale language already matches the default, or the brand is
                // null, the locale is left unchanged.
                if (Resources.getSystem().configuration.locale.language != Locale.getDefault().language) {
                    val defaultLanguage = it.defaultLanguage
                    if (defaultLanguage != null) {
                        val configuration = launcherActivity2.resources.configuration
                        val locale = Locale(defaultLanguage);
                        Locale.setDefault(locale);
                        configuration.setLocale(locale)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            launcherActivity2.createConfigurationContext(configuration)
                        launcherActivity2.resources.updateConfiguration(
                            configuration,
                            launcherActivity2.resources.displayMetrics
                        )
                    }
                }
            }
        }
    }
}
