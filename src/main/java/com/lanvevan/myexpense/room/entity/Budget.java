/*
 * Maps one row of the Room table budget to a plain object, and Room reads and writes each private
 * field through the matching getter and setter, using the column name given in its annotation
 * rather than the field name. The same budget date is held three ways (text, a long, and month
 * plus year). Nothing here keeps those forms in step, so callers must set each one.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Map;

@Entity(tableName = "budget")
public class Budget {
    /**
     * Room assigns this key on insert while it is 0, and Room's update and delete calls find the
     * row by this value, so it must be set before either of those.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "budgetId")
    private int id;

    @ColumnInfo(name = "budgetDate")
    private String date;

    @ColumnInfo(name = "budgetDateLong")
    private long dateLong;

    @ColumnInfo(name = "budgetMonth")
    private int month;

    @ColumnInfo(name = "budgetYear")
    private int year;

    /**
     * Room stores this boolean as an integer 0 or 1.
     */
    @ColumnInfo(name = "budgetCategoryWise")
    private boolean isCategoryWise;

    @ColumnInfo(name = "budgetCompanyId")
    private int companyId;

    @ColumnInfo(name = "budgetTotalAmount")
    private double totalAmount;

    /**
     * Room has no built-in column type for a Map or a List, so this field and the next compile
     * only with a type converter registered on the database.
     */
    @ColumnInfo(name = "budgetCategoryAmountMap")
    private Map<Integer, Double> categoryBudgetMap;

    @ColumnInfo(name = "budgetCategoryIds")
    private List<Integer> categoryIds;

    /**
     * Returns the stored map itself, not a copy, so changes the caller makes to it alter this
     * entity.
     */
    public Map<Integer, Double> getCategoryBudgetMap() {
        return categoryBudgetMap;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getDate() {
        return date;
    }

    public long getDateLong() {
        return dateLong;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getYear() {
        return year;
    }

    public boolean isCategoryWise() {
        return isCategoryWise;
    }

    public void setCategoryBudgetMap(Map<Integer, Double> categoryBudgetMap) {
        this.categoryBudgetMap = categoryBudgetMap;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCategoryWise(boolean categoryWise) {
        isCategoryWise = categoryWise;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
