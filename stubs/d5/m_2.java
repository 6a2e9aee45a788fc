package d5;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Stand-in: Kotlin's EmptyMap under its shrunk name; a is the empty map. */
public final class m_2 {
    public static final Map<Object, Object> a = MapsKt.emptyMap();
}
