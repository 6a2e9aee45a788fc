package app.velnetro.pyramid

import kotlinx.coroutines.delay
import winds.velnetro.R
import winds.velnetro.game.GameScreen

suspend fun GameScreen.level5Pyramid() {
    delay(190)

    // Reveal the top card of the pyramid
    binding!!.pyramidFrame5.setBackgroundResource(R.drawable.frame2)
    delay(220)
    binding!!.tile5.setBackgroundResource(deck[1].background)
    delay(290)

    val tempos = deck[1].type

    // Matching the top card is worth five points, against one at level 4.
    val count = if (tempos == currentArtefact.type) 5 else 0

    if (count != 0) {
        mySoundHelper.play("WIN_sound")
        score += count
        updateScore()
        // The best score is stored only when beaten; a missing key counts as 0.
        if (score > dataScoreSound.prefs.getInt("keyBestWin", 0)) {

            dataScoreSound.prefs.edit().putInt(
                "keyBestWin",
                score
            ).apply()
        }
        // Winning the top level always restarts the game.
        reset()
    } else {
        mySoundHelper.play("LOSE_sound")
        stage = 5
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
