package c3;

/** Stand-in: Play services' RuntimeExecutionException: getResult of a failed task, with the failure as cause. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
