/*
 * Base for a stage from inputs to outputs; output hands each result to the consumer given at
 * construction.
 */
package com.samsung.phoebus.container;

import java.util.function.Consumer;

public abstract class Filter<I, O> {
    private final Consumer<O> mOut;

    public Filter(Consumer<O> out) {
        mOut = out;
    }

    public void input(I input) {
    }

    public void output(O output) {
        mOut.accept(output);
    }
}
