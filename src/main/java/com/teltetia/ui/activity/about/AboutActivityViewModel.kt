/*
 * Loads terms-of-use documents and the account's terms-acceptance date, and publishes them through
 * LiveData. getCgu and getCguPro write to the same annex and link holders, so whichever call
 * finishes last wins. getLink reads the link holder. Each repository call blocks, so each one runs
 * on Dispatchers.IO inside viewModelScope and publishes with postValue.
 */
package com.teltetia.ui.activity.about

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.Child
import com.teltetia.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutActivityViewModel(val repository: AboutRepository) : ViewModel() {
    val annexLiveData = MutableLiveData<String>()
    val linkLiveData = MutableLiveData<String>()
    val acceptedCguLiveData = MutableLiveData<String>()

    /**
     * An empty or null annex or link is skipped, so any earlier value stays in place. A null
     * response or any thrown error posts nothing and is only logged.
     */
    fun getCgu(children: Child) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCgu(children.id)?.also {
                    if (!it.annex.isNullOrEmpty()) {
                        annexLiveData.postValue(it.annex)
                    }
                    if (!it.link.isNullOrEmpty()) {
                        linkLiveData.postValue(it.link)
                    }
                }
            } catch (e: Throwable) {
                e.stackTraceToString().also { e -> Log.e(this.javaClass.name, e) }
            }


        }
    }

    fun getCguPro() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getCguPro()?.also {
                    if (!it.annex.isNullOrEmpty()) {
                        annexLiveData.postValue(it.annex)
                    }
                    if (!it.link.isNullOrEmpty()) {
                        linkLiveData.postValue(it.link)
                    }
                }
            } catch (e: Throwable) {
                e.stackTraceToString().also { e -> Log.e(this.javaClass.name, e) }
            }
        }
    }

    /**
     * A null response or any failure posts an empty string, so observers always get a value.
     * Failures include a timestamp that convertDate cannot parse.
     */
    fun getProfileSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getProfileSettings()?.also {
                    acceptedCguLiveData.postValue(convertDate(it.account.termsAcceptedAt))
                } ?: run {
                    acceptedCguLiveData.postValue("")
                }
            } catch (e: Throwable) {
                e.stackTraceToString().also { e -> Log.e(this.javaClass.name, e) }
                acceptedCguLiveData.postValue("")

            }
        }
    }

    /**
     * Parses the timestamp and shifts it to local time through DateUtil. The French pattern is
     * used only when the default locale equals Locale.FRANCE. Returns an empty string when
     * DateUtil gives null.
     */
    private fun convertDate(dateString: String): String {
        val input = "yyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        SimpleDateFormat(input).parse(dateString).also {
            DateUtil.gmttoLocalDate(it)?.also {
                return (if (Locale.getDefault() == Locale.FRANCE)
                    SimpleDateFormat("dd MMMM yyyy à HH:mm")
                else
                    SimpleDateFormat("MMMM dd,yyyy hh:mm aa")).format(it)
            }
        }
        return ""
    }


    /**
     * If no link has been posted yet, falls back to a document address built from the default
     * locale's language code.
     */
    fun getLink(): String =
        linkLiveData.value
            ?: "https://docs.example/cgu-${Locale.getDefault().language}-2021.pdf"


}
