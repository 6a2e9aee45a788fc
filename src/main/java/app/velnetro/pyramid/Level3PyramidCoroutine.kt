/*
 * Reveals the three-card row on a GameScreen: marks liner3, shows deck cards 4 to 6 with pauses,
 * then counts those whose type equals currentArtefact's type. Any match adds the count to score
 * and sets level to 4. No match keeps level 3 and either calls reset() at zero health or clears
 * the row and calls loseHealth.
 */
package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun level3Pyramid(screen: GameScreen) = with(screen) {
    delay(190)
    binding!!.liner3.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.im4.setBackgroundResource(deck[4].imageRes)
    delay(220)
    binding!!.im5.setBackgroundResource(deck[5].imageRes)
    delay(220)
    binding!!.im6.setBackgroundResource(deck[6].imageRes)
    delay(290)

    val views = arrayOf(binding!!.im4, binding!!.im5, binding!!.im6)
    val matches = views.asList().count { view ->
        val index: Int = views.indexOf(view) + 4
        if (deck[index].type == currentArtefact.type) {
            effects.highlight(binding!!.imageBet)
            effects.highlight(view)
            true
        } else {
            /* отсутствие хайлайтов на несовпадающих артефактах */
            false
        }
    }

    if (matches != 0) {
        /* Действие, если есть совпадения */
        sound.play("WIN_sound")
        score += matches
        updateScore()
        level = 4
    } else {
        /* Действие, если нет совпадений */
        sound.play("LOSE_sound")
        level = 3
        if (health == 0) {
            // At zero health, reset() takes the place of clearing the row and losing health.
            reset()
        } else {
            binding!!.im4.setBackgroundResource(0)
            binding!!.im5.setBackgroundResource(0)
            binding!!.im6.setBackgroundResource(0)
            GameScreen.loseHealth(this)
        }
    }

    effects.highlight(binding!!.imageBet)
    binding!!.left.isClickable = true
    binding!!.right.isClickable = true
    binding!!.imageBet.isClickable = true
}
