package com.vellavia.ideacloud.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's database; AppDatabase_Impl is the implementation that Room looks up by name.
 */
@Database(entities = {Idea.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;

    public abstract IdeaDao ideaDao();

    /**
     * One database for the whole process, made on the first call.
     */
    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "idea_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
