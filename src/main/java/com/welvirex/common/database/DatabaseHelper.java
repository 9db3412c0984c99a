/*
 * Each call looks up the DAO for the entity class from the shared OrmDbHelper and makes one
 * ORMLite call. Count-returning methods give -1 on SQLException and list methods an empty list, so
 * for queries an error and no match both give an empty list.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Typed access to the watch-record database of {@link OrmDbHelper} (ORMLite DAOs): create,
 * update, delete by id and queries. A database error is logged and gives an empty result.
 */
public class DatabaseHelper<T> {

    private final OrmDbHelper helper;

    public DatabaseHelper(Context context) {
        helper = OrmDbHelper.getInstance(context);
    }

    /**
     * The cast is unchecked; the DAO's type comes from the class passed, not from T.
     */
    @SuppressWarnings("unchecked")
    private Dao<T, Integer> dao(Class<?> clazz) throws SQLException {
        return (Dao<T, Integer>) helper.getDao(clazz);
    }

    /**
     * Uses the item's runtime class, so a null item throws NullPointerException, which is not
     * caught.
     */
    public int create(T item) {
        try {
            return dao(item.getClass()).create(item);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int update(T item) {
        try {
            return dao(item.getClass()).update(item);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the deleted row count, 0 when no row has that id, or -1 on error.
     */
    public int delete(Class<T> clazz, int id) {
        try {
            return dao(clazz).deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** Rows whose column equals value. */
    public List<T> query(Class<T> clazz, String column, Object value) {
        try {
            return dao(clazz).queryForEq(column, value);
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<T> queryAll(Class<T> clazz) {
        try {
            return dao(clazz).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Raw database handles from the same helper, outside the DAO layer.
     */
    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
