/*
 * Turns an activity's touch events into swipe and double-tap callbacks. The activity passes each
 * event to handleTouchEvent, which runs a GestureDetector wired to this object's overrides. It
 * then rewrites the event's action to cancel it or pass it on. onSingleTapConfirmed re-dispatches
 * confirmed taps through the activity with a marker action. Flings report a direction from 1 to 4
 * through onSwipe.
 */
package com.bean.edu.toefl.words.ui.custom;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bean.edu.toefl.words.utils.DisplayUtils;

import timber.log.Timber;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Activity activity;
    private final GestureDetector gestureDetector;
    private final GestureListener listener;
    /**
     * Set by onSingleTapUp and cleared by the next event the detector does not claim.
     */
    private boolean tapped;
    /**
     * Mode 1 cancels every event, mode 2 cancels only handled gestures, and any other value leaves
     * events unchanged.
     */
    private int touchMode = 2;
    private int velocityThreshold = 100;
    /**
     * A swipe must cover more than a third of the screen width, for example more than 360 px on a
     * 1080 px wide screen.
     */
    private int swipeThreshold = (DisplayUtils.INSTANCE.getScreenWidth() / 3);

    public interface GestureListener {
        void onDoubleTap();

        void onSwipe(int direction);
    }

    public SwipeGestureListener(Activity context, GestureListener listener2) {
        this.activity = context;
        this.gestureDetector = new GestureDetector(context, this);
        this.listener = listener2;
        Timber.d("init() " + this.swipeThreshold);
    }

    public final void handleTouchEvent(MotionEvent event) {
        Timber.d("onTouchEvent()");
        boolean gestureResult = this.gestureDetector.onTouchEvent(event);
        int mode = this.touchMode;
        // In mode 1, and in mode 2 with a handled gesture, control falls through to the cancel
        // below.
        if (mode != 1) {
            if (mode != 2) {
                return;
            }
            // -13 marks a confirmed single tap re-dispatched by onSingleTapConfirmed
            if (event.getAction() == -13) {
                event.setAction(MotionEvent.ACTION_UP);
                return;
            }
            if (!gestureResult) {
                if (this.tapped) {
                    // After a single tap up that the detector did not claim, the next unclaimed
                    // event becomes ACTION_DOWN and the flag is cleared.
                    event.setAction(MotionEvent.ACTION_DOWN);
                    this.tapped = false;
                }
                return;
            }
        }
        // Reached for every event in mode 1, and in mode 2 when the detector handled the event,
        // such as a double tap.
        event.setAction(MotionEvent.ACTION_CANCEL);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Timber.d("onDoubleTap()");
        this.listener.onDoubleTap();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        Timber.d("onDoubleTapEvent()");
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Timber.d("onFling()");
        float deltaX = Math.abs(e1.getX() - e2.getX());
        boolean handled = false;
        float deltaY = Math.abs(e1.getY() - e2.getY());
        float vX = Math.abs(velocityX);
        float vY = Math.abs(velocityY);
        int minVelocity = this.velocityThreshold;
        int direction = -1;
        // Horizontal wins: moving 400 px right at 500 px/s with a 360 px threshold gives 4, and
        // leftward gives 3. The vertical test runs only if this fails: up is 1, down is 2.
        if (vX > ((float) minVelocity) && deltaX > ((float) this.swipeThreshold)) {
            handled = true;
            if (e1.getX() > e2.getX()) {
                direction = 3;
            } else {
                direction = 4;
            }
        } else if (vY > ((float) minVelocity) && deltaY > ((float) this.swipeThreshold)) {
            handled = true;
            if (e1.getY() > e2.getY()) {
                direction = 1;
            } else {
                direction = 2;
            }
        }
        if (handled) {
            this.listener.onSwipe(direction);
        }
        // Returns false even after a swipe, so the detector does not count the fling as handled
        // and handleTouchEvent does not cancel it on that account.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Timber.d("onSingleTapConfirmed()");
        if (this.touchMode == 2) {
            // The -13 action lets handleTouchEvent recognise this event if the activity passes it
            // back in.
            e.setAction(-13);
            this.activity.dispatchTouchEvent(e);
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Timber.d("onSingleTapUp()");
        this.tapped = true;
        return false;
    }
}
