package com.samsung.android.dummy;

public final class R {
   private R() {
   }
}
