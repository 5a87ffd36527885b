/*
 * Implements MainDao on a RoomDatabase for the movie, series and live tables. The constructor
 * builds one insertion adapter per entity and one reusable DELETE statement per table. Each
 * adapter binds every field of an object to the positional parameters of an INSERT OR REPLACE.
 * Writes run inside a database transaction that commits only when the statement finishes without
 * throwing. Reads bind the playlist id, walk a cursor and copy each row, column by column, into a
 * new model object. Every DAO method blocks the calling thread and first checks that it is not
 * inside a suspending transaction.
 */
package com.cz.SanatanDarshanOTT.RoomDatabse;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDMovies;
import com.cz.SanatanDarshanOTT.Model.MDSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MainDao_Impl implements MainDao {
    /**
     * Database that every statement runs against; it also supplies the transaction calls and the
     * query call used below.
     */
    private final RoomDatabase __db;
    /**
     * One insertion adapter per entity type, each tied to its own table's INSERT OR REPLACE. They
     * are built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMDLIveTv;
    private final EntityInsertionAdapter __insertionAdapterOfMDMovies;
    private final EntityInsertionAdapter __insertionAdapterOfMDSeries;
    /**
     * Reusable compiled DELETE statements, one per table. Each call acquires, binds, runs and
     * releases its statement, and binding overwrites the single parameter, so no id carries over
     * between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLive;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSeries;

    /**
     * Builds every statement holder up front from db. The SQL of each comes from its createQuery
     * override, and the column order in that text must match the positional indices used in the
     * matching bind method, or values land in the wrong columns.
     */
    public MainDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfMDMovies = new EntityInsertionAdapter<MDMovies>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MDMovies value) {
                if (value.direct_source == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, value.direct_source);
                }
                supportSQLiteStatement.bindLong(2, value.num);
                if (value.name == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, value.name);
                }
                if (value.stream_type == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, value.stream_type);
                }
                supportSQLiteStatement.bindLong(5, value.stream_id);
                if (value.stream_icon == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, value.stream_icon);
                }
                if (value.rating == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, value.rating);
                }
                // rating_5based is bound as a floating-point value, while rating at position 7 is
                // stored separately as text.
                supportSQLiteStatement.bindDouble(8, value.rating_5based);
                if (value.added == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, value.added);
                }
                if (value.category_id == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, value.category_id);
                }
                if (value.container_extension == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, value.container_extension);
                }
                if (value.custom_sid == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, value.custom_sid);
                }
                supportSQLiteStatement.bindLong(13, value.playListId);
                // getID() feeds the last placeholder, which the SQL wraps in nullif(?, 0): an ID
                // of 0 is written as NULL, while an ID of 7 is written as 7.
                supportSQLiteStatement.bindLong(14, value.getID());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that collides with an existing row on a
                // uniqueness constraint of table_movies causes SQLite to delete the old row before
                // inserting, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `table_movies` (`direct_source`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`category_id`,`container_extension`,`custom_sid`,`playListId`,`ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__insertionAdapterOfMDSeries = new EntityInsertionAdapter<MDSeries>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MDSeries value) {
                if (value.stream_type == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, value.stream_type);
                }
                supportSQLiteStatement.bindLong(2, value.num);
                if (value.name == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, value.name);
                }
                supportSQLiteStatement.bindLong(4, value.series_id);
                if (value.cover == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, value.cover);
                }
                if (value.plot == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, value.plot);
                }
                if (value.cast == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, value.cast);
                }
                if (value.director == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, value.director);
                }
                if (value.genre == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, value.genre);
                }
                if (value.releaseDate == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, value.releaseDate);
                }
                if (value.last_modified == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, value.last_modified);
                }
                if (value.rating == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, value.rating);
                }
                // Stored as a floating-point number, beside the text rating at position 12.
                supportSQLiteStatement.bindDouble(13, value.rating_5based);
                if (value.youtube_trailer == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, value.youtube_trailer);
                }
                if (value.episode_run_time == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, value.episode_run_time);
                }
                if (value.category_id == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, value.category_id);
                }
                if (value.direct_source == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, value.direct_source);
                }
                supportSQLiteStatement.bindLong(18, value.playListId);
                // Position 19 lines up with the nullif(?, 0) in createQuery, which here sits in
                // the middle of the value list rather than at the end. An ID of 0 again goes in as
                // NULL.
                supportSQLiteStatement.bindLong(19, value.getID());
                if (value.getSeriesName() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, value.getSeriesName());
                }
                // The episode count is bound as an integer without a null check. The episode list
                // at position 22 is stored as one string value.
                supportSQLiteStatement.bindLong(21, value.getSeriesEpisodeCount());
                if (value.getSeriesEpisodesList() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, value.getSeriesEpisodesList());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Moving the ID column in this list means moving both the nullif wrapper and bind
                // index 19 with it, since the two must stay at the same position.
                return "INSERT OR REPLACE INTO `table_series` (`stream_type`,`num`,`name`,`series_id`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`youtube_trailer`,`episode_run_time`,`category_id`,`direct_source`,`playListId`,`ID`,`seriesName`,`seriesEpisodeCount`,`seriesEpisodesList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        this.__insertionAdapterOfMDLIveTv = new EntityInsertionAdapter<MDLIveTv>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MDLIveTv value) {
                supportSQLiteStatement.bindLong(1, value.num);
                if (value.name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, value.name);
                }
                if (value.stream_type == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, value.stream_type);
                }
                supportSQLiteStatement.bindLong(4, value.stream_id);
                if (value.stream_icon == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, value.stream_icon);
                }
                if (value.epg_channel_id == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, value.epg_channel_id);
                }
                if (value.added == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, value.added);
                }
                if (value.category_id == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, value.category_id);
                }
                if (value.custom_sid == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, value.custom_sid);
                }
                supportSQLiteStatement.bindLong(10, value.tv_archive);
                if (value.direct_source == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, value.direct_source);
                }
                supportSQLiteStatement.bindLong(12, value.tv_archive_duration);
                supportSQLiteStatement.bindLong(13, value.playListId);
                supportSQLiteStatement.bindLong(14, value.getID());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Same replace-on-conflict behaviour as the movie insert, applied to table_live.
                return "INSERT OR REPLACE INTO `table_live` (`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`added`,`category_id`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`playListId`,`ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Matches on stream_id only, with no playListId filter. For example, delete(42) removes
        // every movie row with stream 42, whatever playlist it belongs to.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM table_movies WHERE stream_id = ?";
            }
        };
        // Series rows are matched on series_id, not stream_id.
        this.__preparedStmtOfDeleteSeries = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM table_series WHERE series_id = ?";
            }
        };
        // Live rows are matched on stream_id across all playlists, like movies.
        this.__preparedStmtOfDeleteLive = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM table_live WHERE stream_id = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a String or a number that is bound and
     * read directly, so no type converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the shared movie DELETE for one stream id. Acquire, bind, transaction and release
     * happen in that order.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public void delete(int stream_id) {
        // Throws if this blocking method is called from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        // The int id is widened to long and bound to the statement's single parameter.
        _stmt.bindLong(1, stream_id);
        this.__db.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls the delete back. The affected-row count is discarded, so
            // deleting an id that is absent simply changes nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, inside finally, so the statement is handed back
            // for reuse on both the success and the failure path.
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Same acquire, bind, transaction and release sequence as delete, against table_live by
     * stream_id.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public void deleteLive(int stream_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteLive.acquire();
        _stmt.bindLong(1, stream_id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteLive.release(_stmt);
        }
    }

    /**
     * Same sequence again, against table_series by series_id.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public void deleteSeries(int series_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSeries.acquire();
        _stmt.bindLong(1, series_id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteSeries.release(_stmt);
        }
    }

    /**
     * Returns every movie row whose playListId equals the argument, in whatever order SQLite
     * yields them, since the query has no ORDER BY. A playlist with no rows gives an empty list,
     * not null.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public List<MDMovies> getList(int playListId) {
        // Takes a pooled query object sized for one argument. Both exit paths below must release
        // it after closing the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies where playListId=?", 1);
        _statement.bindLong(1, playListId);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without a cancellation signal.
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Column positions are looked up by name once, before the loop, so the order of
            // columns returned by SELECT * does not matter. A column missing from the table throws
            // here, before any row is read.
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
            int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            // Sizes the list to the row count so it does not grow while rows are added.
            List<MDMovies> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MDMovies _item = new MDMovies();
                // Each text column is tested with isNull first, so a stored NULL comes back as a
                // null field rather than being read through getString.
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _item.direct_source = null;
                } else {
                    _item.direct_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                // Numeric columns are read with getInt or getDouble and no null test.
                _item.num = _cursor.getInt(_cursorIndexOfNum);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _item.stream_type = null;
                } else {
                    _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.stream_id = _cursor.getInt(_cursorIndexOfStreamId);
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _item.stream_icon = null;
                } else {
                    _item.stream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _item.rating = null;
                } else {
                    _item.rating = _cursor.getString(_cursorIndexOfRating);
                }
                _item.rating_5based = _cursor.getDouble(_cursorIndexOfRating5based);
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _item.added = null;
                } else {
                    _item.added = _cursor.getString(_cursorIndexOfAdded);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item.category_id = null;
                } else {
                    _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _item.container_extension = null;
                } else {
                    _item.container_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _item.custom_sid = null;
                } else {
                    _item.custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
                // ID is restored through setID, the counterpart of the getID used when binding.
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                _result.add(_item);
            }
            // The cursor is closed and the statement released here on success and again in the
            // catch, so both are freed whether or not reading throws. The caught throwable is
            // rethrown unchanged.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    /**
     * Returns every live row for the playlist id, using the same lookup, loop and cleanup pattern
     * as getList.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public List<MDLIveTv> getLive(int playListId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_live where playListId=?", 1);
        _statement.bindLong(1, playListId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
            int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            List<MDLIveTv> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Builds each item through a constructor that takes, in order: name, stream_type,
                // stream_icon, direct_source and stream_id. Each string is null-checked inline,
                // and the remaining columns are assigned afterwards.
                MDLIveTv _item = new MDLIveTv(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType), _cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon), _cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource), _cursor.getInt(_cursorIndexOfStreamId));
                _item.num = _cursor.getInt(_cursorIndexOfNum);
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _item.epg_channel_id = null;
                } else {
                    _item.epg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _item.added = null;
                } else {
                    _item.added = _cursor.getString(_cursorIndexOfAdded);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item.category_id = null;
                } else {
                    _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _item.custom_sid = null;
                } else {
                    _item.custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                // Both archive columns are read as ints without a null check.
                _item.tv_archive = _cursor.getInt(_cursorIndexOfTvArchive);
                _item.tv_archive_duration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
                _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
                // ID is restored through setID, matching the getID bound in the live adapter.
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                _result.add(_item);
            }
            // Cleanup happens on both paths, as in getList.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    /**
     * Returns every series row for the playlist id, with the same lookup and cleanup pattern as
     * the other reads.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public List<MDSeries> getSeries(int playListId) {
        // Declared once, outside the loop, and assigned on every row before it is used, so no
        // value leaks from a previous row.
        String _tmpSeriesName;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_series where playListId=?", 1);
        _statement.bindLong(1, playListId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
            int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
            int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
            int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
            int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
            int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
            int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            // The last three columns map to properties that are set through setters rather than
            // public fields.
            int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
            int _cursorIndexOfSeriesEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesEpisodeCount");
            int _cursorIndexOfSeriesEpisodesList = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesEpisodesList");
            List<MDSeries> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MDSeries _item = new MDSeries();
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _item.stream_type = null;
                } else {
                    _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.num = _cursor.getInt(_cursorIndexOfNum);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                _item.series_id = _cursor.getInt(_cursorIndexOfSeriesId);
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _item.cover = null;
                } else {
                    _item.cover = _cursor.getString(_cursorIndexOfCover);
                }
                if (_cursor.isNull(_cursorIndexOfPlot)) {
                    _item.plot = null;
                } else {
                    _item.plot = _cursor.getString(_cursorIndexOfPlot);
                }
                if (_cursor.isNull(_cursorIndexOfCast)) {
                    _item.cast = null;
                } else {
                    _item.cast = _cursor.getString(_cursorIndexOfCast);
                }
                if (_cursor.isNull(_cursorIndexOfDirector)) {
                    _item.director = null;
                } else {
                    _item.director = _cursor.getString(_cursorIndexOfDirector);
                }
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _item.genre = null;
                } else {
                    _item.genre = _cursor.getString(_cursorIndexOfGenre);
                }
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                    _item.releaseDate = null;
                } else {
                    _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                }
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _item.last_modified = null;
                } else {
                    _item.last_modified = _cursor.getString(_cursorIndexOfLastModified);
                }
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _item.rating = null;
                } else {
                    _item.rating = _cursor.getString(_cursorIndexOfRating);
                }
                // Read as a double, matching the bindDouble at position 13 of the series insert.
                _item.rating_5based = _cursor.getDouble(_cursorIndexOfRating5based);
                if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                    _item.youtube_trailer = null;
                } else {
                    _item.youtube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                    _item.episode_run_time = null;
                } else {
                    _item.episode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item.category_id = null;
                } else {
                    _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _item.direct_source = null;
                } else {
                    _item.direct_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
                // ID is restored through setID, matching the getID bound at position 19.
                _item.setID(_cursor.getInt(_cursorIndexOfID));
                if (_cursor.isNull(_cursorIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
                }
                _item.setSeriesName(_tmpSeriesName);
                // The episode count is read as an int without a null check.
                _item.setSeriesEpisodeCount(_cursor.getInt(_cursorIndexOfSeriesEpisodeCount));
                // The episode list comes back as the single string the insert stored; it is not
                // parsed here.
                String _tmpSeriesEpisodesList = _cursor.isNull(_cursorIndexOfSeriesEpisodesList) ? null : _cursor.getString(_cursorIndexOfSeriesEpisodesList);
                _item.setSeriesEpisodesList(_tmpSeriesEpisodesList);
                _result.add(_item);
            }
            // Cleanup happens on both paths, as in getList.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    /**
     * Writes one movie through the movie adapter inside a transaction. If the adapter throws, the
     * transaction is never marked successful, so endTransaction rolls it back and the exception
     * propagates to the caller.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public void insert(MDMovies model) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMDMovies.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transactional write as insert, using the live adapter against table_live.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public void insertLive(MDLIveTv model) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMDLIveTv.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transactional write as insert, using the series adapter against table_series.
     */
    @Override // com.cz.SanatanDarshanOTT.RoomDatabse.MainDao
    public void insertSeries(MDSeries model) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMDSeries.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
