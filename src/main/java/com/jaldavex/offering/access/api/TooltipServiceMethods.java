/*
 * Holds a lazily created gRPC method descriptor for a unary call that takes one request message
 * and returns one response message. Marshallers come from the protobuf default instances.
 * generateFullMethodName forms the full method name from the service name and method name strings.
 */
package com.jaldavex.offering.access.api;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoUtils;

public abstract class TooltipServiceMethods {
	/**
	 * Null until the first getter call. It is volatile so a reader outside the lock never sees a
	 * partly built descriptor.
	 */
	private static volatile MethodDescriptor<OfferingAccessApiProto.MarketLanguage, OfferingAccessApiProto.Tooltip> descriptor;

	public static MethodDescriptor<OfferingAccessApiProto.MarketLanguage, OfferingAccessApiProto.Tooltip> getTooltipMethod() {

	MethodDescriptor<OfferingAccessApiProto.MarketLanguage, OfferingAccessApiProto.Tooltip> getTooltipMethod0;

	if ((getTooltipMethod0 = TooltipServiceMethods.descriptor) == null) {
	MethodDescriptor<OfferingAccessApiProto.MarketLanguage, OfferingAccessApiProto.Tooltip> getTooltipMethod1;
	synchronized (TooltipServiceMethods.class) {
		if ((getTooltipMethod1 = TooltipServiceMethods.descriptor) == null) {
			// Built at most once. setSampledToLocalTracing(true) lets calls of this method be
			// sampled into local tracing.
			getTooltipMethod1 = (TooltipServiceMethods.descriptor =
			MethodDescriptor.<OfferingAccessApiProto.MarketLanguage, OfferingAccessApiProto.Tooltip>newBuilder()
			.setType(MethodDescriptor.MethodType.UNARY)
			.setFullMethodName(MethodDescriptor.generateFullMethodName("offering.access.api.TooltipService", "GetTooltipByMarketId"))
			.setSampledToLocalTracing(true)
			.setRequestMarshaller(ProtoUtils.marshaller(OfferingAccessApiProto.MarketLanguage.getDefaultInstance()))
			.setResponseMarshaller(ProtoUtils.marshaller(OfferingAccessApiProto.Tooltip.getDefaultInstance()))
			.setSchemaDescriptor(new TooltipServiceMethods.NamedMethod("GetTooltipByMarketId")).build()
			);
		}
	}
	return getTooltipMethod1;
	}

	return getTooltipMethod0;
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
