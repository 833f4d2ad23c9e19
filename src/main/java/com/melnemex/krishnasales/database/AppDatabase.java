package com.melnemex.krishnasales.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database, which holds the cart. Room generates its implementation.
 */
@Database(entities = {CartItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract CartItemDao cartItemDao();
}
