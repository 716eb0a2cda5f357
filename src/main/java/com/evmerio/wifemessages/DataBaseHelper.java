/*
 * Reads and updates the prebuilt messages database. createDataBase, or the shared copyDataBase
 * also used by GifDataBaseHelper, must run before any query, because open() opens the copied file
 * read-write and never creates it. Each query opens its own connection, reads every row into a
 * list and closes the connection. No connection is held between calls.
 */
package com.evmerio.wifemessages;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The messages database. It ships prebuilt in assets (tables categories and messages) and is copied
 * into the app's database folder on first run; favourites are stored in its messages table.
 */
public class DataBaseHelper {
    private static final String DB_NAME = "wifemessages.db";
    private final Context context;

    public DataBaseHelper(Context context) {
        this.context = context;
    }

    public void createDataBase() throws IOException {
        copyDataBase(context, DB_NAME);
    }

    /**
     * Copies the database of this name from assets unless a copy is already in place. A copy that
     * fails partway is deleted, so the next start copies again.
     */
    static void copyDataBase(Context context, String name) throws IOException {
        File dbFile = context.getDatabasePath(name);
        // An existing file is kept as is, so a changed asset is never copied over it.
        if (dbFile.exists()) {
            return;
        }
        // The database folder may not exist yet on a fresh install, and FileOutputStream needs it
        // to be there.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(dbFile)) {
            Utils.CopyStream(in, out);
        } catch (IOException e) {
            // Removes the partial file before rethrowing. Otherwise the exists() check above would
            // keep a truncated database on every later start.
            dbFile.delete();
            throw e;
        }
    }

    /** Titles of the home categories in the order the home grid shows them. */
    public ArrayList<String> getPg_Title() {
        return column("SELECT pg_title FROM categories WHERE home_order IS NOT NULL ORDER BY home_order");
    }

    /** Ids of the home categories, parallel to getPg_Title(). */
    public ArrayList<String> getPg_Id() {
        return column("SELECT pg_id FROM categories WHERE home_order IS NOT NULL ORDER BY home_order");
    }

    /** Id of the category with this title, or null when there is none. */
    public String getCategoryId(String title) {
        ArrayList<String> ids = column("SELECT pg_id FROM categories WHERE pg_title = ?", title);
        // When titles repeat, only the first row returned is used.
        return ids.isEmpty() ? null : ids.get(0);
    }

    public ArrayList<Msg_Item> getMessages(String pgId) {
        return messages("SELECT message, favorite FROM messages WHERE pg_id = ? ORDER BY msg_id", pgId);
    }

    public ArrayList<Msg_Item> getFavoriteMessages() {
        return messages("SELECT message, favorite FROM messages WHERE favorite = 1 ORDER BY msg_id");
    }

    /**
     * Updates every row whose text matches exactly, so duplicate message texts change together.
     * The reads elsewhere in this class treat 1 as a favourite.
     */
    public void setFavorite(String message, int favorite) {
        SQLiteDatabase db = open();
        try {
            db.execSQL("UPDATE messages SET favorite = ? WHERE message = ?", new Object[]{favorite, message});
        } finally {
            db.close();
        }
    }

    private SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Runs a query and returns column 0 of each row as a string. args fill the ? marks in order,
     * and with no args the empty varargs array is passed.
     */
    private ArrayList<String> column(String sql, String... args) {
        ArrayList<String> values = new ArrayList<>();
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            db.close();
        }
        return values;
    }

    /**
     * Maps each row's message text and favorite flag to a Msg_Item, keeping the query's msg_id
     * order.
     */
    private ArrayList<Msg_Item> messages(String sql, String... args) {
        ArrayList<Msg_Item> items = new ArrayList<>();
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                items.add(new Msg_Item(cursor.getString(0), cursor.getInt(1)));
            }
        } finally {
            db.close();
        }
        return items;
    }
}
