package c3;

/** Stand-in: Play services' TaskExecutors; a is the direct executor. */
public final class h_2 {
    public static final s_2 a = new s_2();
}
