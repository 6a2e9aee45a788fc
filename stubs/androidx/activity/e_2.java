package androidx.activity;

/** Stand-in: a shrunk string helper: appends two strings to the builder and returns the text. */
public final class e_2 {
    public static String d(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
