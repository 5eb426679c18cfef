/*
 * Draws a listening animation of four image rings that grow and fade one after another while the
 * measured input level stays loud enough. Child views are looked up, and the four animation sets
 * built, once inflation finishes. setState drives start and stop, and setRms feeds the level that
 * each step checks. Each ring's start listener posts a delayed message to mListenHandler, whose
 * handler starts the next ring, so the rings chain from first to fourth and back until the level
 * drops below 40 or stopAnimation runs. The running and firstlaunch flags are shared by the
 * listeners, the handler and setState.
 */
package com.samsung.android.svoiceime.vi;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.PathInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.samsung.android.svoiceime.AudioWaveReader;
import com.samsung.android.svoiceime.PhLog;
import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.TaskGuiState;

public class DynamicAnimatorHelper extends BaseMicAnimation {
    /**
     * The handler compares mRms against the literal 40, which equals this level; a reading below
     * it ends the ring chain.
     */
    private static final int ASR_RMS_THRESHOLD_LEVEL = 40;
    /**
     * Delay between one ring starting and the next; the listeners and the speak countdown use the
     * same literal 250.
     */
    private static final int ASR_WAVE_GENERATION_DURATION_MS = 250;
    private static final int ASR_WAVE_READ_DURATION_MS = 250;
    /**
     * Message codes handled by mListenHandler: 0 starts listening, 1 is the speak countdown and 2
     * advances the ring chain. The switch uses the same numbers as literals.
     */
    private static final int HANDLE_MESSAGE_LISTEN = 0;
    private static final int HANDLE_MESSAGE_LISTEN_PROCESSING = 2;
    private static final int HANDLE_MESSAGE_SPEAK = 1;
    private static final String TAG = "DynamicAnimatorHelper";
    private AlphaAnimation alphaAnimation;
    private AlphaAnimation alphaAnimation1;
    private AlphaAnimation alphaAnimation2;
    private AlphaAnimation alphaAnimation3;
    private ImageView animatedView;
    private ImageView animatedView1;
    private ImageView animatedView2;
    private ImageView animatedView3;
    private ImageView listeningView;
    /**
     * True from startAnimation until stopAnimation or a quiet RMS reading. Every chained step
     * returns early when it is false, which turns leftover delayed messages into no-ops.
     */
    private boolean running = false;
    private State mState = State.IDLE;
    private boolean mIsAgentFeedback = false;
    /**
     * True until the first ring has started once. It makes the first hand-off wait the full 833
     * ms, and setState requires it before starting to listen. Reset whenever the animation stops.
     */
    private boolean firstlaunch = true;
    private boolean mIsListening = false;
    /**
     * Created with the no-argument Handler constructor while the view is built, so it uses that
     * thread's looper and every ring step runs on that thread.
     */
    private Handler mListenHandler = new Handler() {
        public void handleMessage(Message message) {
            String log;
            super.handleMessage(message);
            PhLog.d("DynamicAnimatorHelper", "VI Handler handleMessage");
            switch (message.what) {
                case 0:
                    // Starts only if listening was requested and nothing is already running, so
                    // repeated code 0 messages can't start a second chain.
                    if (DynamicAnimatorHelper.this.mIsListening && !DynamicAnimatorHelper.this.isAnimPlaying()) {
                        DynamicAnimatorHelper.this.startAnimation();
                        DynamicAnimatorHelper.this.animatedView.startAnimation(DynamicAnimatorHelper.this.set);
                        DynamicAnimatorHelper.this.mState = State.ASR;
                        log = "Bixby Listen...";
                        break;
                    } else
                        return;
                case 1:
                    if (!DynamicAnimatorHelper.this.mIsAgentFeedback) {
                        return;
                    }
                    // arg1 counts the remaining ticks: a message with arg1 3 reposts itself with
                    // 2, 1 and 0 at 250 ms intervals, and the one arriving with 0 clears
                    // mIsAgentFeedback and ends the countdown. Clearing the flag sooner stops it
                    // at the next tick.
                    if (message.arg1 >= 1) {
                        Message msg = new Message();
                        msg.what = message.what;
                        msg.arg1 = message.arg1 - 1;
                        if (DynamicAnimatorHelper.this.mListenHandler != null) {
                            DynamicAnimatorHelper.this.mListenHandler.sendMessageDelayed(msg, 250);
                        }
                        log = "Bixby Speak... left" + msg.arg1;
                        break;
                    }
                    DynamicAnimatorHelper.this.mIsAgentFeedback = false;
                    return;
                case 2:
                    if (!DynamicAnimatorHelper.this.isAnimPlaying()) {
                        return;
                    }
                    // arg1 names the ring to start, 1 through 4 for animatedView through
                    // animatedView3. Each ring's start listener posts the following number, so the
                    // chain continues only through these branches.
                    if (DynamicAnimatorHelper.this.mRms >= 40) {
                        if (message.arg1 == 1) {
                            DynamicAnimatorHelper.this.animatedView.startAnimation(DynamicAnimatorHelper.this.set);
                            return;
                        } else if (message.arg1 == 2) {
                            DynamicAnimatorHelper.this.animatedView1.startAnimation(DynamicAnimatorHelper.this.set1);
                            return;
                        } else if (message.arg1 == 3) {
                            DynamicAnimatorHelper.this.animatedView2.startAnimation(DynamicAnimatorHelper.this.set2);
                            return;
                        } else if (message.arg1 == 4) {
                            DynamicAnimatorHelper.this.animatedView3.startAnimation(DynamicAnimatorHelper.this.set3);
                            return;
                        } else {
                            log = "Unknown message..";
                            break;
                        }
                    } else {
                        // Quiet input ends the chain; resetting firstlaunch lets the next
                        // LISTENING state start it again.
                        DynamicAnimatorHelper.this.setAnimPlaying(false);
                        DynamicAnimatorHelper.this.firstlaunch = true;
                        log = "RMS not upto that level..";
                        break;
                    }
                default:
                    return;
            }
            PhLog.d("DynamicAnimatorHelper", log);
        }
    };
    private AnimationSet set;
    private AnimationSet set1;
    private AnimationSet set2;
    private AnimationSet set3;
    private AudioWaveReader mWaveReader;
    private int mRms = 0;
    private ScaleAnimation scaleAnimation;
    private ScaleAnimation scaleAnimation1;
    private ScaleAnimation scaleAnimation2;
    private ScaleAnimation scaleAnimation3;
    private ImageView staticView;

    public DynamicAnimatorHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        PhLog.d(TAG, "init()");
        this.firstlaunch = true;
        this.staticView = findViewById(R.id.static_view);
        this.listeningView = findViewById(R.id.listening_view);
        this.animatedView = findViewById(R.id.animated_view);
        this.animatedView1 = findViewById(R.id.animated_view1);
        this.animatedView2 = findViewById(R.id.animated_view2);
        this.animatedView3 = findViewById(R.id.animated_view3);
    }

    private void initListeners() {
        prepareAnimations();
    }

    /**
     * Builds four identical sets, one per ring: scale from 1x to 3x around the centre while alpha
     * goes from 1 to 0 over 833 ms. fillAfter keeps the enlarged, transparent end state until
     * cleared. AnimationSet(false) lets each child keep its own interpolator. Only the listeners
     * differ.
     */
    private void prepareAnimations() {
        this.scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.scaleAnimation.setDuration(833);
        this.alphaAnimation.setDuration(833);
        this.scaleAnimation.setFillAfter(true);
        this.alphaAnimation.setFillAfter(true);
        this.scaleAnimation.setInterpolator(new SineOut33());
        this.alphaAnimation.setInterpolator(new SineOut33());
        this.set = new AnimationSet(false);
        this.set.addAnimation(this.scaleAnimation);
        this.set.addAnimation(this.alphaAnimation);
        this.set.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Worked timing: the first ring starts at 0 ms and posts the second for 833 ms,
                // after the first has fully faded. Later rings follow at 1083, 1333 and 1583 ms.
                // From then on a new ring starts every 250 ms, each ring restarting every 1000 ms,
                // so up to four rings overlap.
                if (DynamicAnimatorHelper.this.firstlaunch) {
                    DynamicAnimatorHelper.this.mListenHandler.sendMessageDelayed(Message.obtain(DynamicAnimatorHelper.this.mListenHandler, 2, 2, 0), 833);
                    DynamicAnimatorHelper.this.firstlaunch = false;
                } else {
                    DynamicAnimatorHelper.this.mListenHandler.sendMessageDelayed(Message.obtain(DynamicAnimatorHelper.this.mListenHandler, 2, 2, 0), 250);
                }
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.scaleAnimation1 = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
        this.scaleAnimation1.setDuration(833);
        this.alphaAnimation1.setDuration(833);
        this.scaleAnimation1.setFillAfter(true);
        this.alphaAnimation1.setFillAfter(true);
        this.scaleAnimation1.setInterpolator(new SineOut33());
        this.alphaAnimation1.setInterpolator(new SineOut33());
        this.set1 = new AnimationSet(false);
        this.set1.addAnimation(this.scaleAnimation1);
        this.set1.addAnimation(this.alphaAnimation1);
        this.set1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                DynamicAnimatorHelper.this.mListenHandler.sendMessageDelayed(Message.obtain(DynamicAnimatorHelper.this.mListenHandler, 2, 3, 0), 250);
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.scaleAnimation2 = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        this.scaleAnimation2.setDuration(833);
        this.alphaAnimation2.setDuration(833);
        this.scaleAnimation2.setFillAfter(true);
        this.alphaAnimation2.setFillAfter(true);
        this.scaleAnimation2.setInterpolator(new SineOut33());
        this.alphaAnimation2.setInterpolator(new SineOut33());
        this.set2 = new AnimationSet(false);
        this.set2.addAnimation(this.scaleAnimation2);
        this.set2.addAnimation(this.alphaAnimation2);
        this.set2.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                DynamicAnimatorHelper.this.mListenHandler.sendMessageDelayed(Message.obtain(DynamicAnimatorHelper.this.mListenHandler, 2, 4, 0), 250);
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.scaleAnimation3 = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.alphaAnimation3 = new AlphaAnimation(1.0f, 0.0f);
        this.scaleAnimation3.setDuration(833);
        this.alphaAnimation3.setDuration(833);
        this.scaleAnimation3.setFillAfter(true);
        this.alphaAnimation3.setFillAfter(true);
        this.scaleAnimation3.setInterpolator(new SineOut33());
        this.alphaAnimation3.setInterpolator(new SineOut33());
        this.set3 = new AnimationSet(false);
        this.set3.addAnimation(this.scaleAnimation3);
        this.set3.addAnimation(this.alphaAnimation3);
        this.set3.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // The fourth ring hands back to the first, closing the loop.
                DynamicAnimatorHelper.this.mListenHandler.sendMessageDelayed(Message.obtain(DynamicAnimatorHelper.this.mListenHandler, 2, 1, 0), 250);
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Shows the ring and listening views in place of the static one and marks the chain as
     * running; the caller must start the first ring itself.
     */
    private void startAnimation() {
        PhLog.d(TAG, "startAnimation:" + this.animatedView);
        this.staticView.setVisibility(View.INVISIBLE);
        this.listeningView.setVisibility(View.VISIBLE);
        this.animatedView.setVisibility(View.VISIBLE);
        this.animatedView1.setVisibility(View.VISIBLE);
        this.animatedView2.setVisibility(View.VISIBLE);
        this.animatedView3.setVisibility(View.VISIBLE);
        setAnimPlaying(true);
    }

    /**
     * Reverses startAnimation and clears every ring's animation, which also drops the fillAfter
     * end state. Delayed messages already queued are not removed; they return early because
     * running is now false.
     */
    private void stopAnimation() {
        PhLog.d(TAG, "stopAnimation:" + this.animatedView);
        this.staticView.setVisibility(View.VISIBLE);
        this.listeningView.setVisibility(View.INVISIBLE);
        this.animatedView.setVisibility(View.INVISIBLE);
        this.animatedView1.setVisibility(View.INVISIBLE);
        this.animatedView2.setVisibility(View.INVISIBLE);
        this.animatedView3.setVisibility(View.INVISIBLE);
        setAnimPlaying(false);
        this.firstlaunch = true;
        this.animatedView.clearAnimation();
        this.animatedView1.clearAnimation();
        this.animatedView2.clearAnimation();
        this.animatedView3.clearAnimation();
    }

    public boolean isAnimPlaying() {
        return this.running;
    }

    /**
     * Views and animation sets are prepared only here, so setState relies on this view having been
     * inflated from a layout first.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
        initListeners();
    }

    public void setAnimPlaying(boolean running) {
        this.running = running;
    }

    public void setAudioReader(AudioWaveReader reader) {
        this.mWaveReader = reader;
    }

    /**
     * Stores the latest level for the next chain step to read; nothing is redrawn here.
     */
    public void setRms(int rms) {
        this.mRms = rms;
    }

    /**
     * Maps the GUI state to the internal state and starts or stops the rings. The previous mState
     * decides whether INIT stops anything.
     */
    public void setState(TaskGuiState.GuiState guiState) {
        PhLog.d(TAG, "setState " + guiState.toString());
        State state;
        switch (guiState) {
            case LISTENING:
                state = State.LISTEN;
                this.mIsListening = true;
                // The condition reduces to: handler present, not playing and firstlaunch true. For
                // example, after stopAnimation running is false and firstlaunch is true, so a code
                // 0 message is sent. A second LISTENING during playback sends nothing.
                if (!(this.mListenHandler == null || ((isAnimPlaying() && this.set.hasEnded()) || isAnimPlaying() || !this.firstlaunch))) {
                    PhLog.d(TAG, "call coming from BixbyDictView and anim is not playing");
                    this.mListenHandler.sendMessage(Message.obtain(this.mListenHandler, 0));
                }
                break;
            case INIT:
                state = State.DONE;
                // INIT stops only when the rings may be showing from an earlier listening or
                // processing state; from IDLE, DONE or SPEAK it leaves the views as they are.
                if (this.mState == State.PROCESSING || this.mState == State.LISTEN || this.mState == State.ASR) {
                    stopAnimation();
                }
                break;
            case PROCESSING:
                state = State.PROCESSING;
                stopAnimation();
                break;
            default:
                state = State.IDLE;
                PhLog.d(TAG, guiState.toString());
                stopAnimation();
                break;
        }
        // For LISTENING this records LISTEN. The queued code 0 message is handled later and
        // overwrites it with ASR when the first ring starts.
        this.mState = state;
    }

    /**
     * Cubic Bezier easing through control points (0.17, 0.17) and (0.67, 1.0): it starts at a
     * moderate rate and slows into the end. It is used for both the growth and the fade.
     */
    private static class SineOut33 extends PathInterpolator {
        public SineOut33() {
            super(0.17f, 0.17f, 0.67f, 1.0f);
        }
    }

    /**
     * ASR is set only by the handler when the first ring starts; LISTEN, PROCESSING, DONE and IDLE
     * are set by setState.
     */
    private enum State {
        IDLE,
        DONE,
        LISTEN,
        ASR,
        SPEAK,
        PROCESSING
    }
}
