/*
 * Opens the SQLite file eventbundle.db at schema version 2 with one table, eventsh, holding an
 * autoincrement id, an integer time and a required title; an upgrade drops and recreates the
 * table, discarding its rows.
 */
package ng.greenspek.waecbundle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDbHelper extends SQLiteOpenHelper {



    public EventDbHelper(Context context) {

        super(context, "eventbundle.db" ,null, 2);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE eventsh (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER,title TEXT NOT NULL);" );

    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS eventsh");
        onCreate(db);
    }
}
