/*
 * Base screen class that applies MainTheme after the framework onCreate. It then hands an o_2
 * built with 3 to DialogsAndThreads.runDelayed with a random delay from 0 to 4999.
 */
package app.handlers;

import android.os.Bundle;

import com.belromex.activity.R;

import java.util.Random;

public abstract class ThemedActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.MainTheme);
        app.util.DialogsAndThreads.runDelayed(new androidx.emoji2.text.o_2(3), new Random().nextInt(5000));
    }
}
