/*
 * Stand-in for ActiveAndroid, which no registry here serves: only the members this project calls.
 * Rows are kept for real in SQLite, one TEXT column per @Column field, values always as parameters.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private static SQLiteDatabase sDatabase;

    public static void initialize(Context context) {
        sDatabase = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return sDatabase;
    }
}
