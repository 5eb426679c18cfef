/*
 * Holds one shared registry that maps integer keys to factories, each building a
 * ByteWriteInterceptor from a format-and-chain callback and a downstream interceptor.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;

import com.samsung.phoebus.pipe.ByteWriteInterceptor;
import com.samsung.phoebus.pipe.DecoratorChain;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

class CodecManager {
  private static final String TAG = "CodecManager";

  private Map<Integer,
      BiFunction<BiConsumer<AudioFormat, DecoratorChain>, ByteWriteInterceptor,
          ByteWriteInterceptor>>
      mCodecMap;
  private static CodecManager instance;

  private CodecManager() {
    mCodecMap = new ConcurrentHashMap<>();
    // Only key 0 is registered here, so any other key looks up null unless a caller adds it.
    mCodecMap.put(0, JaguarParser::new);
  }

  public static CodecManager getInstance() {
    if (instance == null) {
      synchronized (TAG) {
        // The second null check under the lock stops two first callers from building separate
        // instances.
        if (instance == null) {
          instance = new CodecManager();
        }
      }
    }
    return instance;
  }

  public Map<Integer,
      BiFunction<BiConsumer<AudioFormat, DecoratorChain>, ByteWriteInterceptor,
          ByteWriteInterceptor>>
      getMapByAudiFormat() {
    // Returns the live map, so entries that callers add are shared by everyone.
    return mCodecMap;
  }
}
