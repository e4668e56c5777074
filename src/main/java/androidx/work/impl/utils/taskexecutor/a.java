package androidx.work.impl.utils.taskexecutor;

import com.google.android.datatransport.runtime.o;

import java.util.concurrent.Executor;

/**
 * Executor that picks its target by mode. Mode 0 expects z to be a b and runs tasks on its
 * main-thread handler; any other mode expects z to be an Executor.
 */
public final class a implements Executor {
    public final int i;
    public final Object z;

    public a(int mode, Object target) {
        this.i = mode;
        this.z = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 posts onto the main-thread handler of b; any other mode wraps the task for the held executor.
        switch (this.i) {
            case 0:
                ((b) this.z).c.post(runnable);
                return;
            // A z of the wrong type for its mode fails with ClassCastException at the first
            // execute, not at construction.
            default:
                ((Executor) this.z).execute(new o(runnable));
                return;
        }
    }
}
