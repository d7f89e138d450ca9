/*
 * The measurement database; ensureInitialized opens it on first use.
 */
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the SQLite helper lazily in ensureInitialized and hands out a writable database only
 * after that; calling database first throws IllegalStateException. Both methods synchronize on the
 * store, so only one helper is ever created. Log access and the worker-thread check are delegated
 * to the host.
 */
public class MeasurementStore {

    public final MeasurementHost host;
    private final Context context;
    private final EventConverter converter = new EventConverter();
    private SQLiteOpenHelper helper;

    public MeasurementStore(Context context, MeasurementHost host) {
        this.context = context;
        this.host = host;
    }

    public synchronized void ensureInitialized() {
        if (helper == null) {
            // Constructing the helper opens no file; onCreate runs later, when the first
            // getWritableDatabase call finds no database yet.
            helper = new SQLiteOpenHelper(context, "measurement.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    /** Throws IllegalStateException when called on the main thread. */
    public void ensureWorker() {
        host.scheduler.checkOnWorker();
    }

    public EventConverter converter() {
        return converter;
    }

    public MeasurementLog log() {
        return host.log;
    }

    public synchronized SQLiteDatabase database() {
        if (helper == null) {
            throw new IllegalStateException("Store not initialized");
        }
        // On first use this can touch the disk and run onCreate to make the table.
        return helper.getWritableDatabase();
    }
}
