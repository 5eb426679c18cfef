/*
 * Defines a protobuf-lite message that carries a repeated enum list of services (field 1) and an
 * optional nested ServiceParams message (field 2). The enum list is stored as raw ints and
 * converted to ServiceType only when read, so numbers unknown to ServiceType survive a parse and
 * re-serialize. Instances are immutable once built: the private mutators are reached only through
 * Builder, which calls copyOnWrite before each change. Encoding goes through writeTo and the
 * memoized getSerializedSize. Decoding goes through the static parseFrom methods into
 * dynamicMethod's MERGE_FROM_STREAM branch, and the shared DEFAULT_INSTANCE serves as the
 * prototype for every parse and builder.
 */
package com.samsung.dict.healthCheck;

public  final class ConnectionTestRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ConnectionTestRequest, ConnectionTestRequest.Builder> implements
    ConnectionTestRequestOrBuilder {
  /**
   * Starts with the shared unmodifiable empty list, so the first mutation must pass through
   * ensureServicesIsMutable to get a private copy.
   */
  private ConnectionTestRequest() {
    services_ = emptyIntList();
  }
  private int bitField0_;
  public static final int SERVICES_FIELD_NUMBER = 1;
  /**
   * Holds wire numbers rather than enum constants, so getServicesValue can still report a number
   * that ServiceType has no constant for.
   */
  private com.google.protobuf.Internal.IntList services_;
  /**
   * Maps a number with no ServiceType constant to UNRECOGNIZED instead of null. For example, a
   * stored 99 with no matching constant reads as UNRECOGNIZED through getServices but as 99
   * through getServicesValue.
   */
  private static final com.google.protobuf.Internal.ListAdapter.Converter<
      java.lang.Integer, ServiceType> services_converter_ =
          new com.google.protobuf.Internal.ListAdapter.Converter<
              java.lang.Integer, ServiceType>() {
            @java.lang.Override
            public ServiceType convert(java.lang.Integer from) {
              ServiceType result = ServiceType.forNumber(from);
              return result == null ? ServiceType.UNRECOGNIZED : result;
            }
          };
  /**
   * Returns a live adapter over services_ rather than a copy, so each element is converted on
   * every access.
   */
  @java.lang.Override public java.util.List<ServiceType> getServicesList() {
    return new com.google.protobuf.Internal.ListAdapter<
        java.lang.Integer, ServiceType>(services_, services_converter_);
  }
  @java.lang.Override public int getServicesCount() {
    return services_.size();
  }
  @java.lang.Override public ServiceType getServices(int index) {
    return services_converter_.convert(services_.getInt(index));
  }
  @java.lang.Override
  public java.util.List<java.lang.Integer>
  getServicesValueList() {
    // Hands out the backing int list itself; the Builder variant wraps it unmodifiable so callers
    // cannot change it behind copyOnWrite.
    return services_;
  }
  @java.lang.Override
  public int getServicesValue(int index) {
    return services_.getInt(index);
  }
  /**
   * The default instance's list and any list frozen by MAKE_IMMUTABLE are not modifiable, so the
   * first write replaces the field with a mutable copy. The existing list object is left
   * untouched, which keeps earlier built messages unchanged.
   */
  private void ensureServicesIsMutable() {
    com.google.protobuf.Internal.IntList tmp = services_;
    if (!tmp.isModifiable()) {
      services_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setServices(
      int index, ServiceType value) {
    // Calling getClass forces a NullPointerException on a null argument before the list is copied
    // or changed.
    value.getClass();
  ensureServicesIsMutable();
    services_.setInt(index, value.getNumber());
    
  }
  private void addServices(ServiceType value) {
    value.getClass();
  ensureServicesIsMutable();
    services_.addInt(value.getNumber());
    
  }
  /**
   * Elements are not null-checked up front: a null element fails at getNumber after the elements
   * before it have already been appended.
   */
  private void addAllServices(
      java.lang.Iterable<? extends ServiceType> values) {
    ensureServicesIsMutable();
    for (ServiceType value : values) {
      services_.addInt(value.getNumber());
    }
  }
  private void clearServices() {
    services_ = emptyIntList();
  }
  /**
   * Raw numbers are appended without checking them against ServiceType, which is how unrecognized
   * values can be stored.
   */
  private void addServicesValue(int value) {
    ensureServicesIsMutable();
    services_.addInt(value);
  }
  private void addAllServicesValue(
      java.lang.Iterable<java.lang.Integer> values) {
    ensureServicesIsMutable();
    // Each Integer is unboxed, so a null element throws partway through, after the earlier values
    // were added.
    for (int value : values) {
      services_.addInt(value);
    }
  }
  private void setServicesValue(
      int index, int value) {
    ensureServicesIsMutable();
    services_.setInt(index, value);
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  private ServiceParams params_;
  @java.lang.Override
  public boolean hasParams() {
    // Presence is tracked by params_ being non-null rather than by a bit in bitField0_.
    return params_ != null;
  }
  @java.lang.Override
  public ServiceParams getParams() {
    // Never returns null: when the field is absent, readers get the immutable ServiceParams
    // default instead.
    return params_ == null ? ServiceParams.getDefaultInstance() : params_;
  }
  private void setParams(ServiceParams value) {
    value.getClass();
  params_ = value;
    
    }
  /**
   * Builds the given builder immediately, so later changes to that builder do not affect this
   * message.
   */
  private void setParams(
      ServiceParams.Builder builderForValue) {
    params_ = builderForValue.build();
    
  }
  /**
   * Merges field by field only when a real, non-default value is already present. With params_
   * null, or equal to the default instance, the incoming value is stored as is.
   */
  private void mergeParams(ServiceParams value) {
  if (params_ != null &&
        params_ != ServiceParams.getDefaultInstance()) {
      params_ =
        ServiceParams.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
    
  }
  /**
   * Setting null makes hasParams return false and makes writeTo and getSerializedSize skip field
   * 2.
   */
  private void clearParams() {  params_ = null;
    
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and memoizes the sizes before any bytes are written.
    getSerializedSize();
    // Writes every element with its own tag, in the unpacked form; the parser below accepts both
    // unpacked and packed input.
    for (int i = 0; i < services_.size(); i++) {
      output.writeEnum(1, services_.getInt(i));
    }
    if (params_ != null) {
      output.writeMessage(2, getParams());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A cached value of -1 means the size has not been computed yet; any other value is returned
    // unchanged without recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < services_.size(); i++) {
        // Enum numbers are varints. For example, services [1, 2, 300] take 1 + 1 + 2 = 4 data
        // bytes, plus 3 tag bytes, for 7 in total.
        dataSize += com.google.protobuf.CodedOutputStream
          .computeEnumSizeNoTag(services_.getInt(i));
      }
      size += dataSize;
      // one tag byte per element
      size += 1 * services_.size();
    }
    if (params_ != null) {
      // The computed size covers the field-2 tag, the length prefix and the nested message's own
      // bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getParams());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands DEFAULT_INSTANCE to the library, which builds a fresh instance
   * and fills it through dynamicMethod's MERGE_FROM_STREAM.
   */
  public static ConnectionTestRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ConnectionTestRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConnectionTestRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ConnectionTestRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConnectionTestRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ConnectionTestRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can
   * share one stream.
   */
  public static ConnectionTestRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ConnectionTestRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ConnectionTestRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ConnectionTestRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance and merges the prototype in, so the prototype itself is never
   * modified.
   */
  public static Builder newBuilder(ConnectionTestRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a single message in instance. Every mutator calls copyOnWrite first, so a message
   * already returned by build is copied rather than changed, and then delegates to the matching
   * private mutator.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ConnectionTestRequest, Builder> implements
      ConnectionTestRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.util.List<ServiceType> getServicesList() {
      return instance.getServicesList();
    }
    @java.lang.Override
    public int getServicesCount() {
      return instance.getServicesCount();
    }
    @java.lang.Override
    public ServiceType getServices(int index) {
      return instance.getServices(index);
    }
    public Builder setServices(
        int index, ServiceType value) {
      copyOnWrite();
      instance.setServices(index, value);
      return this;
    }
    public Builder addServices(ServiceType value) {
      copyOnWrite();
      instance.addServices(value);
      return this;
    }
    public Builder addAllServices(
        java.lang.Iterable<? extends ServiceType> values) {
      copyOnWrite();
      instance.addAllServices(values);
      return this;
    }
    public Builder clearServices() {
      copyOnWrite();
      instance.clearServices();
      return this;
    }
    @java.lang.Override
    public java.util.List<java.lang.Integer>
    getServicesValueList() {
      return java.util.Collections.unmodifiableList(
          instance.getServicesValueList());
    }
    @java.lang.Override
    public int getServicesValue(int index) {
      return instance.getServicesValue(index);
    }
    public Builder setServicesValue(
        int index, int value) {
      copyOnWrite();
      instance.setServicesValue(index, value);
      return this;
    }
    public Builder addServicesValue(int value) {
      copyOnWrite();
      instance.addServicesValue(value);
      return this;
    }
    public Builder addAllServicesValue(
        java.lang.Iterable<java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllServicesValue(values);
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    @java.lang.Override
    public ServiceParams getParams() {
      return instance.getParams();
    }
    public Builder setParams(ServiceParams value) {
      copyOnWrite();
      instance.setParams(value);
      return this;
      }
    public Builder setParams(
        ServiceParams.Builder builderForValue) {
      copyOnWrite();
      instance.setParams(builderForValue);
      return this;
    }
    public Builder mergeParams(ServiceParams value) {
      copyOnWrite();
      instance.mergeParams(value);
      return this;
    }
    public Builder clearParams() {  copyOnWrite();
      instance.clearParams();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // Single entry point the protobuf-lite runtime uses for instance creation, freezing, merging,
    // parsing and parser lookup.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConnectionTestRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes only the services list; params_ is a message and is not modified here.
        services_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        ConnectionTestRequest other = (ConnectionTestRequest) arg1;
        // With the merge visitor, the list merge appends the other message's services and the
        // message merge combines the two params values.
        services_ = visitor.visitIntList(services_, other.services_);
        params_ = visitor.visitMessage(params_, other.params_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        // Keeps reading until a tag of 0, which marks end of input, or until skipField reports an
        // end-group tag.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // tag 8: single enum, tag 10: packed enums, tag 18: params message
            switch (tag) {
              case 0:
                done = true;
                break;
              // Field 1 with varint wire type gives (1 << 3) | 0 = 8, which is one unpacked
              // element.
              case 8: {
                if (!services_.isModifiable()) {
                  services_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(services_);
                }
                services_.addInt(input.readEnum());
                break;
              }
              case 10: {
                if (!services_.isModifiable()) {
                  services_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(services_);
                }
                // The prefix gives the packed payload length, and pushLimit stops readEnum at that
                // boundary. For example, length 3 with payload bytes 01 02 03 appends 1, 2 and 3,
                // and popLimit then restores the outer limit.
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  services_.addInt(input.readEnum());
                }
                input.popLimit(oldLimit);
                break;
              }
              // A second occurrence of field 2 is merged into the earlier value instead of
              // replacing it, because the old value is kept in subBuilder.
              case 18: {
                ServiceParams.Builder subBuilder = null;
                if (params_ != null) {
                  subBuilder = params_.toBuilder();
                }
                params_ = input.readMessage(ServiceParams.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(params_);
                  params_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // Unknown fields are skipped and not retained, so they are lost if this message is
                // written out again.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the error so it can leave dynamicMethod, and attaches this partly filled
            // message to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A finished stream merge falls through to here, so MERGE_FROM_STREAM also returns
        // DEFAULT_INSTANCE; the parsed data lives in this instance.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser once, even when several
        // threads ask for it at the same time.
        com.google.protobuf.Parser<ConnectionTestRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ConnectionTestRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ConnectionTestRequest>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      // Any method kind without a branch above is rejected.
      throw new UnsupportedOperationException();
    }
  }


  /**
   * Has an empty services list and null params, and is frozen in the static block so that all
   * builders and parsers can share it.
   */
  private static final ConnectionTestRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConnectionTestRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ConnectionTestRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ConnectionTestRequest> PARSER;

  public static com.google.protobuf.Parser<ConnectionTestRequest> parser() {
    // Reaches the GET_PARSER branch of dynamicMethod, which creates the shared parser lazily.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
