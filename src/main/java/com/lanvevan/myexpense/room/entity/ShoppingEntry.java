/*
 * Defines the Room table shoppingentry, where each row has its own item name and amount and points
 * at a shopping row through shoppingId. Each entry carries its own company id, date fields,
 * colours, note, maps and trash flag instead of reading them from the parent. Room maps each
 * private field to its @ColumnInfo column and reaches it through the getter and setter pairs,
 * which pass values through unchanged.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Map;

@Entity(tableName = "shoppingentry")
public class ShoppingEntry {

    /**
     * The field is named id, but the column is shoppingEntryId. With autoGenerate, Room treats 0
     * as unset, so a new entry left at 0 gets the next rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "shoppingEntryId")
    private int id;

    @ColumnInfo(name = "shoppingEntryShoppingId")
    private int shoppingId;

    /**
     * Nothing links this to the parent's company id, so moving a shopping row to another company
     * leaves its entries with the old value unless they are updated too.
     */
    @ColumnInfo(name = "shoppingEntryCompanyId")
    private int companyId;

    @ColumnInfo(name = "shoppingEntryItemName")
    private String itemName;

    /**
     * The string date, the day, month and year integers and the timestamp are independent columns.
     * A caller that changes one must set the others, because no setter derives them.
     */
    @ColumnInfo(name = "shoppingEntryDate")
    private String date;

    @ColumnInfo(name = "shoppingEntryDateDay")
    private int dateDay;

    @ColumnInfo(name = "shoppingEntryDateMonth")
    private int dateMonth;

    @ColumnInfo(name = "shoppingEntryDateYear")
    private int dateYear;

    @ColumnInfo(name = "shoppingEntryDateTimestamp")
    private long dateTimestamp;

    @ColumnInfo(name = "shoppingEntryCurrentDateTime")
    private String currentDateTime;

    /**
     * A double, so summing many entries in SQL can show rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Nothing here totals entry amounts or compares them with the parent's
     * target amount.
     */
    @ColumnInfo(name = "shoppingEntryAmount")
    private double amount;

    /**
     * These colours are stored as given, with no check against colorType and no fallback to the
     * parent's colours.
     */
    @ColumnInfo(name = "shoppingEntryColorOne")
    private String colorOne;

    @ColumnInfo(name = "shoppingEntryColorTwo")
    private String colorTwo;

    @ColumnInfo(name = "shoppingEntryColorType")
    private int colorType;

    @ColumnInfo(name = "shoppingEntryNote")
    private String note;

    /**
     * Room can only store these Map<Integer, String> fields through a type converter that packs
     * each map into one column. The setters keep the caller's map by reference, so later changes
     * to it reach the next save.
     */
    @ColumnInfo(name = "shoppingEntryTags")
    private Map<Integer, String> tags;

    @ColumnInfo(name = "shoppingEntryPersons")
    private Map<Integer, String> persons;

    @ColumnInfo(name = "shoppingEntryFilesMap")
    private Map<Integer, String> filesMap;

    /**
     * Trash state is kept per entry, apart from the parent's shoppingInTrash, so setting one never
     * changes the other.
     */
    @ColumnInfo(name = "shoppingEntryInTrash")
    private int inTrash;

    /**
     * Room pairs each getter and setter with its field by name to read and write rows. Renaming
     * one without its field breaks the mapping.
     */
    public int getId() {
        return id;
    }

    public int getShoppingId() {
        return shoppingId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDate() {
        return date;
    }

    public int getDateDay() {
        return dateDay;
    }

    public int getDateMonth() {
        return dateMonth;
    }

    public int getDateYear() {
        return dateYear;
    }

    public long getDateTimestamp() {
        return dateTimestamp;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public double getAmount() {
        return amount;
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

    public String getNote() {
        return note;
    }

    public Map<Integer, String> getTags() {
        return tags;
    }

    public Map<Integer, String> getPersons() {
        return persons;
    }

    public Map<Integer, String> getFilesMap() {
        return filesMap;
    }

    public int getInTrash() {
        return inTrash;
    }

    /**
     * Room fills this from the stored shoppingEntryId on a query. Setting it aims an update or
     * delete at that row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setShoppingId(int shoppingId) {
        this.shoppingId = shoppingId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDay(int dateDay) {
        this.dateDay = dateDay;
    }

    public void setDateMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public void setDateTimestamp(long dateTimestamp) {
        this.dateTimestamp = dateTimestamp;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setTags(Map<Integer, String> tags) {
        this.tags = tags;
    }

    public void setPersons(Map<Integer, String> persons) {
        this.persons = persons;
    }

    public void setFilesMap(Map<Integer, String> filesMap) {
        this.filesMap = filesMap;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }
}
