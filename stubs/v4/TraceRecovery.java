package v4;

/** Stand-in: the coroutine library's stack-trace recovery class, whose name ClassNames records. */
public final class TraceRecovery {
}
