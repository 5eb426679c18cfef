/*
 * Chooses and inflates the dictation keyboard layout for a context and logs the created view.
 */
package com.samsung.android.svoiceime;

import android.content.Context;
import android.view.LayoutInflater;

import com.samsung.android.svoiceime.util.DictationUtils;

public class IMEViewFactory {

    private String TAG = IMEViewFactory.class.getSimpleName();

    public ImeView getView(Context context){
        ImeView imeView;
        // The car layout is used only when both checks hold. The root of each layout must be an
        // ImeView, or the cast throws ClassCastException.
        if (DictationUtils.isCarLinkConnected(context) && DictationUtils.isIncorrectOrientation(context)) {
            imeView = (ImeView) LayoutInflater.from(context).inflate(R.layout.carlife_ui_2_0,
                    null);
        } else {
            imeView = (ImeView) LayoutInflater.from(context).inflate(R.layout.normal_ui_2_0,
                    null);
        }
        PhLog.d(TAG, "ViewFactory::"+imeView);
        return imeView;
    }
}
