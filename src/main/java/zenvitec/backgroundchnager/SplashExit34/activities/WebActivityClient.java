package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * WebViewClient for {@link WebActivity}:
 * <ul>
 *   <li>{@code onReceivedError(...)} — shows the error
 *       description as a short toast.</li>
 *   <li>{@code shouldOverrideUrlLoading(WebView, String)} —
 *       opens non-HTTP/HTTPS URL schemes (market://, mailto:,
 *       tel:, etc.) in their installed handler via
 *       {@link Intent#ACTION_VIEW}, and reports {@code false}
 *       for HTTP/HTTPS so the WebView loads them itself.</li>
 * </ul>
 */
class WebActivityClient extends WebViewClient {

    private final WebActivity activity;

    WebActivityClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix check is case-sensitive, so "HTTP:" goes to the system handler instead of the
        // WebView.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Let the WebView load HTTP(S) URLs itself.
            return false;
        }
        // Any other scheme (market://, mailto:, tel:, etc.) is
        // forwarded to the system handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this scheme.
        }
        // Returns true even when no handler was found, so the WebView never loads other schemes
        // and that failure shows nothing to the user.
        return true;
    }
}
