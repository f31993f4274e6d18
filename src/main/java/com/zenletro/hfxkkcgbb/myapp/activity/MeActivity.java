/*
 * Finds its three views once in onCreate, then fills them on each resume from MyApplication. When
 * logged in, it shows the head image and nickname from getWxLoginEntity's data; otherwise it shows
 * a default avatar and a not-logged-in label. The membership line follows isVip in both cases.
 */
package com.zenletro.hfxkkcgbb.myapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zenletro.hfxkkcgbb.MyApplication;
import com.zenletro.hfxkkcgbb.R;

/**
 * Personal centre: the signed-in user and the membership state.
 */
public class MeActivity extends AppCompatActivity {
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_vip;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_me);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_vip = findViewById(R.id.tv_vip);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a login or purchase made meanwhile shows.
        MyApplication app = MyApplication.getInstance();
        if (app.isLogin()) {
            // Relies on getWxLoginEntity() and its data being set whenever isLogin() is true.
            Glide.with(this).load(app.getWxLoginEntity().getData().getHeadImgUrl()).into(iv_avatar);
            tv_name.setText(app.getWxLoginEntity().getData().getNickname());
        } else {
            // Loading the default through Glide also replaces any earlier head-image request still
            // aimed at this view.
            Glide.with(this).load(R.mipmap.ic_default_avatar).into(iv_avatar);
            tv_name.setText("未登录");
        }
        // Set in both branches, so the membership state is shown whether or not the user is logged
        // in.
        tv_vip.setText(app.isVip() ? "会员" : "尚未开通会员");
    }
}
