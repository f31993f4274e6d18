/*
 * Shows the review offer, with text built from the app's dialogType and the stored benefit hours.
 * The go button opens the store listing for this package. Only if that succeeds does it mark the
 * board and record the time, then close. The showing flag in SPUtils is set in onCreate and
 * cleared in onDestroy, and MarketCommentUtils checks it so it does not ask for this screen while
 * it is open.
 */
package com.zenletro.hfxkkcgbb.marketUtil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenletro.hfxkkcgbb.MyApplication;
import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.activity.DrawActivity;
import com.zenletro.hfxkkcgbb.myapp.util.NoFastClickListener;
import com.zenletro.hfxkkcgbb.myapp.util.SPUtils;

/**
 * Offers a store review for ad-free hours. Going to the store marks the board's isJumpMarketComment and
 * keeps the time; back on the board, DrawActivity saves the scene.
 */
public class MarketCommentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_market_comment);
        SPUtils.getInstance().setMarketCommentShowing(true);
        TextView tvContent = findViewById(R.id.tv_content);
        // For "vip" the reward offers free membership; otherwise it names the ad-free hours, so a
        // stored benefit of 24 gives "去除广告24小时".
        String reward = "vip".equals(MyApplication.getInstance().dialogType) ? "免费开通会员特权" : "去除广告" + SPUtils.getInstance().getMarketCommentBenefit() + "小时";
        tvContent.setText("去应用市场给我们一个五星好评，即可" + reward);
        findViewById(R.id.tv_go).setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                // The market scheme is handled by whatever store app is installed; if none is,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MarketCommentActivity.this, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    // Returning here skips the mark and the timestamp, so a failed jump records
                    // nothing.
                    return;
                }
                // The board may already be gone, so the flag is set only on a live instance.
                if (DrawActivity.getInstance() != null) {
                    DrawActivity.getInstance().isJumpMarketComment = true;
                }
                // Written only after the store has opened, so the time marks when the user left
                // for the store.
                SPUtils.getInstance().setMarketCommentTime(System.currentTimeMillis());
                finish();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy, so leaving by either button or by back resets the flag.
        SPUtils.getInstance().setMarketCommentShowing(false);
    }
}
