package com.teltetia.ui.activity.topics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopicSettingViewModel: ViewModel() {
    var topicsRepository = TopicsRepository()
    var optionChange = MutableLiveData<Boolean>()


    fun  changeUserOption(chatEnable: Boolean, otherFamilyCanContactMe: Boolean) {
        // Runs on the IO dispatcher and posts the result with postValue, so observers receive it
        // on the main thread. Any failure posts false.
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val result = topicsRepository.changeUserOption(chatEnable,otherFamilyCanContactMe);
                optionChange.postValue(result)
            }catch (e: Throwable) {
                optionChange.postValue(false)
            }
        }
    }

}
