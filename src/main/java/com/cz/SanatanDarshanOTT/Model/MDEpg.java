/*
 * Holds one program guide entry, with every field stored as a String, and lets it travel between
 * Android components as a Parcelable. The field order is id, epg_id, title, lang, start, end,
 * description, channel_id, start_timestamp, stop_timestamp. writeToParcel and the Parcel
 * constructor must both use that order, or values land in the wrong fields. The fields are public
 * and also have plain getters and setters.
 */
package com.cz.SanatanDarshanOTT.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MDEpg implements Parcelable {
    /**
     * Times and timestamps stay as raw strings, and this class never parses or checks them.
     */
    public String description, end, id, start, start_timestamp, stop_timestamp, title, channel_id, epg_id, lang;

    /**
     * Leaves every field null until setters or direct assignment fill them.
     */
    public MDEpg() {
    }

    public String getChannel_id() {
        return this.channel_id;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEnd() {
        return this.end;
    }

    public String getEpg_id() {
        return this.epg_id;
    }

    public String getId() {
        return this.id;
    }

    public String getLang() {
        return this.lang;
    }

    public String getStart() {
        return this.start;
    }

    public String getStart_timestamp() {
        return this.start_timestamp;
    }

    public String getStop_timestamp() {
        return this.stop_timestamp;
    }

    public String getTitle() {
        return this.title;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.epg_id);
        parcel.writeString(this.title);
        parcel.writeString(this.lang);
        parcel.writeString(this.start);
        parcel.writeString(this.end);
        parcel.writeString(this.description);
        parcel.writeString(this.channel_id);
        parcel.writeString(this.start_timestamp);
        parcel.writeString(this.stop_timestamp);
    }

    /**
     * Any field added to the class must be written and read here at the same position as in
     * writeToParcel.
     */
    public MDEpg(Parcel parcel) {
        this.id = parcel.readString();
        this.epg_id = parcel.readString();
        this.title = parcel.readString();
        this.lang = parcel.readString();
        this.start = parcel.readString();
        this.end = parcel.readString();
        this.description = parcel.readString();
        this.channel_id = parcel.readString();
        this.start_timestamp = parcel.readString();
        this.stop_timestamp = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild entries and arrays from a Parcel.
     */
    public static final Creator<MDEpg> CREATOR = new Creator<MDEpg>() {
        @Override
        public MDEpg createFromParcel(Parcel parcel) {
            return new MDEpg(parcel);
        }

        @Override
        public MDEpg[] newArray(int size) {
            return new MDEpg[size];
        }
    };
}
