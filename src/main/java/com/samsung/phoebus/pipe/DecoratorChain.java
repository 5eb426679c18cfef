/*
 * Base for a singly linked chain of ByteWriteInterceptor stages. writeToNext, close and complete
 * each pass on to the next stage, so a call on the head travels down every linked stage in order.
 */
package com.samsung.phoebus.pipe;

import java.util.Optional;

public abstract class DecoratorChain implements ByteWriteInterceptor, AutoCloseable {

    private DecoratorChain mNext;

    /**
     * Returns 0 when no next stage is set; otherwise it passes the whole array through the
     * two-argument write.
     */
    protected int writeToNext(byte[] raw, int type) {
        return Optional.ofNullable(mNext)
                    .map(next -> next.write(raw, type))
                    .orElse(0);
    }

    @Override
    public void close() {
        try {
            // Any exception the next stage throws on close is printed and swallowed, so close here
            // does not throw.
            if (null != mNext) mNext.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void complete() {
        if (null != mNext) {
            mNext.complete();
        }
    }

    /**
     * Returns this so stages can be linked fluently; it is final, so subclasses cannot change how
     * linking works.
     */
    public final DecoratorChain setNext(DecoratorChain next) {
        this.mNext = next;
        return this;
    }

    public DecoratorChain getNext() {
        return mNext;
    }

    public boolean hasNext() {
        return null != mNext;
    }
}
