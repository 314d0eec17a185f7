/*
 * Room DAO for the company rows. It has entity-based insert, update and delete; the full list,
 * either observed or read once; lookups by id and by the currentCompany flag; and two updates that
 * move that flag between rows.
 */
package com.lanvevan.myexpense.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvevan.myexpense.room.entity.Company;

import java.util.List;

/**
 * Room DAO of the company table (the expense books). The current book has currentCompany = 2.
 * The plain (non-LiveData) methods run on the calling thread.
 */
@Dao
public interface CompanyDao {

    @Insert
    void insert(Company company);

    @Update
    void update(Company company);

    @Delete
    void delete(Company company);

    @Query("SELECT * FROM company")
    LiveData<List<Company>> getCompanyList();

    /**
     * Room returns null when no row holds the given value, so callers must handle having no
     * current book.
     */
    @Query("SELECT * FROM company WHERE currentCompany = :company")
    Company getCurrentCompany(int company);

    /**
     * With no ORDER BY, which row comes first is up to SQLite, and the result is null on an empty
     * table.
     */
    @Query("SELECT * FROM company LIMIT 1")
    Company getFirstRow();

    @Query("SELECT * FROM company")
    List<Company> getList();

    @Query("SELECT companyName FROM company")
    List<String> getCompanyNameList();

    @Query("SELECT * FROM company WHERE companyId = :companyId")
    Company getCompany(int companyId);

    @Query("SELECT COUNT(*) FROM `company`")
    int getCompanyCount();

    /**
     * There is no WHERE clause, so every row takes the value. To switch books, clear all rows here
     * with a value other than 2, then call updateCurrentCompany with the chosen id and 2, which
     * leaves exactly one current row.
     */
    @Query("UPDATE company SET currentCompany = :currentCompany")
    void removeCurrentCompany(int currentCompany);

    @Query("UPDATE company SET currentCompany = :currentCompany WHERE companyId = :companyId")
    void updateCurrentCompany(int companyId, int currentCompany);
}
