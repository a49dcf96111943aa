/*
 * Links saved-state controllers kept in view-model tags to a lifecycle and an l4.a_2 state holder.
 * The a method attaches one view model's controller. The b method either calls the holder's e now
 * or defers it through a lifecycle observer. a_2 runs a over every view model in an owner's store
 * when it is called back.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class j_2 {
    public static void a(i0_2 viewModel, l4.a_2 stateHolder, k_2 lifecycle) {
        HashMap tags = viewModel.w;
        Object tag;
        if (tags == null) {
            tag = null;
        } else {
            synchronized (tags) {
                tag = viewModel.w.get("androidx.lifecycle.savedstate.vm.tag");
            }
        }
        // A view model without this tag has nothing to attach and is skipped.
        SavedStateHandleController controller = (SavedStateHandleController) tag;
        if (controller != null) {
            boolean attached = controller.x;
            if (!attached) {
                if (attached) {
                    throw new IllegalStateException("Already attached to lifecycleOwner");
                }
                // The controller is marked attached before it is registered, so a later call for
                // the same controller skips it. Its provider is then registered with the holder
                // under the controller's key w.
                controller.x = true;
                lifecycle.a(controller);
                l4.a_2.b_2 provider = controller.y.e;
                stateHolder.d(controller.w, provider);
                b(lifecycle, stateHolder);
            }
        }
    }

    public static void b(k_2 lifecycle, l4.a_2 stateHolder) {
        k_2.c_2 state = lifecycle.b();
        // INITIALIZED, STARTED and RESUMED run e at once; CREATED and DESTROYED fail both tests,
        // so e waits for the added observer.
        if (state != k_2.c_2.INITIALIZED && !state.d(k_2.c_2.STARTED)) {
            lifecycle.a(new LegacySavedStateHandleController$1(lifecycle, stateHolder));
        } else {
            stateHolder.e();
        }
    }

    public static final class a_2 implements l4.a_2.a_3 {
        @Override
        public final void a(l4.c_2 owner) {
            if (!(owner instanceof p0_2)) {
                throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
            }
            o0_2 store = ((p0_2) owner).M();
            l4.a_2 stateHolder = owner.U();
            // Fails with NullPointerException here if M returned null.
            store.getClass();
            // Iterates a snapshot of the keys, so changes to the map during the loop do not affect
            // which keys are visited.
            Iterator iterator = new HashSet<>(store.a.keySet()).iterator();
            HashMap viewModels;
            while (true) {
                boolean hasNext = iterator.hasNext();
                viewModels = store.a;
                if (!hasNext) {
                    break;
                }
                j_2.a((i0_2) viewModels.get((String) iterator.next()), stateHolder, owner.j());
            }
            if (!new HashSet<>(viewModels.keySet()).isEmpty()) {
                stateHolder.e();
            }
        }
    }
}
