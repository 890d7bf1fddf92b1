/*
 * Shows a WebView that POSTs the game id, the trophy list and the starting account to the login
 * page, and exposes window.GLLive to that page. When the page calls login, the account is stored
 * in the static fields and the activity finishes; the getters then hand it out once.
 * popupWelcomeUser is separate: it shows a timed banner on any RelativeLayout it is given.
 */
package com.solsatra.android.ANMP.GloftF3HM.GLiveHTML;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftF3HM.Game;

/**
 * The GL Live login page. It opens with the account Game.launchGLLive(user, password) was given
 * and holds the account the user then logs in with, which the page reports as
 * window.GLLive.login(user, password).
 */
public class GLLiveActivity extends Activity {
    static final String LOGIN_URL = "http://gllive-beta.example/ope/login.php";

    /**
     * Static so the values outlive the activity. onCreate overwrites both with the intent extras,
     * so an account never taken through the getters is replaced on the next launch.
     */
    static String username = "";
    static String password = "";

    // Each account is handed on once: Game stores it, so a later erase or set of the stored
    // account stands.
    public static String getUsername() {
        String user = username;
        username = "";
        return user;
    }

    public static String getPassword() {
        String pass = password;
        password = "";
        return pass;
    }

    // Shows "Welcome <user>" at the top of the layout for three seconds.
    public static void popupWelcomeUser(Context context, RelativeLayout layout) {
        layout.post(new WelcomePopup(context, layout, "Welcome " + Game.getUsernamGllive()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("password");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new LoginJavaScriptInterface(), "GLLive");
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The form body is built by hand with each value passed through Uri.encode; for example,
        // the trophies "1", "2" and "3" join to "1,2,3" and are sent as "1%2C2%2C3".
        webView.postUrl(LOGIN_URL, ("ggi=" + Uri.encode(intent.getStringExtra("gginame"))
                + "&trophies=" + Uri.encode(TextUtils.join(",", intent.getStringArrayExtra("trophies")))
                + "&user=" + Uri.encode(username) + "&pass=" + Uri.encode(password)).getBytes());
    }

    final class LoginJavaScriptInterface {
        // The user logged in: keep the account and go back to the game.
        @JavascriptInterface
        public void login(String user, String pass) {
            // Runs on a WebView background thread, not the UI thread; it only assigns the static
            // fields and asks the activity to finish.
            username = user;
            password = pass;
            finish();
        }
    }

    static final class WelcomePopup implements Runnable {
        final Context context;
        final RelativeLayout layout;
        final String text;
        TextView view;

        WelcomePopup(Context context, RelativeLayout layout, String text) {
            this.context = context;
            this.layout = layout;
            this.text = text;
        }

        // First run adds the view, the second (three seconds later) removes it.
        @Override
        public void run() {
            if (view == null) {
                view = new TextView(context);
                view.setText(text);
                view.setTextColor(0xFFFFFFFF);
                view.setBackgroundColor(0xC0000000);
                view.setPadding(10, 5, 10, 5);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layout.addView(view, params);
                // Reposting this same object is what triggers the second run; removing the
                // layout's callbacks before then would leave the banner shown.
                layout.postDelayed(this, 3000L);
            } else {
                layout.removeView(view);
            }
        }
    }
}
