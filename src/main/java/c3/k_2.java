package c3;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.CancellationException;

import o4.x_2;

/**
 * One Runnable serves several callbacks: field a picks the branch, and b and c are cast
 * differently in each branch.
 */
public final  class k_2 implements Runnable {
	public final int a;
	public final Object c;

	public final Object b;

	public k_2(q_2 target, Task task, int kind) {
		this.a = kind;
		this.c = target;
		this.b = task;
	}

	@Override
	public final void run() {
		switch (a) {
			case 0:
				// When i() holds, the continuation is never called and only o() is signalled.
				if (((Task) b).i()) {
					((j_2) c).c.o();
					return;
				}
				Object continuationResult;
				try {
					// A RuntimeExecutionException with an Exception cause fails with that cause;
					// any other cause keeps the wrapper.
					continuationResult = ((Continuation) ((j_2) c).d).then((Task) b);
				} catch (RuntimeExecutionException executionException) {
					// Unwrap the original failure when the task failed with a checked cause
					if ((executionException.getCause() instanceof Exception)) {
						((j_2) c).c.m((Exception) executionException.getCause());
						return;
					}
					((j_2) c).c.m(executionException);
					return;
				} catch (Exception exception) {
					((j_2) c).c.m(exception);
					return;
				}
				((j_2) c).c.n(continuationResult);
				return;
			case 1:
				((n_2) c).getClass();
				throw null;
			case 2:
				t_2 successTask;
				try {
					// Cancellation goes to b(), and other failures go to d() with the same
					// unwrapping as branch 0.
					successTask = ((y1.g_2) ((j_2) c).d).b(((Task) b).g());
				} catch (RuntimeExecutionException executionException) {
					if ((executionException.getCause() instanceof Exception)) {
						((j_2) c).d((Exception) executionException.getCause());
						return;
					}
					((j_2) c).d(executionException);
					return;
				} catch (CancellationException cancellation) {
					((j_2) c).b();
					return;
				} catch (Exception exception) {
					((j_2) c).d(exception);
					return;
				}
				// The same j_2 is registered for all three outcomes, and each runs on executor
				// h_2.a.
				s_2 executor = h_2.a;
				successTask.c(executor, (j_2) c);
				successTask.b(executor, (j_2) c);
				successTask.a(executor, (j_2) c);
				return;
			default:
				x_2 service = (x_2) b;
				String action = ((Intent) c).getAction();
				// The fixed text is 41 + 20 = 61 chars, plus the action; a null action counts as
				// "null", 4 chars.
				StringBuilder builder = new StringBuilder(String.valueOf(action).length() + 61);
				builder.append("Service took too long to process intent: ");
				builder.append(action);
				builder.append(" App may get closed.");
				Log.w("EnhancedIntentService", builder.toString());
				service.a();
				return;
		}
	}

	/**
	 * a is fixed at 3, so run() takes the default branch.
	 */
	public k_2(x_2 service, Intent intent) {
		a = 3;
		this.b = service;
		this.c = intent;
	}
}
