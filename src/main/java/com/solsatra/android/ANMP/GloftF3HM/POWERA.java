/*
 * Adapts a Controller-based gamepad to GamePad. onCreate obtains the controller and registers the
 * shared motionSink listener with a new Handler. The other lifecycle callbacks forward to the
 * controller only when it exists. sendTouch polls four stick axes and hands them to the same
 * listener as one MotionEvent.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.os.Handler;

import com.bda.controller.Controller;
import com.bda.controller.MotionEvent;

public class POWERA extends GamePad implements PoweraKeyCodes
{
    /**
     * Static, so every instance shares the controller from the most recent onCreate.
     */
    private static Controller  controller = null;     
    @Override
    public final void onPause()               
    {
        if(controller != null)
        {
            controller.e();
        }
    }

    @Override
    public final void onCreate(Activity activity){
        controller = Controller.getInstance(activity);    
        controller.d();       
        controller.a(motionSink, new Handler());
    }
    @Override
    final public void onResume()              
    {
        if( controller != null )
        {    
            controller.f();    
        }
    }
    @Override
    final public void onDestroy()             
    {
        if( controller != null )
        {
            controller.a();    
        }
    }

    
    static         boolean ready                                    = false;
    static final   PadEventListener motionSink                      = new PadEventListener();

    public POWERA()
    {
    }

    @Override
    public final boolean isConnected()    
    {
        return ready;
    }

    @Override
    public final void sendTouch()         
    {
        // Skips polling unless an activity is set and the current pad name is exactly "POWERA".
        // Unlike the lifecycle methods, this path assumes onCreate already set controller.
        if(GameController.activity == null || currentPadName.compareTo("POWERA")!= 0)
            return;
        // axis 0 and 1: left stick x y
        float x = controller.a(0);
        float y = controller.a(1);
        // axis 11 and 14: right joy
        float x1 = controller.a(11);
        float x2 = controller.a(14);     
        // Packs the four axes in order left x, left y, axis 11, axis 14, with fixed 0.1f values
        // after them.
        MotionEvent event = new MotionEvent(0, 1, x, y, x1, x2, 0.1f, 0.1f);            
        motionSink.a(event);
    }

}
