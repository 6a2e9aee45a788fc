package motion.widget;

/** A host of motion helpers; Listener is told when a helper's views hide or show. */
public interface MotionHost {
    interface Listener {
        void onHide();

        void onShow();
    }
}
