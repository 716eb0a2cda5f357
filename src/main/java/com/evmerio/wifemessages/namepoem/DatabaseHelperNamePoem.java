/*
 * Keeps the name poem lines in a SQLite database that is built once from a tab-separated asset
 * file. onCreate creates two tables and fills them row by row, and onUpgrade drops both tables and
 * rebuilds them. The two getters read single lines through firstLine. Because lookups open the
 * readable database lazily, the first lookup is what triggers the build.
 */
package com.evmerio.wifemessages.namepoem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Name poem lines: one line per letter and a closing line per category. The database is filled on
 * first use from assets/namepoem/poemlines.txt (category, letter or * for the closing line, line).
 */
public class DatabaseHelperNamePoem extends SQLiteOpenHelper {
    private static final String DB_NAME = "namepoem.db";
    /**
     * Raising this number runs onUpgrade, which discards every row and reloads the asset file.
     */
    private static final int DB_VERSION = 1;
    private static final String DATA_FILE = "namepoem/poemlines.txt";
    private final Context context;

    public DatabaseHelperNamePoem(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE letterlines (category TEXT NOT NULL, letter TEXT NOT NULL, line TEXT NOT NULL)");
        db.execSQL("CREATE TABLE closinglines (category TEXT NOT NULL, line TEXT NOT NULL)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String row;
            while ((row = reader.readLine()) != null) {
                // The data file can hold blank spacing lines and # comment lines; neither is
                // stored.
                if (row.isEmpty() || row.startsWith("#")) {
                    continue;
                }
                // The limit of 3 keeps any later tabs inside the line text, so "love\tA\tx\ty"
                // gives love, A and "x\ty". Every stored row needs at least two tabs for fields[2]
                // to exist.
                String[] fields = row.split("\t", 3);
                // Any letter field other than * is stored exactly as written. The = in getMessage
                // compares text exactly, so a row stored as "A" is not found for 'a'.
                if (fields[1].equals("*")) {
                    db.execSQL("INSERT INTO closinglines (category, line) VALUES (?, ?)", new Object[]{fields[0], fields[2]});
                } else {
                    db.execSQL("INSERT INTO letterlines (category, letter, line) VALUES (?, ?, ?)", new Object[]{fields[0], fields[1], fields[2]});
                }
            }
        } catch (IOException e) {
            // The transaction of onCreate is rolled back, so the next use tries again.
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS letterlines");
        db.execSQL("DROP TABLE IF EXISTS closinglines");
        onCreate(db);
    }

    /** The poem line for a letter of the name; "" for a character with no line (space, digit). */
    public String getMessage(char letter, String category) {
        // The char is bound as a one-character string, so 'A' becomes "A".
        return firstLine("SELECT line FROM letterlines WHERE category = ? AND letter = ?",
                category, String.valueOf(letter));
    }

    /** The closing line drawn under the letter lines; "" when the category has none. */
    public String getLines(String category) {
        return firstLine("SELECT line FROM closinglines WHERE category = ? LIMIT 1", category);
    }

    private String firstLine(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            // Only column 0 of the first matching row is read. A query that matches nothing
            // returns "", and try-with-resources closes the cursor either way.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
