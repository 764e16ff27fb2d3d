/*
 * Drives one postal-card screen by launching each PostalCardRepository call in viewModelScope on
 * Dispatchers.IO, since those calls block. Results go out through postValue, the LiveData setter
 * usable from a background thread, and the coroutines stop when the ViewModel is cleared. Errors
 * inside a launch are swallowed, and makeLike and markSeen publish nothing.
 */
package com.teltetia.ui.activity.postalcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostalCardViewModel(var id:String)  : ViewModel() {

 

    private val postalCardRepository = PostalCardRepository()
    /**
     * Receives null when loading fails, because getAPostalCard returns null on error.
     */
    val postalCard = MutableLiveData<NewsFeed>()
    val postalCardDeleted = MutableLiveData<Boolean>()
    val postalCardCreated = MutableLiveData<Boolean>()
    

    
    fun loadPostalCard(){
        viewModelScope.launch (Dispatchers.IO){
            try {
               
                val res = postalCardRepository.getAPostalCard(id)
                postalCard.postValue(res)
            }catch(_:Throwable){
               
            }
        }
    }
    
    fun makeLike(postid: Int, reactionType: Int ){
        viewModelScope.launch (Dispatchers.IO){
            try {
               
                // The repository only echoes the position back, so 0 is passed and the result is
                // ignored; a failed like goes unreported.
                postalCardRepository.makeLike(postid,reactionType,0)
                
            }catch(_:Throwable){
               
            }
        }
    }
    /**
     * The id parameter shadows the constructor's String id, so the card marked is the one passed
     * in.
     */
    fun markSeen(id : Int ){
        viewModelScope.launch (Dispatchers.IO){
            try {

                postalCardRepository.markPostalCardAsRead(id)

            }catch(_:Throwable){

            }
        }
    }
    fun deletePostalCard(postalCardid: String){
        viewModelScope.launch (Dispatchers.IO){
            try {
               
                val res = postalCardRepository.deletePostalCard(postalCardid)
                // Posts false both for an unsuccessful response and for an error caught in the
                // repository.
                postalCardDeleted.postValue(res)
                
            }catch(_:Throwable){}
        }
    }
    fun createCp(currentMediaAttachmentId : Int ,content : String,isPublic : Boolean,selected : Set<String>){
        viewModelScope.launch (Dispatchers.IO){
            try {
               
                val res = postalCardRepository.createPostalCard(currentMediaAttachmentId, content, isPublic, selected)
                postalCardCreated.postValue(res)
                
            }catch(_:Throwable){
    
            }
        }
    }
    
    
}
