/*
 * Defines the client and server plumbing for the gRPC service "dict.DictService", which has one
 * bidirectional streaming method and four unary methods. Each method descriptor is built once on
 * first use and cached in a volatile static field, and a service descriptor bundles all five.
 * Clients get one of three stub styles (async, blocking or future) from a Channel, and each stub
 * call fetches a descriptor and hands it to grpc-java's ClientCalls helpers. On the server, a
 * DictServiceImplBase subclass overrides the handlers, and bindService pairs each descriptor with
 * a MethodHandlers instance whose integer id routes incoming calls back to the matching override.
 */
package com.samsung.dict.service;

/**
 * Holder of static descriptors, factories and nested stub and handler types only.
 */
public final class DictServiceGrpc {

  /**
   * The private constructor blocks instantiation, because every member that callers use is static.
   */
  private DictServiceGrpc() {}

  /**
   * Prefix of every full method name, so Asr2Stream becomes "dict.DictService/Asr2Stream". Client
   * and server must use the same string, or calls fail to match on the server side.
   */
  public static final String SERVICE_NAME = "dict.DictService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.samsung.dict.asr2.Asr2Request,
      com.samsung.dict.asr2.Asr2Response> getAsr2StreamMethod;

  /**
   * This metadata must agree with the descriptor built below: the same full name, request and
   * response classes, and BIDI_STREAMING type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Asr2Stream",
      requestType = com.samsung.dict.asr2.Asr2Request.class,
      responseType = com.samsung.dict.asr2.Asr2Response.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.samsung.dict.asr2.Asr2Request,
      com.samsung.dict.asr2.Asr2Response> getAsr2StreamMethod() {
    // A local copy means the fast path reads the volatile field once, both for the null check and
    // for the return value.
    io.grpc.MethodDescriptor<com.samsung.dict.asr2.Asr2Request, com.samsung.dict.asr2.Asr2Response> getAsr2StreamMethod;
    // First check without the lock. Because the field is volatile, a non-null value seen here
    // refers to a fully built descriptor.
    if ((getAsr2StreamMethod = DictServiceGrpc.getAsr2StreamMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same class monitor, so
      // first-time builds run one at a time. The lock is reentrant, so getServiceDescriptor can
      // call these getters while it already holds it.
      synchronized (DictServiceGrpc.class) {
        // This second check is needed because another thread may have published a descriptor
        // between the first check and taking the lock. Without it, two different descriptor
        // instances could be handed out.
        if ((getAsr2StreamMethod = DictServiceGrpc.getAsr2StreamMethod) == null) {
          // Stores into both the field and the local. generateFullMethodName joins the service
          // name and method name with '/'. Each protobuf-lite marshaller uses the message's
          // default instance as the prototype for parsing bytes, and setSampledToLocalTracing
          // marks the method for local trace sampling.
          DictServiceGrpc.getAsr2StreamMethod = getAsr2StreamMethod =
              io.grpc.MethodDescriptor.<com.samsung.dict.asr2.Asr2Request, com.samsung.dict.asr2.Asr2Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Asr2Stream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.asr2.Asr2Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.asr2.Asr2Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first build, every call returns the same cached instance. Stubs, bindService and
    // the service descriptor all rely on this shared object.
    return getAsr2StreamMethod;
  }

  /**
   * Cache for the HealthCheck descriptor. It stays null until getHealthCheckMethod first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.samsung.dict.healthCheck.HealthCheckRequest,
      com.samsung.dict.healthCheck.HealthCheckResponse> getHealthCheckMethod;

  /**
   * Marks a UNARY method: one request in, one response out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "HealthCheck",
      requestType = com.samsung.dict.healthCheck.HealthCheckRequest.class,
      responseType = com.samsung.dict.healthCheck.HealthCheckResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.samsung.dict.healthCheck.HealthCheckRequest,
      com.samsung.dict.healthCheck.HealthCheckResponse> getHealthCheckMethod() {
    io.grpc.MethodDescriptor<com.samsung.dict.healthCheck.HealthCheckRequest, com.samsung.dict.healthCheck.HealthCheckResponse> getHealthCheckMethod;
    // Uses the same double-checked locking as getAsr2StreamMethod, with its own volatile field.
    if ((getHealthCheckMethod = DictServiceGrpc.getHealthCheckMethod) == null) {
      synchronized (DictServiceGrpc.class) {
        if ((getHealthCheckMethod = DictServiceGrpc.getHealthCheckMethod) == null) {
          // Builds a unary descriptor named "dict.DictService/HealthCheck", with protobuf-lite
          // marshallers for its request and response types.
          DictServiceGrpc.getHealthCheckMethod = getHealthCheckMethod =
              io.grpc.MethodDescriptor.<com.samsung.dict.healthCheck.HealthCheckRequest, com.samsung.dict.healthCheck.HealthCheckResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "HealthCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.healthCheck.HealthCheckRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.healthCheck.HealthCheckResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared cached instance.
    return getHealthCheckMethod;
  }

  /**
   * Cache for the Metrics descriptor. It is filled lazily under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.samsung.dict.metrics.MetricsRequest,
      com.samsung.dict.metrics.MetricsResponse> getMetricsMethod;

  /**
   * Declares the Metrics method as UNARY under the same service name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Metrics",
      requestType = com.samsung.dict.metrics.MetricsRequest.class,
      responseType = com.samsung.dict.metrics.MetricsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.samsung.dict.metrics.MetricsRequest,
      com.samsung.dict.metrics.MetricsResponse> getMetricsMethod() {
    io.grpc.MethodDescriptor<com.samsung.dict.metrics.MetricsRequest, com.samsung.dict.metrics.MetricsResponse> getMetricsMethod;
    // Fast path: skips locking once the descriptor exists.
    if ((getMetricsMethod = DictServiceGrpc.getMetricsMethod) == null) {
      synchronized (DictServiceGrpc.class) {
        // Re-check under the lock so that only one instance is ever published.
        if ((getMetricsMethod = DictServiceGrpc.getMetricsMethod) == null) {
          // Full name becomes "dict.DictService/Metrics".
          DictServiceGrpc.getMetricsMethod = getMetricsMethod =
              io.grpc.MethodDescriptor.<com.samsung.dict.metrics.MetricsRequest, com.samsung.dict.metrics.MetricsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Metrics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.metrics.MetricsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.metrics.MetricsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Later calls get the same object back.
    return getMetricsMethod;
  }

  /**
   * Cache for the Analytics descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.samsung.dict.analytics.AnalyticsRequest,
      com.samsung.dict.analytics.AnalyticsResponse> getAnalyticsMethod;

  /**
   * Declares the Analytics method as UNARY.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Analytics",
      requestType = com.samsung.dict.analytics.AnalyticsRequest.class,
      responseType = com.samsung.dict.analytics.AnalyticsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.samsung.dict.analytics.AnalyticsRequest,
      com.samsung.dict.analytics.AnalyticsResponse> getAnalyticsMethod() {
    io.grpc.MethodDescriptor<com.samsung.dict.analytics.AnalyticsRequest, com.samsung.dict.analytics.AnalyticsResponse> getAnalyticsMethod;
    // Same lazy, double-checked initialisation as the other getters.
    if ((getAnalyticsMethod = DictServiceGrpc.getAnalyticsMethod) == null) {
      synchronized (DictServiceGrpc.class) {
        if ((getAnalyticsMethod = DictServiceGrpc.getAnalyticsMethod) == null) {
          // Full name becomes "dict.DictService/Analytics". Marshallers come from the Analytics
          // message default instances.
          DictServiceGrpc.getAnalyticsMethod = getAnalyticsMethod =
              io.grpc.MethodDescriptor.<com.samsung.dict.analytics.AnalyticsRequest, com.samsung.dict.analytics.AnalyticsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Analytics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.analytics.AnalyticsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.analytics.AnalyticsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared cached descriptor.
    return getAnalyticsMethod;
  }

  /**
   * Cache for the ServerInfo descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.samsung.dict.serverInfo.ServerInfoRequest,
      com.samsung.dict.serverInfo.ServerInfoResponse> getServerInfoMethod;

  /**
   * Declares the ServerInfo method as UNARY.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ServerInfo",
      requestType = com.samsung.dict.serverInfo.ServerInfoRequest.class,
      responseType = com.samsung.dict.serverInfo.ServerInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.samsung.dict.serverInfo.ServerInfoRequest,
      com.samsung.dict.serverInfo.ServerInfoResponse> getServerInfoMethod() {
    io.grpc.MethodDescriptor<com.samsung.dict.serverInfo.ServerInfoRequest, com.samsung.dict.serverInfo.ServerInfoResponse> getServerInfoMethod;
    // Unlocked read first, then a locked re-check below.
    if ((getServerInfoMethod = DictServiceGrpc.getServerInfoMethod) == null) {
      synchronized (DictServiceGrpc.class) {
        if ((getServerInfoMethod = DictServiceGrpc.getServerInfoMethod) == null) {
          // Full name becomes "dict.DictService/ServerInfo".
          DictServiceGrpc.getServerInfoMethod = getServerInfoMethod =
              io.grpc.MethodDescriptor.<com.samsung.dict.serverInfo.ServerInfoRequest, com.samsung.dict.serverInfo.ServerInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ServerInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.serverInfo.ServerInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.samsung.dict.serverInfo.ServerInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared cached descriptor.
    return getServerInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DictServiceStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions. AbstractStub's with-style methods, such as
    // deadlines, produce copies through build rather than changing this instance.
    return new DictServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DictServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This style blocks the calling thread for each call and offers only the four unary methods.
    return new DictServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DictServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns a ListenableFuture right away, for the unary methods only.
    return new DictServiceFutureStub(channel);
  }

  /**
   * Server base class. Every handler defaults to replying with an UNIMPLEMENTED status, so a
   * subclass only overrides the methods it actually serves.
   */
  public static abstract class DictServiceImplBase implements io.grpc.BindableService {

    public io.grpc.stub.StreamObserver<com.samsung.dict.asr2.Asr2Request> asr2Stream(
        io.grpc.stub.StreamObserver<com.samsung.dict.asr2.Asr2Response> responseObserver) {
      // Fails the call with UNIMPLEMENTED and returns a request observer that ignores any incoming
      // messages.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getAsr2StreamMethod(), responseObserver);
    }

    public void healthCheck(com.samsung.dict.healthCheck.HealthCheckRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.healthCheck.HealthCheckResponse> responseObserver) {
      // Sends an UNIMPLEMENTED error through responseObserver instead of a response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHealthCheckMethod(), responseObserver);
    }

    public void metrics(com.samsung.dict.metrics.MetricsRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.metrics.MetricsResponse> responseObserver) {
      // Default reply for Metrics until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMetricsMethod(), responseObserver);
    }

    public void analytics(com.samsung.dict.analytics.AnalyticsRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.analytics.AnalyticsResponse> responseObserver) {
      // Default reply for Analytics until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAnalyticsMethod(), responseObserver);
    }

    public void serverInfo(com.samsung.dict.serverInfo.ServerInfoRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.serverInfo.ServerInfoResponse> responseObserver) {
      // Default reply for ServerInfo until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getServerInfoMethod(), responseObserver);
    }

    /**
     * Final, so every subclass gets the same wiring. Each descriptor is paired with a handler
     * whose method id picks the override. Asr2Stream uses asyncBidiStreamingCall, so the
     * stream-returning invoke runs; the rest use asyncUnaryCall, so the request-taking invoke
     * runs. The builder checks the added methods against getServiceDescriptor's list.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getAsr2StreamMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                com.samsung.dict.asr2.Asr2Request,
                com.samsung.dict.asr2.Asr2Response>(
                  this, METHODID_ASR2STREAM)))
          .addMethod(
            getHealthCheckMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.samsung.dict.healthCheck.HealthCheckRequest,
                com.samsung.dict.healthCheck.HealthCheckResponse>(
                  this, METHODID_HEALTH_CHECK)))
          .addMethod(
            getMetricsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.samsung.dict.metrics.MetricsRequest,
                com.samsung.dict.metrics.MetricsResponse>(
                  this, METHODID_METRICS)))
          .addMethod(
            getAnalyticsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.samsung.dict.analytics.AnalyticsRequest,
                com.samsung.dict.analytics.AnalyticsResponse>(
                  this, METHODID_ANALYTICS)))
          .addMethod(
            getServerInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.samsung.dict.serverInfo.ServerInfoRequest,
                com.samsung.dict.serverInfo.ServerInfoResponse>(
                  this, METHODID_SERVER_INFO)))
          .build();
    }
  }

  /**
   * Async stub: each call returns at once, and results arrive on observers.
   */
  public static final class DictServiceStub extends io.grpc.stub.AbstractStub<DictServiceStub> {
    /**
     * Constructors are private, so instances come only from newStub or from build.
     */
    private DictServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private DictServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever call options change, giving a new stub on the same channel
     * with the new options.
     */
    @java.lang.Override
    protected DictServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DictServiceStub(channel, callOptions);
    }

    public io.grpc.stub.StreamObserver<com.samsung.dict.asr2.Asr2Request> asr2Stream(
        io.grpc.stub.StreamObserver<com.samsung.dict.asr2.Asr2Response> responseObserver) {
      // Opens a new ClientCall and returns the observer the caller uses to send requests. The
      // caller should finish its side with onCompleted or onError. Server messages, and the final
      // status, arrive on responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getAsr2StreamMethod(), getCallOptions()), responseObserver);
    }

    public void healthCheck(com.samsung.dict.healthCheck.HealthCheckRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.healthCheck.HealthCheckResponse> responseObserver) {
      // Each invocation creates a fresh ClientCall. The single response, or the error, is
      // delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request, responseObserver);
    }

    public void metrics(com.samsung.dict.metrics.MetricsRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.metrics.MetricsResponse> responseObserver) {
      // Same async unary pattern, using the Metrics descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMetricsMethod(), getCallOptions()), request, responseObserver);
    }

    public void analytics(com.samsung.dict.analytics.AnalyticsRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.analytics.AnalyticsResponse> responseObserver) {
      // Same async unary pattern, using the Analytics descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAnalyticsMethod(), getCallOptions()), request, responseObserver);
    }

    public void serverInfo(com.samsung.dict.serverInfo.ServerInfoRequest request,
        io.grpc.stub.StreamObserver<com.samsung.dict.serverInfo.ServerInfoResponse> responseObserver) {
      // Same async unary pattern, using the ServerInfo descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getServerInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub. It has no Asr2Stream method, so the bidirectional stream is reachable only
   * through DictServiceStub.
   */
  public static final class DictServiceBlockingStub extends io.grpc.stub.AbstractStub<DictServiceBlockingStub> {
    private DictServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private DictServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the options supplied through build, for example a deadline.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DictServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a copy carrying the new options on the same channel.
      return new DictServiceBlockingStub(channel, callOptions);
    }

    public com.samsung.dict.healthCheck.HealthCheckResponse healthCheck(com.samsung.dict.healthCheck.HealthCheckRequest request) {
      // Blocks until the response arrives. A failing call surfaces as a StatusRuntimeException
      // thrown to the caller.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getHealthCheckMethod(), getCallOptions(), request);
    }

    public com.samsung.dict.metrics.MetricsResponse metrics(com.samsung.dict.metrics.MetricsRequest request) {
      // Blocking Metrics call, with the same error behaviour.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMetricsMethod(), getCallOptions(), request);
    }

    public com.samsung.dict.analytics.AnalyticsResponse analytics(com.samsung.dict.analytics.AnalyticsRequest request) {
      // Blocking Analytics call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAnalyticsMethod(), getCallOptions(), request);
    }

    public com.samsung.dict.serverInfo.ServerInfoResponse serverInfo(com.samsung.dict.serverInfo.ServerInfoRequest request) {
      // Blocking ServerInfo call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getServerInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub for the unary methods. Failures complete the returned future exceptionally instead
   * of throwing.
   */
  public static final class DictServiceFutureStub extends io.grpc.stub.AbstractStub<DictServiceFutureStub> {
    private DictServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private DictServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DictServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a copy with the new options on the same channel.
      return new DictServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.samsung.dict.healthCheck.HealthCheckResponse> healthCheck(
        com.samsung.dict.healthCheck.HealthCheckRequest request) {
      // Starts the call immediately. Cancelling the returned future cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.samsung.dict.metrics.MetricsResponse> metrics(
        com.samsung.dict.metrics.MetricsRequest request) {
      // Same future pattern, using the Metrics descriptor.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMetricsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.samsung.dict.analytics.AnalyticsResponse> analytics(
        com.samsung.dict.analytics.AnalyticsRequest request) {
      // Same future pattern, using the Analytics descriptor.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAnalyticsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.samsung.dict.serverInfo.ServerInfoResponse> serverInfo(
        com.samsung.dict.serverInfo.ServerInfoRequest request) {
      // Same future pattern, using the ServerInfo descriptor.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getServerInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids only need to be distinct and to match the switch cases in MethodHandlers. Ids 0 to
   * 3 are handled by the request-taking invoke, and 4 by the stream-returning invoke.
   */
  private static final int METHODID_HEALTH_CHECK = 0;
  private static final int METHODID_METRICS = 1;
  private static final int METHODID_ANALYTICS = 2;
  private static final int METHODID_SERVER_INFO = 3;
  /**
   * The streaming method's id, used only by the stream-returning invoke.
   */
  private static final int METHODID_ASR2STREAM = 4;

  /**
   * One class implements all four ServerCalls handler interfaces. Unary and server-streaming share
   * invoke(request, observer), and client-streaming and bidi share invoke(observer), so two
   * methods cover all four.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service implementation that bindService passed in; calls are forwarded to it.
     */
    private final DictServiceImplBase serviceImpl;
    /**
     * Picks which override to call. It is fixed per instance by bindService.
     */
    private final int methodId;

    MethodHandlers(DictServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Used for unary calls. The unchecked casts line up because bindService pairs each id with the
     * descriptor of the matching request and response types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switches on the id set at construction to reach the right override.
      switch (methodId) {
        case METHODID_HEALTH_CHECK:
          serviceImpl.healthCheck((com.samsung.dict.healthCheck.HealthCheckRequest) request,
              (io.grpc.stub.StreamObserver<com.samsung.dict.healthCheck.HealthCheckResponse>) responseObserver);
          break;
        case METHODID_METRICS:
          serviceImpl.metrics((com.samsung.dict.metrics.MetricsRequest) request,
              (io.grpc.stub.StreamObserver<com.samsung.dict.metrics.MetricsResponse>) responseObserver);
          break;
        case METHODID_ANALYTICS:
          serviceImpl.analytics((com.samsung.dict.analytics.AnalyticsRequest) request,
              (io.grpc.stub.StreamObserver<com.samsung.dict.analytics.AnalyticsResponse>) responseObserver);
          break;
        case METHODID_SERVER_INFO:
          serviceImpl.serverInfo((com.samsung.dict.serverInfo.ServerInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.samsung.dict.serverInfo.ServerInfoResponse>) responseObserver);
          break;
        // An id that has no unary case lands here. For example, METHODID_ASR2STREAM (4) arriving
        // at this overload throws AssertionError.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Used for the bidi call. The server feeds incoming messages into the observer this method
     * returns.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_ASR2STREAM:
          // Returns the implementation's request observer. With the default implementation, that
          // observer drops messages after the UNIMPLEMENTED reply.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.asr2Stream(
              (io.grpc.stub.StreamObserver<com.samsung.dict.asr2.Asr2Response>) responseObserver);
        // Any unary id reaching this overload throws AssertionError.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cache for the whole-service descriptor. It stays null until getServiceDescriptor first runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Lazily builds and caches the service descriptor under the same class lock as the method
   * getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read on the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Calling the method getters while holding this lock is fine, because Java monitors are
      // reentrant.
      synchronized (DictServiceGrpc.class) {
        // Re-read under the lock in case another thread already built the descriptor.
        result = serviceDescriptor;
        if (result == null) {
          // Bundles the five cached method descriptors under SERVICE_NAME. The builder requires
          // each method's service name to match it, and bindService uses this result to check its
          // handlers.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getAsr2StreamMethod())
              .addMethod(getHealthCheckMethod())
              .addMethod(getMetricsMethod())
              .addMethod(getAnalyticsMethod())
              .addMethod(getServerInfoMethod())
              .build();
        }
      }
    }
    // Returns the same instance on every call after the first build.
    return result;
  }
}
