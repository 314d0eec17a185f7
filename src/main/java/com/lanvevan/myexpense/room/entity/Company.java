/*
 * A Room entity whose private fields are each mapped to the column named in their ColumnInfo. Room
 * reads and writes those fields through the getter and setter named after the field, not after the
 * column. So a field can be renamed together with its accessors without touching the schema, but
 * changing a ColumnInfo name changes the table layout that stored databases were created with.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "company": one expense book with its profile (logo, owner, address, bank data,
 * signature, colours). The current book is the row with currentCompany = 2.
 */
@Entity(tableName = "company")
public class Company {
    /**
     * Leave this at 0 on a new Company so insert lets SQLite assign the next id. The DAO's update
     * and delete match rows by this value, so an object read from the table keeps its id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "companyId")
    private int companyId;

    @ColumnInfo(name = "companyLogo")
    private String companyLogo;

    @ColumnInfo(name = "companyName")
    private String companyName;

    /**
     * The field and accessor names drop the company prefix that the column keeps. For example,
     * ownerName maps to companyOwnerName, and DAO queries must use the column name.
     */
    @ColumnInfo(name = "companyOwnerName")
    private String ownerName;

    @ColumnInfo(name = "companyMobileNumber")
    private String mobileNumber;

    @ColumnInfo(name = "companyFullAddress")
    private String fullAddress;

    @ColumnInfo(name = "companyCategory")
    private String category;

    @ColumnInfo(name = "companyType")
    private String type;

    @ColumnInfo(name = "companyGstNumber")
    private String gstNumber;

    @ColumnInfo(name = "companyAccountHolderName")
    private String accountHolderName;

    @ColumnInfo(name = "companyAccountIfscCode")
    private String ifscCode;

    @ColumnInfo(name = "companyAccountNumber")
    private String accountNumber;

    /**
     * This is a plain int column. Nothing shown reads a particular value from it.
     */
    @ColumnInfo(name = "companyFavorite")
    private int favorite;

    /**
     * The colours are stored as text exactly as set. This class does not parse or check them.
     */
    @ColumnInfo(name = "companyColorOne")
    private String colorOne;

    @ColumnInfo(name = "companyColorTwo")
    private String colorTwo;

    /**
     * This int sits next to the two colour strings. Its meaning is not interpreted here.
     */
    @ColumnInfo(name = "companyColorType")
    private int colorType;

    /**
     * This flag is what CompanyDao.getCurrentCompany filters on and what removeCurrentCompany and
     * updateCurrentCompany rewrite. Setting it on the object alone changes nothing until the
     * object is passed to update.
     */
    @ColumnInfo(name = "currentCompany")
    private int currentCompany;

    @ColumnInfo(name = "companyOwnerSignature")
    private String ownerSignature;

    /**
     * This is stored as free text, not as a timestamp, so SQL sorting on it compares strings.
     */
    @ColumnInfo(name = "companyCurrentDateTime")
    private String currentDateTime;

    /**
     * Room uses this pair to read and write the key, because the field is private.
     */
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getColorOne() {
        return colorOne;
    }

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getCurrentCompany() {
        return currentCompany;
    }

    public void setCurrentCompany(int currentCompany) {
        this.currentCompany = currentCompany;
    }

    public String getOwnerSignature() {
        return ownerSignature;
    }

    public void setOwnerSignature(String ownerSignature) {
        this.ownerSignature = ownerSignature;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
