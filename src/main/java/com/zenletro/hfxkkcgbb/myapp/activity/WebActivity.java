/*
 * start puts the address under the "url" key that onCreate reads back. The page is loaded into a
 * WebView whose chrome client copies each reported title into tv_title. The back icon only
 * finishes the activity; it does not step back through the page history.
 */
package com.zenletro.hfxkkcgbb.myapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenletro.hfxkkcgbb.R;

/**
 * Shows the page at the "url" extra, with the page's title in the bar.
 */
public class WebActivity extends AppCompatActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // This key has to match the one read in onCreate.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_web);
        TextView tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView web_view = findViewById(R.id.web_view);
        // Links open in this view instead of an outside browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again for each page loaded in the view, so the bar follows navigation.
                tv_title.setText(title);
            }
        });
        // Loaded after both clients are set, so the first page already opens in this view and
        // reports its title.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
