/*
 * Declares no fields, methods or constructors.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrNative {
}
