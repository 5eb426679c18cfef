/*
 * A protobuf-lite message whose behaviour is all routed through dynamicMethod. The library calls
 * it with a MethodToInvoke to create instances and builders, to merge from a stream, and to fetch
 * the parser. A single immutable DEFAULT_INSTANCE, built in the static block, backs
 * getDefaultInstance, newBuilder and parser.
 */
package com.samsung.dict.analytics;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Answer to an Analytics call.
 * No field of it is known, so it has none: it serializes to zero bytes and parsing skips every
 * tag it meets.
 */
public final class AnalyticsResponse extends GeneratedMessageLite<AnalyticsResponse, AnalyticsResponse.Builder> implements AnalyticsResponseOrBuilder {
   private static final AnalyticsResponse DEFAULT_INSTANCE;
   /**
    * Created lazily in GET_PARSER under the class lock. It is volatile so the double check sees a
    * fully built parser.
    */
   private static volatile Parser<AnalyticsResponse> PARSER;

   private AnalyticsResponse() {
   }

   public static AnalyticsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Builders start from the default instance through toBuilder.
    */
   public static AnalyticsResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static AnalyticsResponse.Builder newBuilder(AnalyticsResponse prototype) {
      return ((AnalyticsResponse.Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static Parser<AnalyticsResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new AnalyticsResponse();
      case IS_INITIALIZED:
         // With no required fields there is nothing to check, and the default instance is
         // returned.
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         // No fields means nothing to freeze.
         return null;
      case NEW_BUILDER:
         return new AnalyticsResponse.Builder();
      case VISIT:
         // No fields to visit or merge, so the message itself is returned.
         return this;
      case MERGE_FROM_STREAM:
         CodedInputStream input = (CodedInputStream)arg0;
         boolean done = false;

         // Tag 0 marks the end of input. Any other tag is skipped until skipField returns false,
         // which happens on an end-group tag.
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0 && input.skipField(tag)) {
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Wrapped as a RuntimeException, with the partly read message attached.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // Reached by falling through from the parse loop, so a merge from a stream also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Double-checked, so only the first caller builds the parser.
         if (PARSER == null) {
            synchronized(AnalyticsResponse.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public int getSerializedSize() {
      // Caches the size of zero as well as returning it.
      this.memoizedSerializedSize = 0;
      return 0;
   }

   public void writeTo(CodedOutputStream output) {
   }

   static {
      DEFAULT_INSTANCE = new AnalyticsResponse();
      // Frozen before any builder or parser can be made from it.
      DEFAULT_INSTANCE.makeImmutable();
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AnalyticsResponse, AnalyticsResponse.Builder> implements AnalyticsResponseOrBuilder {
      private Builder() {
         super(AnalyticsResponse.DEFAULT_INSTANCE);
      }
   }
}
