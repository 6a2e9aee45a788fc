package c3;

/**
 * Stand-in: a Play services completion listener whose own callback the shrunk build dropped; on
 * completion it runs k_2's branch 1 as the build does.
 */
public final class n_2 implements q_2 {
    @Override
    public void a(Task task) {
        new k_2(this, task, 1).run();
    }
}
