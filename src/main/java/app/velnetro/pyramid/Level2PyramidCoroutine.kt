/*
 * Reveals the four-card row on a GameScreen: marks line2, shows deck cards 7 to 10 with pauses,
 * and counts those whose type equals currentArtefact's type. Any match raises score by the match
 * count and sets level to 3. Otherwise the row is cleared and health is lost, or reset() runs when
 * health is 0.
 */
package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun level2Pyramid(screen: GameScreen) = with(screen) {
    delay(190)
    binding!!.line2.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.im7.setBackgroundResource(deck[7].imageRes)
    delay(220)
    binding!!.im8.setBackgroundResource(deck[8].imageRes)
    delay(220)
    binding!!.im9.setBackgroundResource(deck[9].imageRes)
    delay(220)
    binding!!.im10.setBackgroundResource(deck[10].imageRes)
    delay(290)

    val views = arrayOf(binding!!.im7, binding!!.im8, binding!!.im9, binding!!.im10)
    val matches = views.asList().count { view ->
        val index = views.indexOf(view) + 7
        if (deck[index].type == currentArtefact.type) {
            effects.highlight(binding!!.imageBet)
            effects.highlight(view)
            true
        } else {
            /* отсутствие хайлайтов на несовпадающих артефактах */
            false
        }
    }

    // One match out of four adds 1 to score. Zero matches take the loss branch.
    if (matches != 0) {
        /* Действие, если есть совпадения */
        sound.play("WIN_sound")
        score += matches
        updateScore()
        level = 3
    } else {
        /* Действие, если нет совпадений */
        sound.play("LOSE_sound")
        // A loss leaves stage at 2; with health 0, reset() runs instead of clearing the cards
        // and calling loseHealth().
        level = 2
        if (health == 0) {
            reset()
        } else {
            binding!!.im7.setBackgroundResource(0)
            binding!!.im8.setBackgroundResource(0)
            binding!!.im9.setBackgroundResource(0)
            binding!!.im10.setBackgroundResource(0)
            GameScreen.loseHealth(this)
        }
    }

    // Controls are re-enabled only after the outcome is applied.
    effects.highlight(binding!!.imageBet)
    binding!!.left.isClickable = true
    binding!!.right.isClickable = true
    binding!!.imageBet.isClickable = true
}
