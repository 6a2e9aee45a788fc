/*
 * Holds the game screen's views: two health images, fifteen tile images im1 to im15, the bet
 * image, the left and right images, five row layouts and the score text. Each one is a final field
 * set once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_game_screen. */
public final class GameScreenBinding {
    public final ConstraintLayout root;
    public final ImageView health1, health2;
    /**
     * The tiles are listed with im10 to im15 placed between im1 and im2, which is the same order
     * the constructor uses. Arguments are positional, so a caller has to pass im10 right after
     * im1.
     */
    public final ImageView im1, im10, im11, im12, im13, im14, im15, im2, im3, im4, im5, im6, im7, im8, im9;
    public final ImageView imageBet, left;
    /**
     * The rows are named line1 and line2, then liner3 to liner5; code must use these exact names.
     */
    public final LinearLayout line1, line2, liner3, liner4, liner5;
    public final ImageView right;
    public final TextView scoreText;

    /**
     * There are 27 positional parameters, and 20 of them are ImageView. Two swapped images
     * therefore compile and only show up as wrong views at run time.
     */
    public GameScreenBinding(ConstraintLayout root, ImageView health1, ImageView health2, ImageView im1,
                             ImageView im10, ImageView im11, ImageView im12, ImageView im13, ImageView im14,
                             ImageView im15, ImageView im2, ImageView im3, ImageView im4, ImageView im5,
                             ImageView im6, ImageView im7, ImageView im8, ImageView im9, ImageView imageBet,
                             ImageView left, LinearLayout line1, LinearLayout line2, LinearLayout liner3,
                             LinearLayout liner4, LinearLayout liner5, ImageView right, TextView scoreText) {
        this.root = root;
        this.health1 = health1;
        this.health2 = health2;
        this.im1 = im1;
        this.im10 = im10;
        this.im11 = im11;
        this.im12 = im12;
        this.im13 = im13;
        this.im14 = im14;
        this.im15 = im15;
        this.im2 = im2;
        this.im3 = im3;
        this.im4 = im4;
        this.im5 = im5;
        this.im6 = im6;
        this.im7 = im7;
        this.im8 = im8;
        this.im9 = im9;
        this.imageBet = imageBet;
        this.left = left;
        this.line1 = line1;
        this.line2 = line2;
        this.liner3 = liner3;
        this.liner4 = liner4;
        this.liner5 = liner5;
        this.right = right;
        this.scoreText = scoreText;
    }
}
