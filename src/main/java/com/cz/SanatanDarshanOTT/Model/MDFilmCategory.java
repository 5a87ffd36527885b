/*
 * Holds one film category (id, name, parent id and stream type), lets it cross Android component
 * boundaries as a Parcelable, and exposes its name as a title through the a_2 interface. Parceling
 * carries only id, name and parent id, in that order, so stream_type is always null on an instance
 * rebuilt from a Parcel.
 */
package com.cz.SanatanDarshanOTT.Model;

import android.os.Parcel;
import android.os.Parcelable;

import b7.a_2;

public class MDFilmCategory implements Parcelable, a_2 {

    public int parent_id;
    public String category_name;
    public String category_id;
    public String stream_type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeInt(parent_id);
    }

    /**
     * Reads the three values in the order writeToParcel wrote them; changing either order without
     * the other shifts every value into the wrong field.
     */
    public MDFilmCategory(Parcel in) {
        this.category_id = in.readString();
        this.category_name = in.readString();
        this.parent_id = in.readInt();
    }

    public static final Creator<MDFilmCategory> CREATOR = new Creator<MDFilmCategory>() {
        @Override
        public MDFilmCategory createFromParcel(Parcel in) {
            return new MDFilmCategory(in);
        }

        @Override
        public MDFilmCategory[] newArray(int size) {
            return new MDFilmCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public int getParent_id() {
        return parent_id;
    }

    /**
     * Satisfies a_2 by returning the category name, so callers of that interface see the same text
     * as getCategory_name.
     */
    @Override
    public String getTitle() {
        return category_name;
    }

    public MDFilmCategory() {
    }


    public MDFilmCategory(String category_name) {
        this.category_name = category_name;
    }

    public MDFilmCategory(String category_name, String stream_type) {
        this.category_name = category_name;
        this.stream_type = stream_type;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }
}
