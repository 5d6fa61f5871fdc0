/*
 * Stand-in for ActiveAndroid, which no registry here serves: only the members this project calls.
 * Rows are kept for real in SQLite, one TEXT column per @Column field, values always as parameters.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
