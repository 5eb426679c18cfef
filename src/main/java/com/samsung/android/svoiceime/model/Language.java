package com.samsung.android.svoiceime.model;

/**
 * A dictation language: its locale code in "ll_CC" form and the name shown for it.
 */
public class Language {
    private final String code;
    private final String name;

    /**
     * Both values are kept as given. Nothing checks the form of the code.
     */
    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
