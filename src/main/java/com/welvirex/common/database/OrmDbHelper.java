/*
 * Gives the app one shared OrmLite helper over lwgkVido.db, which holds the VideoWatchModel table.
 * getInstance builds it once from the application context. onCreate makes the table, and onUpgrade
 * drops and recreates it, so stored rows are lost when the version number rises. getDao keeps one
 * DAO per class simple name in a map. clearTable empties a table through the same connection
 * source. SQL errors in these methods are printed and swallowed rather than thrown.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.welvirex.bean.VideoWatchModel;

import java.util.HashMap;
import java.util.Map;

public class OrmDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Set by the first getInstance call and then returned to every later caller.
     */
    private static OrmDbHelper instance;

    public static final String DB_NAME="lwgkVido.db";
    /**
     * Keyed by Class.getSimpleName and touched only inside the synchronized getDao.
     */
    private Map<String, Dao> daoCache = new HashMap<String, Dao>();

    private OrmDbHelper(Context context) {
        // Version 1; raising it sends existing databases through onUpgrade, which drops the table.
        super(context, "lwgkVido.db", null, 1);
    }

    public static synchronized OrmDbHelper getInstance(Context s) {
        if (instance == null) {
            // Only the application context is kept, so the long-lived singleton does not hold the
            // caller's own context.
            instance = new OrmDbHelper(s.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, VideoWatchModel.class);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }catch (java.sql.SQLException sqle){
            sqle.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument tells OrmLite to ignore errors such as the table not existing.
            // onCreate then rebuilds it empty.
            TableUtils.dropTable(connectionSource, VideoWatchModel.class, true);
            onCreate(database, connectionSource);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }catch (java.sql.SQLException sqle){
            sqle.printStackTrace();
        }
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {

        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            try{
                // If super.getDao throws, dao stays null and that null is stored. The next call
                // finds null under the key and tries again.
                dao = super.getDao(clazz);
            }catch (java.sql.SQLException e){
                e.printStackTrace();
            }
            daoCache.put(className, dao);
        }

        return dao;
    }

    /**
     * Deletes every row of the given class's table but keeps the table itself.
     */
    public synchronized void clearTable(Class clazz) {
        try {
            TableUtils.clearTable(getConnectionSource(), clazz);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }catch (java.sql.SQLException sqle){
            sqle.printStackTrace();
        }
    }
}
