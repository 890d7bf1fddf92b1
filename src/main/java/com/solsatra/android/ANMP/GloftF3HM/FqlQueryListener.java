/*
 * Stores a query's outcome in the shared GLFacebook object. The String overload writes the
 * response to fqlData before setting fqlState to 2. Every other overload leaves fqlData holding
 * whatever it held before.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

/**
 * FQL callback: only the method taking a String stores data and sets fqlState to 2; every other
 * method sets it to 4.
 */
final class FqlQueryListener implements com.facebook.android.d
{
    final GLFacebook facebook;

    FqlQueryListener(GLFacebook f)
    {
        facebook = f;
    }

    public final void a(com.facebook.android.l facebookerror, Object obj)
    {
        // The first argument is not read; only the state changes.
        facebook.fqlState = 4;
    }

    public final void a(Object obj)
    {
        Log.w("GLFacebook", "IOException in UploadPhoto");
        facebook.fqlState = 4;
    }

    public final void a(String s, Object obj)
    {
        facebook.fqlData = s;
        facebook.fqlState = 2;
    }

    public final void b(Object obj)
    {
        facebook.fqlState = 4;
    }

    public final void c(Object obj)
    {
        facebook.fqlState = 4;
    }
}
