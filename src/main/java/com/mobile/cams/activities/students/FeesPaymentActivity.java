/*
 * Opens a full-screen WebView with JavaScript and zoom enabled on a fixed payment form page. The
 * view replaces the inflated toolbar and drawer layout, and its client loads every link inside the
 * same view.
 */
package com.mobile.cams.activities.students;

import android.os.Bundle;
import android.view.ViewStub;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mobile.cams.R;
import com.mobile.cams.art.MasterActivity;

public class FeesPaymentActivity extends MasterActivity {
    WebView payView;
    ViewStub innerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.activity_fees_payment);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();
        WebView myView = new WebView(this);
        // This second setContentView replaces the activity_main layout set above, so the WebView
        // fills the whole screen.
        setContentView(myView);

        myView.getSettings().setJavaScriptEnabled(true); //loading and running JavaScript files
        myView.getSettings().setLoadWithOverviewMode(true); //scale itself or shrink and fill in the view
        myView.getSettings().setUseWideViewPort(true); //load pages in viewport

        myView.getSettings().setBuiltInZoomControls(true); //allow use of built-in zooming mechanisms

        myView.loadUrl("https://payments.example/Collegestudent/Mpinform.aspx");

        myView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each navigation is loaded into the same view, so links never open in an outside
                // browser.
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
    }
}
