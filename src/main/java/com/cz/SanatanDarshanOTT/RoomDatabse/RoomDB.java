/*
 * Keeps one database per process. getInstance builds it on the first call from the application
 * context, so the passed activity is not held, and every later call returns that same object.
 */
package com.cz.SanatanDarshanOTT.RoomDatabse;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The favourites database: saved movies, series and live channels. Screens call it on the main
 * thread.
 */
public abstract class RoomDB extends RoomDatabase {
    private static final String DATABASE_NAME = "SanatanDarshanOTT";
    private static RoomDB database;

    /**
     * Synchronized so that two threads racing on the first call cannot build two databases.
     */
    public static synchronized RoomDB getInstance(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    public abstract MainDao mainDao();
}
