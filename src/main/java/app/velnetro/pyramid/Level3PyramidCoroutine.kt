package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

/**
 * Shows deck slots 4 to 6 one card at a time, about 1.14 s in all (190 + 3×220 + 290 ms), then
 * scores them.
 */
suspend fun level3Pyramid(screen: GameScreen) = with(screen) {
    delay(190)
    binding.level3Frame.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding.level3Card1.setBackgroundResource(deck[4].background)
    delay(220)
    binding.level3Card2.setBackgroundResource(deck[5].background)
    delay(220)
    binding.level3Card3.setBackgroundResource(deck[6].background)
    delay(290)

    val views = arrayOf(binding.level3Card1, binding.level3Card2, binding.level3Card3)
    val matches = views.asList().count { view ->
        val index: Int = views.indexOf(view) + 4
        if (deck[index].type == currentArtefact.type) {
            effects.highlight(binding.imageBet)
            effects.highlight(view)
            true
        } else {
            /* отсутствие хайлайтов на несовпадающих артефактах */
            false
        }
    }

    if (matches != 0) {
        /* Действие, если есть совпадения */
        mySoundHelper.play("WIN_sound")
        score += matches
        updateScore()
        stage = 4
    } else {
        /* Действие, если нет совпадений */
        mySoundHelper.play("LOSE_sound")
        stage = 3
        if (healthIndex == 0) {
            reset()
        } else {
            binding.level3Card1.setBackgroundResource(0)
            binding.level3Card2.setBackgroundResource(0)
            binding.level3Card3.setBackgroundResource(0)
            loseHealth()
        }
    }

    // The bet image gets one more highlight and the controls become clickable again on every
    // outcome.
    effects.highlight(binding.imageBet)
    binding.playButton.isClickable = true
    binding.menuButton.isClickable = true
    binding.imageBet.isClickable = true
}
