/*
 * Defines two protobuf message types, Request and Payload, plus the HttpMethod enum, all on the
 * standard GeneratedMessage runtime. The outer class's static block builds the file descriptor
 * once. It then takes the two message descriptors by index and pairs each with a field accessor
 * table, and both message classes return these from getDescriptor and
 * internalGetFieldAccessorTable. Each message is built through its nested builder. Parsing goes
 * through a static PARSER that fills a fresh builder from a CodedInputStream and calls
 * buildPartial. Fields with explicit presence are tracked by bit masks, which buildPartial0
 * renumbers from builder layout to message layout.
 */
package app.httpmsg;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.Message;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Holder for the shared descriptor state; it is abstract and has no instance members, so it is
 * only used through its statics and nested types.
 */
public abstract class HttpProto {
    /**
     * Not final, but it is assigned only in the static block below, before any getDescriptor call
     * can return it.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor
            requestDescriptor;
    private static final GeneratedMessage.FieldAccessorTable
            requestFieldAccessorTable;
    private static final Descriptors.Descriptor
            payloadDescriptor;
    private static final GeneratedMessage.FieldAccessorTable
            payloadFieldAccessorTable;

    static {
        // Checks at class load that the protobuf runtime accepts code generated for the version
        // given in these arguments; a mismatch fails class initialisation before any descriptor is
        // built.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", HttpProto.class.getName());
        // Builds the file descriptor from the embedded string data with an empty dependency array;
        // both message descriptors below are looked up in it by position.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);
        // Position 0 of the file's message types is taken as Request, so the message order in the
        // descriptor data must match this index and index 1 below.
        requestDescriptor =
                (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names in descriptor order; the runtime later resolves
        // them reflectively to accessor methods on Request and its builder.
        requestFieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        requestDescriptor,
                        new String[]{"Method", "Name", "Body", "Version"});
        payloadDescriptor =
                (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        payloadFieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        payloadDescriptor,
                        new String[]{"Body", "OriginDatetimeUtcMillis", "Version"});
        // Runs after both tables exist so the descriptor's feature settings are resolved and
        // frozen before other code uses them.
        descriptor.resolveAllFeaturesImmutable();
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Wire enum for the HTTP method; the number stored on the wire is the constructor argument,
     * not the ordinal.
     */
    public enum HttpMethod
            implements ProtocolMessageEnum {
        GET(0),
        POST(1),
        /**
         * Stands for any wire number with no named constant; it has no real number, which
         * getNumber enforces.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Lookup object through which the protobuf runtime maps wire numbers to constants; it
         * simply delegates to forNumber.
         */
        private static final Internal.EnumLiteMap VALUE_CONVERTER;
        private static final HttpMethod[] VALUES;
        private final int value;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", HttpMethod.class.getName());
            VALUE_CONVERTER =
                    new Internal.EnumLiteMap() {
                        @Override
                        public HttpMethod findValueByNumber(int i) {
                            return HttpMethod.forNumber(i);
                        }
                    };
            // Cached result of values(), which avoids cloning the array on every call.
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
            // Only 0 and 1 map to constants; every other number, including -1, returns null rather
            // than UNRECOGNIZED, so callers must handle null.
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
        public final int getNumber() {
            // UNRECOGNIZED holds -1 only as a placeholder, so asking for its number throws instead
            // of returning a value that would be written to the wire.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Request message with method (field 1), name (field 2), body (field 3) and version (field 4);
     * method and name have no presence bit and count as unset when 0 or empty, while body and
     * version record whether they were set.
     */
    public static final class Request
            extends GeneratedMessage
            implements
            MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Request
                DEFAULT_INSTANCE;
        private static final Parser
                PARSER;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Request.class.getName());
            // The shared empty instance; newBuilder, getDefaultInstance and the merge short-cut
            // all compare against or start from this one object.
            DEFAULT_INSTANCE = new Request();
            // Parses by filling a new builder from the stream; on any failure the thrown exception
            // carries whatever was read so far as the unfinished message.
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public Request parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    RequestBuilder builder = Request.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // An uninitialised-message error is converted so callers of the parser
                        // only ever see InvalidProtocolBufferException.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain IO errors are wrapped for the same reason, again attaching the
                        // partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial is used instead of build, so no initialisation check runs here;
                    // the message has no required fields in any case.
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Message-side presence bits: 0x1 means body was set and 0x2 means version was set. These
         * differ from the builder's bit layout.
         */
        private int bitField0_;
        private int method_ = 0;
        /**
         * Holds either a String or a ByteString; volatile so the String cached by getName is
         * published to other threads.
         */
        private volatile Object name_ = "";
        private volatile Object body_ = "";
        private int version_ = 0;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed and 1 means initialised.
         */
        private byte memoizedIsInitialized = -1;

        // Use Request.newBuilder() to construct.
        private Request(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Only used for DEFAULT_INSTANCE; it leaves all presence bits clear.
         */
        private Request() {
            method_ = 0;
            name_ = "";
            body_ = "";
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return HttpProto.requestDescriptor;
        }

        /**
         * Goes through the default instance's toBuilder, which for that instance returns a fresh
         * empty builder.
         */
        public static RequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the raw wire number, which may be any int read from the stream, not only 0 or 1.
         */
        public int getMethodValue() {
            return method_;
        }

        /**
         * @return The name.
         */
        public String getName() {
            // If the field still holds a ByteString, it is decoded as UTF-8 and the String
            // replaces it, so later calls skip the decode; the write is a benign race because
            // every thread computes the same string.
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        /**
         * @return Whether the body field is set.
         */
        public boolean hasBody() {
            // Tests message bit 0x1, which buildPartial0 sets from builder bit 0x4.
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
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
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
        public Parser
        getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; the computed size is cached because the
            // message is immutable once built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // GET is number 0, the field's default, so only a non-zero method adds bytes; for
            // example POST adds 2 bytes, one for tag 8 and one for the value 1.
            if (method_ != HttpMethod.GET.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, method_);
            }
            // An empty name is not serialised, so an empty name and an unset name look the same on
            // the wire.
            if (!GeneratedMessage.isStringEmpty(name_)) {
                size += GeneratedMessage.computeStringSize(2, name_);
            }
            // Body is written whenever its presence bit is set, even when it is the empty string.
            if ((bitField0_ & 0x00000001) != 0) {
                size += GeneratedMessage.computeStringSize(3, body_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, version_);
            }
            // Unknown fields kept from parsing are counted, so they round-trip through writeTo.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity is checked first as a fast path.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                // Other types fall back to the base class comparison, which compares by descriptor
                // and field values.
                return super.equals(obj);
            }
            Request other = (Request) obj;

            // Methods are compared by raw number, so two unknown numbers such as 5 and 7 are not
            // equal.
            if (method_ != other.method_) {
                return false;
            }
            if (!getName()
                    .equals(other.getName())) {
                return false;
            }
            // Presence must match before values are compared, so a set empty body is not equal to
            // an unset body.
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
            // Messages that differ only in unknown fields are unequal.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means the hash has not been computed yet; if a hash really came out as 0, it
            // would be recomputed on every call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field adds its field number and then its value, which mixes the field's
            // identity into the hash; optional fields only contribute when present, in line with
            // equals.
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
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields the check always ends at true; the byte only caches that
            // answer.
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
            // The fields are written in field-number order with exactly the same conditions as
            // getSerializedSize, and the two must stay in step or the size reported for a length
            // prefix will not match the bytes written.
            if (method_ != HttpMethod.GET.getNumber()) {
                output.writeEnum(1, method_);
            }
            if (!GeneratedMessage.isStringEmpty(name_)) {
                GeneratedMessage.writeString(output, 2, name_);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                GeneratedMessage.writeString(output, 3, body_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(4, version_);
            }
            // Unknown fields are written last, after all known fields.
            getUnknownFields().writeTo(output);
        }

        @Override
        public RequestBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected RequestBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            RequestBuilder builder = new RequestBuilder(parent);
            return builder;
        }

        @Override
        public RequestBuilder toBuilder() {
            // Copying from the default instance is skipped because it has nothing to merge.
            return this == DEFAULT_INSTANCE
                    ? new RequestBuilder() : new RequestBuilder().mergeFrom(this);
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is resolved lazily on first use against these two classes, and
            // the shared table is reused afterwards.
            return HttpProto.requestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Request.class, RequestBuilder.class);
        }

        /**
         * Mutable builder for Request; setters and stream parsing record each touched field in
         * bitField0, and buildPartial copies only those fields into a new Request.
         */
        public static final class RequestBuilder extends
                GeneratedMessage.Builder implements MessageOrBuilder {
            // Bits: 1 = method, 2 = name, 4 = body, 8 = version
            private int bitField0;
            private int method = 0;
            /**
             * Holds either a String or a ByteString copied from another message; it is passed to
             * the built message unchanged.
             */
            private Object name = "";
            private Object body = "";
            private int version;

            private RequestBuilder() {
            }

            private RequestBuilder(
                    com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HttpProto.requestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(Request.class, RequestBuilder.class);
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                // Calls the same initialisation check as the message, which never fails for this
                // type, so build and buildPartial give the same result here.
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Request buildPartial() {
                // The Request(Builder) constructor takes over the unknown fields through the base
                // class; the known fields are copied below.
                Request result = new Request(this);
                // With no bits set nothing is copied and the message keeps its field defaults of
                // 0, empty string and no presence.
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                // Tells the base builder a message was produced, so it can manage later change
                // notifications.
                onBuilt();
                return result;
            }

            /**
             * Maps builder bits to message bits. For example, a builder with bits 0x1, 0x4 and 0x8
             * (method, body, version) copies those three fields and ORs 0x1|0x2 = 0x3 into
             * result.bitField0_.
             */
            private void buildPartial0(Request result) {
                int from_bitField0 = bitField0;
                if ((from_bitField0 & 0x00000001) != 0) {
                    result.method_ = method;
                }
                if ((from_bitField0 & 0x00000002) != 0) {
                    result.name_ = name;
                }
                // Only body and version have message-side presence bits; method and name are
                // copied without one.
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000004) != 0) {
                    result.body_ = body;
                    to_bitField0 |= 0x00000001;
                }
                if ((from_bitField0 & 0x00000008) != 0) {
                    result.version_ = version;
                    to_bitField0 |= 0x00000002;
                }
                // OR rather than assignment keeps any bits already on the result.
                result.bitField0_ |= to_bitField0;
            }

            @Override
            public RequestBuilder mergeFrom(Message other) {
                // A Request is merged field by field below; any other message type goes through
                // the base class's reflective merge.
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public RequestBuilder mergeFrom(Request other) {
                // Merging the default instance changes nothing, so it returns at once and does not
                // even call onChanged.
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                // A method of 0 counts as unset and is not copied, so merging cannot reset an
                // already set method back to GET.
                if (other.method_ != 0) {
                    setMethodValue(other.getMethodValue());
                }
                // Likewise an empty name from the other message never overwrites this builder's
                // name.
                if (!other.getName().isEmpty()) {
                    // Copies the stored object, which may still be a ByteString, so no decode is
                    // forced here.
                    name = other.name_;
                    bitField0 |= 0x00000002;
                    onChanged();
                }
                // Body is copied whenever it is present, even when empty, because it has explicit
                // presence.
                if (other.hasBody()) {
                    body = other.body_;
                    bitField0 |= 0x00000004;
                    onChanged();
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                // Unknown fields of both messages are combined instead of replaced.
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public RequestBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected up front, before any bytes are consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    // Reads tag by tag until tag 0 at the end of input, or until parseUnknownField
                    // signals an end-group tag; a repeated field number simply overwrites the
                    // earlier value.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); any int is
                            // stored as is, including numbers with no HttpMethod constant.
                            case 8: {
                                method = input.readEnum();
                                bitField0 |= 0x00000001;
                                break;
                            } // case 8
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2); bytes that are not
                            // valid UTF-8 make the read throw.
                            case 18: {
                                name = input.readStringRequireUtf8();
                                bitField0 |= 0x00000002;
                                break;
                            } // case 18
                            // Tag 26 is field 3, length-delimited; reading it sets builder bit 0x4
                            // even for an empty string.
                            case 26: {
                                body = input.readStringRequireUtf8();
                                bitField0 |= 0x00000004;
                                break;
                            } // case 26
                            // Tag 32 is field 4 with varint wire type (4 << 3 | 0).
                            case 32: {
                                version = input.readInt32();
                                bitField0 |= 0x00000008;
                                break;
                            } // case 32
                            // Other tags, including known field numbers with an unexpected wire
                            // type, are kept as unknown fields.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // If the protobuf exception wraps an IOException, that underlying exception is
                    // thrown instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even on failure, because fields read before the error have already
                    // changed the builder.
                    onChanged();
                }
                return this;
            }

            /**
             * @param value The enum numeric value on the wire for Method to set.
             * @return This builder for chaining.
             */
            public RequestBuilder setMethodValue(int value) {
                // Takes the raw number without checking it against HttpMethod, and sets the bit
                // even for 0, so buildPartial0 still copies it.
                method = value;
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public RequestBuilder setName(
                    String value) {
                // Null is rejected here, so name only becomes non-String through merging.
                if (value == null) {
                    throw new NullPointerException();
                }
                name = value;
                bitField0 |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public RequestBuilder setVersion(int value) {

                // Any int is accepted; the bit makes version present on the built message even
                // when the value is 0.
                version = value;
                bitField0 |= 0x00000008;
                onChanged();
                return this;
            }

            @Override
            public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // The builder reports the same descriptor that HttpProto resolved at position 0.
                return HttpProto.requestDescriptor;
            }

            @Override
            public Message.Builder mergeFrom(Message other) {
                return mergeFrom(other);
            }

        }

    }

    /**
     * Payload message with body (field 1), originDatetimeUtcMillis (field 2) and version (field
     * 3); only version records presence, and the other two count as unset when empty or 0.
     */
    public static final class Payload
            extends GeneratedMessage
            implements
            MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Payload
                DEFAULT_INSTANCE;
        private static final Parser
                PARSER;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Payload.class.getName());
            // The shared empty instance, used for getDefaultInstance, newBuilder and the merge
            // short-cut.
            DEFAULT_INSTANCE = new Payload();
            // Same parse path as Request's parser: a fresh builder is filled from the stream and
            // the partial result is attached to any error thrown.
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public Payload parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    PayloadBuilder builder = Payload.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Message-side presence bits: only 0x1, meaning version was set.
         */
        private int bitField0_;
        private volatile Object body_ = "";
        /**
         * A value of 0 is the default and is never serialised, so a timestamp of exactly 0 ms
         * reads back the same as unset.
         */
        private long originDatetimeUtcMillis_ = 0L;
        private int version_ = 0;
        private byte memoizedIsInitialized = -1;

        // Use Payload.newBuilder() to construct.
        private Payload(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Only used for DEFAULT_INSTANCE; the timestamp and version keep their 0 field defaults.
         */
        private Payload() {
            body_ = "";
        }

        public static Payload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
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
            // Decodes a stored ByteString as UTF-8 once and caches the String in the volatile
            // field, as in Request.getBody.
            Object ref = body_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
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
            // Tests message bit 0x1, which buildPartial0 sets from builder bit 0x4.
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * @return The version.
         */
        public int getVersion() {
            return version_;
        }

        @Override
        public Parser
        getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // Cached in memoizedSize after the first call, with -1 meaning not yet computed.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!GeneratedMessage.isStringEmpty(body_)) {
                size += GeneratedMessage.computeStringSize(1, body_);
            }
            // A non-zero timestamp is written as an int64 varint; a negative value always takes 10
            // bytes of varint.
            if (originDatetimeUtcMillis_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, originDatetimeUtcMillis_);
            }
            // Version is written whenever present, including the value 0.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, version_);
            }
            size += getUnknownFields().getSerializedSize();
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

            // Body and timestamp are compared by value alone because they have no presence bits.
            if (!getBody()
                    .equals(other.getBody())) {
                return false;
            }
            if (getOriginDatetimeUtcMillis()
                    != other.getOriginDatetimeUtcMillis()) {
                return false;
            }
            // Presence of version must match before its value is compared.
            if (hasVersion() != other.hasVersion()) {
                return false;
            }
            if (hasVersion()) {
                if (getVersion()
                        != other.getVersion()) {
                    return false;
                }
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Follows the same scheme as Request.hashCode; the hash is cached in memoizedHashCode,
            // with 0 meaning not yet computed.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getBody().hashCode();
            hash = (37 * hash) + 2;
            // hashLong folds the 64-bit timestamp into an int, so the high bits also affect the
            // hash.
            hash = (53 * hash) + Internal.hashLong(getOriginDatetimeUtcMillis());
            if (hasVersion()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getVersion();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so once computed the answer is true.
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
            // The order and conditions must match getSerializedSize exactly.
            if (!GeneratedMessage.isStringEmpty(body_)) {
                GeneratedMessage.writeString(output, 1, body_);
            }
            if (originDatetimeUtcMillis_ != 0L) {
                output.writeInt64(2, originDatetimeUtcMillis_);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(3, version_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public PayloadBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected PayloadBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            PayloadBuilder builder = new PayloadBuilder(parent);
            return builder;
        }

        @Override
        public PayloadBuilder toBuilder() {
            // The default instance yields an empty builder; any other instance is copied in
            // through mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new PayloadBuilder() : new PayloadBuilder().mergeFrom(this);
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HttpProto.payloadFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
        }

        /**
         * Mutable builder for Payload; set fields are tracked in bitField0 and copied out by
         * buildPartial0.
         */
        public static final class PayloadBuilder extends
                GeneratedMessage.Builder implements MessageOrBuilder {
            // Bits: 1 = body, 2 = originDatetimeUtcMillis, 4 = version
            private int bitField0;
            private Object body = "";
            private long originDatetimeUtcMillis;
            private int version;

            private PayloadBuilder() {
            }

            private PayloadBuilder(
                    com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HttpProto.payloadFieldAccessorTable
                        .ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
            }

            @Override
            public Payload getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            @Override
            public Payload build() {
                Payload result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Payload buildPartial() {
                // The base constructor takes the unknown fields; known fields are copied only if
                // some builder bit is set.
                Payload result = new Payload(this);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Builder bits 0x1 and 0x2 copy body and timestamp without message presence. Builder
             * bit 0x4 copies version and sets message bit 0x1, so for example builder bits 0x7
             * become message bit 0x1.
             */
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
            public PayloadBuilder mergeFrom(Message other) {
                if (other instanceof Payload) {
                    return mergeFrom((Payload) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PayloadBuilder mergeFrom(Payload other) {
                // Merging the default instance returns at once without touching the builder.
                if (other == Payload.getDefaultInstance()) {
                    return this;
                }
                // An empty body from the other message never overwrites this one; the stored
                // object is copied without decoding.
                if (!other.getBody().isEmpty()) {
                    body = other.body_;
                    bitField0 |= 0x00000001;
                    onChanged();
                }
                // A zero timestamp is treated as unset and is not merged.
                if (other.getOriginDatetimeUtcMillis() != 0L) {
                    setOriginDatetimeUtcMillis(other.getOriginDatetimeUtcMillis());
                }
                // Version is merged whenever present, so an explicit 0 does overwrite.
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public PayloadBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected before reading starts.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    // Loops until tag 0 or an end-group tag; later occurrences of a field
                    // overwrite earlier ones.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2); the string must be
                            // valid UTF-8.
                            case 10: {
                                body = input.readStringRequireUtf8();
                                bitField0 |= 0x00000001;
                                break;
                            } // case 10
                            // Tag 16 is field 2 with varint wire type (2 << 3 | 0), read as a
                            // signed 64-bit value.
                            case 16: {
                                originDatetimeUtcMillis = input.readInt64();
                                bitField0 |= 0x00000002;
                                break;
                            } // case 16
                            // Tag 24 is field 3 with varint wire type (3 << 3 | 0); reading it
                            // sets presence even for 0.
                            case 24: {
                                version = input.readInt32();
                                bitField0 |= 0x00000004;
                                break;
                            } // case 24
                            default: {
                                // Unrecognised tags are kept as unknown fields and are written
                                // back out by writeTo.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // An IOException wrapped inside the protobuf exception is rethrown as itself.
                    throw e.unwrapIOException();
                } finally {
                    // The change notification is sent even when parsing fails partway.
                    onChanged();
                }
                return this;
            }

            /**
             * @param value The originDatetimeUtcMillis to set.
             * @return This builder for chaining.
             */
            public PayloadBuilder setOriginDatetimeUtcMillis(long value) {

                // The bit is set even for 0, so buildPartial0 copies the value, but the built
                // message will still not serialise a 0 timestamp.
                originDatetimeUtcMillis = value;
                bitField0 |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public PayloadBuilder setVersion(int value) {

                // Sets builder bit 0x4, which becomes message presence bit 0x1 on build.
                version = value;
                bitField0 |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Returns the descriptor HttpProto resolved at position 1 of the file.
                return HttpProto.payloadDescriptor;
            }

            @Override
            public Message.Builder mergeFrom(Message other) {
                return mergeFrom(other);
            }
        }
    }
}
