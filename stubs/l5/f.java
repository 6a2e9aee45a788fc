package l5;

/** Stand-in: Kotlin's parameter null check (Intrinsics.checkNotNullParameter) under its shrunk name. */
public final class f {
    public static void e(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
