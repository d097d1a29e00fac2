/*
 * Lazily builds one gRPC method descriptor for a bidirectional-streaming call. It joins the full
 * service and method name with protobuf marshallers built from the request and response default
 * instances, plus a schema object that carries the method name. The static getter is the only way
 * in, and it caches the result in a volatile field.
 */
package com.jaldavex.offering.access.api;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;

public abstract class JalvedorServiceMethods {
	private static volatile MethodDescriptor<SelectionProto.Request, SelectionProto.Response> descriptor;

	public static MethodDescriptor<SelectionProto.Request, SelectionProto.Response> getJalvedorSelectionsMethod() {

	MethodDescriptor<SelectionProto.Request, SelectionProto.Response> getJalvedorSelectionsMethod0;

	// The volatile field is read once into a local. After the first build it is non-null here and
	// is returned without taking the lock.
	if ((getJalvedorSelectionsMethod0 = JalvedorServiceMethods.descriptor) == null) {
	MethodDescriptor<SelectionProto.Request, SelectionProto.Response> getJalvedorSelectionsMethod1;
	synchronized (JalvedorServiceMethods.class) {
		// Rechecking under the class lock means two threads that both saw null still build only
		// one descriptor.
		if ((getJalvedorSelectionsMethod1 = JalvedorServiceMethods.descriptor) == null) {
			getJalvedorSelectionsMethod1 = (JalvedorServiceMethods.descriptor =
			MethodDescriptor.<SelectionProto.Request, SelectionProto.Response>newBuilder()
			.setType(MethodDescriptor.MethodType.BIDI_STREAMING)
			.setFullMethodName(MethodDescriptor.generateFullMethodName("offering.access.api.JalvedorService", "GetJalvedorSelectionsWithNotifications"))
			.setSampledToLocalTracing(true)
			.setRequestMarshaller(ProtoUtils.marshaller(SelectionProto.Request.getDefaultInstance()))
			.setResponseMarshaller(ProtoUtils.marshaller(SelectionProto.Response.getDefaultInstance()))
			.setSchemaDescriptor(new JalvedorServiceMethods.NamedMethod("GetJalvedorSelectionsWithNotifications")).build()
			);
		}
	}
	return getJalvedorSelectionsMethod1;
	}

	return getJalvedorSelectionsMethod0;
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
