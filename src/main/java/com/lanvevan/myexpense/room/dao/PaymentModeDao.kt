/*
 * Room access to the paymentmode table, with live lists for all rows or for one company, blocking
 * reads, suspend entity writes and counts. Single-row reads filter by id and optionally by
 * company.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.PaymentMode

@Dao
interface PaymentModeDao {
    @Query("SELECT * FROM paymentmode WHERE paymentModeCompanyId = :companyId")
    fun paymentModeList(companyId: Int): LiveData<List<PaymentMode>>

    @Query("SELECT * FROM paymentmode")
    fun paymentModeList(): LiveData<List<PaymentMode>>

    @Query("SELECT * FROM paymentmode")
    fun list(): List<PaymentMode>

    /**
     * Returns null when the company has no payment mode with the given type code; the type value
     * is matched exactly as passed.
     */
    @Query("SELECT * FROM paymentmode WHERE paymentModeCompanyId = :companyId AND paymentModeType = :paymentType")
    fun getPaymentModeCash(companyId: Int, paymentType: Int): PaymentMode?

    @Query("SELECT * FROM paymentmode WHERE paymentModeId = :id")
    fun getPaymentMode(id: Int): PaymentMode

    @Query("SELECT * FROM paymentmode WHERE paymentModeCompanyId = :companyId AND paymentModeId = :id")
    fun getPaymentMode(companyId: Int, id: Int): PaymentMode

    @Insert
    suspend fun insert(paymentMode: PaymentMode)

    @Delete
    suspend fun delete(paymentMode: PaymentMode)

    @Update
    suspend fun update(paymentMode: PaymentMode)

    @Query("SELECT paymentModeName FROM paymentmode")
    fun paymentModeNameList(): List<String>

    /**
     * COUNT(*) yields 0, not null, when the company has no rows.
     */
    @Query("SELECT COUNT(*) FROM paymentmode WHERE paymentModeCompanyId = :companyId")
    suspend fun getPaymentModeCount(companyId: Int): Int

    @Query("SELECT COUNT(*) FROM paymentmode")
    suspend fun getPaymentModeCount(): Int


}
