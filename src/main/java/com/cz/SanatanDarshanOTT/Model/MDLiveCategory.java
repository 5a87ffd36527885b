/*
 * Holds a category's name, id, parent id and the stream type of its items. The one- and
 * two-argument constructors build a category from just a name, or a name and a type, leaving
 * category_id null and parent_id 0. The empty constructor leaves every field unset.
 */
package com.cz.SanatanDarshanOTT.Model;

/** A live category of get_live_categories, or an M3U group with the stream type of its items. */
public class MDLiveCategory {

    public int parent_id;
    public String category_name;
    public String category_id;
    public String stream_type;

    public MDLiveCategory() {
    }

    public MDLiveCategory(String category_name) {
        this.category_name = category_name;
    }

    public MDLiveCategory(String category_name, String stream_type) {
        this.category_name = category_name;
        this.stream_type = stream_type;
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

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
