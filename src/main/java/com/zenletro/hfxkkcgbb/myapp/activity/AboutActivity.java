/*
 * Shows the app's version name, read from the package manager when the screen is created, and a
 * back button that closes it.
 */
package com.zenletro.hfxkkcgbb.myapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.databinding.AcAboutBinding;

public class AboutActivity extends AppCompatActivity {
    AcAboutBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates ac_about, sets it as content and returns typed access to pcBack
        // and tvVersion.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_about);
        binding.pcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Looks up this app's own package. If the lookup fails, the label keeps its layout
            // text and the error is only logged.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AboutActivity", "version name: " + e.getMessage());
        }
    }
}
