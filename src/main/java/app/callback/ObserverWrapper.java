/*
 * Holds two untyped references whose meaning depends on the method called. apply treats them as an
 * EventStore and a TransportContext, consume reads the first as a TaskScheduler, and onChanged
 * reads them as a SingleLiveEvent and the Observer it wraps. Each method casts without checking,
 * so the pair given to the constructor must match the method the caller will use.
 */
package app.callback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import androidx.lifecycle.Observer;

import app.config.SingleLiveEvent;
import runtime.TransportContext;
import tasks.Task;
import tasks.TaskScheduler;
import util.Dispatcher;
import util.FlagSet;

public final class ObserverWrapper implements EventStore.Function, Dispatcher.Consumer, Dispatcher.Listener,
        Observer {
    public final Object first;

    public final Object second;

    public ObserverWrapper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Reports whether at least one event is stored for the context. An unknown context gives FALSE
     * without querying; otherwise LIMIT 1 stops at the first matching row, and the finally block
     * closes the cursor even if reading throws.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        TransportContext context = (TransportContext) this.second;

        SQLiteDatabase db = (SQLiteDatabase) obj;

        Long backendId = EventStore.findContextId(db, context);
        Boolean hasEvents;
        if (backendId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            Cursor cursor = eventStore.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            new String[] {backendId.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return hasEvents;
    }

    @Override
    public final void consume(Object object, FlagSet flags) {
        TaskScheduler scheduler = (TaskScheduler) this.first;

        Task task = (Task) object;

        SparseArray<Task.Listener> sparseArray = scheduler.listeners;
        SparseArray array = new SparseArray<>(flags.size());
        for (int index = 0; index < flags.size(); index++) {
            int key = flags.get(index);
            Task.Listener listener = sparseArray.get(key);
            // Calling getClass on a null listener throws NullPointerException, so each flag needs
            // a registered listener before refresh is reached.
            listener.getClass();
            array.append(key, listener);
        }
        task.refresh();
    }

    @Override
    public final void onChanged(Object value) {
        SingleLiveEvent wrapper = (SingleLiveEvent) this.first;

        Observer observer = (Observer) this.second;

        // Only the call that flips pending from true to false forwards the value, so of several
        // calls at most one delivers it until pending is set again.
        if (wrapper.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public final void invoke(Object object) {
        ((Task) object).onEvent();
    }
}
