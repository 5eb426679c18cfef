/*
 * Defines a protobuf-lite message with no fields. Every static parse method hands the shared,
 * frozen default instance to the library as a template, and the library then calls back into
 * dynamicMethod to create, merge, parse and visit instances. Parsing reads each field and throws
 * it away, so well-formed input always yields an empty message. Both the serialized size and the
 * written output are empty.
 */
package com.samsung.dict.serverInfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ServerInfoRequest extends GeneratedMessageLite<ServerInfoRequest, ServerInfoRequest.Builder> implements ServerInfoRequestOrBuilder {
   /**
    * Shared, frozen template that every factory and parse method starts from. It is assigned once
    * in the static block at the end of the class.
    */
   private static final ServerInfoRequest DEFAULT_INSTANCE;
   /**
    * Created lazily under GET_PARSER. It is volatile so that the double-checked lock publishes a
    * fully built parser to other threads.
    */
   private static volatile Parser<ServerInfoRequest> PARSER;

   private ServerInfoRequest() {
   }

   public static ServerInfoRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ServerInfoRequest.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Merges the prototype into a fresh builder; with no fields, the result matches the one from
    * newBuilder().
    */
   public static ServerInfoRequest.Builder newBuilder(ServerInfoRequest prototype) {
      return ((ServerInfoRequest.Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static ServerInfoRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ServerInfoRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerInfoRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<ServerInfoRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * The library selects an operation through the MethodToInvoke code instead of separate
    * overrides, and arg0 and arg1 mean something different in each case.
    */
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ServerInfoRequest();
      // Any non-null result reports the message as initialized; there are no required fields to
      // check.
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      // There are no repeated or nested fields to freeze, so there is nothing to do here.
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new ServerInfoRequest.Builder();
      // With no fields, merging or comparing has nothing to visit and returns this unchanged.
      case VISIT:
         Visitor visitor = (Visitor)arg0;
         ServerInfoRequest other = (ServerInfoRequest)arg1;
         return this;
      case MERGE_FROM_STREAM:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         // Reads until tag 0 (end of input) or until skipField returns false (an end-group tag).
         // Every other tag is skipped because the message declares no fields.
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0 && input.skipField(tag)) {
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped,
               // with the partly parsed message attached.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // Parsing falls through into this case, so MERGE_FROM_STREAM also returns the default
      // instance.
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         if (PARSER == null) {
            synchronized(ServerInfoRequest.class) {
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
      // A value of -1 means the size has not been computed yet. With no fields, the first call
      // caches 0 and later calls return it.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         this.memoizedSerializedSize = 0;
         return 0;
      }
   }

   public void writeTo(CodedOutputStream output) {
   }

   static {
      // Frozen during class initialization, before any caller can reach it, so sharing it never
      // exposes a mutable message.
      DEFAULT_INSTANCE = new ServerInfoRequest();
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Has no setters; it only wraps a copy of the default instance for the library's build and
    * merge paths.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ServerInfoRequest, ServerInfoRequest.Builder> implements ServerInfoRequestOrBuilder {
      private Builder() {
         super(ServerInfoRequest.DEFAULT_INSTANCE);
      }
   }
}
