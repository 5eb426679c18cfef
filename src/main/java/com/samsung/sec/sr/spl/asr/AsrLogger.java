/*
 * Routes formatted log messages through one static Loggable, always under the eASR tag.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrLogger {
  public interface Loggable {
    int i(String tag, String msg);
    int w(String tag, String msg);
    int d(String tag, String msg);
    int e(String tag, String msg);
    int v(String tag, String msg);
  }
  public static final String TAG = "eASR";
  /**
   * Stays null until setLogger is called; any logging call made before that throws
   * NullPointerException.
   */
  private static Loggable logger = null;
  public static void setLogger(Loggable _logger) {
    logger = _logger;
  }
  /**
   * The first argument is a String.format pattern, so a literal percent sign in it must be written
   * as %%.
   */
  public static void i(String format, Object... args) {
    logger.i(TAG, String.format(format, args));
  }
  public static void w(String format, Object... args) {
    logger.w(TAG, String.format(format, args));
  }
  public static void d(String format, Object... args) {
    logger.d(TAG, String.format(format, args));
  }
  public static void e(String format, Object... args) {
    logger.e(TAG, String.format(format, args));
  }
  public static void v(String format, Object... args) {
    logger.v(TAG, String.format(format, args));
  }
}
