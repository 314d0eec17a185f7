/*
 * Defines the Room table tag, where each row is a label with a light and a dark colour string,
 * each paired with an int type, plus int flags for trash, favourite, editability and what the tag
 * is for. Room maps the fields to their @ColumnInfo names through the getter and setter pairs. No
 * method checks or converts any value.
 */
package com.lanvevan.myexpense.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tag")
public class Tag {
    /**
     * With autoGenerate, an id left at 0 is treated as unset, and Room assigns the next rowid on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "tagId")
    private int id;

    @ColumnInfo(name = "tagCompanyId")
    private int companyId;

    /**
     * The label text has no unique index, so two rows may hold the same tag under one company.
     */
    @ColumnInfo(name = "tag")
    private String tag;

    /**
     * Light and dark colours are separate string columns, each with its own int type column below.
     * Nothing keeps a colour and its type in step.
     */
    @ColumnInfo(name = "tagColorLight")
    private String colorLight;

    @ColumnInfo(name = "tagColorDark")
    private String colorDark;

    @ColumnInfo(name = "tagCurrentDateTime")
    private String currentDateTime;

    @ColumnInfo(name = "tagInTrash")
    private int inTrash;

    /**
     * Favourite, editability and tagFor are stored as ints, not booleans, so queries compare them
     * as numbers. The field isEditable is reached through getIsEditable and setIsEditable, and
     * renaming either one breaks Room's pairing with the field.
     */
    @ColumnInfo(name = "tagFavorite")
    private int favorite;

    @ColumnInfo(name = "tagEditable")
    private int isEditable;

    @ColumnInfo(name = "tagFor")
    private int tagFor;

    @ColumnInfo(name = "tagColorLightType")
    private int colorLightType;

    @ColumnInfo(name = "tagColorDarkType")
    private int colorDarkType;

    /**
     * Room reads and writes rows through these accessors, matched to fields by name.
     */
    public int getId() {
        return id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getTag() {
        return tag;
    }

    public String getColorLight() {
        return colorLight;
    }

    public String getColorDark() {
        return colorDark;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public int getInTrash() {
        return inTrash;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public int getTagFor() {
        return tagFor;
    }

    public int getColorLightType() {
        return colorLightType;
    }

    public int getColorDarkType() {
        return colorDarkType;
    }

    /**
     * Room sets the stored tagId here after a query. Code can set it to aim an update or delete at
     * that row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setColorLight(String colorLight) {
        this.colorLight = colorLight;
    }

    public void setColorDark(String colorDark) {
        this.colorDark = colorDark;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public void setTagFor(int tagFor) {
        this.tagFor = tagFor;
    }

    public void setColorLightType(int colorLightType) {
        this.colorLightType = colorLightType;
    }

    public void setColorDarkType(int colorDarkType) {
        this.colorDarkType = colorDarkType;
    }
}
