/*
 * Wraps the postal-card endpoints of the shared API client in blocking calls that turn each
 * outcome into a plain value. Every method runs a synchronous execute(), so callers must stay off
 * the main thread, as PostalCardViewModel does on Dispatchers.IO. Most methods catch any
 * Throwable, log it and return null or false, while makeLike lets errors escape.
 */
package com.teltetia.ui.activity.postalcard

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.ViewModel
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.postalcard.dto.CreatePostalCardDto
import com.teltetia.ui.activity.postalcard.dto.MarkAsSeenPostalCardDto
import com.teltetia.util.JsonBuilder

class PostalCardRepository  : ViewModel() {
    
    
    
    
    /**
     * Returns the response body for the given id, or null when the call throws.
     */
    fun getAPostalCard(cardId:String):NewsFeed?{
        try{
            return  Global.getInstance().apiClient.getAPostalCard(cardId).execute().body()
        }catch (error:Throwable){
            Log.e(ContentValues.TAG,"error getting a single postalgard with id :"+cardId+"  : "+error)
            return  null
        }
    }
    /**
     * Returns position unchanged on a successful response and -1 otherwise, so position 3 gives 3
     * or -1; with no catch here, a network error propagates to the caller.
     */
    fun makeLike (id : Int, reaction_type : Int, position: Int):Int{


        val jsonBody = JsonBuilder()
        jsonBody.put("reactionType", reaction_type)

        jsonBody.put("newsId", id)

        val json = jsonBody.toJson()


        val res = Global.getInstance().apiClient.addLikeV2(json ).execute()
        if(!res.isSuccessful)
            return -1

        return  position
    }
    
    /**
     * Sends a one-element id list flagged as seen; true only for a successful response, false for
     * a failed one or a thrown error.
     */
    fun markPostalCardAsRead(id:Int):Boolean{
        try{
            val markAsSeenPostalCardDto = MarkAsSeenPostalCardDto()
            markAsSeenPostalCardDto.postalCardIds.add(id)
            markAsSeenPostalCardDto.asSeen = true
            val res =  Global.getInstance().apiClient.markPostalCardAsRead(markAsSeenPostalCardDto).execute()
            if(res.isSuccessful) {
                Log.e(ContentValues.TAG,"SUCCESS ")
                return true
            }
        }catch (error:Throwable){
            Log.e(ContentValues.TAG,"error getting postalscards "+error)
            
            return  false
        }
        return  false
    }
    
    fun deletePostalCard(postalCardId :String):Boolean{
         try{            
            val res =  Global.getInstance().apiClient.deletePostalCard(postalCardId).execute()
            return res.isSuccessful
        }catch (error:Throwable){
            Log.e(ContentValues.TAG,"error getting postalscards "+error)
            return  false
        }
       
    }
    
    fun createPostalCard(currentMediaAttachmentId:Int,content:String,isPublic : Boolean,selected:Set<String>):Boolean{
        try{
            val postalcard = CreatePostalCardDto()
            
            
            postalcard.content = content
            postalcard.mediaAttachment = currentMediaAttachmentId
            // privacy is the inverse of isPublic, so a public card is sent with privacy false.
            postalcard.privacy = ! isPublic

            // Each selected id must parse as an Int; a non-numeric id throws
            // NumberFormatException, caught below, so nothing is sent and false is returned. The
            // current user's role picks the list: for a CHILD, ids {"5","9"} become guardianIds
            // [5, 9], for any other role childIds.
            selected.forEach { id ->
                if(Global.getInstance().userManager.currentAccount.user.profile == Role.CHILD ){
                    // if this is a child, add guardian
                    
                    postalcard.sharings.guardianIds.add(id.toInt())
                    
                }else{
                    // if this is a guardian , add child ids
                    postalcard.sharings.childIds.add(id.toInt())
                }
                
            }

            val response = Global.getInstance().apiClient.createPostalCard(postalcard).execute()

            return  response.isSuccessful
        }catch (error:Throwable){
            Log.i(ContentValues.TAG,"error getting postalscards "+error)
            return  false
        }

    }
    
    
    
    
}
