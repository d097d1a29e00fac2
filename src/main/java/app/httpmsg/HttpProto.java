package app.httpmsg;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.a2_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.h0_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.v1_2;
import com.google.protobuf.x_2;

import java.io.IOException;

public abstract class HttpProto {
    private static Descriptors.g_2 descriptor;
    private static final Descriptors.b_2
            requestDescriptor;
    private static final h0_2.g_2
            requestFieldAccessorTable;
    private static final Descriptors.b_2
            payloadDescriptor;
    private static final h0_2.g_2
            payloadFieldAccessorTable;

    static {
        RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", HttpProto.class.getName());
        descriptor = Descriptors.g_2.C(new String[]{""}, new Descriptors.g_2[0]);
        requestDescriptor =
                (Descriptors.b_2) getDescriptor().z().get(0);
        requestFieldAccessorTable =
                new h0_2.g_2(
                        requestDescriptor,
                        new String[]{"Method", "Name", "Body", "Version"});
        payloadDescriptor =
                (Descriptors.b_2) getDescriptor().z().get(1);
        payloadFieldAccessorTable =
                new h0_2.g_2(
                        payloadDescriptor,
                        new String[]{"Body", "OriginDatetimeUtcMillis", "Version"});
        descriptor.E();
    }

    public static Descriptors.g_2
    getDescriptor() {
        return descriptor;
    }

    public enum HttpMethod
            implements a2_2 {
        GET(0),
        POST(1),
        UNRECOGNIZED(-1),
        ;

        private static final k0_2.d_2 VALUE_CONVERTER;
        private static final HttpMethod[] VALUES;
        private final int value;

        static {
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", HttpMethod.class.getName());
            VALUE_CONVERTER =
                    new k0_2.d_2() {
                        @Override
                        public HttpMethod a(int i) {
                            return HttpMethod.forNumber(i);
                        }
                    };
            VALUES = values();
        }

        HttpMethod(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null if unknown.
         */
        public static HttpMethod forNumber(int value) {
            switch (value) {
                case 0:
                    return GET;
                case 1:
                    return POST;
                default:
                    return null;
            }
        }

        @Override
        public final int l() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public static final class Request
            extends h0_2
            implements
            k1_2 {
        private static final long serialVersionUID = 0L;
        private static final Request
                DEFAULT_INSTANCE;
        private static final v1_2
                PARSER;

        static {
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", Request.class.getName());
            DEFAULT_INSTANCE = new Request();
            PARSER = new com.google.protobuf.c_2() {
                @Override
                public Request e(com.google.protobuf.k_2 input, x_2 extensionRegistry) throws InvalidProtocolBufferException {
                    RequestBuilder builder = Request.newBuilder();
                    try {
                        builder.H(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.k(builder.i());
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(builder.i());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).k(builder.i());
                    }
                    return builder.i();
                }
            };
        }

        private int bitField0_;
        private int method_ = 0;
        private volatile Object name_ = "";
        private volatile Object body_ = "";
        private int version_ = 0;
        private byte memoizedIsInitialized = -1;

        // Use Request.newBuilder() to construct.
        private Request(h0_2.b_2 builder) {
            super(builder);
        }

        private Request() {
            method_ = 0;
            name_ = "";
            body_ = "";
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.b_2
        getDescriptor() {
            return HttpProto.requestDescriptor;
        }

        public static RequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getMethodValue() {
            return method_;
        }

        /**
         * @return The name.
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = analytics.registration.D();
                name_ = s;
                return s;
            }
        }

        /**
         * @return Whether the body field is set.
         */
        public boolean hasBody() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * @return The body.
         */
        public String getBody() {
            Object ref = body_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = analytics.registration.D();
                body_ = s;
                return s;
            }
        }

        /**
         * @return Whether the version field is set.
         */
        public boolean hasVersion() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * @return The version.
         */
        public int getVersion() {
            return version_;
        }

        @Override
        public v1_2
        getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (method_ != HttpMethod.GET.l()) {
                size += CodedOutputStream
                        .l(1, method_);
            }
            if (!h0_2.o0(name_)) {
                size += h0_2.f0(2, name_);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += h0_2.f0(3, body_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputStream
                        .x(4, version_);
            }
            size += S().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request) obj;

            if (method_ != other.method_) {
                return false;
            }
            if (!getName()
                    .equals(other.getName())) {
                return false;
            }
            if (hasBody() != other.hasBody()) {
                return false;
            }
            if (hasBody()) {
                if (!getBody()
                        .equals(other.getBody())) {
                    return false;
                }
            }
            if (hasVersion() != other.hasVersion()) {
                return false;
            }
            if (hasVersion()) {
                if (getVersion()
                        != other.getVersion()) {
                    return false;
                }
            }
            if (!S().equals(other.S())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + method_;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getName().hashCode();
            if (hasBody()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getBody().hashCode();
            }
            if (hasVersion()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getVersion();
            }
            hash = (29 * hash) + S().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (method_ != HttpMethod.GET.l()) {
                output.u0(1, method_);
            }
            if (!h0_2.o0(name_)) {
                h0_2.s0(output, 2, name_);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                h0_2.s0(output, 3, body_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.G0(4, version_);
            }
            S().writeTo(output);
        }

        @Override
        public RequestBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected RequestBuilder Y(com.google.protobuf.a_2.b_2 parent) {
            RequestBuilder builder = new RequestBuilder(parent);
            return builder;
        }

        @Override
        public RequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new RequestBuilder() : new RequestBuilder().mergeFrom(this);
        }

        @Override
        protected h0_2.g_2
        l0() {
            return HttpProto.requestFieldAccessorTable
                    .d(Request.class, RequestBuilder.class);
        }

        public static final class RequestBuilder extends
                h0_2.b_2 implements k1_2 {
            // Bits: 1 = method, 2 = name, 4 = body, 8 = version
            private int bitField0;
            private int method = 0;
            private Object name = "";
            private Object body = "";
            private int version;

            private RequestBuilder() {
            }

            private RequestBuilder(
                    com.google.protobuf.a_2.b_2 parent) {
                super(parent);
            }

            @Override
            protected h0_2.g_2
            A0() {
                return HttpProto.requestFieldAccessorTable
                        .d(Request.class, RequestBuilder.class);
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request result = i();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.q0(result);
                }
                return result;
            }

            @Override
            public Request i() {
                Request result = new Request(this);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                J0();
                return result;
            }

            private void buildPartial0(Request result) {
                int from_bitField0 = bitField0;
                if ((from_bitField0 & 0x00000001) != 0) {
                    result.method_ = method;
                }
                if ((from_bitField0 & 0x00000002) != 0) {
                    result.name_ = name;
                }
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000004) != 0) {
                    result.body_ = body;
                    to_bitField0 |= 0x00000001;
                }
                if ((from_bitField0 & 0x00000008) != 0) {
                    result.version_ = version;
                    to_bitField0 |= 0x00000002;
                }
                result.bitField0_ |= to_bitField0;
            }

            @Override
            public RequestBuilder l0(e1_2 other) {
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                } else {
                    super.l0(other);
                    return this;
                }
            }

            public RequestBuilder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (other.method_ != 0) {
                    setMethodValue(other.getMethodValue());
                }
                if (!other.getName().isEmpty()) {
                    name = other.name_;
                    bitField0 |= 0x00000002;
                    K0();
                }
                if (other.hasBody()) {
                    body = other.body_;
                    bitField0 |= 0x00000004;
                    K0();
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                p0(other.S());
                K0();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public RequestBuilder H(
                    com.google.protobuf.k_2 input,
                    x_2 extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.K();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                method = input.t();
                                bitField0 |= 0x00000001;
                                break;
                            } // case 8
                            case 18: {
                                name = input.J();
                                bitField0 |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                body = input.J();
                                bitField0 |= 0x00000004;
                                break;
                            } // case 26
                            case 32: {
                                version = input.y();
                                bitField0 |= 0x00000008;
                                break;
                            } // case 32
                            default: {
                                if (!super.L0(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.n();
                } finally {
                    K0();
                }
                return this;
            }

            /**
             * @param value The enum numeric value on the wire for Method to set.
             * @return This builder for chaining.
             */
            public RequestBuilder setMethodValue(int value) {
                method = value;
                bitField0 |= 0x00000001;
                K0();
                return this;
            }

            /**
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public RequestBuilder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name = value;
                bitField0 |= 0x00000002;
                K0();
                return this;
            }

            /**
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public RequestBuilder setVersion(int value) {

                version = value;
                bitField0 |= 0x00000008;
                K0();
                return this;
            }

            @Override
            public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, x_2 extensionRegistry) throws IOException {
                return H(input, extensionRegistry);
            }

            @Override
            public Descriptors.b_2 m() {
                return HttpProto.requestDescriptor;
            }

            @Override
            public e1_2.a_2 s2(e1_2 other) {
                return l0(other);
            }

        }

    }

    public static final class Payload
            extends h0_2
            implements
            k1_2 {
        private static final long serialVersionUID = 0L;
        private static final Payload
                DEFAULT_INSTANCE;
        private static final v1_2
                PARSER;

        static {
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", Payload.class.getName());
            DEFAULT_INSTANCE = new Payload();
            PARSER = new com.google.protobuf.c_2() {
                @Override
                public Payload e(com.google.protobuf.k_2 input, x_2 extensionRegistry) throws InvalidProtocolBufferException {
                    PayloadBuilder builder = Payload.newBuilder();
                    try {
                        builder.H(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.k(builder.i());
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(builder.i());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).k(builder.i());
                    }
                    return builder.i();
                }
            };
        }

        private int bitField0_;
        private volatile Object body_ = "";
        private long originDatetimeUtcMillis_ = 0L;
        private int version_ = 0;
        private byte memoizedIsInitialized = -1;

        // Use Payload.newBuilder() to construct.
        private Payload(h0_2.b_2 builder) {
            super(builder);
        }

        private Payload() {
            body_ = "";
        }

        public static Payload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.b_2
        getDescriptor() {
            return HttpProto.payloadDescriptor;
        }

        public static PayloadBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Payload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * @return The body.
         */
        public String getBody() {
            Object ref = body_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bs =
                        (com.google.protobuf.j_2) ref;
                String s = analytics.registration.D();
                body_ = s;
                return s;
            }
        }

        /**
         * @return The originDatetimeUtcMillis.
         */
        public long getOriginDatetimeUtcMillis() {
            return originDatetimeUtcMillis_;
        }

        /**
         * @return Whether the version field is set.
         */
        public boolean hasVersion() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * @return The version.
         */
        public int getVersion() {
            return version_;
        }

        @Override
        public v1_2
        getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!h0_2.o0(body_)) {
                size += h0_2.f0(1, body_);
            }
            if (originDatetimeUtcMillis_ != 0L) {
                size += CodedOutputStream
                        .z(2, originDatetimeUtcMillis_);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputStream
                        .x(3, version_);
            }
            size += S().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Payload)) {
                return super.equals(obj);
            }
            Payload other = (Payload) obj;

            if (!getBody()
                    .equals(other.getBody())) {
                return false;
            }
            if (getOriginDatetimeUtcMillis()
                    != other.getOriginDatetimeUtcMillis()) {
                return false;
            }
            if (hasVersion() != other.hasVersion()) {
                return false;
            }
            if (hasVersion()) {
                if (getVersion()
                        != other.getVersion()) {
                    return false;
                }
            }
            if (!S().equals(other.S())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getBody().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + k0_2.h(getOriginDatetimeUtcMillis());
            if (hasVersion()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getVersion();
            }
            hash = (29 * hash) + S().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!h0_2.o0(body_)) {
                h0_2.s0(output, 1, body_);
            }
            if (originDatetimeUtcMillis_ != 0L) {
                output.I0(2, originDatetimeUtcMillis_);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.G0(3, version_);
            }
            S().writeTo(output);
        }

        @Override
        public PayloadBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected PayloadBuilder Y(com.google.protobuf.a_2.b_2 parent) {
            PayloadBuilder builder = new PayloadBuilder(parent);
            return builder;
        }

        @Override
        public PayloadBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new PayloadBuilder() : new PayloadBuilder().mergeFrom(this);
        }

        @Override
        protected h0_2.g_2
        l0() {
            return HttpProto.payloadFieldAccessorTable
                    .d(Payload.class, PayloadBuilder.class);
        }

        public static final class PayloadBuilder extends
                h0_2.b_2 implements k1_2 {
            // Bits: 1 = body, 2 = originDatetimeUtcMillis, 4 = version
            private int bitField0;
            private Object body = "";
            private long originDatetimeUtcMillis;
            private int version;

            private PayloadBuilder() {
            }

            private PayloadBuilder(
                    com.google.protobuf.a_2.b_2 parent) {
                super(parent);
            }

            @Override
            protected h0_2.g_2
            A0() {
                return HttpProto.payloadFieldAccessorTable
                        .d(Payload.class, PayloadBuilder.class);
            }

            @Override
            public Payload getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            @Override
            public Payload build() {
                Payload result = i();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.q0(result);
                }
                return result;
            }

            @Override
            public Payload i() {
                Payload result = new Payload(this);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                J0();
                return result;
            }

            private void buildPartial0(Payload result) {
                int from_bitField0 = bitField0;
                if ((from_bitField0 & 0x00000001) != 0) {
                    result.body_ = body;
                }
                if ((from_bitField0 & 0x00000002) != 0) {
                    result.originDatetimeUtcMillis_ = originDatetimeUtcMillis;
                }
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000004) != 0) {
                    result.version_ = version;
                    to_bitField0 |= 0x00000001;
                }
                result.bitField0_ |= to_bitField0;
            }

            @Override
            public PayloadBuilder l0(e1_2 other) {
                if (other instanceof Payload) {
                    return mergeFrom((Payload) other);
                } else {
                    super.l0(other);
                    return this;
                }
            }

            public PayloadBuilder mergeFrom(Payload other) {
                if (other == Payload.getDefaultInstance()) {
                    return this;
                }
                if (!other.getBody().isEmpty()) {
                    body = other.body_;
                    bitField0 |= 0x00000001;
                    K0();
                }
                if (other.getOriginDatetimeUtcMillis() != 0L) {
                    setOriginDatetimeUtcMillis(other.getOriginDatetimeUtcMillis());
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                p0(other.S());
                K0();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public PayloadBuilder H(
                    com.google.protobuf.k_2 input,
                    x_2 extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.K();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                body = input.J();
                                bitField0 |= 0x00000001;
                                break;
                            } // case 10
                            case 16: {
                                originDatetimeUtcMillis = input.z();
                                bitField0 |= 0x00000002;
                                break;
                            } // case 16
                            case 24: {
                                version = input.y();
                                bitField0 |= 0x00000004;
                                break;
                            } // case 24
                            default: {
                                if (!super.L0(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.n();
                } finally {
                    K0();
                }
                return this;
            }

            /**
             * @param value The originDatetimeUtcMillis to set.
             * @return This builder for chaining.
             */
            public PayloadBuilder setOriginDatetimeUtcMillis(long value) {

                originDatetimeUtcMillis = value;
                bitField0 |= 0x00000002;
                K0();
                return this;
            }

            /**
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public PayloadBuilder setVersion(int value) {

                version = value;
                bitField0 |= 0x00000004;
                K0();
                return this;
            }

            @Override
            public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, x_2 extensionRegistry) throws IOException {
                return H(input, extensionRegistry);
            }

            @Override
            public Descriptors.b_2 m() {
                return HttpProto.payloadDescriptor;
            }

            @Override
            public e1_2.a_2 s2(e1_2 other) {
                return l0(other);
            }
        }
    }
}
