/*
 * Opens a SQLite database through SQLiteOpenHelper in the constructor and serves the STUDENT table
 * as Student objects. Every public method first passes the entity class to checkEntity, so any
 * type other than Student throws IllegalArgumentException before the database is touched. Rows map
 * by column position: _id to Student.id and NAME to Student.name.
 */
package com.prisalin.commonsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库会话：对实体表的查询、修改、删除。目前只有 {@link Student} 表(STUDENT)。
 */
public class DaoSession {

    private static final String TABLE_STUDENT = "STUDENT";

    private final SQLiteDatabase db;

    public DaoSession(Context context, String dbName) {
        // The version is fixed at 1, so onCreate builds the table when the database file is new
        // and onUpgrade is not reached while the version stays 1.
        db = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_STUDENT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * 查询表中所有行
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> loadAll(Class<T> entityClass) {
        checkEntity(entityClass);
        List<T> list = new ArrayList<>();
        // The column order here must match the getLong(0) and getString(1) reads below; ordering
        // by _id returns rows in id order, and an empty table yields an empty list.
        Cursor cursor = db.query(TABLE_STUDENT, new String[]{"_id", "NAME"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                // The cast to T holds because checkEntity allowed only Student.
                list.add((T) new Student(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 按id更新
     */
    public void update(Object entity) {
        // The check compares the exact class, so a Student subclass is rejected too; a null entity
        // fails here with NullPointerException.
        checkEntity(entity.getClass());
        Student student = (Student) entity;
        ContentValues values = new ContentValues();
        values.put("NAME", student.getName());
        // Only NAME is written; if no row has this _id, the table is left unchanged.
        db.update(TABLE_STUDENT, values, "_id = ?", new String[]{String.valueOf(student.getId())});
    }

    /**
     * 按id删除
     */
    public void delete(Object entity) {
        checkEntity(entity.getClass());
        Student student = (Student) entity;
        db.delete(TABLE_STUDENT, "_id = ?", new String[]{String.valueOf(student.getId())});
    }

    private static void checkEntity(Class<?> entityClass) {
        if (entityClass != Student.class) {
            throw new IllegalArgumentException("No table for " + entityClass.getName());
        }
    }
}
