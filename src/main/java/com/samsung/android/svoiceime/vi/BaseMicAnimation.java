/*
 * Abstract layout contract for a view that shows voice input state: subclasses receive an audio
 * reader, the current RMS level and the GUI state, and choose how to animate from them.
 */
package com.samsung.android.svoiceime.vi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.samsung.android.svoiceime.AudioWaveReader;
import com.samsung.android.svoiceime.TaskGuiState;

/**
 * An animation component to visualize VI state
 */
public abstract class BaseMicAnimation extends RelativeLayout {
    public BaseMicAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setAudioReader(AudioWaveReader reader);

    public abstract void setRms(int rmsdb);

    public abstract void setState(TaskGuiState.GuiState state);
}
