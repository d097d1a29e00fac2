/*
 * Supplies a lazily built, cached gRPC method descriptor for a unary call with one request and one
 * response. It uses protobuf marshallers from the message default instances and a schema object
 * naming the method. Every caller after the first build receives the same instance.
 */
package com.jaldavex.offering.access.api;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;

public abstract class SportMenuServiceMethods {
	private static volatile MethodDescriptor<AccessApiProto2.LanguageRequest, AccessApiProto2.Envelope> descriptor;

	public static MethodDescriptor<AccessApiProto2.LanguageRequest, AccessApiProto2.Envelope> getSportMenuMethod() {

	MethodDescriptor<AccessApiProto2.LanguageRequest, AccessApiProto2.Envelope> getSportMenuMethod0;

	// Fast path with no locking: once descriptor is set, this branch is skipped and the local read
	// here is returned.
	if ((getSportMenuMethod0 = SportMenuServiceMethods.descriptor) == null) {
	MethodDescriptor<AccessApiProto2.LanguageRequest, AccessApiProto2.Envelope> getSportMenuMethod1;
	// Locking on the class object serializes first-time builds, and the second null check inside
	// prevents a duplicate build.
	synchronized (SportMenuServiceMethods.class) {
		if ((getSportMenuMethod1 = SportMenuServiceMethods.descriptor) == null) {
			getSportMenuMethod1 = (SportMenuServiceMethods.descriptor =
			MethodDescriptor.<AccessApiProto2.LanguageRequest, AccessApiProto2.Envelope>newBuilder()
			.setType(MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(MethodDescriptor.generateFullMethodName("offering.access.api.SportMenuService", "GetSportMenu"))
			.setSampledToLocalTracing(true)
			.setRequestMarshaller(ProtoUtils.marshaller(AccessApiProto2.LanguageRequest.getDefaultInstance()))
			.setResponseMarshaller(ProtoUtils.marshaller(AccessApiProto2.Envelope.getDefaultInstance()))
			.setSchemaDescriptor(new SportMenuServiceMethods.NamedMethod("GetSportMenu")).build()
			);
		}
	}
	return getSportMenuMethod1;
	}

	return getSportMenuMethod0;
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
