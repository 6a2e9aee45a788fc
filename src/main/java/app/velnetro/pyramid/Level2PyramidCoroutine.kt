package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

/**
 * Shows deck slots 7 to 10 one card at a time, about 1.36 s in all (190 + 4×220 + 290 ms), then
 * scores them against currentArtefact.
 */
suspend fun level2Pyramid(screen: GameScreen) = with(screen) {
    delay(190)
    binding.level2Frame.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding.level2Card1.setBackgroundResource(deck[7].background)
    delay(220)
    binding.level2Card2.setBackgroundResource(deck[8].background)
    delay(220)
    binding.level2Card3.setBackgroundResource(deck[9].background)
    delay(220)
    binding.level2Card4.setBackgroundResource(deck[10].background)
    delay(290)

    val views = arrayOf(binding.level2Card1, binding.level2Card2, binding.level2Card3, binding.level2Card4)
    val matches = views.asList().count { view ->
        val index = views.indexOf(view) + 7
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
        stage = 3
    } else {
        /* Действие, если нет совпадений */
        mySoundHelper.play("LOSE_sound")
        // A loss leaves stage at 2; with healthIndex 0, reset() runs instead of clearing the cards
        // and calling loseHealth().
        stage = 2
        if (healthIndex == 0) {
            reset()
        } else {
            binding.level2Card1.setBackgroundResource(0)
            binding.level2Card2.setBackgroundResource(0)
            binding.level2Card3.setBackgroundResource(0)
            binding.level2Card4.setBackgroundResource(0)
            loseHealth()
        }
    }

    effects.highlight(binding.imageBet)
    binding.playButton.isClickable = true
    binding.menuButton.isClickable = true
    binding.imageBet.isClickable = true
}
