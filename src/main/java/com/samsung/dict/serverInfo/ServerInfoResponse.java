/*
 * Defines a protobuf-lite message with three optional UTF-8 string fields, numbered 1 to 3. Each
 * field is stored as a String that starts empty, and only the Builder may change it; the Builder
 * copies its instance before the first write. An empty string counts as unset: getSerializedSize
 * and writeTo leave such fields out, and VISIT treats them as absent. The library drives parsing
 * through MERGE_FROM_STREAM, which maps wire tags onto the three fields, while getSerializedSize
 * caches its result for reuse.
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

public final class ServerInfoResponse extends GeneratedMessageLite<ServerInfoResponse, ServerInfoResponse.Builder> implements ServerInfoResponseOrBuilder {
   /**
    * Field number used in the wire tag; tag = (number << 3) | 2 for length-delimited strings, so
    * field 1 gives 10.
    */
   public static final int SERVERVERSION_FIELD_NUMBER = 1;
   /**
    * Never null: the field initializer and every setter keep a non-null value, and the presence
    * checks below rely on that.
    */
   private String serverVersion_ = "";
   public static final int PROTOBUFDEFVERSION_FIELD_NUMBER = 2;
   private String protobufDefVersion_ = "";
   public static final int COMMITHASH_FIELD_NUMBER = 3;
   private String commitHash_ = "";
   /**
    * Frozen shared instance. Its empty field values are what the clear methods restore.
    */
   private static final ServerInfoResponse DEFAULT_INSTANCE;
   /**
    * Built lazily with double-checked locking; volatile makes the finished parser visible to other
    * threads.
    */
   private static volatile Parser<ServerInfoResponse> PARSER;

   private ServerInfoResponse() {
   }

   public String getServerVersion() {
      return this.serverVersion_;
   }

   public ByteString getServerVersionBytes() {
      // Encodes the String again on every call, so each call returns a new ByteString.
      return ByteString.copyFromUtf8(this.serverVersion_);
   }

   /**
    * Private so that only the Builder, after copyOnWrite, can mutate an instance.
    */
   private void setServerVersion(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.serverVersion_ = value;
      }
   }

   private void clearServerVersion() {
      // Takes the value from the default instance, which is the field initializer, so a cleared
      // field is again treated as unset.
      this.serverVersion_ = getDefaultInstance().getServerVersion();
   }

   private void setServerVersionBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         // Rejects bytes that are not valid UTF-8 before decoding, so the field never holds
         // malformed text.
         checkByteStringIsUtf8(value);
         this.serverVersion_ = value.toStringUtf8();
      }
   }

   public String getProtobufDefVersion() {
      return this.protobufDefVersion_;
   }

   public ByteString getProtobufDefVersionBytes() {
      return ByteString.copyFromUtf8(this.protobufDefVersion_);
   }

   /**
    * Same null rejection as setServerVersion; only the Builder calls it.
    */
   private void setProtobufDefVersion(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.protobufDefVersion_ = value;
      }
   }

   private void clearProtobufDefVersion() {
      this.protobufDefVersion_ = getDefaultInstance().getProtobufDefVersion();
   }

   /**
    * Validates the bytes as UTF-8 first, like setServerVersionBytes.
    */
   private void setProtobufDefVersionBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         checkByteStringIsUtf8(value);
         this.protobufDefVersion_ = value.toStringUtf8();
      }
   }

   public String getCommitHash() {
      return this.commitHash_;
   }

   public ByteString getCommitHashBytes() {
      return ByteString.copyFromUtf8(this.commitHash_);
   }

   /**
    * A null value throws instead of being stored, so the isEmpty checks elsewhere never see null.
    */
   private void setCommitHash(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.commitHash_ = value;
      }
   }

   private void clearCommitHash() {
      this.commitHash_ = getDefaultInstance().getCommitHash();
   }

   /**
    * Bad UTF-8 is rejected before the value replaces the current one.
    */
   private void setCommitHashBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         checkByteStringIsUtf8(value);
         this.commitHash_ = value.toStringUtf8();
      }
   }

   public static ServerInfoResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ServerInfoResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static ServerInfoResponse.Builder newBuilder(ServerInfoResponse prototype) {
      // Starts from the empty default and merges the prototype in, copying each non-empty field.
      return ((ServerInfoResponse.Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   /**
    * Reads a varint length prefix, then parses exactly that many bytes as one message.
    */
   public static ServerInfoResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ServerInfoResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerInfoResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   /**
    * The returned parser is the same object that GET_PARSER creates and caches.
    */
   public static Parser<ServerInfoResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ServerInfoResponse();
      // A non-null result reports the message as initialized, since no field is required.
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      // String fields are already immutable, so there is nothing to freeze.
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new ServerInfoResponse.Builder();
      // arg0 is the visitor, for example a merge or an equality check, and arg1 is the other
      // message. Non-empty means present, so when merging "1.0" here with "" there, visitString
      // keeps "1.0".
      case VISIT:
         Visitor visitor = (Visitor)arg0;
         ServerInfoResponse other = (ServerInfoResponse)arg1;
         this.serverVersion_ = visitor.visitString(!this.serverVersion_.isEmpty(), this.serverVersion_, !other.serverVersion_.isEmpty(), other.serverVersion_);
         this.protobufDefVersion_ = visitor.visitString(!this.protobufDefVersion_.isEmpty(), this.protobufDefVersion_, !other.protobufDefVersion_.isEmpty(), other.protobufDefVersion_);
         this.commitHash_ = visitor.visitString(!this.commitHash_.isEmpty(), this.commitHash_, !other.commitHash_.isEmpty(), other.commitHash_);
         return this;
      case MERGE_FROM_STREAM:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               // Tags combine the field number and wire type: 10 = (1 << 3) | 2, 18 = (2 << 3) |
               // 2, 26 = (3 << 3) | 2. A repeated tag overwrites the field, so the last value
               // wins.
               switch(tag) {
               // Tag 0 marks the end of the input.
               case 0:
                  done = true;
                  break;
               case 10:
                  // Throws on invalid UTF-8 instead of storing mangled text.
                  String s = input.readStringRequireUtf8();
                  this.serverVersion_ = s;
                  break;
               case 18:
                  s = input.readStringRequireUtf8();
                  this.protobufDefVersion_ = s;
                  break;
               case 26:
                  s = input.readStringRequireUtf8();
                  this.commitHash_ = s;
                  break;
               // Unknown fields are discarded. A false return marks an end-group tag and stops
               // parsing.
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Checked exceptions cannot leave dynamicMethod, so the error is wrapped with the
               // partial message attached.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               // Plain I/O errors are turned into protobuf parse errors first, so both failure
               // paths look alike to the caller.
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
      // The parse loop falls through to here, so MERGE_FROM_STREAM returns the default instance.
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         if (PARSER == null) {
            synchronized(ServerInfoResponse.class) {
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
      // A value of -1 means not yet computed; any other value is the cached result.
      int memoizedSize = this.memoizedSerializedSize;
      if (memoizedSize != -1) {
         return memoizedSize;
      } else {
         int size = 0;
         if (!this.serverVersion_.isEmpty()) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes; "abc" in
            // field 1 takes 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(1, this.getServerVersion());
         }

         if (!this.protobufDefVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getProtobufDefVersion());
         }

         if (!this.commitHash_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.getCommitHash());
         }

         // Cached here for later calls. Only the Builder mutates fields, and it copies its
         // instance before the first write.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Writes the fields in number order and skips empty ones, matching exactly what
    * getSerializedSize counted.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.serverVersion_.isEmpty()) {
         output.writeString(1, this.getServerVersion());
      }

      if (!this.protobufDefVersion_.isEmpty()) {
         output.writeString(2, this.getProtobufDefVersion());
      }

      if (!this.commitHash_.isEmpty()) {
         output.writeString(3, this.getCommitHash());
      }

   }

   static {
      DEFAULT_INSTANCE = new ServerInfoResponse();
      // Frozen during class initialization, before any factory or parser can return it.
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Each setter copies the wrapped instance before changing it, so a message that was already
    * built and shared is never altered.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ServerInfoResponse, ServerInfoResponse.Builder> implements ServerInfoResponseOrBuilder {
      private Builder() {
         super(ServerInfoResponse.DEFAULT_INSTANCE);
      }

      public String getServerVersion() {
         return ((ServerInfoResponse)this.instance).getServerVersion();
      }

      public ByteString getServerVersionBytes() {
         return ((ServerInfoResponse)this.instance).getServerVersionBytes();
      }

      public ServerInfoResponse.Builder setServerVersion(String value) {
         // Must run before the private setter; otherwise the change would reach a message that
         // build() has already handed out.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).setServerVersion(value);
         return this;
      }

      public ServerInfoResponse.Builder clearServerVersion() {
         // Copies first, then resets the field to the default so that serialization leaves it out.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).clearServerVersion();
         return this;
      }

      public ServerInfoResponse.Builder setServerVersionBytes(ByteString value) {
         // A bad UTF-8 value throws inside the instance setter, after the copy has already been
         // made.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).setServerVersionBytes(value);
         return this;
      }

      public String getProtobufDefVersion() {
         return ((ServerInfoResponse)this.instance).getProtobufDefVersion();
      }

      public ByteString getProtobufDefVersionBytes() {
         return ((ServerInfoResponse)this.instance).getProtobufDefVersionBytes();
      }

      public ServerInfoResponse.Builder setProtobufDefVersion(String value) {
         // Copy-then-write, like the other setters; a null value throws NullPointerException.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).setProtobufDefVersion(value);
         return this;
      }

      public ServerInfoResponse.Builder clearProtobufDefVersion() {
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).clearProtobufDefVersion();
         return this;
      }

      public ServerInfoResponse.Builder setProtobufDefVersionBytes(ByteString value) {
         // Copies the instance, then validates and decodes the bytes.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).setProtobufDefVersionBytes(value);
         return this;
      }

      public String getCommitHash() {
         return ((ServerInfoResponse)this.instance).getCommitHash();
      }

      public ByteString getCommitHashBytes() {
         return ((ServerInfoResponse)this.instance).getCommitHashBytes();
      }

      public ServerInfoResponse.Builder setCommitHash(String value) {
         // Returns this so that calls can be chained.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).setCommitHash(value);
         return this;
      }

      public ServerInfoResponse.Builder clearCommitHash() {
         // Clearing copies the instance first, like setting.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).clearCommitHash();
         return this;
      }

      public ServerInfoResponse.Builder setCommitHashBytes(ByteString value) {
         // Copies the instance and stores the decoded value once it passes the UTF-8 check.
         this.copyOnWrite();
         ((ServerInfoResponse)this.instance).setCommitHashBytes(value);
         return this;
      }
   }
}
