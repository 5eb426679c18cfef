/*
 * Process-wide holder for the list of Bixby-supported locale strings. Calling getInstance before
 * initialize gives an instance backed by an empty list, and that instance stays in place until
 * initialize replaces it.
 */
package com.samsung.android.svoiceime.repository;

import java.util.Collections;
import java.util.List;

public class BixbyLocaleRepository {
    private static BixbyLocaleRepository repository;
    private List<String> bixbySupportedLocales;

    private BixbyLocaleRepository(List<String> bixbySupportedLocales) {
        this.bixbySupportedLocales = bixbySupportedLocales;
    }

    public static BixbyLocaleRepository getInstance() {
        if (null == repository) {
            repository = new BixbyLocaleRepository(Collections.emptyList());
        }
        return repository;
    }

    public static void initialize(List<String> bixbySupportedLocales) {
        // Each call swaps in a new instance, and references obtained earlier keep their old list.
        repository = new BixbyLocaleRepository(bixbySupportedLocales);
    }

    public List<String> getBixbySupportedLocales() {
        return bixbySupportedLocales;
    }
}
