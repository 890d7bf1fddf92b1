/*
 * Receives the results of a Facebook login and maps each one onto the shared
 * GLFacebook.loginState, adding a native failure callback for three of the four outcomes. A cancel
 * or the handler taking com.facebook.android.l reports code 1, and a completion with an empty
 * bundle reports 0. The handler taking com.facebook.android.e only sets the error state.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;

final class FacebookLoginListener implements com.facebook.android.g
{
    final GLFacebook facebook;

    FacebookLoginListener(GLFacebook f)
    {
        facebook = f;
    }

    public final void a()
    {
        Log.d("GLFacebook", "Login onCancel");
        GLFacebook.loginState = GLFacebook.STATE_LOGGED_OUT;
        Game.nativeOnLoginFBFail(1);
        try
        {
            // After a cancel, GLFacebook.facebook.a is called with the context; its
            // MalformedURLException and IOException are only logged.
            GLFacebook.facebook.a(facebook.context);
        }
        catch(MalformedURLException e)
        {
            Log.e("Error", "onCancel-MIE");
        }
        catch(IOException e)
        {
            Log.e("Error", "onCancel-IOE");
        }
    }

    public final void a(Bundle bundle)
    {
        Log.e("LeoMarsh", "onComplete");
        // The token is saved and the state set to logged in before the bundle is checked, so an
        // empty bundle still leaves STATE_LOGGED_IN while reporting failure 0.
        facebook.saveAccessToken();
        GLFacebook.loginState = GLFacebook.STATE_LOGGED_IN;
        for(String key : bundle.keySet())
            Log.e("FX", "key: " + key);

        if(bundle.size() > 0)
            Log.e("LeoMarsh", "login success");
        else
        {
            Log.e("LeoMarsh", "login fail");
            Game.nativeOnLoginFBFail(0);
        }
    }

    public final void a(com.facebook.android.e error)
    {
        Log.d("GLFacebook", "Login DialogError: " + error);
        // Unlike the other failure paths, this one sends no native failure callback.
        GLFacebook.loginState = GLFacebook.STATE_ERROR;
    }

    public final void a(com.facebook.android.l error)
    {
        Log.d("GLFacebook", "Login FacebookError: " + error);
        GLFacebook.loginState = GLFacebook.STATE_ERROR;
        Game.nativeOnLoginFBFail(1);
    }
}
