package y1;

import c3.t_2;

/** Stand-in: Play services' SuccessContinuation: b(result) turns a task's result into the next task. */
public interface g_2 {
    t_2 b(Object result) throws Exception;
}
