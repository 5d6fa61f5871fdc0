/*
 * Stand-in for ActiveAndroid, which no registry here serves: only the members this project calls.
 * Rows are kept for real in SQLite, one TEXT column per @Column field, values always as parameters.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long mId;

    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                // Each @Column value is cast to String, so a field of any other type throws here;
                // ActiveAndroid itself also stores numbers, booleans and other supported types.
                values.put(field.getAnnotation(Column.class).name(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String table = table(getClass());
        if (mId == null) {
            mId = db.insertOrThrow(table, null, values);
        } else {
            db.update(table, values, "Id = ?", new String[]{String.valueOf(mId)});
        }
    }

    /**
     * The table's name; CREATE TABLE IF NOT EXISTS runs before each use, so a new database gets it too.
     */
    public static String table(Class<?> type) {
        String name = type.getAnnotation(Table.class).name();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            // Every column is declared TEXT whatever the field type, whereas ActiveAndroid picks
            // the SQLite type from the field.
            sql.append(", ").append(field.getAnnotation(Column.class).name()).append(" TEXT");
        }
        ActiveAndroid.getDatabase().execSQL(sql.append(")").toString());
        return name;
    }

    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T model = type.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
