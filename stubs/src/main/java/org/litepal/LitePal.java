/*
 * Replacement for LitePal's entry point, written for this project: the application hands over its
 * context once (initialize), and DataSupport keeps its tables in the framework's SQLite database
 * "litepal.db" of that application.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    private static final String DATABASE_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    /** Called once from Application.onCreate. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The database the tables live in; tables are made by DataSupport as each class is first used. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            sHelper = new SQLiteOpenHelper(sContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
