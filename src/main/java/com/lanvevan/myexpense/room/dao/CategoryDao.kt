/*
 * Room data-access interface for the category table, offering observable and one-shot reads,
 * entity writes and row counts. LiveData methods re-run their query and emit a fresh list whenever
 * the table changes. Plain-return methods read once on the calling thread, so Room rejects them on
 * the main thread unless the database allows it. Inserts, deletes and updates are suspend
 * functions matched by the entity's primary key.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.Category

@Dao
interface CategoryDao {
    @Query("SELECT * FROM category")
    fun categoryList(): LiveData<List<Category>>

    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId")
    fun categoryList(companyId: Int): LiveData<List<Category>>

    /**
     * Both filters must match, and isExpenseIncome is compared directly with categoryType, so the
     * caller passes the stored type code.
     */
    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId AND categoryType = :isExpenseIncome")
    fun categoryList(companyId: Int, isExpenseIncome: Int): LiveData<List<Category>>

    @Query("SELECT * FROM category")
    fun list(): List<Category>

    @Query("SELECT * FROM category WHERE categoryType = :isExpenseIncome")
    fun list(isExpenseIncome: Int): List<Category>

    @Query("SELECT * FROM category WHERE categoryId = :categoryId")
    fun getCategory(categoryId: Int): Category

    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId AND categoryId = :categoryId")
    fun getCategory(companyId: Int, categoryId: Int): Category

    /**
     * Finds the company's default category of one type; if several rows match, Room returns the
     * first row it reads.
     */
    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId AND categoryType = :categoryType AND categoryIsDefault = :isDefault")
    fun getCategoryDefault(companyId: Int, categoryType: Int, isDefault: Int): Category

    @Insert
    suspend fun insert(category: Category)

    @Delete
    suspend fun delete(category: Category)

    @Update
    suspend fun update(category: Category)

    @Query("SELECT categoryName FROM category")
    fun categoryNameList(): List<String>

    @Query("SELECT COUNT(*) FROM category WHERE categoryCompanyId = :companyId")
    suspend fun getCategoryCount(companyId: Int): Int

    @Query("SELECT COUNT(*) FROM category")
    suspend fun getCategoryCount(): Int
}
