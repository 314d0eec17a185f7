/*
 * Declares the budget table operations. There are single-row insert, update and delete, a blocking
 * read of every row or of one row by budgetId, and two observable lists: one over all rows and one
 * narrowed to a single budgetCompanyId.
 */
package com.lanvevan.myexpense.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvevan.myexpense.room.entity.Budget;

import java.util.List;

@Dao
public interface BudgetDao {
    @Insert
    void insert(Budget managedTag);

    @Update
    void update(Budget managedTag);

    @Delete
    void delete(Budget managedTag);

    @Query("SELECT * FROM budget")
    List<Budget> getList();

    @Query("SELECT * FROM budget")
    LiveData<List<Budget>> getBudgetList();

    @Query("SELECT * FROM budget WHERE budgetId = :budgetId")
    Budget getBudget(int budgetId);

    @Query("SELECT * FROM budget WHERE budgetCompanyId = :companyId")
    LiveData<List<Budget>> getBudgetList(int companyId);

}
