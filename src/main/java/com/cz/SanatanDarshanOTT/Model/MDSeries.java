/*
 * Holds one series entry with its metadata (plot, cast, director, genre, dates, ratings, trailer,
 * run time), plus a series name, an episode count and an episode list kept as a single string, and
 * makes it Parcelable. Every declared field, including ID, playListId and stream_type, goes
 * through the Parcel, so a rebuilt instance matches the original field for field. writeToParcel
 * and the Parcel constructor must list the twenty-two values in the same order and with the same
 * types.
 */
package com.cz.SanatanDarshanOTT.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MDSeries implements Parcelable {

    private int ID;
    public String stream_type;
    public int playListId;
    public int num;
    public String name;
    public int series_id;
    public String cover;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    public String releaseDate;
    public String last_modified;
    public String rating;
    /**
     * Numeric rating stored alongside the string rating; setting one does not update the other.
     */
    public double rating_5based;
    public String youtube_trailer;
    public String episode_run_time;
    public String category_id;
    public String direct_source;
    /**
     * The no-argument constructor leaves these three at null, 0 and null; only the eight-argument
     * constructor or the setters change them.
     */
    private String seriesName = null;
    private int seriesEpisodeCount = 0;
    /**
     * Kept as one string rather than a list, so the Parcel carries it with writeString; this class
     * never parses it.
     */
    private String seriesEpisodesList = null;


    /**
     * Integers and the double sit between strings, so the position of each writeInt and
     * writeDouble matters as much as the strings around it; num comes first and seriesEpisodesList
     * last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeString(this.name);
        dest.writeInt(this.series_id);
        dest.writeString(this.cover);
        dest.writeString(this.plot);
        dest.writeString(this.cast);
        dest.writeString(this.director);
        dest.writeString(this.genre);
        dest.writeString(this.releaseDate);
        dest.writeString(this.last_modified);
        dest.writeString(this.rating);
        dest.writeDouble(this.rating_5based);
        dest.writeString(this.youtube_trailer);
        dest.writeString(this.episode_run_time);
        dest.writeString(this.category_id);
        dest.writeString(this.direct_source);
        dest.writeInt(this.playListId);
        dest.writeInt(this.ID);
        dest.writeString(this.stream_type);
        dest.writeString(this.seriesName);
        dest.writeInt(this.seriesEpisodeCount);
        dest.writeString(this.seriesEpisodesList);
    }

    public MDSeries() {
    }

    /**
     * Mirrors writeToParcel one call per field; a field appended at the end there must be read at
     * the end here too, or every value after the mismatch lands in the wrong field.
     */
    public MDSeries(Parcel in) {
        this.num = in.readInt();
        this.name = in.readString();
        this.series_id = in.readInt();
        this.cover = in.readString();
        this.plot = in.readString();
        this.cast = in.readString();
        this.director = in.readString();
        this.genre = in.readString();
        this.releaseDate = in.readString();
        this.last_modified = in.readString();
        this.rating = in.readString();
        this.rating_5based = in.readDouble();
        this.youtube_trailer = in.readString();
        this.episode_run_time = in.readString();
        this.category_id = in.readString();
        this.direct_source = in.readString();
        // playListId and ID are read after direct_source because that is where writeToParcel puts
        // them, not alongside the other ints at the top.
        this.playListId = in.readInt();
        this.ID = in.readInt();
        this.stream_type = in.readString();
        this.seriesName = in.readString();
        this.seriesEpisodeCount = in.readInt();
        this.seriesEpisodesList = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray only allocates a
     * null-filled array of the given size.
     */
    public static final Creator<MDSeries> CREATOR = new Creator<MDSeries>() {
        @Override
        public MDSeries createFromParcel(Parcel source) {
            return new MDSeries(source);
        }

        @Override
        public MDSeries[] newArray(int size) {
            return new MDSeries[size];
        }
    };

    /**
     * Sets eight fields directly; plot, cast, genre, ratings, ID, playListId and the other
     * metadata keep their defaults of null, 0 or 0.0 until a setter is called.
     */
    public MDSeries(String name, String stream_type, String cover, String direct_source, int series_id, String seriesName, int seriesEpisodeCount, String seriesEpisodesList) {
        this.name = name;
        this.stream_type = stream_type;
        this.cover = cover;
        this.direct_source = direct_source;
        this.series_id = series_id;
        this.seriesName = seriesName;
        this.seriesEpisodeCount = seriesEpisodeCount;
        this.seriesEpisodesList = seriesEpisodesList;
    }

    /**
     * Zero means the parceled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public int getSeries_id() {
        return series_id;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getRating() {
        return rating;
    }

    public double getRating_5based() {
        return rating_5based;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating_5based(double rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public int getSeriesEpisodeCount() {
        return seriesEpisodeCount;
    }

    /**
     * Returns the stored string as is; it is null when never set.
     */
    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Stores the count without checking it against seriesEpisodesList, so the two can disagree.
     */
    public void setSeriesEpisodeCount(int seriesEpisodeCount) {
        this.seriesEpisodeCount = seriesEpisodeCount;
    }

    public void setSeriesEpisodesList(String seriesEpisodesList) {
        this.seriesEpisodesList = seriesEpisodesList;
    }

}
