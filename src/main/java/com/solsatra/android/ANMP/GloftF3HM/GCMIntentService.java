/*
 * Receives push messages and turns them into system notifications. A message's "data" extra is
 * parsed as JSON, and its "id" is checked against a short list of recent ids to drop repeats.
 * Nothing is shown if notifications are turned off in Prefs, if "type" or "body" is missing, or if
 * C2DMAndroidUtils blocks the type. The remaining fields are decoded into a Bundle that becomes
 * the notification's title, body, optional custom icon and launch intent. A callback with a
 * non-empty registration id marks the Google token as ready.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solsatra.android.ANMP.GloftF3HM.PushNotification.C2DMAndroidUtils;
import com.solsatra.android.ANMP.GloftF3HM.PushNotification.Prefs;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * GCMIntentService wrapper class
 *
 */
public class GCMIntentService extends GCMBaseIntentService {
	
	/**
	 * ids of recently received pushes, used to drop duplicates
	 */
	static Vector<String> recentIds;
	
	/**
	 * The list is static and created once, so repeat detection holds across instances.
	 */
	public GCMIntentService() {
		super("push@sender.example");
		if (recentIds == null) {
			recentIds = new Vector<String>();
		}
	}
	
	@Override
	protected final boolean a(final Context context, final String errorId) {
		return super.a(context, errorId);
	}

	@Override
	public final void b() {
	}
	
	@Override
	protected final void a() {
	}

	@Override
	protected final void a(final Context context) {
        GCMRegistrar.isRegisteredOnServer(context);
	}

	@Override
	protected final void a(final Context context, final Intent intent) {
		
		final Bundle notificationData = intent.getExtras();
		if (notificationData == null) {
			return;
		}

		// A missing "data" extra makes toString throw a NullPointerException, which this method
		// does not catch.
		final String jsonNotificationData = notificationData.get("data").toString();
		JSONObject notificationJson = null;
		try {
			notificationJson = new JSONObject(jsonNotificationData);
			final String id = notificationJson.getString("id");
			if (recentIds.contains(id)) {
				return;
			}
			// Holds at most six ids: when a seventh arrives the list is cleared first, so it then
			// holds only the new id, and older ids can pass again.
			if (recentIds.size() > 5) {
				recentIds.clear();
			}
			recentIds.add(id);
		} catch (JSONException jsonEx) {
			
		}
		
		if (!Prefs.isEnabled(context)) {
			return;
		}
		// If the JSON parsed but had no "id", dedup is skipped yet its fields are still copied
		// here, because notificationJson is already set.
		Bundle remoteNotificationData = new Bundle();
		if (notificationJson != null) {
			try {
				Iterator<String> iterator = notificationJson.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					remoteNotificationData.putString(key, C2DMAndroidUtils.decodeString(notificationJson.getString(key)));
				}
			} catch (JSONException jsonEx) {
				
			}
		}

		if (remoteNotificationData.isEmpty()) {
			return;
		}
				
		final String subject = remoteNotificationData.getString("subject");
		final String replyTo = remoteNotificationData.getString("reply_to");
		String title = remoteNotificationData.getString("title");
		final String type = remoteNotificationData.getString("type");
		final String body = remoteNotificationData.getString("body");
		final String urlValue = remoteNotificationData.getString("url");
		
		// A non-empty subject always replaces the title; an empty or missing title falls back to
		// the app name.
		if (subject != null && subject.length() != 0)
		{
			title = subject;
		} else if (title == null || title.length() <= 0)
		{
			title = context.getString(R.string.app_name);
		}
		if (type == null || body == null || C2DMAndroidUtils.isTypeBlock(type)) {
			return;
		}
		
		// The sender from "reply_to" is stored under "friend_id", which goes with the Bundle into
		// the launch intent.
		remoteNotificationData.putString("friend_id", replyTo);
		
		// Icon settings are static fields, so each message sets or clears them before
		// generateNotification reads them.
		if (remoteNotificationData.containsKey("customIcon"))
		{
			C2DMAndroidUtils.useCustomIcon = true;
			C2DMAndroidUtils.customIcon = remoteNotificationData.getString("customIcon");
		}
		else
		{
			C2DMAndroidUtils.useCustomIcon = false;
			C2DMAndroidUtils.customIcon = null;
		}
		
		C2DMAndroidUtils.generateNotification(
				context, 
				body, 
				title,
				C2DMAndroidUtils.getLaunchIntent(context, body, type, urlValue, remoteNotificationData));
	}

	@Override
	protected final void a(final String registrationID) {
		if (registrationID == null)
			return;
		
		if (registrationID.length() > 0) {
			C2DMAndroidUtils.setGoogleTokenReady();
		}
	}	
}
