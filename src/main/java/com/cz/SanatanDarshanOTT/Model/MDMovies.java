/*
 * Holds one movie stream entry (name, stream id, icon, category, rating, source and file
 * extension) and makes it Parcelable so it can travel in Intents or Bundles. writeToParcel and the
 * Parcel constructor form a pair that must stay in lockstep: twelve values go out and come back in
 * one fixed order. ID and playListId are not part of that pair, so an instance rebuilt from a
 * Parcel has both at 0 until setID or setPlayListId is called.
 */
package com.cz.SanatanDarshanOTT.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MDMovies implements Parcelable {

    /**
     * Private and reachable only through getID and setID; it is not written to the Parcel.
     */
    private int ID;
    public String stream_type;
    public int playListId;
    public int num;
    public String name;
    public int stream_id;
    public String stream_icon;
    public String category_id;
    public String added;
    public String custom_sid;
    public String direct_source;
    public String container_extension;
    public String rating;
    /**
     * Numeric rating kept beside the string rating; the two are set independently and nothing here
     * keeps them in step.
     */
    public double rating_5based;

    /**
     * Order is num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added,
     * category_id, container_extension, custom_sid, direct_source; adding a field means appending
     * it here and at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeString(this.name);
        dest.writeString(this.stream_type);
        dest.writeInt(this.stream_id);
        dest.writeString(this.stream_icon);
        dest.writeString(this.rating);
        dest.writeDouble(this.rating_5based);
        dest.writeString(this.added);
        dest.writeString(this.category_id);
        dest.writeString(this.container_extension);
        dest.writeString(this.custom_sid);
        dest.writeString(this.direct_source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read the same type at each position as writeToParcel; reading an int where a string was
     * written would misalign every later field.
     */
    public MDMovies(Parcel in) {
        this.num = in.readInt();
        this.name = in.readString();
        this.stream_type = in.readString();
        this.stream_id = in.readInt();
        this.stream_icon = in.readString();
        this.rating = in.readString();
        this.rating_5based = in.readDouble();
        this.added = in.readString();
        this.category_id = in.readString();
        this.container_extension = in.readString();
        this.custom_sid = in.readString();
        this.direct_source = in.readString();
    }

    public MDMovies() {
    }

    /**
     * Required by the Parcelable contract; the framework calls createFromParcel with a Parcel
     * positioned at the start of this object's data.
     */
    public static final Creator<MDMovies> CREATOR = new Creator<MDMovies>() {
        @Override
        public MDMovies createFromParcel(Parcel source) {
            return new MDMovies(source);
        }

        @Override
        public MDMovies[] newArray(int size) {
            return new MDMovies[size];
        }
    };

    /**
     * Builds a minimal entry from five values; num, category, rating and the rest keep their
     * defaults of 0, 0.0 or null.
     */
    public MDMovies(String name, String stream_type, String stream_icon, String direct_source, int stream_id) {
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.direct_source = direct_source;
        this.stream_id = stream_id;
    }

    public int getID() {
        return ID;
    }

    public int getPlayListId() {
        return playListId;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public int getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getAdded() {
        return added;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public String getRating() {
        return rating;
    }

    public double getRating_5based() {
        return rating_5based;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating_5based(double rating_5based) {
        this.rating_5based = rating_5based;
    }
}
