package com.torverix.sva.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.torverix.sva.R;
import com.torverix.sva.activity.connect.ConnectActivity;

public class StartActivity extends AppCompatActivity {

    private Handler welcomeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_start);

        TextView textView = findViewById(R.id.info_text);
        textView.setText("Copyright © 2017-2024 by " + getResources().getString(R.string.app_name) + ". All rights reserved.");

        // Removes the window background drawable.
        getWindow().setBackgroundDrawable(null);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // The no-argument Handler binds to the calling thread's looper, here the main thread.
        welcomeHandler = new Handler();
        welcomeHandler.postDelayed(() -> {
            startActivity(new Intent(StartActivity.this, ConnectActivity.class));
            finish();
        }, 1500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the delayed launch so ConnectActivity does not open after the user has backed out.
        welcomeHandler.removeCallbacksAndMessages(null);
        finish();
    }
}
