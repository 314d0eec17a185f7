/*
 * Room access to the goal table, covering live lists filtered by company and by the
 * goalIsActivePaused flag, single-goal reads and entity writes. Two column updates change the
 * saved amount or the reached flag without rewriting the whole row. The targeted updates and
 * getGoal(goalId) select by goalId alone, with no company filter.
 */
package com.lanvevan.myexpense.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanvevan.myexpense.room.entity.Goal

@Dao
interface GoalDao {
    @Query("SELECT * FROM goal")
    fun goalList(): LiveData<List<Goal>>
    @Insert
    suspend fun insert(goal: Goal)
    @Delete
    suspend fun delete(goal: Goal)
    @Update
    suspend fun update(goal: Goal)

    @Query("SELECT * FROM goal WHERE goalCompanyId = :companyId AND goalIsActivePaused = :isActivePaused")
    fun goalList(companyId: Int, isActivePaused: Int): LiveData<List<Goal>>
    @Query("SELECT * FROM goal WHERE goalCompanyId = :companyId AND goalId = :goalId")
    fun getGoal(companyId: Int, goalId: Int): Goal

    @Query("SELECT * FROM goal WHERE goalCompanyId = :companyId")
    fun goalList(companyId: Int): LiveData<List<Goal>>

    @Query("UPDATE goal SET goalSavedAmount = :savedAmount WHERE goalId = :goalId")
    suspend fun updateSavedAmount(goalId: Int, savedAmount: Double)

    /**
     * The flag comes first and the id second, the reverse of updateSavedAmount, so swapping the
     * arguments still compiles but writes to the wrong row.
     */
    @Query("UPDATE goal SET goalIsReached = :isReached WHERE goalId = :goalId")
    suspend fun updateGoalReached(isReached: Int, goalId: Int)

    @Query("SELECT * FROM goal WHERE goalId = :goalId")
    fun getGoalLiveData(goalId: Int): LiveData<Goal>

    @Query("SELECT * FROM goal WHERE goalId = :goalId")
    suspend fun getGoal(goalId: Int): Goal

    /**
     * Returns only goalSavedAmount; adding to it means a read here followed by updateSavedAmount,
     * which run as two separate statements.
     */
    @Query("SELECT goalSavedAmount FROM goal WHERE goalId = :goalId")
    suspend fun getSavedAmount(goalId: Int): Double
}
