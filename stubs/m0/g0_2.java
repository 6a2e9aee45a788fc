package m0;

/** Stand-in: AndroidX's ViewPropertyAnimatorCompat, named only as the value type of y.a. */
public final class g0_2 {
}
