/*
 * Builds a column of four buttons centred in a RelativeLayout, each wired to a click listener that
 * drives one AdServer. The server gets a 5 second banner timeout and is initialised before any
 * button exists. A background free cash refresh then starts, and FreeCashWaiter gets its own
 * thread and the Free cash button.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * A test screen for the ad server: show and hide the banner, free cash offers (the button shows
 * once the server reports free cash) and an interstitial.
 */
public class AdServerActivity extends Activity
{
	AdServer server;
	RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The second argument is the banner wait in seconds, so ShowBannerThread waits up to 5 s
		// for a banner to load.
		server = new AdServer(this, 5);
		server.init(this);
		container = new RelativeLayout(this);
		LinearLayout buttons = new LinearLayout(this);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.addView(button("Show banner", new ShowBannerClickListener(this)));
		buttons.addView(button("Hide banner", new HideBannerClickListener(this)));
		Button freeCash = button("Free cash", new RefreshCappedAdsClickListener(this));
		buttons.addView(freeCash);
		buttons.addView(button("Interstitial", new LoadInterstitialClickListener(this)));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.addView(buttons, params);
		setContentView(container);
		// The refresh starts before the waiter thread, which watches for the result with the
		// button in hand.
		server.refreshAdsInBackground();
		new Thread(new FreeCashWaiter(this, freeCash)).start();
	}

	@Override
	protected void onDestroy()
	{
		// Releases the server's WebView before the activity itself is torn down.
		server.destroy();
		super.onDestroy();
	}

	private Button button(String label, View.OnClickListener listener)
	{
		Button button = new Button(this);
		button.setText(label);
		button.setOnClickListener(listener);
		return button;
	}
}
