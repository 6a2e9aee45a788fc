package winds.velnetro.game

import android.view.View

/** Short view animations of the game screen. */
class Effects {
    /** A pop: the view grows a little and settles back. */
    fun animate(view: View) {
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(150) }
    }

    /** A blink: the view fades out and back in. */
    fun highlight(view: View) {
        view.animate().alpha(0.3f).setDuration(150)
            .withEndAction { view.animate().alpha(1f).setDuration(150) }
    }
}
