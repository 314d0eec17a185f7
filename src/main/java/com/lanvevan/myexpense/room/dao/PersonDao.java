/*
 * Declares the Room data-access contract for the person table, and Room generates its
 * implementation. Many reads, counts and updates filter on personCompanyId, while the overloads
 * without a company argument span every company. Lists come in two forms: LiveData that Room
 * re-runs when the person table changes, and plain lists read once at call time.
 */
package com.lanvevan.myexpense.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvevan.myexpense.room.entity.Person;

import java.util.List;

@Dao
public interface PersonDao {

    @Insert
    void insert(Person person);

    /**
     * Room's Update and Delete match rows by the entity's primary key, so the passed Person must
     * carry its stored key; if no row matches, nothing changes.
     */
    @Update
    void update(Person person);

    @Delete
    void delete(Person person);

    @Query("SELECT * FROM person WHERE personCompanyId = :companyId")
    LiveData<List<Person>> personListLiveData(int companyId);

    @Query("SELECT * FROM person WHERE personCompanyId = :companyId")
    List<Person> personList(int companyId);

    @Query("SELECT * FROM person")
    LiveData<List<Person>> personListLiveData();

    @Query("SELECT * FROM person")
    List<Person> personListOnly();

    /**
     * Removes only the given company's people, whatever the name suggests; rows of other companies
     * stay.
     */
    @Query("DELETE FROM person where personCompanyId = :companyId")
    void deleteAll(int companyId);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM person WHERE personId = :personId")
    Person getById(int personId);

    /**
     * Also checks the company, so an id that belongs to another company yields null.
     */
    @Query("SELECT * FROM person WHERE personCompanyId = :companyId AND personId = :personId")
    Person getById(int companyId,int personId);

    @Query("UPDATE person SET personCurrentDateTime = :currentDate WHERE personCompanyId = :companyId AND personId = :personId")
    void updateCurrentDate(int companyId,int personId,String currentDate);

    @Query("UPDATE person SET personDate = :currentDate WHERE personId = :id")
    void updateDate(String currentDate,String id);

    @Query("UPDATE person SET personDate = :currentDate WHERE personCompanyId = :companyId")
    void updateDate(String currentDate,int companyId);

    /**
     * Writes the text date, the timestamp and the day, month and year columns in one statement;
     * they agree only if the caller passes matching values.
     */
    @Query("UPDATE person SET personReminderDate = :reminderDate, personReminderDateTimestamp = :reminderTimestamp, personReminderDateDay = :day, personReminderDateMonth = :month, personReminderDateYear = :year WHERE personCompanyId = :companyId AND personId = :personId")
    void updateReminderDate(int companyId,int personId, String reminderDate,long reminderTimestamp,int day,int month,int year);

    /**
     * Counts across all companies; the int overload below limits the count to one company.
     */
    @Query("SELECT COUNT(*) FROM person")
    int getPersonCount();

    @Query("SELECT COUNT(*) FROM person WHERE personCompanyId = :companyId")
    int getPersonCount(int companyId);

}
