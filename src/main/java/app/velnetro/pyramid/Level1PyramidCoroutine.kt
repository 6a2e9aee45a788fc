package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

/**
 * Shows deck slots 11 to 15 one card at a time, about 1.6 s in all (190 + 5×220 + 290 ms), then
 * scores them against currentArtefact.
 */
suspend fun level1Pyramid(screen: GameScreen) = with(screen) {
    delay(190)
    binding.level1Frame.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding.level1Card1.setBackgroundResource(deck[11].background)
    delay(220)
    binding.level1Card2.setBackgroundResource(deck[12].background)
    delay(220)
    binding.level1Card3.setBackgroundResource(deck[13].background)
    delay(220)
    binding.level1Card4.setBackgroundResource(deck[14].background)
    delay(220)
    binding.level1Card5.setBackgroundResource(deck[15].background)
    delay(290)

    val views = arrayOf(binding.level1Card1, binding.level1Card2, binding.level1Card3, binding.level1Card4, binding.level1Card5)
    val matches = views.asList().count { view ->
        val index = views.indexOf(view) + 11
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
        // Each matching card adds one point: three matches add 3.
        score += matches
        updateScore()
        stage = 2
    } else {
        /* Действие, если нет совпадений */
        mySoundHelper.play("LOSE_sound")
        stage = 1
        if (healthIndex == 0) {
            reset()
        } else {
            // Resource 0 removes the shown cards before a life is taken.
            binding.level1Card1.setBackgroundResource(0)
            binding.level1Card2.setBackgroundResource(0)
            binding.level1Card3.setBackgroundResource(0)
            binding.level1Card4.setBackgroundResource(0)
            binding.level1Card5.setBackgroundResource(0)
            loseHealth()
        }
    }

    effects.highlight(binding.imageBet)
    binding.playButton.isClickable = true
    binding.menuButton.isClickable = true
    binding.imageBet.isClickable = true
}
