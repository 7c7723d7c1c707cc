/*
 * Opens search.db at version 1 and creates the search table only when the file is new. Raising the
 * version calls the empty onUpgrade, which leaves the table as it is.
 */
package com.velroria.ztl.Model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
* 数据库
* */
public class MyDatabase extends SQLiteOpenHelper {
    public MyDatabase(Context context) {
        super(context, "search.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because stock_id is unique, inserting a stock_id that is already stored is a constraint
        // conflict.
        db.execSQL("create table search(_id integer primary key,stock_name,stock_spell,stock_id unique)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
