package o4;

import c3.t_2;

/** Stand-in: an intent service's pending request; a() finishes it, completing its task. */
public final class x_2 {
    public final t_2<Void> b = new t_2<>();

    public final void a() {
        if (!b.isComplete()) {
            b.n(null);
        }
    }
}
