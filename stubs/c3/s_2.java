package c3;

import java.util.concurrent.Executor;

/** Stand-in: Play services' direct executor: runs each command at once on the calling thread. */
public final class s_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
