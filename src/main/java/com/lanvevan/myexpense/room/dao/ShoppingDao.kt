/*
 * Room access to shopping lists, with live lists overall or per company, one-shot and live single
 * reads, and full entity writes. One more update changes only the shoppingCurrentDateTime text.
 * The live single read emits again whenever the shopping table changes.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.Shopping

@Dao
interface ShoppingDao {
    @Query("SELECT * FROM shopping")
    fun shoppingList() : LiveData<List<Shopping>>

    @Query("SELECT * FROM shopping WHERE shoppingId = :shoppingId")
    suspend fun getShopping(shoppingId: Int) : Shopping

    @Query("SELECT * FROM shopping WHERE shoppingId = :shoppingId")
    fun getShoppingLiveData(shoppingId: Int) : LiveData<Shopping>

    /**
     * Stores the string unchanged and leaves every other column as it is, so the caller decides
     * its format.
     */
    @Query("UPDATE shopping SET shoppingCurrentDateTime = :value WHERE shoppingId = :shoppingId")
    suspend fun updateCurrentDateTime(shoppingId: Int, value : String)

    @Query("SELECT * FROM shopping WHERE shoppingCompanyId = :companyId")
    fun shoppingList(companyId: Int) : LiveData<List<Shopping>>

    @Query("SELECT * FROM shopping WHERE shoppingCompanyId = :companyId AND shoppingId = :shoppingId")
    fun getShopping(companyId: Int, shoppingId: Int) : Shopping

    @Insert
    suspend fun insert(shopping: Shopping)

    @Delete
    suspend fun delete(shopping: Shopping)

    @Update
    suspend fun update(shopping: Shopping)
}
