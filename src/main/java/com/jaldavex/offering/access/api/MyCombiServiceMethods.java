/*
 * Creates on first use, then caches, the gRPC method descriptor for a server-streaming call: one
 * request message in, a stream of responses out. The descriptor bundles the generated full method
 * name, protobuf marshallers taken from the message default instances, and a schema object naming
 * the method.
 */
package com.jaldavex.offering.access.api;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;

public abstract class MyCombiServiceMethods {
	/**
	 * Volatile, so a thread that sees a non-null value also sees the fully built descriptor
	 * written by another thread.
	 */
	private static volatile MethodDescriptor<AccessApiProto3.MatchRequest, AccessApiProto3.Response> descriptor;

	public static MethodDescriptor<AccessApiProto3.MatchRequest, AccessApiProto3.Response> getMyCombiMethod() {

	MethodDescriptor<AccessApiProto3.MatchRequest, AccessApiProto3.Response> getMyCombiMethod0;

	if ((getMyCombiMethod0 = MyCombiServiceMethods.descriptor) == null) {
	MethodDescriptor<AccessApiProto3.MatchRequest, AccessApiProto3.Response> getMyCombiMethod1;
	synchronized (MyCombiServiceMethods.class) {
		if ((getMyCombiMethod1 = MyCombiServiceMethods.descriptor) == null) {
			// Assigning the field and the local in one expression lets the method return what it
			// just published without reading the field again.
			getMyCombiMethod1 = (MyCombiServiceMethods.descriptor =
			MethodDescriptor.<AccessApiProto3.MatchRequest, AccessApiProto3.Response>newBuilder()
			.setType(MethodDescriptor.MethodType.SERVER_STREAMING)
			.setFullMethodName(MethodDescriptor.generateFullMethodName("offering.access.api.MyCombiService", "GetMyCombiWithNotifications"))
			.setSampledToLocalTracing(true)
			.setRequestMarshaller(ProtoUtils.marshaller(AccessApiProto3.MatchRequest.getDefaultInstance()))
			.setResponseMarshaller(ProtoUtils.marshaller(AccessApiProto3.Response.getDefaultInstance()))
			.setSchemaDescriptor(new MyCombiServiceMethods.NamedMethod("GetMyCombiWithNotifications")).build()
			);
		}
	}
	return getMyCombiMethod1;
	}

	return getMyCombiMethod0;
	}

	private static abstract class MethodBase {

	}

	private static final class NamedMethod extends MethodBase {
	private final String methodName;

		NamedMethod(String methodName) {
			this.methodName = methodName;
		}
	}
}
