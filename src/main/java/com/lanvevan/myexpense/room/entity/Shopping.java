/*
 * Defines the Room table shopping, where each instance is one row. Room maps each private field to
 * the column named in its @ColumnInfo, reading and writing through the public getter and setter
 * pairs, which store and return values unchanged. The class holds no logic, so whoever fills an
 * object before an insert or update must keep related fields consistent, such as the several date
 * fields. Rows in shoppingentry refer back here only by copying this table's shoppingId value into
 * their own column.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Map;

/**
 * Room creates and queries the table under this name; SQL never uses the class name.
 */
@Entity(tableName = "shopping")
public class Shopping {

    /**
     * With autoGenerate, Room treats an id of 0 as unset, so a new object left at the default 0
     * gets the next SQLite rowid on insert. An id set before insert is written as given, and
     * reusing an existing id is a primary-key conflict.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "shoppingId")
    private int shoppingId;

    @ColumnInfo(name = "shoppingCompanyId")
    private int companyId;

    @ColumnInfo(name = "shoppingName")
    private String name;

    /**
     * The date is kept four ways: this string, the day, month and year integers, and the long
     * timestamp. Nothing here derives one from another, so a caller that changes one must set the
     * rest, or queries that filter on different columns will disagree.
     */
    @ColumnInfo(name = "shoppingDate")
    private String date;

    @ColumnInfo(name = "shoppingDateDay")
    private int dateDay;

    @ColumnInfo(name = "shoppingDateMonth")
    private int dateMonth;

    @ColumnInfo(name = "shoppingDateYear")
    private int dateYear;

    @ColumnInfo(name = "shoppingDateTimestamp")
    private long dateTimestamp;

    /**
     * This is a plain string apart from the date fields above, and the class never fills it in
     * itself.
     */
    @ColumnInfo(name = "shoppingCurrentDateTime")
    private String currentDateTime;

    /**
     * Both colours are unparsed strings stored next to the int colorType. Nothing here checks that
     * the strings are valid or that colorType matches them.
     */
    @ColumnInfo(name = "shoppingColorOne")
    private String colorOne;

    @ColumnInfo(name = "shoppingColorTwo")
    private String colorTwo;

    @ColumnInfo(name = "shoppingColorType")
    private int colorType;

    /**
     * A double is binary floating point, so sums in SQL can show rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @ColumnInfo(name = "shoppingTargetAmount")
    private double targetAmount;

    @ColumnInfo(name = "shoppingNote")
    private String note;

    /**
     * SQLite has no map type, so Room can only persist these Map<Integer, String> fields through a
     * type converter that turns each map into one column value. The setters keep the caller's map
     * by reference, so changing it after the call changes what is later saved.
     */
    @ColumnInfo(name = "shoppingTags")
    private Map<Integer, String> tags;

    @ColumnInfo(name = "shoppingPersons")
    private Map<Integer, String> persons;

    @ColumnInfo(name = "shoppingFilesMap")
    private Map<Integer, String> filesMap;

    /**
     * Trash state is an int rather than a boolean, so queries compare it as a number. The class
     * gives no meaning to particular values.
     */
    @ColumnInfo(name = "shoppingInTrash")
    private int inTrash;


    /**
     * Room calls these getters when it writes a row and the matching setters when it reads one,
     * pairing each with its field by name. Renaming a getter or setter without renaming its field
     * breaks that mapping.
     */
    public int getShoppingId() {
        return shoppingId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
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

    public String getColorOne() {
        return colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public int getColorType() {
        return colorType;
    }

    public double getTargetAmount() {
        return targetAmount;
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
     * Room calls this after a query to fill in the stored id. Code may also set it to aim an
     * update or delete at an existing row, which Room matches by primary key.
     */
    public void setShoppingId(int shoppingId) {
        this.shoppingId = shoppingId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setTargetAmount(double targetAmount) {
        this.targetAmount = targetAmount;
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
