package com.quaberel.mysg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;

public class LinkViewer extends AppCompatActivity {

    Global global;
    ProgressBar progressBar;
    TextView linkBar;
    private WebView webView; // The WebView to display web content

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_viewer);

        global = new Global(this, this);

        //back button
        ImageButton backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(v -> {
            finish();
        });

        linkBar = findViewById(R.id.addressBar);

        //progress bar
        progressBar = findViewById(R.id.loader);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //check for link
        String link = getIntent().getStringExtra("link");

        if(link == null || link.isEmpty()){
            Toast.makeText(global.getActivity(), R.string.no_link_provided, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        //copy to clipboard
        ImageView copy = findViewById(R.id.copy);

        copy.setOnClickListener(v -> {
            try {
                Global.copyToClipboard(this, "Link", link);
                global.toast(findViewById(R.id.main), getString(R.string.link_copied_to_clipboard), Snackbar.LENGTH_SHORT);
            } catch (Exception e) {
                global.toast(findViewById(R.id.root), getString(R.string.unable_to_copy_link), Snackbar.LENGTH_SHORT);
            }
        });

        // Initialize the WebView
        webView = findViewById(R.id.webView);

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    // If the WebView can go back, navigate back in history
                    webView.goBack();
                } else {
                    // Exit the Activity if no more history exists
                    finish();
                }
            }
        });

        // Enable JavaScript in the WebView
        webView.getSettings().setJavaScriptEnabled(true);

        // Other WebView settings
        webView.getSettings().setDomStorageEnabled(true); // Enable local storage
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true); // Enable built-in zoom controls
        webView.getSettings().setDisplayZoomControls(false); // Hide on-screen zoom controls
        webView.getSettings().setSupportZoom(true);

        // Set a WebViewClient to handle navigation inside the WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            // Override URL loading to handle deep links
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                // Check for deep links (any URL that does not start with "https://")
                if (!url.startsWith("https://")) {
                    try {
                        // Attempt to create an intent to handle the deep link
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Only let the page reach browsable activities, not explicit components
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        view.getContext().startActivity(intent);
                        return true; // Handled the URL loading
                    } catch (Exception e) {
                        // Handle if the activity to open the deep link is not found
                        Toast.makeText(view.getContext(), "Unable to open link", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }

                return false; // Let the WebView handle all "https://" URLs normally
            }
        });

        // Set a WebChromeClient to handle progress updates
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Update the ProgressBar
                progressBar.setProgress(newProgress);
            }
        });

        ImageView refreshButton = findViewById(R.id.refresh);

        refreshButton.setOnClickListener(v->{
            webView.reload(); // Reload the current page
        });

        //open in external button
        ImageView externalButton = findViewById(R.id.external);

        externalButton.setOnClickListener(v->{

            new AlertDialog.Builder(this)
                    .setTitle(R.string.open_in_external_app)
                    .setMessage(R.string.do_you_wish_to_open_the_link_in_an_external_browser_application)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // Open the external link in the default browser application
                        Global.openLinkInBrowser(LinkViewer.this, link);
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        });


        webView.loadUrl(link);
        linkBar.setText(link);
    }

    // Clean up resources when the Activity is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
    }
}
