package c5;

/** Stand-in: Kotlin's Pair under its shrunk name: a the first value, b the second. */
public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
