/*
 * Gives Room the schema and access object behind RoomDB. createOpenHelper hands an open-helper
 * delegate to the configured SQLite factory. The delegate creates or drops the three tables, and
 * onOpen records the database and starts change tracking. One TABLES array drives dropping,
 * clearing and tracking, so a new table belongs both there and in createAllTables. mainDao lazily
 * builds one MainDao_Impl that all callers share.
 */
package com.cz.SanatanDarshanOTT.RoomDatabse;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Opens RoomDB with the three tables MainDao_Impl reads and writes. Room finds this class by its
 * name.
 */
public final class RoomDB_Impl extends RoomDB {
    /**
     * InvalidationTracker watches exactly these names, so a table left out here would never notify
     * observers of changes.
     */
    private static final String[] TABLES = {"table_movies", "table_series", "table_live"};
    /**
     * Volatile so that the double-checked creation in mainDao publishes a fully built object to
     * other threads.
     */
    private volatile MainDao _mainDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, handed to RoomOpenHelper along with the table callbacks below.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run on a file that already holds the table without
                // error. Every table has a playListId column and an autoincrementing ID primary
                // key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_movies` (`direct_source` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `added` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // seriesEpisodesList is TEXT, so an episode list must be stored as one string,
                // such as the JSON array M3UItem produces. seriesEpisodeCount is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_series` (`stream_type` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesName` TEXT, `seriesEpisodeCount` INTEGER NOT NULL, `seriesEpisodesList` TEXT)");
                // Columns follow the order in which MDLIveTv writes its parcel, plus playListId
                // and the ID key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_live` (`num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `tv_archive_duration` INTEGER NOT NULL, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // Backquotes keep each table name valid as an identifier. IF EXISTS makes
                    // dropping a missing table harmless.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Recorded before the tracker is set up on the same opened connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing file opens without its
                // columns being compared.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The helper opens the file named by configuration.name and uses RoomOpenHelper, wrapping
        // the delegate, as its callback.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "SanatanDarshanOTT", "SanatanDarshanOTT"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks the same three tables, so Room can tell observers when any of them changes.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the tables. AUTOINCREMENT counters are not reset by DELETE, so
        // new IDs continue past the old highest value.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    @Override
    public MainDao mainDao() {
        // Double-checked locking. The outer check skips the lock after the first call, and the
        // inner one stops two threads from each building a DAO.
        if (_mainDao == null) {
            synchronized (this) {
                if (_mainDao == null) {
                    _mainDao = new MainDao_Impl(this);
                }
            }
        }
        return _mainDao;
    }
}
