/*
 * Tracks the recognizer's lifecycle state (UNDEFINED, INIT, START, FINISH), turns transitions into
 * status callbacks and turns failed operations into error codes chosen from the current state.
 * init() and loadDecoder() each set a flag, and only once both flags are set, in either order,
 * does checkInitAllDone move to INIT and report INIT_DONE. startDecoding, getFinalResult and
 * cancel switch the state unconditionally and report a status, while deinit returns to UNDEFINED
 * and clears both flags without reporting. The *Failed methods never change state; they map it to
 * an AsrError and pass it to sendError.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrState
{

    private State state;
    /**
     * Set by init(); only together with loadDecoder does it allow the move to INIT.
     */
    private boolean init;
    private boolean loadDecoder;
    /**
     * When null, errors are only logged.
     */
    private ErrorListener errorListener;
    /**
     * When null, each status is logged and NO_STATUS_LISTENER is sent as an error instead.
     */
    private StatusListener statusListener;

    /**
     * Starts with no listeners, so any status sent before setStatusListener takes the error path.
     */
    AsrState()
    {
        state = State.UNDEFINED;
        init = false;
        loadDecoder = false;
        errorListener = null;
        statusListener = null;
        AsrLogger.d("[AsrState] set to UNDEFINED");
    }

    /**
     * Example: init() then loadDecoder(). The first call returns at the loadDecoder check, and the
     * second sets INIT and sends INIT_DONE. The flags stay true, so a later init() resets the
     * state to INIT from START or FINISH and sends INIT_DONE again.
     */
    private void checkInitAllDone()
    {
        if (init == false)
        {
            AsrLogger.d("[AsrState] will be set to INIT state after init called");
            return;
        }

        if (loadDecoder == false)
        {
            AsrLogger.d("[AsrState] will be set to INIT state after loadDecoder called");
            return;
        }

        AsrLogger.d("[AsrState] set to INIT");
        state = State.INIT;
        sendStatus(AsrStatus.INIT_DONE);
    }

    private void sendError(AsrError errorCode)
    {
        if (errorListener == null)
        {
            AsrLogger.e("[AsrState] no error listener, error code is: " + errorCode.toString());
        }
        else
        {
            errorListener.onAsrError(errorCode);
        }
    }

    private void sendStatus(AsrStatus statusCode)
    {
        if (statusListener == null)
        {
            AsrLogger.e("[AsrState] no status listener, status code is: " + statusCode.toString());
            // With neither listener set, this logs twice: once for the status, then once for this
            // error.
            sendError(AsrError.NO_STATUS_LISTENER);
        }
        else
        {
            statusListener.onAsrStatus(statusCode);
        }
    }

    /**
     * Moves to FINISH from any state, even UNDEFINED.
     */
    synchronized void cancel()
    {
        /* cancel also can be called at any time according to the current asr states */
        state = State.FINISH;
        AsrLogger.d("[AsrState] set to FINISH");
        sendStatus(AsrStatus.DECODING_CANCELED);
    }

    void cancelFailed()
    {
        AsrLogger.e("[AsrState] cancel failed, current state: " + state.toString());

        AsrError error;
        // A START state falls to the default INVALID_LOGIC_ERROR.
        switch (state)
        {
        case UNDEFINED:
            error = AsrError.INIT_NOT_CALLED;
            break;
        case INIT:
        case FINISH:
            error = AsrError.START_NOT_CALLED;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    /**
     * No status is sent here; both init() and loadDecoder() must be called again to reach INIT.
     */
    synchronized void deinit()
    {
        /* deinit also can be called at any time according to the current asr states */
        state = State.UNDEFINED;
        init = false;
        loadDecoder = false;
        AsrLogger.d("[AsrState] set to UNDEFINED");
    }

    void deinitFailed()
    {
        AsrLogger.e("[AsrState] deinit failed, current state: " + state.toString());

        AsrError error;
        // Only START gets a specific error; every other state maps to INVALID_LOGIC_ERROR.
        switch (state)
        {
        case START:
            // until decoding is finished or cancelled, deinit can't be called
            error = AsrError.DEINIT_CALLED_WHEN_DECODING;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    /**
     * Reached from ListenerJavaImpl when a result is final.
     */
    synchronized void getFinalResult()
    {
        state = State.FINISH;
        AsrLogger.d("[AsrState] set to FINISH");
        sendStatus(AsrStatus.DECODING_DONE);
    }

    synchronized void init()
    {
        init = true;
        checkInitAllDone();
    }

    void initFailed()
    {
        AsrLogger.e("[AsrState] init failed, current state: " + state.toString());

        AsrError error;
        // UNDEFINED falls to INVALID_LOGIC_ERROR.
        switch (state)
        {
        case INIT:
        case FINISH:
            error = AsrError.INIT_FAILED;
            break;
        case START:
            // until decoding is finished or cancelled, init can't be called
            error = AsrError.INIT_CALLED_WHEN_DECODING;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    synchronized void loadDecoder()
    {
        loadDecoder = true;
        checkInitAllDone();
    }

    void loadDecoderFailed()
    {
        AsrLogger.e("[AsrState] loadDecoder failed, current state: " + state.toString());

        AsrError error;
        // Same mapping as initFailed, so a load failure while decoding reports
        // INIT_CALLED_WHEN_DECODING.
        switch (state)
        {
        case INIT:
        case FINISH:
            error = AsrError.INIT_FAILED;
            break;
        case START:
            error = AsrError.INIT_CALLED_WHEN_DECODING;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    void onSpeechEndFailed()
    {
        AsrLogger.e("[AsrState] onSpeechEnd failed, current state: " + state.toString());

        AsrError error;
        switch (state)
        {
        case UNDEFINED:
            error = AsrError.INIT_NOT_CALLED;
            break;
        case INIT:
        case FINISH:
            error = AsrError.START_NOT_CALLED;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    void resetInputBufferFailed()
    {
        AsrLogger.e("[AsrState] resetInputBuffer failed, current state: " + state.toString());

        AsrError error;
        // Every state except UNDEFINED maps to INVALID_LOGIC_ERROR.
        switch (state)
        {
        case UNDEFINED:
            error = AsrError.INIT_NOT_CALLED;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    void sendAsrDataFailed()
    {
        AsrLogger.e("[AsrState] sendAsrData failed, current state: " + state.toString());

        AsrError error;
        // START and FINISH fall to INVALID_LOGIC_ERROR.
        switch (state)
        {
        case UNDEFINED:
            error = AsrError.INIT_NOT_CALLED;
            break;
        case INIT:
            // until decoding is started, sendAsrData can't be called
            error = AsrError.START_NOT_CALLED;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    /**
     * Not synchronized and always returns 0; passing null switches errors back to logging only.
     */
    int setErrorListener(ErrorListener listener)
    {
        // this method can be called at any time according to the current asr state
        // this cannot fail
        errorListener = listener;
        return 0;
    }

    int setStatusListener(StatusListener listener)
    {
        // this method can be called at any time according to the current asr state
        // this cannot fail
        statusListener = listener;
        return 0;
    }

    /**
     * Moves to START from any state, even UNDEFINED, and reports DECODING_STARTED.
     */
    synchronized void startDecoding()
    {
        /* startDecoding also can be called at any time according to the current asr states */
        state = State.START;
        AsrLogger.d("[AsrState] set to START");
        sendStatus(AsrStatus.DECODING_STARTED);
    }

    void startDecodingFailed()
    {
        AsrLogger.e("[AsrState] startDecoding failed, current state: " + state.toString());

        AsrError error;
        // INIT and FINISH fall to INVALID_LOGIC_ERROR.
        switch (state)
        {
        case UNDEFINED:
            error = AsrError.INIT_NOT_CALLED;
            break;
        case START:
            // decoding is already running
            error = AsrError.START_FAILED_INAPPROPRIATE_STATUS;
            break;
        default:
            error = AsrError.INVALID_LOGIC_ERROR;
            break;
        }
        sendError(error);
    }

    public interface ErrorListener
    {
        void onAsrError(AsrError error);
    }

    public interface StatusListener
    {
        void onAsrStatus(AsrStatus status);
    }

    enum State
    {
        UNDEFINED,
        INIT,
        START,
        FINISH
    }

}
