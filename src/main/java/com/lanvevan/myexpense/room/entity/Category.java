/*
 * Maps one row of the Room table category, whose key categoryId is assigned by Room on insert
 * while the field is 0. Every flag-like value here (favorite, inTrash, isDefault, isEditable,
 * categoryType, colorType) is a plain int. The class sets no range on them and leaves the meaning
 * of each number to callers. Room reaches the private fields through the getter and setter pairs,
 * which follow the field names, not the column names.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "category")
public class Category {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "categoryId")
    private int categoryId;

    /**
     * The field is named category but its column is categoryName, so raw queries must use the
     * column name.
     */
    @ColumnInfo(name = "categoryName")
    private String category;

    /**
     * Two colour strings and a colour type are stored side by side, and the class does not tie
     * colorTwo to any colorType value.
     */
    @ColumnInfo(name = "categoryColorOne")
    private String colorOne;

    @ColumnInfo(name = "categoryColorTwo")
    private String colorTwo;

    @ColumnInfo(name = "categoryColorType")
    private int colorType;

    @ColumnInfo(name = "categoryCompanyId")
    private int companyId;

    /**
     * Kept as free text, so sorting or comparing by this column follows string order, not time
     * order, unless the text format happens to sort the same way.
     */
    @ColumnInfo(name = "categoryCurrentDateTime")
    private String currentDateTime;

    @ColumnInfo(name = "categoryFavorite")
    private int favorite;

    @ColumnInfo(name = "categoryIcon")
    private String icon;

    @ColumnInfo(name = "categoryIconId")
    private String iconId;

    @ColumnInfo(name = "categoryInTrash")
    private int inTrash;

    @ColumnInfo(name = "categoryIsDefault")
    private int isDefault;

    @ColumnInfo(name = "categoryEditable")
    private int isEditable;

    @ColumnInfo(name = "categoryNote")
    private String note;

    @ColumnInfo(name = "categoryType")
    private int categoryType;

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCategoryType() {
        return categoryType;
    }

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

    public int getFavorite() {
        return favorite;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconId() {
        return iconId;
    }

    public int getInTrash() {
        return inTrash;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public String getNote() {
        return note;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Setting a non-zero id before insert makes Room use that key instead of generating one, and
     * Room update and delete calls match rows by it.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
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

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
