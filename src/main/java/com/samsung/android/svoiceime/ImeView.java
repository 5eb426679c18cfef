/*
 * Base view for the dictation layouts, tracking a long press on the delete button and a count of
 * special characters. A long press sets the pressed flag and calls startDelete. The touch handler
 * clears the flag on release or cancel without consuming the event. The option and dispose methods
 * do nothing here.
 */
package com.samsung.android.svoiceime;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ImeView extends ConstraintLayout implements View.OnTouchListener, View.OnLongClickListener {
    private static final String TAG = ImeView.class.getSimpleName();

    private boolean isDeletePressed = false;
    protected IUserActionListener userActionListener;
    protected int specialCharCount = 0;

    public ImeView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void dispose(){

    }

    public void setPrivateImeOptions(String params){

    }

    public void setImeOptions(int options){

    }

    public void setDictationSession(Constants.DictationSession session){

    }

    /**
     * Calling this at zero leaves the count at zero, so it never goes negative.
     */
    public void decreaseSpecialCharCount(){
        if(specialCharCount > 0) {
            specialCharCount--;
        }
    }

    public boolean isDeletePressed(){
        return isDeletePressed;
    }

    public int getSpecialCharCount(){
        return specialCharCount;
    }

    public void resetSpecialCharCount(){
        specialCharCount = 0;
    }

    @Override
    public boolean onLongClick(View view) {
        PhLog.v(TAG, "long click");
        // userActionListener must already be assigned, or this call throws NullPointerException.
        // Returning true consumes the long click, so no ordinary click follows.
        if (view.getId() == R.id.delete_btn) {
            isDeletePressed = true;
            userActionListener.startDelete();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (view.getId()) {
            case R.id.delete_btn:
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (isDeletePressed) {
                        isDeletePressed = false;
                    }
                }
                break;
        }

        // Returning false lets the view's own touch handling run, which the long-click detection
        // above depends on.
        return false;
    }
}
