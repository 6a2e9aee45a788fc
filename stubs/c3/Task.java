package c3;

/** Stand-in: Play services' Task under its shrunk names: i() isCanceled, g() getResult. */
public abstract class Task<TResult> {
    public abstract boolean i();

    public abstract TResult g();
}
