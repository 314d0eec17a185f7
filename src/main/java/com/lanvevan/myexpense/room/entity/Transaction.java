/*
 * Defines the Room table transaction, where each row holds an amount, a category, dates, payment
 * modes, attached maps, repeat and reminder settings, a trash flag and a signature string. Room
 * maps every private field to the column named in its @ColumnInfo, reading and writing through
 * getter and setter pairs that pass values through unchanged. Several facts are stored more than
 * once: the category and each payment mode as a name and an id, and the date as a string, day,
 * month, year and timestamp. Nothing here keeps those copies in step, so a caller that sets one
 * must set the rest.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Map;

/**
 * transaction is an SQLite keyword, so any hand-written query that names this table must quote it,
 * as in `transaction`. Room quotes it in the SQL it generates itself.
 */
@Entity(tableName = "transaction")
public class Transaction {

    /**
     * With autoGenerate, a transactionId left at 0 is treated as unset, and Room assigns the next
     * rowid on insert. A nonzero id that already exists is a primary-key conflict.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "transactionId")
    private int transactionId;

    @ColumnInfo(name = "transactionCompanyId")
    private int companyId;

    /**
     * Both transactionType and isExpenseIncome below are plain ints with no range check, and the
     * class does not tie one to the other.
     */
    @ColumnInfo(name = "transactionType")
    private int transactionType;

    /**
     * The category is stored both as a name and as categoryId. Renaming a category elsewhere
     * leaves this copied name unchanged unless the row is updated.
     */
    @ColumnInfo(name = "transactionCategory")
    private String category;

    @ColumnInfo(name = "transactionCategoryId")
    private int categoryId;

    /**
     * A double is binary floating point, so totals in SQL can show rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @ColumnInfo(name = "transactionAmount")
    private double amount;

    /**
     * The string date, the day, month and year integers and the timestamp are separate columns
     * that no setter derives from one another. Queries that filter by month use dateMonth and
     * ignore the timestamp, so the two can disagree if only one is set.
     */
    @ColumnInfo(name = "transactionDate")
    private String date;

    @ColumnInfo(name = "transactionDateDay")
    private int dateDay;

    @ColumnInfo(name = "transactionDateMonth")
    private int dateMonth;

    @ColumnInfo(name = "transactionDateYear")
    private int dateYear;

    @ColumnInfo(name = "transactionDateTimestamp")
    private long dateTimestamp;

    @ColumnInfo(name = "transactionCurrentDateTime")
    private String currentDateTime;

    /**
     * The time is a separate string column. It is not folded into the date string or the
     * timestamp.
     */
    @ColumnInfo(name = "transactionTime")
    private String time;

    @ColumnInfo(name = "transactionIsExpenseIncome")
    private int isExpenseIncome;

    /**
     * Each payment mode is kept as a name, an id and an int type. The plain mode and the From and
     * To groups are three independent sets of columns, and any of them a caller leaves unset stays
     * at a null name with 0 id and 0 type.
     */
    @ColumnInfo(name = "transactionPaymentMode")
    private String paymentMode;

    @ColumnInfo(name = "transactionPaymentModeId")
    private int paymentModeId;

    @ColumnInfo(name = "transactionPaymentModeType")
    private int paymentModeType;

    @ColumnInfo(name = "transactionPaymentModeFrom")
    private String paymentModeFrom;

    @ColumnInfo(name = "transactionPaymentModeFromId")
    private int paymentModeFromId;

    @ColumnInfo(name = "transactionPaymentModeFromType")
    private int paymentModeFromType;

    @ColumnInfo(name = "transactionPaymentModeTo")
    private String paymentModeTo;

    @ColumnInfo(name = "transactionPaymentModeToId")
    private int paymentModeToId;

    @ColumnInfo(name = "transactionPaymentModeToType")
    private int paymentModeToType;

    @ColumnInfo(name = "transactionNote")
    private String note;

    /**
     * Room can store these Map<Integer, String> fields only through a type converter that packs
     * each map into one column. Here the column names end in Map, unlike the matching columns in
     * shopping. The setters keep the caller's map by reference.
     */
    @ColumnInfo(name = "transactionPersonsMap")
    private Map<Integer, String> persons;

    @ColumnInfo(name = "transactionTagsMap")
    private Map<Integer, String> tags;

    @ColumnInfo(name = "transactionFilesMap")
    private Map<Integer, String> filesMap;

    /**
     * A single colour string, unlike the two colours plus type used by shopping rows.
     */
    @ColumnInfo(name = "transactionColorCode")
    private String colorCode;

    /**
     * repeat is a string, while the end and every settings are int pairs. The class runs no
     * schedule and does not check that any count is positive.
     */
    @ColumnInfo(name = "transactionRepeat")
    private String repeat;

    @ColumnInfo(name = "transactionRepeatEnd")
    private int repeatEnd;

    @ColumnInfo(name = "transactionRepeatEndCount")
    private int repeatEndCount;

    @ColumnInfo(name = "transactionRepeatEvery")
    private int repeatEvery;

    @ColumnInfo(name = "transactionRepeatEveryCount")
    private int repeatEveryCount;

    /**
     * Five reminder counters are stored, and none updates itself. Whatever advances a reminder
     * must write the matching count back through its setter and save the row.
     */
    @ColumnInfo(name = "transactionReminderCount")
    private int reminderCount;

    @ColumnInfo(name = "transactionDayReminderCount")
    private int dayReminderCount;

    @ColumnInfo(name = "transactionWeekReminderCount")
    private int weekReminderCount;

    @ColumnInfo(name = "transactionMonthReminderCount")
    private int monthReminderCount;

    @ColumnInfo(name = "transactionYearReminderCount")
    private int yearReminderCount;

    /**
     * SQLite has no boolean type, so Room stores this as an INTEGER column holding 0 or 1. Its
     * accessors are isReminderRunning and setReminderRunning.
     */
    @ColumnInfo(name = "transactionIsReminderRunning")
    private boolean isReminderRunning;


    /**
     * Trash state is an int compared numerically in queries, and the class gives no meaning to
     * particular values.
     */
    @ColumnInfo(name = "transactionInTrash")
    private int inTrash;

    /**
     * Stored as an opaque string; nothing here creates or checks it.
     */
    @ColumnInfo(name = "transactionSignature")
    private String signature;


    /**
     * Room pairs each getter and setter with its field by name when it writes and reads rows.
     * Renaming one without its field breaks the mapping.
     */
    public int getTransactionId() {
        return transactionId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public double getAmount() {
        return amount;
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

    public String getTime() {
        return time;
    }

    public int getIsExpenseIncome() {
        return isExpenseIncome;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public int getPaymentModeId() {
        return paymentModeId;
    }

    public int getPaymentModeType() {
        return paymentModeType;
    }

    public String getPaymentModeFrom() {
        return paymentModeFrom;
    }

    /**
     * The From getters list the type before the id, while the To getters list the id first.
     * Accessor order has no effect on the columns.
     */
    public int getPaymentModeFromType() {
        return paymentModeFromType;
    }

    public int getPaymentModeFromId() {
        return paymentModeFromId;
    }

    public String getPaymentModeTo() {
        return paymentModeTo;
    }

    public int getPaymentModeToId() {
        return paymentModeToId;
    }

    public int getPaymentModeToType() {
        return paymentModeToType;
    }

    public String getNote() {
        return note;
    }

    public Map<Integer, String> getPersons() {
        return persons;
    }

    public Map<Integer, String> getTags() {
        return tags;
    }

    public Map<Integer, String> getFilesMap() {
        return filesMap;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getRepeat() {
        return repeat;
    }

    public int getRepeatEnd() {
        return repeatEnd;
    }

    public int getRepeatEndCount() {
        return repeatEndCount;
    }

    public int getRepeatEvery() {
        return repeatEvery;
    }

    public int getRepeatEveryCount() {
        return repeatEveryCount;
    }

    public int getReminderCount() {
        return reminderCount;
    }

    public int getDayReminderCount() {
        return dayReminderCount;
    }

    public int getWeekReminderCount() {
        return weekReminderCount;
    }

    public int getMonthReminderCount() {
        return monthReminderCount;
    }

    public int getYearReminderCount() {
        return yearReminderCount;
    }


    /**
     * For this boolean the getter takes the is form rather than get.
     */
    public boolean isReminderRunning() {
        return isReminderRunning;
    }

    public int getInTrash() {
        return inTrash;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Room sets the stored transactionId here after a query. Setting it aims an update or delete
     * at that row.
     */
    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setIsExpenseIncome(int isExpenseIncome) {
        this.isExpenseIncome = isExpenseIncome;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentModeId(int paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public void setPaymentModeType(int paymentModeType) {
        this.paymentModeType = paymentModeType;
    }

    public void setPaymentModeFrom(String paymentModeFrom) {
        this.paymentModeFrom = paymentModeFrom;
    }

    public void setPaymentModeFromType(int paymentModeFromType) {
        this.paymentModeFromType = paymentModeFromType;
    }

    public void setPaymentModeFromId(int paymentModeFromId) {
        this.paymentModeFromId = paymentModeFromId;
    }

    public void setPaymentModeTo(String paymentModeTo) {
        this.paymentModeTo = paymentModeTo;
    }

    public void setPaymentModeToId(int paymentModeToId) {
        this.paymentModeToId = paymentModeToId;
    }

    public void setPaymentModeToType(int paymentModeToType) {
        this.paymentModeToType = paymentModeToType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPersons(Map<Integer, String> persons) {
        this.persons = persons;
    }

    public void setTags(Map<Integer, String> tags) {
        this.tags = tags;
    }

    public void setFilesMap(Map<Integer, String> filesMap) {
        this.filesMap = filesMap;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setRepeatEnd(int repeatEnd) {
        this.repeatEnd = repeatEnd;
    }

    public void setRepeatEndCount(int repeatEndCount) {
        this.repeatEndCount = repeatEndCount;
    }

    public void setRepeatEvery(int repeatEvery) {
        this.repeatEvery = repeatEvery;
    }

    public void setRepeatEveryCount(int repeatEveryCount) {
        this.repeatEveryCount = repeatEveryCount;
    }

    public void setReminderCount(int reminderCount) {
        this.reminderCount = reminderCount;
    }

    public void setDayReminderCount(int dayReminderCount) {
        this.dayReminderCount = dayReminderCount;
    }

    public void setWeekReminderCount(int weekReminderCount) {
        this.weekReminderCount = weekReminderCount;
    }

    public void setMonthReminderCount(int monthReminderCount) {
        this.monthReminderCount = monthReminderCount;
    }

    public void setYearReminderCount(int yearReminderCount) {
        this.yearReminderCount = yearReminderCount;
    }


    /**
     * This assigns the field without this., which works because the parameter name reminderRunning
     * differs from the field name.
     */
    public void setReminderRunning(boolean reminderRunning) {
        isReminderRunning = reminderRunning;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
