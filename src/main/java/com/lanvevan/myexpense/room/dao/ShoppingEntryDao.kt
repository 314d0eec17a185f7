/*
 * Room access to the items of a shopping list, linked to it by shoppingEntryShoppingId. Entries
 * are read as live or one-shot lists per list and company, fetched singly by id, and written as
 * entities. A bulk delete clears every entry of one list at once.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.ShoppingEntry

@Dao
interface ShoppingEntryDao {
    @Query("SELECT * FROM shoppingentry WHERE shoppingEntryShoppingId = :shoppingId")
    fun shoppingEntryList(shoppingId : Int) : LiveData<List<ShoppingEntry>>

    @Query("SELECT * FROM shoppingentry WHERE shoppingEntryId = :id")
    suspend fun getShoppingEntry(id: Int) : ShoppingEntry

    @Query("SELECT * FROM shoppingentry WHERE shoppingEntryCompanyId = :companyId AND shoppingEntryId = :id")
    fun getShoppingEntry(companyId: Int, id: Int) : ShoppingEntry

    @Query("SELECT * FROM shoppingentry WHERE shoppingEntryId = :id")
    fun getShoppingEntryLiveData(id: Int) : LiveData<ShoppingEntry>

    @Query("SELECT * FROM shoppingentry WHERE shoppingEntryCompanyId = :companyId AND shoppingEntryShoppingId = :shoppingId")
    fun list(companyId: Int, shoppingId: Int) : List<ShoppingEntry>

    @Query("SELECT * FROM shoppingentry WHERE shoppingEntryCompanyId = :companyId AND shoppingEntryShoppingId = :shoppingId")
    fun shoppingEntryList(companyId: Int, shoppingId: Int) : LiveData<List<ShoppingEntry>>

    /**
     * Removes all of one list's entries in a single statement. Unlike the entity overload it is
     * not suspend, so it blocks the caller, and Room refuses it on the main thread unless that is
     * allowed.
     */
    @Query("DELETE FROM shoppingentry WHERE shoppingEntryCompanyId = :companyId AND shoppingEntryShoppingId = :shoppingId")
    fun delete(companyId: Int, shoppingId: Int)

    @Insert
    suspend fun insert(shoppingEntry: ShoppingEntry)

    @Delete
    suspend fun delete(shoppingEntry: ShoppingEntry)

    @Update
    suspend fun update(shoppingEntry: ShoppingEntry)
}
