/*
 * Keeps a main-looper Handler with an executor (a, mode 0) that posts tasks to it, and wraps the
 * given ExecutorService in o, which a(Runnable) feeds and f0 is built on.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.o;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.f0;

public final class b {
    public final Handler c = new Handler(Looper.getMainLooper());
    public final a d = new a(0, this);
    public final o a;
    public final f0 b;

    public b(ExecutorService executorService) {
        this.a = new o(executorService);
        this.b = new f0(this.a);
    }

    public final void a(Runnable runnable) {
        this.a.execute(runnable);
    }
}
