/*
 * Room access to the transaction table, whose name is backquoted in every query because
 * TRANSACTION is an SQLite keyword. Rows can be filtered by company, type code, category, the
 * stored month and year columns, or an inclusive timestamp range. Live variants feed observers,
 * while plain lists serve one-off calculations. Four per-period reminder counters each have a read
 * and a matching write, and both touch one column selected by transactionId alone.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.Transaction

@Dao
interface TransactionDao {
    @Query("SELECT * FROM `transaction` WHERE transactionId = :transactionId")
    fun getTransaction(transactionId: Int): Transaction

    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionId = :transactionId")
    fun getTransaction(companyId: Int, transactionId: Int): Transaction

    /**
     * Filters only by month and year, so the result includes rows from every company.
     */
    @Query("SELECT * FROM `transaction` WHERE transactionDateMonth = :month AND transactionDateYear = :year")
    fun getTransactionList(month: Int, year: Int): LiveData<List<Transaction>>

    /**
     * Reading a counter and writing it back with the matching update are separate statements. A
     * caller that increments must run both in order, for example reading 2 and then calling
     * updateDayReminderCount(3, id).
     */
    @Query("SELECT transactionDayReminderCount FROM `transaction` WHERE transactionId = :transactionId")
    fun dayReminderCount(transactionId: Int): Int

    @Query("SELECT transactionWeekReminderCount FROM `transaction` WHERE transactionId = :transactionId")
    fun weekReminderCount(transactionId: Int): Int

    @Query("SELECT transactionMonthReminderCount FROM `transaction` WHERE transactionId = :transactionId")
    fun monthReminderCount(transactionId: Int): Int

    @Query("SELECT transactionYearReminderCount FROM `transaction` WHERE transactionId = :transactionId")
    fun yearReminderCount(transactionId: Int): Int

    // Update the value for day
    @Query("UPDATE `transaction` SET transactionDayReminderCount = :value WHERE transactionId = :transactionId")
    fun updateDayReminderCount(value: Int, transactionId: Int)

    // Update the value for week
    @Query("UPDATE `transaction` SET transactionWeekReminderCount = :value WHERE transactionId = :transactionId")
    fun updateWeekReminderCount(value: Int, transactionId: Int)

    // Update the value for month
    @Query("UPDATE `transaction` SET transactionMonthReminderCount = :value WHERE transactionId = :transactionId")
    fun updateMonthReminderCount(value: Int, transactionId: Int)

    // Update the value for year
    @Query("UPDATE `transaction` SET transactionYearReminderCount = :value WHERE transactionId = :transactionId")
    fun updateYearReminderCount(value: Int, transactionId: Int)

    /**
     * The overloads differ by parameter count and order. This one takes companyId first, while the
     * four- and five-argument forms take categoryId first, so positional calls must follow that
     * order.
     */
    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionType = :type")
    fun getList(companyId: Int, type: Int): List<Transaction>

    @Query("SELECT * FROM `transaction` WHERE transactionCategoryId = :categoryId AND transactionCompanyId = :companyId AND transactionDateMonth = :month AND transactionDateYear = :year")
    fun getList(categoryId: Int, companyId: Int, month: Int, year: Int): List<Transaction>

    @Query("SELECT * FROM `transaction` WHERE transactionCategoryId = :categoryId AND transactionCompanyId = :companyId AND transactionDateMonth = :month AND transactionDateYear = :year AND transactionType = :type")
    fun getList(
        categoryId: Int,
        companyId: Int,
        month: Int,
        year: Int,
        type: Int
    ): List<Transaction>

    /**
     * Matches on the separately stored month and year columns rather than on
     * transactionDateTimestamp. Those columns must stay in step with the timestamp for month
     * queries and range queries to agree.
     */
    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionDateMonth = :month AND transactionDateYear = :year")
    fun getListByMonthYear(companyId: Int, month: Int, year: Int): List<Transaction>

    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionDateMonth = :month AND transactionDateYear = :year AND transactionType = :type")
    fun getListByMonthYear(companyId: Int, month: Int, year: Int, type: Int): List<Transaction>

    /**
     * Room's default insert conflict strategy is abort, so inserting a row whose primary key
     * already exists throws.
     */
    @Insert
    suspend fun insert(transaction: Transaction)

    @Delete
    suspend fun delete(transaction: Transaction)

    @Update
    suspend fun update(transaction: Transaction)

    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId")
    fun listLiveDataByCompany(companyId: Int): LiveData<List<Transaction>>

    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionType = :type")
    fun listLiveDataByType(companyId: Int, type: Int): LiveData<List<Transaction>>

    /**
     * BETWEEN includes both ends, so with start 1000 and end 2000, rows stamped exactly 1000 or
     * 2000 are returned. The bounds must use the same unit as the stored timestamps.
     */
    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionDateTimestamp BETWEEN :startTimestamp AND :endTimestamp")
    fun listLiveData(companyId: Int, startTimestamp: Long, endTimestamp: Long): LiveData<List<Transaction>>

    @Query("SELECT * FROM `transaction` WHERE transactionCompanyId = :companyId AND transactionType = :type AND transactionDateTimestamp BETWEEN :startTimestamp AND :endTimestamp")
    fun listLiveDataByType(companyId: Int, type: Int, startTimestamp: Long, endTimestamp: Long): LiveData<List<Transaction>>
}
