/*
 * Serves country rows from a prebuilt SQLite file bundled in the app's assets. The file is copied
 * into the app's database directory the first time it is needed, or again when the "db_ver"
 * preference differs from 6. The constructor runs the whole setup: it resolves the path, deletes
 * an outdated copy, copies the asset when the file is missing, then opens the file read-only into
 * the shared database field. The query methods then read from that handle. Each one builds Country
 * objects from result columns 1 to 4, skipping column 0, and returns them sorted by country name.
 */
package com.zaltero.capitalesdelmundo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CapitalsDatabase extends SQLiteOpenHelper {


    /**
     * Read-only handle opened by openDatabase; every query method uses it, so they must run only
     * after the constructor has finished.
     */
    private SQLiteDatabase database;
    private static final SQLiteDatabase.CursorFactory cursorFactory = null;
    /**
     * Static, so the constructor's value replaces this literal for every instance; it always ends
     * with a slash because file names are appended directly.
     */
    private static String databasePath =
            "/data/data/com.zaltero.capitalesdelmundo/databases/";
    private final Context context;

    public CapitalsDatabase(Context context) {
        // Version 6 must match the value written to "db_ver" in copyDatabaseFromAssets, or the
        // check in prepareDatabase would delete the copy on every start.
        super(context, "capitales.sqlite", cursorFactory, 6);
        this.context = context;
        databasePath = context.getDatabasePath("capitales.sqlite").getParent() + "/";
        prepareDatabase();
    }

    private void prepareDatabase() {
        if (databaseExists()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // An existing file with no stored version counts as version 1, so it is deleted and
            // copied again.
            int databaseVersion = prefs.getInt("db_ver", 1);

            // Example: "db_ver" holds 5 from an earlier copy, so the file is deleted here and
            // openDatabase copies a fresh one, which stores 6. If the delete fails, the file
            // stays, no copy happens, and "db_ver" keeps its old value, so this check runs again
            // at the next start.
            if (6 != databaseVersion) {
                File f = context.getDatabasePath("capitales.sqlite");
                if (!f.delete()) {
                    Log.w("Capitals DB", "Unable to update database");
                }
            }
        }

        // Runs whether or not the version check deleted the file; createIfMissing copies the asset
        // again when it is gone.
        openDatabase();

    }

    private boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        Log.i(getClass().toString(), "Check db..");
        try {
            // Opening a missing file throws SQLiteException, which leaves checkDB null; the result
            // is true only when the open succeeded.
            checkDB = SQLiteDatabase.openDatabase(databasePath + "capitales.sqlite", null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // The database does not exist yet
        }

        if (checkDB != null) {
            checkDB.close();
        }
        return (checkDB != null);
    }

    private void copyDatabaseFromAssets() throws IOException {

        String outFileName = databasePath + "capitales.sqlite";
        // Try-with-resources closes both streams before the version is stored, so an exception
        // during the copy skips the preference write below.
        try (InputStream myInput = context.getAssets().open("capitales.sqlite");
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read into the 1024-byte buffer.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }

        // The version is stored only after a copy finishes; commit writes it synchronously before
        // the method returns.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("db_ver", 6);
        ed.commit();

    }

    private void deleteDatabaseFile() {
        File f = new File(databasePath + "capitales.sqlite");
        if (f.exists()) {
            f.delete();
            System.out.println("delete database file.");
        }
    }


    /**
     * Substring match: the argument is wrapped in % wildcards and bound as a query argument, so
     * "ar" matches any country name containing "ar". SQLite's LIKE ignores case for ASCII letters,
     * and a null name becomes the pattern "%null%".
     */
    public List searchByCountry(String name) {
        List countryList = new ArrayList<>();
        String query = "SELECT * FROM " + CountryContract.TABLE_NAME + " WHERE " +
                CountryContract.COLUMN_COUNTRY + " LIKE ?" +
                " ORDER BY " + CountryContract.COLUMN_COUNTRY + " ASC";
        Cursor cursor = this.database.rawQuery(query, new String[]{"%" + name + "%"});
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is skipped; columns 1 to 4 are passed in result order to the Country
                // constructor.
                Country country = new Country(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4));

                countryList.add(country);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return countryList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Called when the helper opens a file whose stored version is below 6; the file content comes
     * only from the asset, so onCreate has nothing to do.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // You reached this after DB upgrade, let's cleanup
        deleteDatabaseFile();
    }

    /**
     * Copies the asset only when databaseExists reports no openable file; an existing file, even
     * an old one, is left alone.
     */
    public void createIfMissing() throws IOException {
        boolean dbExist = databaseExists();
        if (!dbExist) {
            Log.i(getClass().toString(), "Creating empty db..");
            // Lets the helper create the databases directory and an empty file, and closes the
            // helper's connection so that the copy overwrites a file no connection holds open.
            this.getReadableDatabase();
            this.close();
            try {
                Log.i(getClass().toString(), "Coping new db..");
                copyDatabaseFromAssets();
            } catch (IOException e) {
                Log.e(getClass().toString(), "Error creating new db..");
                // A copy failure becomes an Error rather than an IOException, so it is not caught
                // by the IOException handler in openDatabase.
                throw new Error("Erro creando a base de datos..");
            }
        }
        Log.i(getClass().toString(), "db ready..");
    }


    public List filterByContinent(String continent) {
        List countryList = new ArrayList();
        String query = "SELECT * FROM " + CountryContract.TABLE_NAME + " WHERE " +
                CountryContract.COLUMN_CONTINENT + "=?" +
                " ORDER BY " + CountryContract.COLUMN_COUNTRY + " ASC";
        // Exact match on the continent column, unlike the LIKE search; String.valueOf turns a null
        // continent into the text "null".
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(continent)});
        if (cursor.moveToFirst()) {
            do {
                Country country = new Country(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4));

                countryList.add(country);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return countryList;
    }

    /**
     * Must run before any query: it makes sure the file exists and then replaces the database
     * field with a new read-only handle.
     */
    public void openDatabase() {
        try {
            createIfMissing();
        } catch (IOException e) {
            throw new Error("No fue posible crear la base de datos..");
        }
        this.database = SQLiteDatabase.openDatabase(databasePath + "capitales.sqlite", null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public List getAllCountries() {
        List countryList = new ArrayList();
        String query = "SELECT * FROM " + CountryContract.TABLE_NAME +
                " ORDER BY " + CountryContract.COLUMN_COUNTRY + " ASC";
        Cursor cursor = this.database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Country country = new Country(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4));

                countryList.add(country);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return countryList;
    }

    /**
     * Closes the query handle as well as the helper's own connection; the null check covers a
     * close before openDatabase has set the field.
     */
    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }
}
