/*
 * Room access to the PostDtoToPublish and PostDtoToDelete tables: reads are suspend functions,
 * while inserts, updates and deletes are plain blocking calls that return a row id or a count.
 */
package com.teltetia.ui.activity.newsfeed.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface OfflinePublicationDAO {

    @Query("SELECT * FROM PostDtoToPublish")
    suspend fun getPostDtoToPublish():List<PostDtoToPublish>

    @Query("SELECT * FROM PostDtoToDelete")
    suspend fun getPostDtoToDelete():List<PostDtoToDelete>

    /**
     * Returns the new row id, or -1 when the insert is ignored on conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPostDtoToPublish(item : PostDtoToPublish) : Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPostDtoToDelete(item : PostDtoToDelete) : Long

    /**
     * Matches on id and returns the number of rows updated, which is 0 if no row has that id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePostDtoToPublish(item : PostDtoToPublish):Int

    @Query("DELETE FROM PostDtoToPublish")
    fun deleteAllPostDtoToPublish():Int

    @Query("DELETE FROM PostDtoToDelete")
    fun deleteAllPostDtoToDelete():Int

    @Query("DELETE FROM PostDtoToPublish WHERE id = :id")
    fun deletePostDtoToPublish(id:Int):Int

    @Query("DELETE FROM PostDtoToDelete WHERE id = :id")
    fun deletePostDtoToDelete(id:Int):Int

}
