package widgets;

/** Stand-in: ConstraintLayout's solver VirtualLayout widget, named only as a parameter type. */
public class LayoutWidget extends androidx.constraintlayout.solver.widgets.VirtualLayout {
}
