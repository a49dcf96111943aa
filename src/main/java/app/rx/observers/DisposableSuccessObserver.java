/*
 * Wraps an observer handed to the superclass constructor: onSubscribe keeps an upstream handle
 * when c_2.i allows it, onSuccess hands the value to the inherited a, and onComplete or onError
 * forward to w while no bit of mask 54 is set.
 */
package app.rx.observers;

import qu.i_2;
import qu.r_2;

import ru.b_2;

import tu.c_2;

import wu.k_2;

public final class DisposableSuccessObserver<T> extends k_2<T> implements i_2<T> {
    public b_2 upstream;

    public DisposableSuccessObserver(r_2<? super T> downstream) {
        super(downstream);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Disposes the superclass state first, then the stored upstream, which is assigned only in
        // onSubscribe.
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        // Both terminal paths set the state to 2, and 2 & 54 is 2, so a later onComplete is
        // ignored and a later onError goes to jv.a_2.b instead of w.
        if ((this.get() & 54) == 0) {
            this.lazySet(2);
            this.w.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if ((this.get() & 54) != 0) {
            jv.a_2.b(throwable);
        } else {
            this.lazySet(2);
            this.w.onError(throwable);
        }
    }

    @Override
    public final void onSubscribe(b_2 d) {
        if (c_2.i(this.upstream, d)) {
            this.upstream = d;
            this.w.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T t) {
        this.a(t);
    }
}
