package d5;

import kotlin.collections.CollectionsKt;

/** Stand-in: Kotlin's collectionSizeOrDefault under its shrunk name. */
public final class f {
    public static int x(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
