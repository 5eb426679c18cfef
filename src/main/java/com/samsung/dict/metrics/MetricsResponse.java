/*
 * Supplies the protobuf lite plumbing for a message with no fields. A frozen default instance, a
 * parser created on first use, and dynamicMethod work together to answer the base class's requests
 * for instances, builders, merging and parsing. Reading drops every field until input ends, and
 * writing emits no bytes.
 */
package com.samsung.dict.metrics;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Answer to a Metrics call.
 * No field of it is known, so it has none: it serializes to zero bytes and parsing skips every
 * tag it meets.
 */
public final class MetricsResponse extends GeneratedMessageLite<MetricsResponse, MetricsResponse.Builder> implements MetricsResponseOrBuilder {
   /**
    * Frozen in the static block; every builder and parser() start from it.
    */
   private static final MetricsResponse DEFAULT_INSTANCE;
   /**
    * Volatile, so the double-checked, synchronized creation under GET_PARSER yields a single
    * shared parser.
    */
   private static volatile Parser<MetricsResponse> PARSER;

   private MetricsResponse() {
   }

   public static MetricsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MetricsResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static MetricsResponse.Builder newBuilder(MetricsResponse prototype) {
      // Merging copies nothing because no fields exist, so this equals newBuilder().
      return ((MetricsResponse.Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static Parser<MetricsResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new MetricsResponse();
      case IS_INITIALIZED:
         // A non-null reply counts as initialized, which always holds without required fields.
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         // No fields or lists to make immutable.
         return null;
      case NEW_BUILDER:
         return new MetricsResponse.Builder();
      case VISIT:
         return this;
      case MERGE_FROM_STREAM:
         CodedInputStream input = (CodedInputStream)arg0;
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               // Tag 0 marks end of input, and a false skipField marks an end-group tag; either
               // stops reading, and every other field is discarded.
               if (tag != 0 && input.skipField(tag)) {
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Wraps the error unchecked, with the partial message attached.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               // The I/O failure is converted to a protocol error so callers see one type.
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // Reached by falling through after parsing; returns the default instance.
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         if (PARSER == null) {
            synchronized(MetricsResponse.class) {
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
      // Caches the size for the base class.
      this.memoizedSerializedSize = 0;
      return 0;
   }

   public void writeTo(CodedOutputStream output) {
   }

   static {
      DEFAULT_INSTANCE = new MetricsResponse();
      DEFAULT_INSTANCE.makeImmutable();
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MetricsResponse, MetricsResponse.Builder> implements MetricsResponseOrBuilder {
      private Builder() {
         super(MetricsResponse.DEFAULT_INSTANCE);
      }
   }
}
