/*
 * Maps one row of the Room table person: contact details, group and category ids, a reminder date,
 * a profile image string, an identity number and bank payment details, all read and written by
 * Room through getter and setter pairs. The reminder date is kept as text, as a long timestamp,
 * and as day, month and year ints. Each form has its own setter and none is derived from another,
 * so a change to the reminder must set all of them. Group, category and company ids are plain int
 * columns with no foreign key declared on the entity.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "person")
public class Person {
    /**
     * Generated by Room on insert while 0, and Room update and delete calls locate the row by this
     * value.
     */
    @ColumnInfo(name = "personId")
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "personName")
    private String name;

    /**
     * The phone number, account number and IFSC code are held as text, which keeps leading zeros
     * that an int or long column would drop: for example, an account number 0012 stays 0012 rather
     * than 12.
     */
    @ColumnInfo(name = "personMobileNo")
    private String mobile;

    @ColumnInfo(name = "personEmail")
    private String email;

    @ColumnInfo(name = "personAddress")
    private String address;

    @ColumnInfo(name = "personGroupId")
    private int groupId;

    @ColumnInfo(name = "personFavorite")
    private int favorite;

    /**
     * Flags are plain ints with no range check, so any int value is stored as given.
     */
    @ColumnInfo(name = "personInRecycleBin")
    private int inRecycleBin;

    @ColumnInfo(name = "personCategoryId")
    private int categoryId;

    /**
     * Kept as free text, so sorting by this column follows string order, not date order, unless
     * its format sorts the same way.
     */
    @ColumnInfo(name = "personDate")
    private String date;

    @ColumnInfo(name = "personReminderDate")
    private String reminderDate;

    @ColumnInfo(name = "personReminderDateTimestamp")
    private long reminderDateTimestamp;

    @ColumnInfo(name = "personReminderDateDay")
    private int reminderDateDay;

    @ColumnInfo(name = "personReminderDateMonth")
    private int reminderDateMonth;

    @ColumnInfo(name = "personReminderDateYear")
    private int reminderDateYear;

    /**
     * Holds the image as a string, not bytes, and the class does not fix whether it is a path, a
     * URI or encoded data.
     */
    @ColumnInfo(name = "personProfileImage")
    private String profileImage;

    @ColumnInfo(name = "personAutoSendSms")
    private int autoSendSms;

    @ColumnInfo(name = "personGovernmentID")
    private String governmentID;

    /**
     * The bank name, account number, UPI id, IFSC code and account holder name are separate
     * nullable strings, each set on its own, so a record may hold any subset of them.
     */
    @ColumnInfo(name = "personBankName")
    private String bankName;


    @ColumnInfo(name = "personAccountNumber")
    private String accountNumber;

    @ColumnInfo(name = "personUpiId")
    private String upiId;

    @ColumnInfo(name = "personIfscCode")
    private String ifscCode;

    @ColumnInfo(name = "personAccountHolderName")
    private String accountHolderName;

    @ColumnInfo(name = "personCompanyId")
    private int companyId;

    /**
     * A free-text timestamp like the currentDateTime columns of the other entities. It is not
     * filled in automatically, so callers must set it.
     */
    @ColumnInfo(name = "personCurrentDateTime")
    private String currentDateTime;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public int getAutoSendSms() {
        return autoSendSms;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getGovernmentID() {
        return governmentID;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public int getInRecycleBin() {
        return inRecycleBin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public int getReminderDateDay() {
        return reminderDateDay;
    }

    public int getReminderDateMonth() {
        return reminderDateMonth;
    }

    public long getReminderDateTimestamp() {
        return reminderDateTimestamp;
    }

    public int getReminderDateYear() {
        return reminderDateYear;
    }

    public String getUpiId() {
        return upiId;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoSendSms(int autoSendSms) {
        this.autoSendSms = autoSendSms;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * Stores the value as given, and nothing here checks its format or length.
     */
    public void setGovernmentID(String governmentID) {
        this.governmentID = governmentID;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInRecycleBin(int inRecycleBin) {
        this.inRecycleBin = inRecycleBin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public void setReminderDateDay(int reminderDateDay) {
        this.reminderDateDay = reminderDateDay;
    }

    public void setReminderDateMonth(int reminderDateMonth) {
        this.reminderDateMonth = reminderDateMonth;
    }

    /**
     * Changes only the timestamp, and the text date and the day, month and year fields stay as
     * they were until they are set too.
     */
    public void setReminderDateTimestamp(long reminderDateTimestamp) {
        this.reminderDateTimestamp = reminderDateTimestamp;
    }

    public void setReminderDateYear(int reminderDateYear) {
        this.reminderDateYear = reminderDateYear;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }
}
