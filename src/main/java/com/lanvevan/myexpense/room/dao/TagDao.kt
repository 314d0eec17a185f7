/*
 * Room access to the tag table, with live and one-shot lists, nullable single lookups by id and
 * optionally by company, suspend entity writes, and counts overall or per company.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.Tag

@Dao
interface TagDao {
    @Query("SELECT * FROM tag")
    fun tagList(): LiveData<List<Tag>>

    @Query("SELECT * FROM tag")
    fun list(): List<Tag>

    /**
     * The return type is nullable, so an unknown id yields null rather than a row.
     */
    @Query("SELECT * FROM tag WHERE tagId = :id")
    fun getTag(id: Int) : Tag?

    @Insert
    suspend fun insert(tag: Tag)

    @Delete
    suspend fun delete(tag: Tag)

    @Update
    suspend fun update(tag: Tag)

    /**
     * Selects only the tag column, and the rows come back in no guaranteed order.
     */
    @Query("SELECT tag FROM tag")
    fun tagNameList(): List<String>

    @Query("SELECT * FROM tag WHERE tagCompanyId = :companyId")
    fun tagList(companyId: Int): LiveData<List<Tag>>

    @Query("SELECT * FROM tag WHERE tagCompanyId = :companyId AND tagId = :id")
    fun getTag(companyId: Int, id: Int): Tag?

    @Query("SELECT COUNT(*) FROM tag WHERE tagCompanyId = :companyId")
    suspend fun getTagCount(companyId: Int): Int

    @Query("SELECT COUNT(*) FROM tag")
    suspend fun getTagCount(): Int
}
