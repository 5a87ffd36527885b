/*
 * Carries one live channel between screens as a Parcelable, and also serves as a favourites row.
 * The parcel constructor must read the fields in exactly the order writeToParcel writes them, from
 * num to tv_archive_duration, so adding a field means changing both in step. The five-argument
 * constructor sets only the fields an M3U channel has and leaves the rest null or 0.
 */
package com.cz.SanatanDarshanOTT.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Live channel model: an entry of get_live_streams, a parsed M3U channel and a row of the
 * favourites table table_live. ID and playListId are not parceled.
 */
public class MDLIveTv implements Parcelable {

    /**
     * Primary key of the favourites row. It is 0 until set and is not written to a parcel, so a
     * copy read back from one has ID 0.
     */
    private int ID;
    /**
     * Also not parceled, so it reads as 0 after a parcel round trip.
     */
    public int playListId;
    public int num;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String epg_channel_id;
    public String added;
    public String category_id;
    public String custom_sid;
    public int tv_archive;
    public String direct_source;
    public int tv_archive_duration;

    public MDLIveTv(String name, String stream_type, String stream_icon, String direct_source, int stream_id) {
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.direct_source = direct_source;
        this.stream_id = stream_id;
    }

    /**
     * Must mirror writeToParcel value for value. A single mismatch shifts every later value into
     * the wrong field or type.
     */
    protected MDLIveTv(Parcel in) {
        this.num = in.readInt();
        this.name = in.readString();
        this.stream_type = in.readString();
        this.stream_id = in.readInt();
        this.stream_icon = in.readString();
        this.epg_channel_id = in.readString();
        this.added = in.readString();
        this.category_id = in.readString();
        this.custom_sid = in.readString();
        this.tv_archive = in.readInt();
        this.direct_source = in.readString();
        this.tv_archive_duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeString(this.name);
        dest.writeString(this.stream_type);
        dest.writeInt(this.stream_id);
        dest.writeString(this.stream_icon);
        dest.writeString(this.epg_channel_id);
        dest.writeString(this.added);
        dest.writeString(this.category_id);
        dest.writeString(this.custom_sid);
        dest.writeInt(this.tv_archive);
        dest.writeString(this.direct_source);
        dest.writeInt(this.tv_archive_duration);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * Android looks up a Parcelable's static CREATOR field to rebuild objects from a parcel.
     */
    public static final Creator<MDLIveTv> CREATOR = new Creator<MDLIveTv>() {
        @Override
        public MDLIveTv createFromParcel(Parcel source) {
            return new MDLIveTv(source);
        }

        @Override
        public MDLIveTv[] newArray(int size) {
            return new MDLIveTv[size];
        }
    };

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
}
