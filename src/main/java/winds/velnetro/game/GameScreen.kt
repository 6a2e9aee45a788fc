/*
 * Runs a pyramid game screen. The player cycles artefacts with the left and right arrows, then
 * taps the shown artefact to start the current level on the main thread. onCreateView must find
 * every required view before binding is set. onViewCreated then wires listeners that read binding
 * on each tap, and onDestroyView cancels the running round before dropping binding. The level
 * functions for levels 1–3 receive this fragment, so score, health, level, deck and
 * currentArtefact are state shared with them. loseHealth hides hearts as lives run out. Once
 * health reaches 0, the next bet tap calls reset, which stores the best score and restores the
 * board.
 */
package winds.velnetro.game

import databinding.GameScreenBinding
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.velnetro.pyramid.level1Pyramid
import app.velnetro.pyramid.level2Pyramid
import app.velnetro.pyramid.level3Pyramid
import app.velnetro.pyramid.level4Pyramid
import app.velnetro.pyramid.level5Pyramid
import data.ScoreSoundData
import sound.SoundPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import winds.velnetro.R

class GameScreen : Fragment() {

   /**
    * Non-null only after onCreateView has found every required view and until onDestroyView
    * clears it; every binding!! below relies on that window.
    */
   var binding: GameScreenBinding? = null
    /**
     * Used in onViewCreated to animate the bet image.
     */
    val effects = Effects()
    /**
     * Assigned in init because it is a val with no initializer. With n tiles it holds 11n entries;
     * for example, 4 tiles give 44.
     */
    val deck:ArrayList<PyramidTile>
    /**
     * Comes from its own PyramidTiles instance, separate from the one that fills deck. It must not
     * be empty, because currentArtefact reads index 0 at construction and the right arrow divides
     * by its size.
     */
    val artefacts: MutableList<PyramidTile> = PyramidTiles().tiles
    /**
     * Index into artefacts. The arrow listeners keep it in 0..artefacts.size - 1.
     */
    var artefactIndex = START_INDEX
    var score = START_INDEX
    /**
     * Lives shown by the two hearts. loseHealth lowers it, and at 0 or below the bet tap resets
     * instead of starting a level.
     */
    var health = 2
    /**
     * Chooses which level function the bet tap runs. Values 1 to 4 map directly, and any other
     * value runs level5Pyramid. reset sets it back to 1.
     */
    var level = 1
    /**
     * Property initializers run in declaration order, so artefacts and artefactIndex are ready
     * here. Moving this line above them would read uninitialized fields.
     */
    var currentArtefact: PyramidTile = artefacts[artefactIndex]
    /**
     * Created in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var sound : SoundPlayer
    /**
     * Supplies the preferences that reset reads and writes for the best score. It is created in
     * onCreateView.
     */
    lateinit var dataScoreSound: ScoreSoundData
    /** The level being played, cancelled with the view. */
    var round: Job? = null

    init {
        // A fresh PyramidTiles supplies the tiles that are copied into deck.
        val allTiles= PyramidTiles()
        deck= arrayListOf()
        // every artefact goes into the draw deck 11 times
        for (tile in allTiles.tiles) {
            repeat(11)  { deck.add(tile) }
        }
    }
    /**
     * Creates the sound player and score data, inflates the layout, and then looks up each
     * required view in a fixed nested order. Only when all of them are found is binding set and
     * the root returned. Otherwise the first missing view's id is recorded and the method throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws IllegalStateException if the fragment is not attached. Both
        // objects are rebuilt each time the view is created.
        sound = SoundPlayer(requireContext())
        dataScoreSound = ScoreSoundData(requireContext())
        val view = inflater.inflate(R.layout.fragment_game_screen, container, false)
        // Left unassigned here. Each else branch below assigns it exactly once, and Kotlin's
        // definite-assignment check guarantees it is set wherever the throw is reached.
        val id: Int
        // The nullable cast lets a null result fall through to the matching else branch. A found
        // view of another type would throw ClassCastException instead.
        val health1 = m_2.k(view, R.id.health1) as ImageView?
        if (health1 != null) {
            val health2 = m_2.k(view, R.id.health2) as ImageView?
            if (health2 != null) {
                val im1 = m_2.k(view, R.id.im1) as ImageView?
                if (im1 != null) {
                    val im10 = m_2.k(view, R.id.im10) as ImageView?
                    if (im10 != null) {
                        val im11 = m_2.k(view, R.id.im11) as ImageView?
                        if (im11 != null) {
                            val im12 = m_2.k(view, R.id.im12) as ImageView?
                            if (im12 != null) {
                                val im13 = m_2.k(view, R.id.im13) as ImageView?
                                if (im13 != null) {
                                    val im14 = m_2.k(view, R.id.im14) as ImageView?
                                    if (im14 != null) {
                                        val im15 = m_2.k(view, R.id.im15) as ImageView?
                                        if (im15 != null) {
                                            val im2 = m_2.k(view, R.id.im2) as ImageView?
                                            if (im2 != null) {
                                                val im3 = m_2.k(view, R.id.im3) as ImageView?
                                                if (im3 != null) {
                                                    val im4 = m_2.k(view, R.id.im4) as ImageView?
                                                    if (im4 != null) {
                                                        val im5 = m_2.k(view, R.id.im5) as ImageView?
                                                        if (im5 != null) {
                                                            val im6 = m_2.k(view, R.id.im6) as ImageView?
                                                            if (im6 != null) {
                                                                val im7 = m_2.k(view, R.id.im7) as ImageView?
                                                                if (im7 != null) {
                                                                    val im8 = m_2.k(view, R.id.im8) as ImageView?
                                                                    if (im8 != null) {
                                                                        val im9 = m_2.k(view, R.id.im9) as ImageView?
                                                                        if (im9 != null) {
                                                                            val imageBet = m_2.k(view, R.id.imageBet) as ImageView?
                                                                            if (imageBet != null) {
                                                                                val left = m_2.k(view, R.id.left) as ImageView?
                                                                                if (left != null) {
                                                                                    val line1 = m_2.k(view, R.id.line1) as LinearLayout?
                                                                                    if (line1 != null) {
                                                                                        val line2 = m_2.k(view, R.id.line2) as LinearLayout?
                                                                                        if (line2 != null) {
                                                                                            // linearLayout must exist for the screen to load,
                                                                                            // but it is not passed to the binding below.
                                                                                            val linearLayout = m_2.k(view, R.id.linearLayout) as LinearLayout?
                                                                                            if (linearLayout != null) {
                                                                                                val liner3 = m_2.k(view, R.id.liner3) as LinearLayout?
                                                                                                if (liner3 != null) {
                                                                                                    val liner4 = m_2.k(view, R.id.liner4) as LinearLayout?
                                                                                                    if (liner4 != null) {
                                                                                                        val liner5 = m_2.k(view, R.id.liner5) as LinearLayout?
                                                                                                        if (liner5 != null) {
                                                                                                            val right = m_2.k(view, R.id.right) as ImageView?
                                                                                                            if (right != null) {
                                                                                                                val scoreText = m_2.k(view, R.id.scoreText) as TextView?
                                                                                                                if (scoreText != null) {
                                                                                                                    // The inflated root must be a ConstraintLayout,
                                                                                                                    // otherwise this cast throws ClassCastException.
                                                                                                                    val root = view as ConstraintLayout
                                                                                                                    // The arguments are positional, so their order
                                                                                                                    // decides which view lands in which field. The image
                                                                                                                    // views follow alphabetical id order (im1,
                                                                                                                    // im10–im15, im2–im9), and swapping two same-typed
                                                                                                                    // views would still compile.
                                                                                                                    binding = GameScreenBinding(
                                                                                                                        root, health1, health2,
                                                                                                                        im1,
                                                                                                                        im10,
                                                                                                                        im11,
                                                                                                                        im12,
                                                                                                                        im13,
                                                                                                                        im14,
                                                                                                                        im15,
                                                                                                                        im2,
                                                                                                                        im3,
                                                                                                                        im4,
                                                                                                                        im5,
                                                                                                                        im6,
                                                                                                                        im7,
                                                                                                                        im8,
                                                                                                                        im9,
                                                                                                                        imageBet,
                                                                                                                        left,
                                                                                                                        line1,
                                                                                                                        line2,
                                                                                                                        liner3,
                                                                                                                        liner4,
                                                                                                                        liner5,
                                                                                                                        right,
                                                                                                                        scoreText
                                                                                                                    )
                                                                                                                    // Returning here is the only path that skips the
                                                                                                                    // throw at the end.
                                                                                                                    return root
                                                                                                                } else {
                                                                                                                    // Each else branch records the id whose lookup came
                                                                                                                    // back null. Checks run outermost first, so if both
                                                                                                                    // im3 and right are missing, the error names im3.
                                                                                                                    id = R.id.scoreText
                                                                                                                }

                                                                                                            } else {
                                                                                                                id = R.id.right
                                                                                                            }

                                                                                                        } else {
                                                                                                            id = R.id.liner5
                                                                                                        }

                                                                                                    } else {
                                                                                                        id = R.id.liner4
                                                                                                    }

                                                                                                } else {
                                                                                                    id = R.id.liner3
                                                                                                }

                                                                                            } else {
                                                                                                id = R.id.linearLayout
                                                                                            }

                                                                                        } else {
                                                                                            id = R.id.line2
                                                                                        }

                                                                                    } else {
                                                                                        id = R.id.line1
                                                                                    }

                                                                                } else {
                                                                                    id = R.id.left
                                                                                }

                                                                            } else {
                                                                                id = R.id.imageBet
                                                                            }

                                                                        } else {
                                                                            id = R.id.im9
                                                                        }

                                                                    } else {
                                                                        id = R.id.im8
                                                                    }

                                                                } else {
                                                                    id = R.id.im7
                                                                }

                                                            } else {
                                                                id = R.id.im6
                                                            }

                                                        } else {
                                                            id = R.id.im5
                                                        }

                                                    } else {
                                                        id = R.id.im4
                                                    }

                                                } else {
                                                    id = R.id.im3
                                                }

                                            } else {
                                                id = R.id.im2
                                            }

                                        } else {
                                            id = R.id.im15
                                        }

                                    } else {
                                        id = R.id.im14
                                    }

                                } else {
                                    id = R.id.im13
                                }

                            } else {
                                id = R.id.im12
                            }

                        } else {
                            id = R.id.im11
                        }

                    } else {
                        id = R.id.im10
                    }

                } else {
                    id = R.id.im1
                }

            } else {
                id = R.id.health2
            }

        } else {
            id = R.id.health1
        }

        // Resolves the id to its full package:type/entry resource name for the message.
        val name = view.getResources().getResourceName(id)
        // View creation fails with this exception, and binding stays null.
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * After this the binding is null, and any binding!! throws NullPointerException until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling first keeps a suspended level from resuming and using binding after it is
        // cleared. This works because both run on the main thread and cancellation is cooperative.
        round?.cancel()
        binding = null
    }

    /**
     * Expects onCreateView to have built the binding; the listeners read it again on every tap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Toast.makeText(context, "click on the artifact to start ", Toast.LENGTH_SHORT)
            .show()
        // artefactIndex is a fragment field, so after view recreation the previously chosen
        // artefact is shown again.
        binding!!.imageBet.setBackgroundResource(currentArtefact.imageRes)
        effects.animate(binding!!.imageBet)
        // The score text shows score_res with the kept score from the start.
        updateScore()
        binding!!.left.setOnClickListener {
            // Steps back with wrap-around. With 5 artefacts, 3 goes to 2 and 0 goes to 4.
            artefactIndex = if (artefactIndex > 0) artefactIndex - 1 else artefacts.size - 1
            currentArtefact = artefacts[artefactIndex]
            binding!!.imageBet.setBackgroundResource(currentArtefact.imageRes)
        }
        binding!!.right.setOnClickListener {
            // Steps forward with wrap-around via modulo. With 5 artefacts, 4 becomes 5 % 5 = 0.
            artefactIndex = (artefactIndex + 1) % artefacts.size
            currentArtefact = artefacts[artefactIndex]
            binding!!.imageBet.setBackgroundResource(currentArtefact.imageRes)
        }
        binding!!.imageBet.setOnClickListener {
            // With no lives left, a tap restarts the game instead of playing. Because reset sets
            // level 1 and health 2, the next tap starts level 1.
            if (health <= 0) {
                reset()
                return@setOnClickListener
            }
            // A freshly shuffled deck; the arrows and the bet stay off until the level ends.
            deck.shuffle()
            // setOnClickListener makes a view clickable again, so these flags only hold as long as
            // no listener is set on these views afterwards.
            binding!!.left.isClickable = false
            binding!!.right.isClickable = false
            binding!!.imageBet.isClickable = false
            // The new CoroutineScope has no parent tied to the fragment. Only the Job kept in
            // round links the level to onDestroyView's cancel, and starting a new level replaces
            // it.
            round = CoroutineScope(Dispatchers.Main).launch {
                // Levels 1–3 receive this fragment to read and change its state, while levels 4
                // and 5 are called without it. Any level outside 1–4, including 0 or negative
                // values, runs level5Pyramid.
                when (level) {
                    1 -> level1Pyramid(this@GameScreen)
                    2 -> level2Pyramid(this@GameScreen)
                    3 -> level3Pyramid(this@GameScreen)
                    4 -> level4Pyramid()
                    else -> level5Pyramid()
                }
            }
        }
    }


    /**
     * Keeps the score as the best under keyBestWin when it beats the stored value (default 0). It
     * then clears the row backgrounds, restores every tile image and both hearts, and returns
     * score, health and level to their start values. It requires binding.
     */
    fun reset() {
        val currentScore =  score
        val best = dataScoreSound.preferences.getInt("keyBestWin", 0)
        // The comparison is strict, so a tie keeps the stored best. apply() queues the write
        // without blocking.
        if (currentScore > best) {
            dataScoreSound.preferences.edit().putInt("keyBestWin", currentScore).apply()
        }
        // Resource id 0 removes the background. line1, line2 and liner3–liner5 are cleared, but
        // linearLayout is left unchanged.
        binding!!.line1.setBackgroundResource(0)
        binding!!.line2.setBackgroundResource(0)
        binding!!.liner4.setBackgroundResource(0)
        binding!!.liner5.setBackgroundResource(0)
        binding!!.liner3.setBackgroundResource(0)
        // All fifteen tiles get the same pyramid drawable again.
        binding!!.im1.setBackgroundResource(R.drawable.pyramid)
        binding!!.im2.setBackgroundResource(R.drawable.pyramid)
        binding!!.im3.setBackgroundResource(R.drawable.pyramid)
        binding!!.im4.setBackgroundResource(R.drawable.pyramid)
        binding!!.im5.setBackgroundResource(R.drawable.pyramid)
        binding!!.im6.setBackgroundResource(R.drawable.pyramid)
        binding!!.im7.setBackgroundResource(R.drawable.pyramid)
        binding!!.im8.setBackgroundResource(R.drawable.pyramid)
        binding!!.im9.setBackgroundResource(R.drawable.pyramid)
        binding!!.im10.setBackgroundResource(R.drawable.pyramid)
        binding!!.im11.setBackgroundResource(R.drawable.pyramid)
        binding!!.im12.setBackgroundResource(R.drawable.pyramid)
        binding!!.im13.setBackgroundResource(R.drawable.pyramid)
        binding!!.im14.setBackgroundResource(R.drawable.pyramid)
        binding!!.im15.setBackgroundResource(R.drawable.pyramid)
        binding!!.health1.setVisibility(View.VISIBLE)
        binding!!.health2.setVisibility(View.VISIBLE)
        // score is zeroed before updateScore, so the text shows 0.
        score =  0
        updateScore()
        // health returns to 2 together with the two visible hearts, which is the case loseHealth
        // expects when it hides health1 first.
        health = 2
        level = 1
    }

    /**
     * Appends the number to the score_res string; for example, score 15 appends "15". The lint
     * suppression covers this concatenation passed to setText.
     */
    @SuppressLint("SetTextI18n")
    fun updateScore() {
        binding!!.scoreText.setText(getString(R.string.score_res) + score)
    }
    /**
     * onCreate runs before onCreateView, so the landscape request is made before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no activity the orientation request is skipped.
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
    }
    companion object {
        /**
         * Serves as the start value of both artefactIndex and score.
         */
        const val START_INDEX = 0

        // Hides one heart per lost life: the first heart goes at two lives, the second at one
        @JvmStatic
        fun loseHealth(game: GameScreen) {
            val remaining: Int
            // Only exactly 2 hides health1 and sets health to 1. Any other value, including 1, 0
            // or a negative number, hides health2 and sets health to 0, so repeated calls never go
            // below 0.
            if (game.health == 2) {
                game.binding!!.health1.setVisibility(View.GONE)
                remaining = 1
            } else {
                game.binding!!.health2.setVisibility(View.GONE)
                remaining = 0
            }
            // Once this is 0, the bet listener's health <= 0 check calls reset on the next tap.
            game.health = remaining
        }
    }
}
