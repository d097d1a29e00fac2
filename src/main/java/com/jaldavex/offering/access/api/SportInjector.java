package com.jaldavex.offering.access.api;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SportInjector {
    private static Descriptors.g_2 descriptor;
    private static final Descriptors.b_2 matchIdsDescriptor;
    private static final com.google.protobuf.h0_2.g_2 matchIdsFieldAccessorTable;
    private static final Descriptors.b_2 payloadDescriptor;
    private static final com.google.protobuf.h0_2.g_2 payloadFieldAccessorTable;
    private static final Descriptors.b_2 scoreboardsDescriptor;
    private static final com.google.protobuf.h0_2.g_2 scoreboardsFieldAccessorTable;
    private static final Descriptors.b_2 payloadNotificationsDescriptor;
    private static final com.google.protobuf.h0_2.g_2 payloadNotificationsFieldAccessorTable;
    private static final Descriptors.b_2 secondScoreboardsDescriptor;
    private static final com.google.protobuf.h0_2.g_2 secondScoreboardsFieldAccessorTable;

    static {
        RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", SportInjector.class.getName());
        descriptor = Descriptors.g_2.C(new String[]{""}, new Descriptors.g_2[]{CommonModel.CommonProto.getDescriptor(), NotificationProto.getDescriptor(), AccessApiProto.getDescriptor25()});
        matchIdsDescriptor = (Descriptors.b_2) getDescriptor().z().get(0);
        matchIdsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(matchIdsDescriptor, new String[]{"MatchIds", "Language"});
        payloadDescriptor = (Descriptors.b_2) getDescriptor().z().get(1);
        payloadFieldAccessorTable = new com.google.protobuf.h0_2.g_2(payloadDescriptor, new String[]{"Payload"});
        scoreboardsDescriptor = (Descriptors.b_2) getDescriptor().z().get(2);
        scoreboardsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(scoreboardsDescriptor, new String[]{"Scoreboards"});
        payloadNotificationsDescriptor = (Descriptors.b_2) getDescriptor().z().get(3);
        payloadNotificationsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(payloadNotificationsDescriptor, new String[]{"Payload", "Notifications", "Response"});
        secondScoreboardsDescriptor = (Descriptors.b_2) getDescriptor().z().get(4);
        secondScoreboardsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(secondScoreboardsDescriptor, new String[]{"Scoreboards"});
        descriptor.E();
        CommonModel.CommonProto.getDescriptor();
        NotificationProto.getDescriptor();
        AccessApiProto.getDescriptor25();
    }

    public static final class MatchIdsMessage extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
        private static final MatchIdsMessage defaultInstance;
        private static final com.google.protobuf.v1_2 parser;
        private static final long serialVersionUID = 0;
        private int bitField0;
        private volatile Object language;
        private com.google.protobuf.k0_2.i_2 matchIds;
        private int matchIdsMemoizedSerializedSize;
        private byte memoizedIsInitialized;

        static {
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MatchIdsMessage.class.getName());
            defaultInstance = new MatchIdsMessage();
            parser = new com.google.protobuf.c_2() {
                @Override
                public MatchIdsMessage e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
                    MatchIdsMessageBuilder builder = MatchIdsMessage.newBuilder();
                    try {
                        // H declares no checked exceptions; this keeps the catch clauses legal
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.H(input, extensionRegistry);
                        return builder.i();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.k(builder.i());
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(builder.i());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).k(builder.i());
                    }
                }
            };
        }

        public static final class MatchIdsMessageBuilder extends com.google.protobuf.h0_2.b_2 implements com.google.protobuf.k1_2 {
            private int bitField;
            private com.google.protobuf.k0_2.i_2 matchIds;
            private Object language;

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public MatchIdsMessage getDefaultInstanceForType() {
                return MatchIdsMessage.getDefaultInstance();
            }

            @Override
            public MatchIdsMessage build() {
                MatchIdsMessage message = i();
                if (!message.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.q0(message);
                }
                return message;
            }

            @Override
            public MatchIdsMessage i() {
                MatchIdsMessage message = new MatchIdsMessage(this);
                if (this.bitField != 0) {
                    buildPartialFields(message);
                }
                J0();
                return message;
            }

            private void buildPartialFields(MatchIdsMessage matchIdsMessage) {
                int toBitField;
                int fromBitField = this.bitField;
                if ((fromBitField & 1) != 0) {
                    this.matchIds.d0();
                    MatchIdsMessage.setMatchIdsRaw(matchIdsMessage, this.matchIds);
                }
                if ((fromBitField & 2) != 0) {
                    MatchIdsMessage.setLanguageRaw(matchIdsMessage, this.language);
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }
                MatchIdsMessage.setBitField0(matchIdsMessage, toBitField | MatchIdsMessage.getBitField0(matchIdsMessage));
            }

            private MatchIdsMessageBuilder() {
                this.matchIds = MatchIdsMessage.emptyMatchIds();
                this.language = "";
            }

            private MatchIdsMessageBuilder(com.google.protobuf.a_2.b_2 parent) {
                super(parent);
                this.matchIds = MatchIdsMessage.emptyMatchIds();
                this.language = "";
            }

            @Override
            public Descriptors.b_2 m() {
                return SportInjector.getMatchIdsDescriptor();
            }

            @Override
            protected com.google.protobuf.h0_2.g_2 A0() {
                return SportInjector.getMatchIdsFieldAccessorTable().d(MatchIdsMessage.class, MatchIdsMessageBuilder.class);
            }

            @Override
            public MatchIdsMessageBuilder l0(com.google.protobuf.e1_2 other) {
                if (other instanceof MatchIdsMessage) {
                    return mergeMatchIdsFrom((MatchIdsMessage) other);
                }
                super.l0(other);
                return this;
            }

            public MatchIdsMessageBuilder mergeMatchIdsFrom(MatchIdsMessage matchIdsMessage) {
                if (matchIdsMessage == MatchIdsMessage.getDefaultInstance()) {
                    return this;
                }
                if (!MatchIdsMessage.getMatchIdsRaw(matchIdsMessage).isEmpty()) {
                    if (this.matchIds.isEmpty()) {
                        this.matchIds = MatchIdsMessage.getMatchIdsRaw(matchIdsMessage);
                        this.matchIds.d0();
                        this.bitField |= 1;
                    } else {
                        ensureMatchIdsIsMutable();
                        this.matchIds.addAll(MatchIdsMessage.getMatchIdsRaw(matchIdsMessage));
                    }
                    K0();
                }
                if (matchIdsMessage.hasLanguage()) {
                    this.language = MatchIdsMessage.getLanguageRaw(matchIdsMessage);
                    this.bitField |= 2;
                    K0();
                }
                p0(matchIdsMessage.S());
                K0();
                return this;
            }

            private void ensureMatchIdsIsMutable() {
                if (!this.matchIds.f0()) {
                    this.matchIds = (com.google.protobuf.k0_2.i_2) MatchIdsMessage.mutableCopy(this.matchIds);
                }
                this.bitField |= 1;
            }

            public List<Long> getMatchIdsList() {
                this.matchIds.d0();
                return this.matchIds;
            }

            public MatchIdsMessageBuilder addAllMatchIds(Iterable<? extends Long> iterable) {
                ensureMatchIdsIsMutable();
                com.google.protobuf.b_2.a_2.W(iterable, this.matchIds);
                this.bitField |= 1;
                K0();
                return this;
            }

            public MatchIdsMessageBuilder setLanguage(String value) {
                value.getClass();
                this.language = value;
                this.bitField |= 2;
                K0();
                return this;
            }

            @Override
            public MatchIdsMessageBuilder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
                try {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int tag = input.K();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    long value = input.z();
                                    ensureMatchIdsIsMutable();
                                    this.matchIds.V1(value);
                                } else if (tag == 10) {
                                    // packed encoding
                                    int oldLimit = input.p(input.C());
                                    ensureMatchIdsIsMutable();
                                    while (input.e() > 0) {
                                        this.matchIds.V1(input.z());
                                    }
                                    input.o(oldLimit);
                                } else if (tag == 18) {
                                    this.language = input.J();
                                    this.bitField |= 2;
                                } else if (!super.L0(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.n();
                            }
                        } catch (Throwable th) {
                            K0();
                            throw th;
                        }
                    }
                    K0();
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
                return l0(other);
            }

            // Rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override
        public com.google.protobuf.v1_2 getParserForType() {
            return parser;
        }

        public boolean hasLanguage() {
            return (this.bitField0 & 1) != 0;
        }

        public static MatchIdsMessageBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static MatchIdsMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.b_2 getDescriptor() {
            return SportInjector.getMatchIdsDescriptor();
        }

        @Override
        public MatchIdsMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        private MatchIdsMessage(com.google.protobuf.h0_2.b_2 builder) {
            super(builder);
            this.matchIds = com.google.protobuf.h0_2.emptyLongList();
            this.matchIdsMemoizedSerializedSize = -1;
            this.language = "";
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public List<Long> getMatchIdsList() {
            return this.matchIds;
        }

        public int getMatchIdsCount() {
            return this.matchIds.size();
        }

        public String getLanguage() {
            Object obj = this.language;
            if (obj instanceof String) {
                return (String) obj;
            }
            String value = ((com.google.protobuf.j_2) obj).D();
            this.language = value;
            return value;
        }

        @Override
        protected MatchIdsMessageBuilder Y(com.google.protobuf.a_2.b_2 parent) {
            return new MatchIdsMessageBuilder(parent);
        }

        private MatchIdsMessage() {
            this.matchIds = com.google.protobuf.h0_2.emptyLongList();
            this.matchIdsMemoizedSerializedSize = -1;
            this.language = "";
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public MatchIdsMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Field access for MatchIdsMessageBuilder
        static com.google.protobuf.k0_2.j_2 mutableCopy(com.google.protobuf.k0_2.j_2 list) {
            return com.google.protobuf.h0_2.p0(list);
        }

        static com.google.protobuf.k0_2.i_2 emptyMatchIds() {
            return com.google.protobuf.h0_2.emptyLongList();
        }

        static int getBitField0(MatchIdsMessage matchIdsMessage) {
            return matchIdsMessage.bitField0;
        }

        static Object getLanguageRaw(MatchIdsMessage matchIdsMessage) {
            return matchIdsMessage.language;
        }

        static com.google.protobuf.k0_2.i_2 getMatchIdsRaw(MatchIdsMessage matchIdsMessage) {
            return matchIdsMessage.matchIds;
        }

        static void setBitField0(MatchIdsMessage matchIdsMessage, int bitField0) {
            matchIdsMessage.bitField0 = bitField0;
        }

        static void setLanguageRaw(MatchIdsMessage matchIdsMessage, Object language) {
            matchIdsMessage.language = language;
        }

        static void setMatchIdsRaw(MatchIdsMessage matchIdsMessage, com.google.protobuf.k0_2.i_2 matchIds) {
            matchIdsMessage.matchIds = matchIds;
        }

        @Override
        public MatchIdsMessageBuilder toBuilder() {
            if (this == defaultInstance) {
                return new MatchIdsMessageBuilder();
            }
            return new MatchIdsMessageBuilder().mergeMatchIdsFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) {
            getSerializedSize();
            if (getMatchIdsList().size() > 0) {
                codedOutputStream.b1(10);
                codedOutputStream.b1(this.matchIdsMemoizedSerializedSize);
            }
            for (int i = 0; i < this.matchIds.size(); i++) {
                codedOutputStream.J0(this.matchIds.getLong(i));
            }
            if ((this.bitField0 & 1) != 0) {
                com.google.protobuf.h0_2.s0(codedOutputStream, 2, this.language);
            }
            S().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.matchIds.size(); i++) {
                dataSize += CodedOutputStream.A(this.matchIds.getLong(i));
            }
            if (!getMatchIdsList().isEmpty()) {
                size = dataSize + 1 + CodedOutputStream.y(dataSize);
            } else {
                size = dataSize;
            }
            this.matchIdsMemoizedSerializedSize = dataSize;
            if ((this.bitField0 & 1) != 0) {
                size += com.google.protobuf.h0_2.f0(2, this.language);
            }
            int serializedSize = size + S().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        protected com.google.protobuf.h0_2.g_2 l0() {
            return SportInjector.getMatchIdsFieldAccessorTable().d(MatchIdsMessage.class, MatchIdsMessageBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MatchIdsMessage)) {
                return super.equals(obj);
            }
            MatchIdsMessage matchIdsMessage = (MatchIdsMessage) obj;
            if (!getMatchIdsList().equals(matchIdsMessage.getMatchIdsList()) || hasLanguage() != matchIdsMessage.hasLanguage()) {
                return false;
            }
            return (!hasLanguage() || getLanguage().equals(matchIdsMessage.getLanguage())) && S().equals(matchIdsMessage.S());
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (getMatchIdsCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getMatchIdsList().hashCode();
            }
            if (hasLanguage()) {
                hash = (((hash * 37) + 2) * 53) + getLanguage().hashCode();
            }
            hash = (hash * 29) + S().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static final class PayloadMessage extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
        private static final PayloadMessage defaultInstance;
        private static final com.google.protobuf.v1_2 parser;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private List<AccessApiProto.LiveMatchState> payload;

        static {
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", PayloadMessage.class.getName());
            defaultInstance = new PayloadMessage();
            parser = new com.google.protobuf.c_2() {
                @Override
                public PayloadMessage e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
                    PayloadMessageBuilder builder = PayloadMessage.newBuilder();
                    try {
                        // H declares no checked exceptions; this keeps the catch clauses legal
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.H(input, extensionRegistry);
                        return builder.i();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.k(builder.i());
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(builder.i());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).k(builder.i());
                    }
                }
            };
        }

        public static final class PayloadMessageBuilder extends com.google.protobuf.h0_2.b_2 implements com.google.protobuf.k1_2 {
            private int bitField;
            private com.google.protobuf.e2_2 payloadFieldBuilder;
            private List<AccessApiProto.LiveMatchState> payload;

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public PayloadMessage getDefaultInstanceForType() {
                return PayloadMessage.getDefaultInstance();
            }

            @Override
            public PayloadMessage build() {
                PayloadMessage message = i();
                if (!message.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.q0(message);
                }
                return message;
            }

            @Override
            public PayloadMessage i() {
                PayloadMessage payloadMessage = new PayloadMessage(this);
                buildPartialPayload(payloadMessage);
                if (this.bitField != 0) {
                    buildPartialFields(payloadMessage);
                }
                J0();
                return payloadMessage;
            }

            // The message has no singular fields to copy
            private void buildPartialFields(PayloadMessage payloadMessage) {
            }

            private void buildPartialPayload(PayloadMessage payloadMessage) {
                com.google.protobuf.e2_2 fieldBuilder = this.payloadFieldBuilder;
                if (fieldBuilder == null) {
                    if ((this.bitField & 1) != 0) {
                        this.payload = Collections.unmodifiableList(this.payload);
                        this.bitField &= -2;
                    }
                    PayloadMessage.setPayloadOn(payloadMessage, this.payload);
                    return;
                }
                PayloadMessage.setPayloadOn(payloadMessage, fieldBuilder.d());
            }

            private PayloadMessageBuilder() {
                this.payload = Collections.emptyList();
            }

            private PayloadMessageBuilder(com.google.protobuf.a_2.b_2 parent) {
                super(parent);
                this.payload = Collections.emptyList();
            }

            @Override
            protected com.google.protobuf.h0_2.g_2 A0() {
                return SportInjector.getPayloadFieldAccessorTable().d(PayloadMessage.class, PayloadMessageBuilder.class);
            }

            private void ensurePayloadIsMutable() {
                if ((this.bitField & 1) == 0) {
                    this.payload = new ArrayList<>(this.payload);
                    this.bitField |= 1;
                }
            }

            @Override
            public Descriptors.b_2 m() {
                return SportInjector.getPayloadDescriptor();
            }

            private com.google.protobuf.e2_2 getPayloadFieldBuilder() {
                if (this.payloadFieldBuilder == null) {
                    this.payloadFieldBuilder = new com.google.protobuf.e2_2(this.payload, (this.bitField & 1) != 0, y0(), F0());
                    this.payload = null;
                }
                return this.payloadFieldBuilder;
            }

            @Override
            public PayloadMessageBuilder l0(com.google.protobuf.e1_2 other) {
                if (other instanceof PayloadMessage) {
                    return mergePayloadFrom((PayloadMessage) other);
                }
                super.l0(other);
                return this;
            }

            public PayloadMessageBuilder mergePayloadFrom(PayloadMessage payloadMessage) {
                if (payloadMessage == PayloadMessage.getDefaultInstance()) {
                    return this;
                }
                if (this.payloadFieldBuilder == null) {
                    if (!PayloadMessage.getPayloadFrom(payloadMessage).isEmpty()) {
                        if (this.payload.isEmpty()) {
                            this.payload = PayloadMessage.getPayloadFrom(payloadMessage);
                            this.bitField &= -2;
                        } else {
                            ensurePayloadIsMutable();
                            this.payload.addAll(PayloadMessage.getPayloadFrom(payloadMessage));
                        }
                        K0();
                    }
                } else if (!PayloadMessage.getPayloadFrom(payloadMessage).isEmpty()) {
                    if (this.payloadFieldBuilder.m()) {
                        this.payloadFieldBuilder.f();
                        this.payloadFieldBuilder = null;
                        this.payload = PayloadMessage.getPayloadFrom(payloadMessage);
                        this.bitField &= -2;
                        this.payloadFieldBuilder = PayloadMessage.useFieldBuilders() ? getPayloadFieldBuilder() : null;
                    } else {
                        this.payloadFieldBuilder.b(PayloadMessage.getPayloadFrom(payloadMessage));
                    }
                }
                p0(payloadMessage.S());
                K0();
                return this;
            }

            @Override
            public PayloadMessageBuilder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
                try {
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.K();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 10) {
                                    AccessApiProto.LiveMatchState liveMatchState = (AccessApiProto.LiveMatchState) input.A(AccessApiProto.LiveMatchState.parser(), extensionRegistry);
                                    com.google.protobuf.e2_2 fieldBuilder = this.payloadFieldBuilder;
                                    if (fieldBuilder == null) {
                                        ensurePayloadIsMutable();
                                        this.payload.add(liveMatchState);
                                    } else {
                                        fieldBuilder.c(liveMatchState);
                                    }
                                } else if (!super.L0(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.n();
                            }
                        } catch (Throwable th) {
                            K0();
                            throw th;
                        }
                    }
                    K0();
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
                return l0(other);
            }

            // Rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override
        public com.google.protobuf.v1_2 getParserForType() {
            return parser;
        }

        public static PayloadMessageBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static PayloadMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.b_2 getDescriptor() {
            return SportInjector.getPayloadDescriptor();
        }

        @Override
        public PayloadMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        private PayloadMessage(com.google.protobuf.h0_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public List<AccessApiProto.LiveMatchState> getPayloadList() {
            return this.payload;
        }

        public int getPayloadCount() {
            return this.payload.size();
        }

        @Override
        protected PayloadMessageBuilder Y(com.google.protobuf.a_2.b_2 parent) {
            return new PayloadMessageBuilder(parent);
        }

        private PayloadMessage() {
            this.payload = Collections.emptyList();
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public PayloadMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Field access for PayloadMessageBuilder
        static List<AccessApiProto.LiveMatchState> getPayloadFrom(PayloadMessage payloadMessage) {
            return payloadMessage.payload;
        }

        static void setPayloadOn(PayloadMessage payloadMessage, List<AccessApiProto.LiveMatchState> payload) {
            payloadMessage.payload = payload;
        }

        static boolean useFieldBuilders() {
            return com.google.protobuf.h0_2.a_5;
        }

        @Override
        public PayloadMessageBuilder toBuilder() {
            if (this == defaultInstance) {
                return new PayloadMessageBuilder();
            }
            return new PayloadMessageBuilder().mergePayloadFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) {
            for (int i = 0; i < this.payload.size(); i++) {
                codedOutputStream.K0(1, this.payload.get(i));
            }
            S().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.payload.size(); i++) {
                size += CodedOutputStream.G(1, this.payload.get(i));
            }
            int serializedSize = size + S().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        protected com.google.protobuf.h0_2.g_2 l0() {
            return SportInjector.getPayloadFieldAccessorTable().d(PayloadMessage.class, PayloadMessageBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PayloadMessage)) {
                return super.equals(obj);
            }
            PayloadMessage payloadMessage = (PayloadMessage) obj;
            return getPayloadList().equals(payloadMessage.getPayloadList()) && S().equals(payloadMessage.S());
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (getPayloadCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getPayloadList().hashCode();
            }
            hash = (hash * 29) + S().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    static Descriptors.b_2 getMatchIdsDescriptor() {
        return matchIdsDescriptor;
    }

    static com.google.protobuf.h0_2.g_2 getMatchIdsFieldAccessorTable() {
        return matchIdsFieldAccessorTable;
    }

    static Descriptors.b_2 getPayloadDescriptor() {
        return payloadDescriptor;
    }

    static com.google.protobuf.h0_2.g_2 getPayloadFieldAccessorTable() {
        return payloadFieldAccessorTable;
    }

    public static Descriptors.g_2 getDescriptor() {
        return descriptor;
    }
}
