/*
 * Touch listener that passes every event to a GestureDetector. Flings become one of four direction
 * callbacks and single taps become onClick, and callers override whichever empty hooks they need.
 * onTouch records the touched view first so the gesture callbacks can set its pressed state.
 */
package com.samsung.android.svoiceime.customview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private View view;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onClick() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * These are the minimum fling distance in pixels and the minimum speed in pixels per
         * second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes onTouch consume ACTION_DOWN, so the view keeps delivering the
            // move and up events that fling and tap detection need.
            view.setPressed(true);
            return true;

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            view.setPressed(false);
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The axis with the larger movement wins, and ties go vertical. For example, diffX
                // 150, diffY -40 and velocityX 300 pass both thresholds of 100, and since diffX is
                // positive the result is onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
                // The fling is reported as handled even when neither threshold was passed and no
                // callback ran.
                result = true;
            } catch (Exception exception) {
                // On any exception the stack trace is printed and false is returned.
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            view.setPressed(false);
            onClick();
            return super.onSingleTapUp(e);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This is updated on every event before dispatch, so one listener can serve several views.
        this.view = v;
        return gestureDetector.onTouchEvent(event);
    }
}
