package c3;

import java.util.concurrent.Executor;

/**
 * Stand-in: Play services' continuation listener, one class for continueWith (kind 0, d a
 * Continuation) and onSuccessTask (kind 2, d a y1.g_2). c is the task the continuation completes;
 * onSuccess, d(exception) and b() pass a registered task's outcome on to c.
 */
public final class j_2 implements q_2 {
    public final Executor executor;
    public final Object d;
    public final t_2 c;
    private final int kind;

    public j_2(Executor executor, Object continuation, t_2 target, int kind) {
        this.executor = executor;
        this.d = continuation;
        this.c = target;
        this.kind = kind;
    }

    @Override
    public void a(Task task) {
        executor.execute(new k_2(this, task, kind));
    }

    public void onSuccess(Object result) {
        c.n(result);
    }

    public void d(Exception exception) {
        c.m(exception);
    }

    public void b() {
        c.o();
    }
}
