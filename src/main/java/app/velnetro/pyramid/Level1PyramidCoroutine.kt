/*
 * Reveals the five-card row on a GameScreen: marks line1, shows deck cards 11 to 15 one at a time
 * with pauses, then counts those whose type equals currentArtefact's type. Any match raises score
 * and sets level to 2. No match keeps level 1 and either calls reset() at zero health or clears
 * the row and costs health.
 */
package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun level1Pyramid(screen: GameScreen) = with(screen) {
    delay(190)
    binding!!.line1.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.im11.setBackgroundResource(deck[11].imageRes)
    delay(220)
    binding!!.im12.setBackgroundResource(deck[12].imageRes)
    delay(220)
    binding!!.im13.setBackgroundResource(deck[13].imageRes)
    delay(220)
    binding!!.im14.setBackgroundResource(deck[14].imageRes)
    delay(220)
    binding!!.im15.setBackgroundResource(deck[15].imageRes)
    delay(290)

    val views = arrayOf(binding!!.im11, binding!!.im12, binding!!.im13, binding!!.im14, binding!!.im15)
    val matches = views.asList().count { view ->
        val index = views.indexOf(view) + 11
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
        // Each matching card counts once, so two matches add 2 to score before updateScore runs.
        score += matches
        updateScore()
        level = 2
    } else {
        /* Действие, если нет совпадений */
        sound.play("LOSE_sound")
        level = 1
        if (health == 0) {
            reset()
        } else {
            // Background resource 0 removes each shown card image before health is lost.
            binding!!.im11.setBackgroundResource(0)
            binding!!.im12.setBackgroundResource(0)
            binding!!.im13.setBackgroundResource(0)
            binding!!.im14.setBackgroundResource(0)
            binding!!.im15.setBackgroundResource(0)
            GameScreen.loseHealth(this)
        }
    }

    effects.highlight(binding!!.imageBet)
    // The controls become clickable again only here, after every reveal and the outcome.
    binding!!.left.isClickable = true
    binding!!.right.isClickable = true
    binding!!.imageBet.isClickable = true
}
