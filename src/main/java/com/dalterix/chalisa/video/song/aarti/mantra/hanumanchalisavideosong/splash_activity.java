package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class splash_activity extends AppCompatActivity {

    //This is our splash timer
    //We are declaring a variable duration and giving it a value
    int SPLASH_SCREEN_TIME_OUT = 4000;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        //This method is used so that our splash activity
        //can cover the entire screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Built only to initialise the ad SDKs; the instance is not kept.
        new myadmobads(this);

        //opens the first screen once the timer has run out
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 4000 ms after onCreate. finish keeps the splash off the back stack.
                Intent a = new Intent(splash_activity.this, layout_first.class);
                startActivity(a);
                finish();
            }
        }, SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the timer runs out opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
