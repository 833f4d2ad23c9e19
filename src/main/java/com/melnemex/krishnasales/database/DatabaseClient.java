package com.melnemex.krishnasales.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the app's database once per process. Its calls block, so callers run them off the main
 * thread.
 */
public class DatabaseClient {

    private static DatabaseClient instance;

    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "KrishnaSales").build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseClient(context);
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
