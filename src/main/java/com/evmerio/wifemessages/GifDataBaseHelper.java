/*
 * Reads and updates the prebuilt GIF database through SQLiteOpenHelper, after createDataBase has
 * copied gifdatabase.db from assets. onCreate and onUpgrade are empty, so every table comes only
 * from the copied file. All queries go through strings and ints, which return column 0 of every
 * row. Getters sharing a filter and ORDER BY id return parallel lists. For example, GetAllGifText,
 * GetAllGifID and GetAllFavoriteGif for one subcategory line up by index.
 */
package com.evmerio.wifemessages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The GIF database, shipped prebuilt in assets as gifdatabase.db. Tables: gifcategory (the listed
 * subcategories in order: catid, gifnew 0 = old, 1 = love), gifsubcategory (old subcategories:
 * name, URL part, category id for the URL), gif (old GIFs: text, subcategory, favorite),
 * lovegifcategory (love subcategories: name) and lovegif (love GIFs: subcategory, favorite, lock).
 */
public class GifDataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "gifdatabase.db";
    private final Context context;

    public GifDataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** Copies the prebuilt database from assets when the app has none yet. */
    public void createDataBase() throws IOException {
        // Must run before the first getReadableDatabase or getWritableDatabase call. Opening first
        // would create an empty file under this name, and the copy would then be skipped because
        // the file exists.
        DataBaseHelper.copyDataBase(context, DB_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Uses the helper's cached readable connection, collects column 0 of every row as text and
     * closes only the cursor.
     */
    private ArrayList<String> strings(String sql, String... args) {
        ArrayList<String> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    /**
     * Same as strings, but reads each cell with getInt.
     */
    private ArrayList<Integer> ints(String sql, String... args) {
        ArrayList<Integer> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        while (c.moveToNext()) {
            list.add(c.getInt(0));
        }
        c.close();
        return list;
    }

    // Listed subcategories

    /** Number of old subcategories whose URL category is the given one, as a one-row list. */
    public ArrayList<String> GetAllSubCategoriesCount(String category) {
        // Example: if three rows have categoryid 5, passing "5" returns ["3"]. COUNT always yields
        // one row, so the list is never empty.
        return strings("SELECT COUNT(*) FROM gifsubcategory WHERE categoryid = ?", category);
    }

    public ArrayList<Integer> GetAllGifCatIDs() {
        // Reads in the same id order as GetAllGifNew, so index i of both lists describes the same
        // listed subcategory.
        return ints("SELECT catid FROM gifcategory ORDER BY id");
    }

    public ArrayList<Integer> GetAllGifNew() {
        return ints("SELECT gifnew FROM gifcategory ORDER BY id");
    }

    /**
     * Returns a list holding the one name, or an empty list when no old subcategory has this id.
     */
    public ArrayList<String> GetOldGifCatText(int id) {
        return strings("SELECT name FROM gifsubcategory WHERE id = ?", String.valueOf(id));
    }

    public ArrayList<String> GetNewGifCatText(int id) {
        return strings("SELECT name FROM lovegifcategory WHERE id = ?", String.valueOf(id));
    }

    // Love (new) GIFs

    public int GetLoveGifCategoryId(String name) {
        ArrayList<Integer> ids = ints("SELECT id FROM lovegifcategory WHERE name = ?", name);
        // Returns 0 when no love subcategory has this name. On duplicate names the first row
        // returned wins.
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    public ArrayList<Integer> GetLoveGifIDs(int subcategory) {
        return ints("SELECT id FROM lovegif WHERE subcategory = ? ORDER BY id", String.valueOf(subcategory));
    }

    public ArrayList<Integer> GetLoveFavorite(int subcategory) {
        return ints("SELECT favorite FROM lovegif WHERE subcategory = ? ORDER BY id", String.valueOf(subcategory));
    }

    /** The lock flag of every love GIF, in id order. */
    public ArrayList<Integer> GetNewLock() {
        // Not filtered by subcategory, so its indexes follow all love GIFs rather than the lists
        // from GetLoveGifIDs.
        return ints("SELECT lock FROM lovegif ORDER BY id");
    }

    public ArrayList<Integer> GetFavoriteLoveGifIDs() {
        return ints("SELECT id FROM lovegif WHERE favorite = 1 ORDER BY id");
    }

    public ArrayList<Integer> GetFavoriteLoveFavorite() {
        // Runs in parallel with GetFavoriteLoveGifIDs, and by its filter every value is 1.
        return ints("SELECT favorite FROM lovegif WHERE favorite = 1 ORDER BY id");
    }

    public void UpdateLoveGifFavorite(int id, int favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        // Changes no row when the id is unknown. Writes go through the helper's cached writable
        // connection.
        getWritableDatabase().update("lovegif", values, "id = ?", new String[]{String.valueOf(id)});
    }

    // Old GIFs

    public int GetSubCategoryId(String name) {
        ArrayList<Integer> ids = ints("SELECT id FROM gifsubcategory WHERE name = ?", name);
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    public ArrayList<String> GetAllGifText(int subcategory) {
        return strings("SELECT text FROM gif WHERE subcategory = ? ORDER BY id", String.valueOf(subcategory));
    }

    public ArrayList<Integer> GetAllGifID(int subcategory) {
        return ints("SELECT id FROM gif WHERE subcategory = ? ORDER BY id", String.valueOf(subcategory));
    }

    public ArrayList<Integer> GetAllFavoriteGif(int subcategory) {
        return ints("SELECT favorite FROM gif WHERE subcategory = ? ORDER BY id", String.valueOf(subcategory));
    }

    /** The URL part of a subcategory's GIF file names. */
    public String GetURL(int subcategory) {
        ArrayList<String> list = strings("SELECT url FROM gifsubcategory WHERE id = ?", String.valueOf(subcategory));
        // Returns an empty string when the subcategory id has no row.
        return list.isEmpty() ? "" : list.get(0);
    }

    public String GetCategoryIdForURL(int subcategory) {
        ArrayList<String> list = strings("SELECT categoryid FROM gifsubcategory WHERE id = ?", String.valueOf(subcategory));
        return list.isEmpty() ? "" : list.get(0);
    }

    public ArrayList<String> GetAllFavoriteGifText() {
        return strings("SELECT text FROM gif WHERE favorite = 1 ORDER BY id");
    }

    public ArrayList<Integer> GetAllFavoriteGifID() {
        return ints("SELECT id FROM gif WHERE favorite = 1 ORDER BY id");
    }

    public ArrayList<Integer> GetAllFavoriteGifF() {
        // Runs in parallel with GetAllFavoriteGifID, and by its filter every value is 1.
        return ints("SELECT favorite FROM gif WHERE favorite = 1 ORDER BY id");
    }

    public ArrayList<String> GetAllFavoriteURL() {
        // Joins each favourite GIF to its subcategory and orders by g.id. This keeps the URLs in
        // the same order as GetAllFavoriteGifText and GetAllFavoriteGifID.
        return strings("SELECT s.url FROM gif g JOIN gifsubcategory s ON g.subcategory = s.id"
                + " WHERE g.favorite = 1 ORDER BY g.id");
    }

    public ArrayList<String> GetCategoryIdForFavoriteURL() {
        return strings("SELECT s.categoryid FROM gif g JOIN gifsubcategory s ON g.subcategory = s.id"
                + " WHERE g.favorite = 1 ORDER BY g.id");
    }

    public void UpdateGifFavorite(int id, int favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        getWritableDatabase().update("gif", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
