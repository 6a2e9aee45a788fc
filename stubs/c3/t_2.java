package c3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Stand-in: Play services' task implementation. n(result) and m(exception) complete it, o()
 * cancels it; c, b and a add success, failure and cancel listeners that run on their executor once
 * it completes that way.
 */
public final class t_2<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<q_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public final void n(TResult value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    /**
     * Unlike Play services, which rejects a null exception, this stub accepts null; the task then
     * reads as a success with a null result.
     */
    public final void m(Exception failure) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = failure;
        }
        notifyListeners();
    }

    /** Cancels the task unless it has completed; true when this call cancelled it. */
    public final boolean o() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    @Override
    public final boolean i() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final TResult g() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final t_2<TResult> c(Executor executor, j_2 listener) {
        return addListener(task -> {
            if (!canceled && exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    public final t_2<TResult> b(Executor executor, j_2 listener) {
        return addListener(task -> {
            if (exception != null) {
                executor.execute(() -> listener.d(exception));
            }
        });
    }

    public final t_2<TResult> a(Executor executor, j_2 listener) {
        return addListener(task -> {
            if (canceled) {
                executor.execute(listener::b);
            }
        });
    }

    private t_2<TResult> addListener(q_2 listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.a(this);
        return this;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private void notifyListeners() {
        List<q_2> waiting;
        synchronized (lock) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (q_2 listener : waiting) {
            listener.a(this);
        }
    }
}
