/*
 * Keeps proxy records in a SQLite database named Pharos.db. It has a ScanProxy table keyed by Id
 * and a subscriber table keyed by Name. onCreate builds both tables the first time the database is
 * opened. The read, insert and update methods work only on ScanProxy, and each opens the writable
 * database for a single operation.
 */
package app.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ProxyDbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    companion object {
        /**
         * SQLiteOpenHelper compares this value with the version stored in the file to decide
         * whether onUpgrade runs.
         */
        const val DB_VERSION = 1
        const val DB_NAME = "Pharos.db"
        const val TABLE_PROXY = "ScanProxy"
        const val COLUMN_ID = "Id"
        const val COLUMN_NAME = "Name"
        const val COLUMN_TYPE = "Type"
        const val COLUMN_LINK = "Link"
        const val TABLE_SUB = "subscriber"
    }

    /**
     * Runs only when the database file does not exist yet. Because Id is declared INTEGER PRIMARY
     * KEY, it acts as the table's rowid.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        val CREAT_TABLE_QUERY = "CREATE TABLE  $TABLE_PROXY ( $COLUMN_ID  INTEGER PRIMARY KEY , $COLUMN_NAME  TEXT," +
                " $COLUMN_TYPE INTEGER,$COLUMN_LINK TEXT)"

        val CREAT_SUB = "CREATE TABLE  $TABLE_SUB ( $COLUMN_NAME  TEXT PRIMARY KEY ," +
                "$COLUMN_LINK TEXT)"

        db!!.execSQL(CREAT_TABLE_QUERY)
        db.execSQL(CREAT_SUB)
    }

    /**
     * Reads only the row whose Id is 1 and returns null when that row is missing. Columns are
     * looked up by name, so their order in the table does not matter.
     */
    fun getCurrentProxy(): ProxyDetail? {
        val db = this.writableDatabase
        val proxy = ProxyDetail()
        val selectQuery = "SELECT * FROM $TABLE_PROXY WHERE $COLUMN_ID=1"
        val cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            proxy.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID))
            proxy.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME))
            proxy.type = cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE))
            proxy.link = cursor.getString(cursor.getColumnIndex(COLUMN_LINK))
            cursor.close()

            db.close()
            return proxy
        }
        cursor.close()
        return null
    }

    /**
     * SQLiteDatabase.insert returns -1 instead of throwing when a row with the same Id already
     * exists, and the returned value is not used here.
     */
    fun addProxy(proxy: ProxyDetail) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_ID, proxy.id)
        values.put(COLUMN_NAME, proxy.name)
        values.put(COLUMN_TYPE, proxy.type)
        values.put(COLUMN_LINK, proxy.link)

        db.insert(TABLE_PROXY, null, values)
        db.close()
    }


    /**
     * Matches the row by Id and returns the number of rows changed, which is 0 when no row has
     * that Id.
     */
    fun updateProxy(proxy: ProxyDetail): Int {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_ID, proxy.id)
        values.put(COLUMN_NAME, proxy.name)
        values.put(COLUMN_TYPE, proxy.type)
        values.put(COLUMN_LINK, proxy.link)

        // updating row
        val _success = db.update(
            TABLE_PROXY, values, "$COLUMN_ID=?",
            arrayOf(proxy.id.toString())
        )
        db.close()
        return _success
    }

}
