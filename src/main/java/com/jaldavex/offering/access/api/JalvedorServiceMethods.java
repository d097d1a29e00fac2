package com.jaldavex.offering.access.api;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;

public abstract class JalvedorServiceMethods {
	private static volatile MethodDescriptor descriptor;

	public static MethodDescriptor getJalvedorSelectionsMethod() {

	MethodDescriptor getJalvedorSelectionsMethod0;

	if ((getJalvedorSelectionsMethod0 = JalvedorServiceMethods.descriptor) == null) {
	MethodDescriptor getJalvedorSelectionsMethod1;
	synchronized (JalvedorServiceMethods.class) {
		if ((getJalvedorSelectionsMethod1 = JalvedorServiceMethods.descriptor) == null) {
			getJalvedorSelectionsMethod1 = (JalvedorServiceMethods.descriptor =
			MethodDescriptor.<JalvedorProto.Request, JalvedorProto.Response>newBuilder()
			.setType(MethodDescriptor.MethodType.BIDI_STREAMING)
			.setFullMethodName(MethodDescriptor.generateFullMethodName("offering.access.api.JalvedorService", "GetJalvedorSelectionsWithNotifications"))
			.setSampledToLocalTracing(true)
			.setRequestMarshaller(ProtoUtils.marshaller(com.jaldavex.offering.access.api.JalvedorProto.Request.getDefaultInstance()))
			.setResponseMarshaller(ProtoUtils.marshaller(com.jaldavex.offering.access.api.JalvedorProto.Response.getDefaultInstance()))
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
