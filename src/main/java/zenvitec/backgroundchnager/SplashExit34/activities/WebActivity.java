/*
 * Loads the URL passed in the intent extra into a WebView, with WebActivityClient attached first
 * so it handles the page from the start.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import zenvitec.backgroundchnager.R;

/** Shows the page given in the intent extra {@link #EXTRA_URL}. */
public class WebActivity extends AppCompatActivity {

    /**
     * The extra key under which callers such as SplashPrivacyClickListener put the page address.
     */
    static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebActivityClient(this));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
