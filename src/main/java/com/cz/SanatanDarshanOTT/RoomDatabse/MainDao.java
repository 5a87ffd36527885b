/*
 * Declares the Room data access contract for three cached catalogues: movies, series and live
 * channels. Each kind has an insert that replaces on conflict, a delete keyed by one id column,
 * and a read of every row for a given playlist id. MainDao_Impl implements each method with the
 * same SQL.
 */
package com.cz.SanatanDarshanOTT.RoomDatabse;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.MDSeries;

import java.util.List;

@Dao
public interface MainDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MDMovies model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeries(MDSeries model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLive(MDLIveTv model);

    /**
     * The deletes match on the id alone and ignore playListId, so one call removes the id from
     * every playlist.
     */
    @Query("DELETE FROM table_movies WHERE stream_id = :stream_id")
    void delete(int stream_id);

    @Query("DELETE FROM table_series WHERE series_id = :series_id")
    void deleteSeries(int series_id);

    @Query("DELETE FROM table_live WHERE stream_id = :stream_id")
    void deleteLive(int stream_id);


    @Query("SELECT * FROM table_movies where playListId=:playListId")
    List<MDMovies> getList(int playListId);

    @Query("SELECT * FROM table_series where playListId=:playListId")
    List<MDSeries> getSeries(int playListId);

    @Query("SELECT * FROM table_live where playListId=:playListId")
    List<MDLIveTv> getLive(int playListId);

}
