/*
 * Stores the next request time for one transport context as an upsert on transport_contexts, keyed
 * by backend name and numeric priority.
 */
package app.callback;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import mapping.PriorityMapping;
import runtime.TransportContext;

public final class TransportContextWriter implements EventStore.Function {
    public final long nextRequestMs;

    public final TransportContext transportContext;

    public TransportContextWriter(long nextWaitMs, TransportContext context) {
        this.nextRequestMs = nextWaitMs;
        this.transportContext = context;
    }

    @Override
    public final Object apply(Object object) {
        SQLiteDatabase db = (SQLiteDatabase) object;
        long nextWaitMs = this.nextRequestMs;
        TransportContext context = this.transportContext;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(nextWaitMs));
        String[] strArray = new String[2];
        strArray[0] = context.getBackendName();
        strArray[1] = String.valueOf(PriorityMapping.toInt(context.getPriority()));
        // Matching rows are updated first, and if at least one matched nothing else is written, so
        // no duplicate row is inserted.
        if (db.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArray) >= 1) {
            return null;
        }

        // When no row matched, the key columns are added to the same values so that the next
        // update can find the inserted row; the result is null on both paths.
        contentValues.put("backend_name", context.getBackendName());
        contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(context.getPriority())));

        db.insert("transport_contexts", null, contentValues);
        return null;
    }
}
