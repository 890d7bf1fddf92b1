/*
 * Builds the whole portal screen in code on an AbsoluteLayout: a colored header with a thin strip
 * along its base, a RelativeLayout bar holding the title and the item and options buttons, the
 * WebView below the bar, and a full-screen layer on top that carries the live button. State lives
 * in static fields, so each onCreate resets it and the static helpers work on the last created
 * screen. Pages call back through window.GLLive, whose methods post their work to the WebView.
 * openPage and friendAction change the page by loading URLs built from homeUrl and
 * friendActionUrl.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The GL Live portal: a top bar (live, item and options buttons, page title, back, home and
 * refresh) over the portal's web page. Started by Game.launchGLLive(language).
 */
public class GLiveMain extends Activity implements View.OnClickListener {
    static final String GLLIVE_URL = "http://gllive-beta.example/ope/";
    static final int LANGUAGES = 10;

    /**
     * Cleared when the activity is destroyed.
     */
    static boolean launched;
    /**
     * Twenty ids, "1" to "20"; GLLiveLaunchRunnable passes this array to the login page.
     */
    static String[] trophies = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    static int language;
    static int displayMode;
    static float scaleX, scaleY;
    static int screenWidth, screenHeight;
    static int labelWidth, labelMargin, pageIndex;

    static AbsoluteLayout mainLayout, gameLayout;
    static View gameView, headerBackground, headerOverlay;
    static RelativeLayout topBar;
    static WebView webView;
    static ImageButton liveButton;
    static Button backButton, homeButton, refreshButton;
    static TextView titleText;

    static String currentUrl, homeUrl, friendActionUrl;
    static String friendId, friendFlag, requestFlag, inviteFlag;
    static boolean backButtonAdded, navButtonsAdded, titleUpdated, isTwitterPage, isFacebookPage;
    static boolean isItemDialogOpen, isOptionsDialogOpen;
    /**
     * Each holds one string resource id per language, and onCreate fills all of them with the same
     * title.
     */
    static int[] itemDialogTitles = new int[LANGUAGES], optionsDialogTitles = new int[LANGUAGES];
    // Tab titles of the portal; the item dialog lists them in this order.
    static String[] pageTitles = {"Home", "Profile", "Friends", "Trophies", "Facebook", "Twitter"};
    static AlertDialog currentDialog;

    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        language = getIntent().getIntExtra("language", 0);
        // For example, gginame "G" and language 2 give GLLIVE_URL + "portal.php?ggi=G&lang=2". The
        // extra is not encoded, so it must already be URL-safe.
        homeUrl = GLLIVE_URL + "portal.php?ggi=" + getIntent().getStringExtra("gginame") + "&lang=" + language;
        // FRIEND_ID is a placeholder that friendAction replaces with friendId before appending the
        // accept value.
        friendActionUrl = GLLIVE_URL + "friend.php?ggi=" + getIntent().getStringExtra("gginame") + "&id=FRIEND_ID&accept=";
        friendId = "";
        friendFlag = requestFlag = inviteFlag = "0";
        backButtonAdded = navButtonsAdded = isItemDialogOpen = isOptionsDialogOpen = isFacebookPage = isTwitterPage = false;
        Arrays.fill(itemDialogTitles, R.string.glive_menu_title);
        Arrays.fill(optionsDialogTitles, R.string.glive_options_title);
        // Screen sizes are scaled from a 480 x 320 layout; the screen size class (4 = extra large)
        // is the display mode.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        scaleX = screenWidth / 480.0F;
        scaleY = screenHeight / 320.0F;
        displayMode = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // On a 960 x 640 screen both scales are 2. The bar is then 100 px high, with its strip 4
        // px tall at y 96; the item and options buttons are 90 x 92 at left margins 110 and 210;
        // and the WebView gets the 540 px below the bar.
        int barHeight = (int)(scaleY * 50.0F);

        mainLayout = new AbsoluteLayout(this);
        headerBackground = new View(this);
        headerBackground.setBackgroundColor(0xFF10304F);
        mainLayout.addView(headerBackground, new AbsoluteLayout.LayoutParams(screenWidth, barHeight, 0, 0));
        headerOverlay = new View(this);
        headerOverlay.setBackgroundColor(0xFF4F8FCF);
        mainLayout.addView(headerOverlay, new AbsoluteLayout.LayoutParams(screenWidth, (int)(scaleY * 2.0F), 0, barHeight - (int)(scaleY * 2.0F)));

        topBar = new RelativeLayout(this);
        titleText = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(titleText, params);
        ImageButton itemButton = new ImageButton(this);
        itemButton.setBackgroundResource(R.drawable.item_button);
        // The item listener gets two per-language lists: one without "Facebook", and one with all
        // of pageTitles.
        itemButton.setOnTouchListener(new ItemDialogTouchListener(this,
                inAllLanguages(new CharSequence[] {"Home", "Profile", "Friends", "Trophies", "Twitter"}),
                inAllLanguages(pageTitles)));
        params = new RelativeLayout.LayoutParams((int)(scaleX * 45.0F), (int)(scaleY * 46.0F));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = (int)(scaleX * 55.0F);
        topBar.addView(itemButton, params);
        ImageButton optionsButton = new ImageButton(this);
        optionsButton.setBackgroundResource(R.drawable.options_button);
        // The options listener gets five per-language label arguments, the second of them null.
        optionsButton.setOnTouchListener(new OptionsDialogTouchListener(this,
                inAllLanguages("Answer friend request"), null, inAllLanguages("Remove friend"),
                inAllLanguages("Cancel friend request"), inAllLanguages("Add friend")));
        params = new RelativeLayout.LayoutParams((int)(scaleX * 45.0F), (int)(scaleY * 46.0F));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = (int)(scaleX * 105.0F);
        topBar.addView(optionsButton, params);
        backButton = newButton("Back");
        homeButton = newButton("Home");
        refreshButton = newButton("Refresh");
        // AbsoluteLayout draws children in the order they were added, so the bar is drawn over the
        // header views added before it.
        mainLayout.addView(topBar, new AbsoluteLayout.LayoutParams(screenWidth, barHeight, 0, 0));

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new GLiveJavaScriptInterface(), "GLLive");
        webView.setWebViewClient(new PortalWebViewClient());
        mainLayout.addView(webView, new AbsoluteLayout.LayoutParams(screenWidth, screenHeight - barHeight, 0, barHeight));

        // The live button sits on a layer over the page; releasing it shows the game view.
        gameView = new View(this);
        gameLayout = new AbsoluteLayout(this);
        liveButton = new ImageButton(this);
        liveButton.setBackgroundResource(R.drawable.live_button);
        liveButton.setOnTouchListener(new LiveMainTouchListener(this));
        gameLayout.addView(liveButton, new AbsoluteLayout.LayoutParams((int)(scaleX * 45.0F), (int)(scaleY * 46.0F), (int)(scaleX * 5.0F), (int)(scaleY * 2.0F)));
        // Added last and full-screen, so this layer is drawn over the page. Having no listener of
        // its own, it leaves touches outside the live button to the views beneath.
        mainLayout.addView(gameLayout, new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, 0));
        setContentView(mainLayout);
        webView.loadUrl(homeUrl);
    }

    @Override
    protected void onDestroy() {
        launched = false;
        super.onDestroy();
    }

    private Button newButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        return button;
    }

    // Back, home and refresh
    @Override
    public void onClick(View view) {
        // This listener is set only in newButton; any view other than back or home is taken as
        // refresh.
        if (view == backButton) {
            webView.goBack();
        } else if (view == homeButton) {
            openPage(0);
        } else {
            webView.reload();
        }
    }

    static CharSequence[][] inAllLanguages(CharSequence... items) {
        CharSequence[][] lists = new CharSequence[LANGUAGES][];
        // Arrays.fill stores the same array in all ten slots, so every language shares one list,
        // and a change to it shows in all of them.
        Arrays.fill(lists, items);
        return lists;
    }

    // Facebook is left out of the item dialog in Chinese (language 7).
    static boolean needToRemoveFacebook() {
        return language == 7;
    }

    // Opens a page of the item dialog: 0 is home, the others are the portal's tabs in pageTitles
    // order.
    static void openPage(int page) {
        isItemDialogOpen = false;
        isFacebookPage = page == 4;
        isTwitterPage = page == 5;
        // For example, page 3 loads homeUrl + "&tab=4", matching setTab's count from 1; page 4
        // marks the Facebook page and page 5 the Twitter page.
        webView.loadUrl(page == 0 ? homeUrl : homeUrl + "&tab=" + (page + 1));
    }

    // Loads the friend action for friendId: "1" makes friends, "0" declines or ends it.
    static void friendAction(String accept) {
        isOptionsDialogOpen = false;
        // For example, friendId "42" and accept "1" load the friend URL ending in
        // "&id=42&accept=1".
        webView.loadUrl(friendActionUrl.replace("FRIEND_ID", friendId) + accept);
    }

    // Gives the page the focus so that its input fields get the keyboard.
    static void updateWebView() {
        webView.requestFocus(View.FOCUS_DOWN);
    }

    static final class PortalWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            currentUrl = url;
            // A new thread is started for every finished page, and currentUrl is written before it
            // starts.
            new Thread(new DelayedPostRunnable(this)).start();
        }
    }

    /** Called by the portal's pages as window.GLLive. */
    static final class GLiveJavaScriptInterface {
        int tabIndex;

        // tabIndex counts from 1 in pageTitles
        @JavascriptInterface
        public void setTab(int index) {
            // Set just before this object is handed to UpdateLabelRunnable.
            tabIndex = index;
            // JavaScript interface methods run on a WebView background thread, so the UI work is
            // posted to the WebView to run on the UI thread.
            webView.post(new UpdateLabelRunnable(this));
        }

        // The player the page shows; each flag is "1" or "0".
        @JavascriptInterface
        public void setFriend(String id, String friend, String request, String invite) {
            // All four static fields are written on the JavaScript thread before the update is
            // posted; friendAction later reads friendId.
            friendId = id;
            friendFlag = friend;
            requestFlag = request;
            inviteFlag = invite;
            webView.post(new WebViewUpdateRunnable(this));
        }

        @JavascriptInterface
        public void refresh() {
            webView.post(new WebViewYieldRunnable(this));
        }
    }
}
