package android.support.v4.media;

/** Stand-in: a shrunk string helper: a StringBuilder that starts with the given text. */
public final class c_2 {
    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }
}
