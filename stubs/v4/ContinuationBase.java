package v4;

/** Stand-in: the coroutine library's base continuation class, whose name ClassNames records. */
public abstract class ContinuationBase {
}
