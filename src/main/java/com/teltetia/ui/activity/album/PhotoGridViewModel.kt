/*
 * Resolves news images into displayable URLs and publishes them through LiveData. Images without
 * needLoading are used as they are. For every other image, getMediaAttachment is called with its
 * px150 URL, the mediaUrl from the answer is stored in DefaultHolder.mediaattachmentUrl under the
 * image id, and the result is added. handleViewer collects URL strings and handleImages collects
 * NewsImage objects. Each call builds its list on the IO dispatcher and posts it once, at the end.
 */
package com.teltetia.ui.activity.album

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.teltetia.data.model.NewsImage
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.adapter.holder.DefaultHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoGridViewModel : ViewModel() {


    /**
     * Filled by handleImages: ready images pass through unchanged, and loaded ones are rebuilt
     * from their id and the resolved URL.
     */
    val imagesResult = MutableLiveData<List<NewsImage>>()
    var imagesUrlsResult = MutableLiveData<List<String>>()
    fun handleViewer(images: List<NewsImage>) {
        // execute() blocks, so the work must stay off the main thread, which is also why the
        // result uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("PHOTO GRID VM", "${images.size}")
            val newImagesUrls = ArrayList<String>()


            for (image in images) {
                if (!image.needLoading) {

                    val imageUrl = image.nc1000.url
                    newImagesUrls.add(imageUrl)
                } else {
                    // Any failure is logged and that image is skipped: network errors, a null
                    // body, a non-object body or a missing mediaUrl. With three images where the
                    // second fails, the posted list holds two.
                    try {
                        // Resolve the real media URL and cache it by image id
                        val res = Global.getInstance().apiClient.getMediaAttachment(image.px150.url)
                            .execute()
                        val json = res.body()!! as JsonObject
                        val url = json["mediaUrl"].asString
                        DefaultHolder.mediaattachmentUrl[image.id.toInt()] = url
                        newImagesUrls.add(url)

                    } catch (e: Throwable) {
                        Log.e("PHOTO GRID VM", "${e.message}")
                    }
                }
            }
            // Posted once after the loop, so observers never see a partial list.
            imagesUrlsResult.postValue(newImagesUrls)
        }
    }
    fun handleImages(images: List<NewsImage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val newImages = ArrayList<NewsImage>()

            Log.d("PHOTO GRID VM", "${images.size}")
            for (image in images) {
                if (!image.needLoading) {
                    newImages.add(image)
                } else {
                    try {
                        // Resolve the real media URL and cache it by image id
                        val res = Global.getInstance().apiClient.getMediaAttachment(image.px150.url).execute()
                        val json = res.body()!! as JsonObject
                        val url = json["mediaUrl"].asString
                        DefaultHolder.mediaattachmentUrl[image.id.toInt()] = url
                        val newImage = NewsImage(image.id.toInt(), url)
                        newImages.add(newImage)

                    } catch (e: Throwable) {
                        Log.e("PHOTO GRID VM", "${e.message}")
                    }
                }
            }
            imagesResult.postValue(newImages)
        }
    }
}
