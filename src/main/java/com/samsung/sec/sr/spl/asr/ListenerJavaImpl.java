/*
 * Turns each native result string into an AsrResult for the user listener. Only a final result,
 * after the listener has seen it, moves the shared AsrState to FINISH with DECODING_DONE.
 */
package com.samsung.sec.sr.spl.asr;

class ListenerJavaImpl extends ListenerJava
{
    private AsrJava.AsrListener listener;
    private AsrState state;

    public ListenerJavaImpl(AsrJava.AsrListener _listener, AsrState _state)
    {
        listener = _listener;
        state = _state;
    }

    @Override
    public void onAsrResult(String result, int step)
    {
        AsrResult asrResult = new AsrResult(result);
        listener.onAsrResult(asrResult);
        if (asrResult.isFinal)
        {
            state.getFinalResult();
        }
    }
}
