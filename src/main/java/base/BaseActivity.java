package base;

import androidx.appcompat.app.AppCompatActivity;

/** The activity base of MainActivity. */
public abstract class BaseActivity extends AppCompatActivity {
}
