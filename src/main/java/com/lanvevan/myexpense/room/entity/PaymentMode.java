/*
 * Maps one row of the Room table paymentmode: a name, a type number, colours, and int flags for
 * favourite, editable and trash, tagged with a company id. Room reads and writes each private
 * field through its getter and setter. The key is generated on insert while it is 0.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "paymentmode")
public class PaymentMode {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "paymentModeId")
    private int id;

    /**
     * The field paymentMode holds the name but is stored in column paymentModeName, so raw queries
     * use the column name, not the field name.
     */
    @ColumnInfo(name = "paymentModeName")
    private String paymentMode;

    /**
     * The type and the flags are plain ints, so the class accepts any number and leaves their
     * meaning to callers.
     */
    @ColumnInfo(name = "paymentModeType")
    private int paymentType;

    @ColumnInfo(name = "paymentModeColorOne")
    private String colorOne;

    @ColumnInfo(name = "paymentModeColorTwo")
    private String colorTwo;

    @ColumnInfo(name = "paymentModeColorType")
    private int colorType;

    @ColumnInfo(name = "paymentModeFavorite")
    private int favorite;

    @ColumnInfo(name = "paymentModeEditable")
    private int isEditable;

    @ColumnInfo(name = "paymentModeInTrash")
    private int inTrash;

    /**
     * The company id is a plain int column, and the entity declares no foreign key, so the
     * database does not check that it names an existing row.
     */
    @ColumnInfo(name = "paymentModeCompanyId")
    private int companyId;

    @ColumnInfo(name = "paymentModeCurrentDateTime")
    private String currentDateTime;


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

    public int getId() {
        return id;
    }

    public int getInTrash() {
        return inTrash;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public int getPaymentType() {
        return paymentType;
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

    /**
     * Setting a non-zero id before insert makes Room use it as the key, and update and delete
     * match rows by this value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
