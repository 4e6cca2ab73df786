/*
 * Displays the privacy policy URL from SharedData full-screen in a WebView with JavaScript
 * enabled, including automatic window opening. Page load errors appear as a toast with their
 * description. Links whose scheme is neither http nor https go to another app through ACTION_VIEW,
 * with a toast if no app can take them; web links stay in the WebView. Back simply finishes the
 * activity.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.SharedData;

public class WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onBackPressed() {
        // Finishes without checking WebView history, so back never steps to earlier pages.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_web);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links that are not http or https are handed to other apps
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(WebActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true tells the WebView the link was handled here; returning false
                    // below lets it load http and https links itself.
                    return true;
                }

                return false;
            }
        });
        webView.loadUrl(SharedData.privacyPolicyUrl);

    }
}
