package d5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import c5.b_2;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in: Kotlin's Iterable<Pair>.toMap() under its shrunk name. */
public final class p {
    public static Map<Object, Object> E(Iterable<b_2> pairs) {
        List<Pair<Object, Object>> kotlinPairs = new ArrayList<>();
        for (b_2 pair : pairs) {
            kotlinPairs.add(new Pair<>(pair.a, pair.b));
        }
        return MapsKt.toMap(kotlinPairs);
    }
}
