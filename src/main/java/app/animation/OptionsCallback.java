/*
 * ScaleRevealFinishRunnable calls onRevealComplete; ScaleRevealResIdRunnable calls onRevealDone,
 * after restoring the frame's scale.
 */
package app.animation;

public interface OptionsCallback {
    void onRevealComplete();
    void onRevealDone();
}
