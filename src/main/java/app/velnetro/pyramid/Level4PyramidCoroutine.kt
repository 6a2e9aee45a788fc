package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun GameScreen.level4Pyramid() {
    delay(190)

    // Reveal the two level-4 cards one after another
    binding!!.pyramidFrame4.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.tile1.setBackgroundResource(deck[2].background)
    delay(220)
    binding!!.tile2.setBackgroundResource(deck[3].background)
    delay(290)

    val temp = listOf(binding!!.tile1, binding!!.tile2)

    var count = 0

    temp.forEach { view ->
        val tempos = deck[temp.indexOf(view) + 2].type
        if (tempos == currentArtefact.type) {
            effects.highlight(binding!!.imageBet)
            effects.highlight(view)
            count++
        }
    }

    // One match or two, the win adds a single point and moves to stage 5.
    if (count != 0) {
        mySoundHelper.play("WIN_sound")
        score++
        updateScore()
        stage = 5
    } else {
        mySoundHelper.play("LOSE_sound")
        // A loss repeats level 4; with healthIndex 0 the game resets instead.
        stage = 4
        if (healthIndex == 0) reset()
        else {
            binding!!.tile1.setBackgroundResource(0)

            binding!!.tile2.setBackgroundResource(0)
            loseHealth()
        }
    }
    effects.highlight(binding!!.imageBet)
    binding!!.button1.isClickable = true
    binding!!.button2.isClickable = true
    binding!!.imageBet.isClickable = true
}
