/*
 * Resolves the pyramid's top level: it reveals deck card 1 and compares its type with the current
 * artefact's. A match adds 5 points, saves a new best score and resets the game; a miss stays on
 * level 5.
 */
package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun GameScreen.level5Pyramid() {
    delay(190)

    // Reveal the top card of the pyramid
    binding!!.liner5.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.im1.setBackgroundResource(deck[1].imageRes)
    delay(290)

    val tempos = deck[1].type

    val count = if (tempos == currentArtefact.type) 5 else 0

    if (count != 0) {
        sound.play("WIN_sound")
        score += count
        updateScore()
        // The stored best under keyBestWin defaults to 0 and is replaced only by a strictly higher
        // score, e.g. 12 replaces 11 but 11 does not.
        if (score > dataScoreSound.preferences.getInt("keyBestWin", 0)) {

            dataScoreSound.preferences.edit().putInt(
                "keyBestWin",
                score
            ).apply()
        }
        reset()
    } else {
        sound.play("LOSE_sound")
        level = 5
        if (health == 0) reset()
        else {
            binding!!.im1.setBackgroundResource(0)
            GameScreen.loseHealth(this)
        }
    }
    effects.highlight(binding!!.imageBet)
    binding!!.left.isClickable = true
    binding!!.right.isClickable = true
    binding!!.imageBet.isClickable = true
}
