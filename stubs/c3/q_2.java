package c3;

/** Stand-in: Play services' task completion listener: a(task) is called once the task completes. */
public interface q_2 {
    void a(Task task);
}
