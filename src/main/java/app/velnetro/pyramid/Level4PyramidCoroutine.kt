/*
 * Resolves the level-4 round: it reveals deck cards 2 and 3 with short pauses and checks both
 * against the current artefact's type. It then either awards a point and moves on to level 5 or
 * takes the loss path, and finally re-enables the three bet controls.
 */
package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun GameScreen.level4Pyramid() {
    delay(190)

    // Reveal the two level-4 cards one after another
    binding!!.liner4.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.im2.setBackgroundResource(deck[2].imageRes)
    delay(220)
    binding!!.im3.setBackgroundResource(deck[3].imageRes)
    delay(290)

    val temp = listOf(binding!!.im2, binding!!.im3)

    var count = 0

    temp.forEach { view ->
        val tempos = deck[temp.indexOf(view) + 2].type
        if (tempos == currentArtefact.type) {
            effects.highlight(binding!!.imageBet)
            effects.highlight(view)
            count++
        }
    }

    // One match and two matches both give the same single point.
    if (count != 0) {
        sound.play("WIN_sound")
        score++
        updateScore()
        level = 5
    } else {
        sound.play("LOSE_sound")
        // A loss repeats level 4; with health 0 the game resets instead.
        level = 4
        if (health == 0) reset()
        else {
            // Blanking both revealed cards before health is lost leaves them face-down for the
            // retry.
            binding!!.im2.setBackgroundResource(0)

            binding!!.im3.setBackgroundResource(0)
            GameScreen.loseHealth(this)
        }
    }
    // The bet image is highlighted again after either branch, and the controls are switched back
    // on only here, once the round is decided.
    effects.highlight(binding!!.imageBet)
    binding!!.left.isClickable = true
    binding!!.right.isClickable = true
    binding!!.imageBet.isClickable = true
}
