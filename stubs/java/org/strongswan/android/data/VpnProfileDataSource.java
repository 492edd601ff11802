// Stand-in for strongSwan's profile store: VPN profiles in an SQLite table, one row per profile UUID.
package org.strongswan.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

public class VpnProfileDataSource {
    private static final String TABLE = "vpnprofile";
    private static final String[] COLUMNS =
            {"_uuid", "name", "gateway", "vpn_type", "username", "password", "certificate"};

    private final DatabaseHelper helper;
    private SQLiteDatabase database;

    public VpnProfileDataSource(Context context) {
        helper = new DatabaseHelper(context);
    }

    public VpnProfileDataSource open() throws SQLException {
        database = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
        database = null;
    }

    /**
     * Stores the profile, replacing the row of the same UUID; returns it, or null if it could not be stored.
     */
    public VpnProfile insertProfile(VpnProfile profile) {
        ContentValues values = new ContentValues();
        values.put("_uuid", profile.getUUID().toString());
        values.put("name", profile.getName());
        values.put("gateway", profile.getGateway());
        // Stored as the enum name; strongSwan stores each type's identifier string.
        values.put("vpn_type", profile.getVpnType() == null ? null : profile.getVpnType().name());
        values.put("username", profile.getUsername());
        values.put("password", profile.getPassword());
        values.put("certificate", profile.getCertificateAlias());
        // strongSwan's store does a plain insert and sets the profile's id from the new row; this
        // one replaces a same-UUID row and never sets the id.
        long row = database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return row == -1 ? null : profile;
    }

    /** The stored profile with this UUID, or null. */
    public VpnProfile getVpnProfile(UUID uuid) {
        try (Cursor cursor = database.query(TABLE, COLUMNS, "_uuid = ?", new String[]{uuid.toString()},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            VpnProfile profile = new VpnProfile();
            profile.setUUID(UUID.fromString(cursor.getString(0)));
            profile.setName(cursor.getString(1));
            profile.setGateway(cursor.getString(2));
            profile.setVpnType(cursor.isNull(3) ? null : VpnType.valueOf(cursor.getString(3)));
            profile.setUsername(cursor.getString(4));
            profile.setPassword(cursor.getString(5));
            profile.setCertificateAlias(cursor.getString(6));
            return profile;
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "strongswan.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _uuid TEXT UNIQUE,"
                    + " name TEXT, gateway TEXT, vpn_type TEXT, username TEXT, password TEXT, certificate TEXT)");
        }

        /**
         * Empty here; strongSwan's helper migrates older tables.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
