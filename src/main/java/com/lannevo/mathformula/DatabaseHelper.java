package com.lannevo.mathformula;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lannevo.mathformula.Activity.WebviewActivty;
import com.lannevo.mathformula.Model.formula;

import java.util.LinkedList;
import java.util.List;

/**
 * Owns the "formula" SQLite database with one table, formula_master, holding formula text, its
 * HTML file name and an is_fav flag.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TABLE_formula_master = "formula_master";

    // formula Table - column names
    private static final String KEY_Formula_text = "Formula_text";
    private static final String KEY_html_file = "html_file";
    private static final String KEY_isfav = "is_fav";
    private static final String KEY_ID = "id";

    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "formula";

    // Table Create Statements
    private static final String CREATE_TABLE_formula_master = "CREATE TABLE "
            + TABLE_formula_master + "(" + KEY_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_Formula_text
            + " TEXT," + KEY_html_file
            + " TEXT," + KEY_isfav + " INTEGER)";

    private static final String LOG ="DatabaseHelper";
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_TABLE_formula_master);
    }

    /**
     * Any version change drops the table and recreates it empty, so all rows and favourite flags
     * are lost; raising DATABASE_VERSION wipes user data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_formula_master);

        // create new tables
        onCreate(db);
    }

    /**
     * Returns false only when insert reports -1. Formula_text is not unique, so repeated calls add
     * duplicate rows.
     */
    public boolean insertData(String formula, String url,int status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_Formula_text, formula);
        contentValues.put(KEY_html_file, url);
        contentValues.put(KEY_isfav, status);
        long result = db.insert(TABLE_formula_master,null ,contentValues);
        return result != -1;
    }
    /** The caller reads and closes the returned cursor. */
    public Cursor getData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT html_file FROM " + TABLE_formula_master, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Looks up the formula named by WebviewActivty.get_child_text, not by a parameter, with an
     * exact match. Returns 0 when no row matches, and only the first row's flag when duplicates
     * exist.
     */
    public int getStatus(){
        SQLiteDatabase db = this.getWritableDatabase();
        String getStatusQuery ="SELECT is_fav FROM " + TABLE_formula_master+" WHERE Formula_text= ?";
        Cursor cursor = db.rawQuery(getStatusQuery, new String[]{String.valueOf(WebviewActivty.get_child_text)});
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(0);
            cursor.close();
            return status;

        }
        cursor.close();
        return  0;
    }

    /**
     * getting all formula
     * */
    public List<formula> getformulas() {
        List<formula> formulas = new LinkedList<formula>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Select all favorite formulas
        String selectQuery = "SELECT "+KEY_Formula_text +","+KEY_html_file + " FROM " + TABLE_formula_master+" WHERE "+KEY_isfav+" = "+1;


        // Only rows whose is_fav is exactly 1 are returned; the list is empty when none are.
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                formula Formula =new formula();
                Formula.setFormula(c.getString(c.getColumnIndex(KEY_Formula_text)));

                Formula.setUrl(c.getString(c.getColumnIndex(KEY_html_file)));
                // adding to formula list
                formulas.add(Formula);
            } while (c.moveToNext());
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }


        return formulas;
    }
    /**
     * The name itself is bound to LIKE, so only rows whose text equals it (ignoring ASCII case)
     * are updated, and % or _ inside name act as wildcards. latestvalue is an int concatenated
     * into the SQL; only name is bound. SQL errors are printed and anything else is swallowed, so
     * callers get no failure signal.
     */
    public void update(String name, int latestvalue) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                String updateQuery = "UPDATE " + TABLE_formula_master + " set " + KEY_isfav + " =" + latestvalue + "  where " + KEY_Formula_text + " like ?";
                Log.d("updateQuery", "" + updateQuery);
                db.execSQL(updateQuery, new Object[]{name});
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {

        }
    }
}
