/*
 * Reads and writes the saved table through the DatabaseOpenHelper base. Each call opens its own
 * writable connection and closes it before returning. getAllItems maps every row into a SavedItem
 * with the highest id first, getIdByName looks up an id by name, and execSql runs statements built
 * by the caller.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import database.DatabaseOpenHelper;

public class SavedDatabase extends DatabaseOpenHelper {

    public SavedDatabase(Context context){
        super(context,"PattaChitta.db",null,1);
    }

    public ArrayList<SavedItem> getAllItems(){
        ArrayList<SavedItem> datapoints = new ArrayList<SavedItem>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cur = sqLiteDatabase.rawQuery("select * from saved order by id desc",null);
        while(cur.moveToNext()){
            SavedItem dp = new SavedItem();
            // Columns are read by position, so the table's column order must be id, name, path,
            // category, description, thumbnail, date.
            dp.setRowId(cur.getInt(0));
            dp.setName(cur.getString(1));
            dp.setPath(cur.getString(2));
            dp.setCategory(cur.getString(3));
            dp.setDescription(cur.getString(4));
            dp.setThumbnail(cur.getString(5));
            dp.setDate(cur.getString(6));
            datapoints.add(dp);
        }
        cur.close();
        sqLiteDatabase.close();
        return datapoints;
    }

    public void execSql(String sql){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(sql);
        sqLiteDatabase.close();
    }
    public String getIdByName(String sheetName){
        // "N" comes back when no row matches. With several matches, the loop keeps the id of the
        // last row the cursor returns.
        String col = "N";
        String sql = "select * from saved where name=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cur = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(sheetName)});
        while (cur.moveToNext()){
            col = cur.getInt(0)+"";
        }
        cur.close();
        sqLiteDatabase.close();
        return col;
    }
}
