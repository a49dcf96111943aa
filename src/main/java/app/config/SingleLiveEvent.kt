package app.config

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * Only one observer is notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {
    /**
     * Set on every setValue so the wrapper can tell a fresh value from one already delivered.
     */
    val pending = AtomicBoolean(false)

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Several observers can be registered, but only one should consume each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observers are wrapped so a value reaches the observer only once after each setValue.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    public override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
        /**
         * Starting version value, shared with code outside this class.
         */
        const val INITIAL_VERSION: Int = 0
    }
}
