/*
 * Maps one row of the Room table goal: a target amount, an amount saved so far, a target date,
 * colours and several int status flags, all read and written by Room through the getters and
 * setters. The target date is kept four ways: as text, as a long timestamp, and as separate day,
 * month and year ints. Each form has its own setter with no link to the others, so a change to the
 * date must update all of them. Nothing here computes progress or reached state from the two
 * amounts, and isReached is stored, not derived.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "goal")
public class Goal {
    /**
     * Generated by Room on insert while 0, and update and delete use this key to find the row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="goalId")
    private int goalId;

    @ColumnInfo(name = "goalName")
    private String name;

    @ColumnInfo(name = "goalNameSuggestionType")
    private String nameSuggestionType;

    @ColumnInfo(name = "goalNote")
    private String note;

    /**
     * Both amounts are doubles, so sums of many deposits can carry binary rounding error: for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @ColumnInfo(name = "goalTargetAmount")
    private double targetAmount;

    @ColumnInfo(name = "goalSavedAmount")
    private double savedAmount;

    /**
     * Stored as a long with no unit fixed here, so writers and readers must agree on the unit and
     * time zone.
     */
    @ColumnInfo(name = "goalTargetDateTimestamp")
    private long targetDateTimestamp;

    @ColumnInfo(name = "goalTargetDate")
    private String targetDate;

    @ColumnInfo(name = "goalTargetDateDay")
    private int targetDateDay;

    @ColumnInfo(name = "goalTargetDateMonth")
    private int targetDateMonth;

    @ColumnInfo(name = "goalTargetDateYear")
    private int targetDateYear;

    @ColumnInfo(name = "goalColorType")
    private int colorType;

    @ColumnInfo(name = "goalColorOne")
    private String colorOne;

    @ColumnInfo(name = "goalColorTwo")
    private String colorTwo;

    /**
     * Status flags are plain ints with no range check, so any int value can be stored.
     */
    @ColumnInfo(name = "goalIsActivePaused")
    private int isActivePaused;

    @ColumnInfo(name = "goalIsReached")
    private int isReached;

    @ColumnInfo(name = "goalInTrash")
    private int inTrash;

    @ColumnInfo(name = "goalCurrentDateTime")
    private String currentDateTime;

    @ColumnInfo(name = "goalCompanyId")
    private int companyId;

    public String getColorOne() {
        return colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public int getColorType() {
        return colorType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public int getGoalId() {
        return goalId;
    }

    public int getInTrash() {
        return inTrash;
    }

    public int getIsActivePaused() {
        return isActivePaused;
    }

    public int getIsReached() {
        return isReached;
    }

    public String getName() {
        return name;
    }

    public String getNameSuggestionType() {
        return nameSuggestionType;
    }

    public String getNote() {
        return note;
    }

    public double getSavedAmount() {
        return savedAmount;
    }

    public double getTargetAmount() {
        return targetAmount;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public int getTargetDateDay() {
        return targetDateDay;
    }

    public int getTargetDateMonth() {
        return targetDateMonth;
    }

    public long getTargetDateTimestamp() {
        return targetDateTimestamp;
    }

    public int getTargetDateYear() {
        return targetDateYear;
    }

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public void setIsActivePaused(int isActivePaused) {
        this.isActivePaused = isActivePaused;
    }

    public void setIsReached(int isReached) {
        this.isReached = isReached;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSuggestionType(String nameSuggestionType) {
        this.nameSuggestionType = nameSuggestionType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Accepts any double, so a saved amount above the target, or a negative one, is stored as
     * given.
     */
    public void setSavedAmount(double savedAmount) {
        this.savedAmount = savedAmount;
    }

    public void setTargetAmount(double targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setTargetDateDay(int targetDateDay) {
        this.targetDateDay = targetDateDay;
    }

    public void setTargetDateMonth(int targetDateMonth) {
        this.targetDateMonth = targetDateMonth;
    }

    /**
     * Updates only the timestamp, and targetDate and the day, month and year fields keep their old
     * values until they are set too.
     */
    public void setTargetDateTimestamp(long targetDateTimestamp) {
        this.targetDateTimestamp = targetDateTimestamp;
    }

    public void setTargetDateYear(int targetDateYear) {
        this.targetDateYear = targetDateYear;
    }
}
