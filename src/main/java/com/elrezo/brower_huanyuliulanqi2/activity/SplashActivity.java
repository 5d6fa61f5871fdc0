/*
 * Shows the splash layout for 600 milliseconds, then opens MainActivity and finishes itself.
 * onDestroy removes the pending runnable, so leaving early does not start MainActivity.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.os.Bundle;
import android.os.Handler;

import com.elrezo.brower_huanyuliulanqi2.R;

public class SplashActivity extends BaseActivity {

    private Handler mHandler;

    @Override
    protected void init(Bundle savedInstanceState) {
        mHandler = new Handler();
        // The delay is in milliseconds, and the runnable runs on the thread whose looper the
        // Handler was created with.
        mHandler.postDelayed(mRunnable, 600);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            intentActivity(MainActivity.class);
            // Finishing takes the splash off the back stack, so pressing back in MainActivity does
            // not return here.
            finish();
        }
    };
}
