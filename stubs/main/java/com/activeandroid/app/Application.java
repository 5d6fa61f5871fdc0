/*
 * Stand-in for ActiveAndroid, which no registry here serves: only the members this project calls.
 * Rows are kept for real in SQLite, one TEXT column per @Column field, values always as parameters.
 */
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
