/*
 * Declares the app's Room database with its two DAOs and hands out one shared instance per
 * process.
 */
package com.teltetia.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.teltetia.ui.activity.newsfeed.model.OfflinePublicationDAO;
import com.teltetia.ui.activity.sharings.SharingsDAO;

public abstract class TeltetiaDatabase extends RoomDatabase {

    public abstract SharingsDAO sharingsDAO();

    public abstract OfflinePublicationDAO OfflinePublicationDAO();

    private static volatile TeltetiaDatabase INSTANCE;

    public static TeltetiaDatabase getInstance(Context context) {

        // Double-checked locking on the volatile field builds the database once. The application
        // context avoids holding an activity, and a version change with no migration wipes the
        // stored data.
        if (INSTANCE == null) {
            synchronized (TeltetiaDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room
                            .databaseBuilder(context.getApplicationContext(), TeltetiaDatabase.class, "MyDatabase.db")
                            .fallbackToDestructiveMigration()
                            .build();

                }

            }
        }
        return INSTANCE;

    }


}
