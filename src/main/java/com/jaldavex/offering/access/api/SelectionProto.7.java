package com.jaldavex.offering.access.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class SelectionProto {
    private static final com.google.protobuf.Descriptors.Descriptor selectionDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable selectionFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor selectionDescriptor2;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable betFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor betDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable marketFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor marketDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable eventFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor outcomeDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable comboSelectionGroupFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor oddsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable eventFieldAccessorTable2;
    private static final com.google.protobuf.Descriptors.Descriptor couponMessageDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable couponFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor couponDescriptor;
    private static final com.google.protobuf.Descriptors.Descriptor sportDescriptor;
    private static final com.google.protobuf.Descriptors.Descriptor betDescriptor2;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable betFieldAccessorTable2;

    public interface SelectionOrBuilder extends MessageOrBuilder {
        AccessApiProto.ErrorInfo getError();

        boolean hasError();
    }

    public interface BetOrBuilder extends MessageOrBuilder {
        AccessApiProto.ErrorInfo getError();

        boolean hasError();
    }

    /**
     * Message with field 1 match id, 2 optional odds, 3 repeated selections, 4 optional error and
     * 5 string id.
     */
    public static final class Bet extends GeneratedMessage implements BetOrBuilder {

        private static final Bet defaultInstance;

        private static final Parser<Bet> PARSER;
        private static final long serialVersionUID = 0;
        /**
         * Message presence bits: 1 marks odds and 2 marks error.
         */
        private int bitField0_;
        private AccessApiProto.ErrorInfo error_;
        /**
         * Volatile so a String cached by getId on one thread is seen whole by others.
         */
        private volatile Object id_ = "";
        private long matchId_;
        private byte memoizedIsInitialized;
        private double odds_;
        private List<Selection> selections_;

        static {
            // Fails class initialisation if the protobuf runtime is older than 4.26.0.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Bet.class.getName());
            defaultInstance = new Bet();
            PARSER = new AbstractParser<Bet>() {
                @Override
                public Bet parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    PellaDex builder = Bet.newBuilder();
                    try {
                        builder.mergeFrom(codedInputStream, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // A failed parse still attaches whatever was read so far, so callers can
                        // inspect the partial message from the exception.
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

        private Bet(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.matchId_ = 0;
            this.odds_ = 0.0d;
            this.memoizedIsInitialized = (byte) -1;
        }

        private Bet() {
            this.matchId_ = 0;
            this.odds_ = 0.0d;
            this.memoizedIsInitialized = (byte) -1;
            this.selections_ = Collections.emptyList();
            this.id_ = "";
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return SelectionProto.getOddsResponseDescriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SelectionProto.getOddsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Bet.class, PellaDex.class);
        }

        public long getMatchId() {
            return this.matchId_;
        }

        public boolean hasOdds() {
            return (this.bitField0_ & 1) != 0;
        }

        public double getOdds() {
            return this.odds_;
        }

        public List<Selection> getSelectionsList() {
            return this.selections_;
        }

        public int getSelectionsCount() {
            return this.selections_.size();
        }

        @Override
        public boolean hasError() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public AccessApiProto.ErrorInfo getError() {
            AccessApiProto.ErrorInfo errorInfo = this.error_;
            return errorInfo == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : errorInfo;
        }

        /**
         * id_ holds a ByteString after parsing and is decoded to UTF-8 on first read. The String
         * then replaces it, so later calls skip the decode.
         */
        public String getId() {
            Object obj = this.id_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String D = ((ByteString) obj).toStringUtf8();
            this.id_ = D;
            return D;
        }

        @Override
        public final boolean isInitialized() {
            // Memo is -1 until first checked. There are no required fields, so the result is
            // always true once computed.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long j = this.matchId_;
            // Match id uses value presence: zero is never written, so a parsed zero and an absent
            // match id cannot be told apart.
            if (j != 0) {
                codedOutputStream.writeInt64(1, j);
            }
            // Odds use explicit presence and are written whenever bit 1 is set, including an odds
            // value of 0.0.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeDouble(2, this.odds_);
            }
            for (int i = 0; i < this.selections_.size(); i++) {
                codedOutputStream.writeMessage(3, this.selections_.get(i));
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeMessage(4, getError());
            }
            if (!GeneratedMessage.isStringEmpty(this.id_)) {
                GeneratedMessage.writeString(codedOutputStream, 5, this.id_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The message is immutable once built, so the cached size
            // stays valid.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            long j = this.matchId_;
            int computeInt64Size = j != 0 ? CodedOutputStream.computeInt64Size(1, j) + 0 : 0;
            if ((this.bitField0_ & 1) != 0) {
                computeInt64Size += CodedOutputStream.computeDoubleSize(2, this.odds_);
            }
            for (int i2 = 0; i2 < this.selections_.size(); i2++) {
                computeInt64Size += CodedOutputStream.computeMessageSize(3, this.selections_.get(i2));
            }
            if ((this.bitField0_ & 2) != 0) {
                computeInt64Size += CodedOutputStream.computeMessageSize(4, getError());
            }
            if (!GeneratedMessage.isStringEmpty(this.id_)) {
                computeInt64Size += GeneratedMessage.computeStringSize(5, this.id_);
            }
            int serializedSize = computeInt64Size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Bet)) {
                // Anything that is not a Bet falls back to the generic descriptor-based
                // comparison.
                return super.equals(obj);
            }
            Bet bet = (Bet) obj;
            if (getMatchId() != bet.getMatchId() || hasOdds() != bet.hasOdds()) {
                return false;
            }
            // Compares bit patterns rather than values, so NaN equals NaN while 0.0 and -0.0
            // differ. This matches the hashing below.
            if (hasOdds() && Double.doubleToLongBits(getOdds()) != Double.doubleToLongBits(bet.getOdds())) {
                return false;
            }
            if (!getSelectionsList().equals(bet.getSelectionsList()) || hasError() != bet.hasError()) {
                return false;
            }
            if ((!hasError() || getError().equals(bet.getError())) && getId().equals(bet.getId()) && getUnknownFields().equals(bet.getUnknownFields())) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a message whose hash really is 0 is rehashed on every
            // call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Each present field mixes in its field number (37) and its value (53), and unknown
            // fields are mixed in last with 29. Fields are added in ascending number order,
            // matching writeTo.
            int hashCode = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getMatchId());
            if (hasOdds()) {
                hashCode = (((hashCode * 37) + 2) * 53) + Internal.hashLong(Double.doubleToLongBits(getOdds()));
            }
            if (getSelectionsCount() > 0) {
                hashCode = (((hashCode * 37) + 3) * 53) + getSelectionsList().hashCode();
            }
            if (hasError()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getError().hashCode();
            }
            int hashCode2 = (((((hashCode * 37) + 5) * 53) + getId().hashCode()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static Bet getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Bet getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Bet> getParserForType() {
            return PARSER;
        }

        public static PellaDex newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static PellaDex newBuilder(Bet bet) {
            return defaultInstance.toBuilder().mergeBet(bet);
        }

        @Override
        public PellaDex toBuilder() {
            // The default instance has nothing to merge, so a fresh builder is returned directly.
            if (this == defaultInstance) {
                return new PellaDex();
            }
            return new PellaDex().mergeBet(this);
        }

        @Override
        protected PellaDex newBuilderForType(BuilderParent builderParent) {
            return new PellaDex(builderParent);
        }

        @Override
        public PellaDex newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder bits: 1 match id, 2 odds, 4 selections list is a private mutable copy, 8 error,
         * 16 id.
         */
        public static final class PellaDex extends GeneratedMessage.Builder<PellaDex> implements BetOrBuilder {
            private int bitField0_;
            private long matchId_;
            private double odds_;
            private RepeatedFieldBuilder selectionsBuilder_;
            private List<Selection> selections_;
            private SingleFieldBuilder errorBuilder_;
            private AccessApiProto.ErrorInfo error_;
            private Object id_;

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SelectionProto.getOddsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Bet.class, PellaDex.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private PellaDex() {
                this.selections_ = Collections.emptyList();
                this.id_ = "";
                maybeForceBuilderInitialization();
            }

            private PellaDex(BuilderParent builderParent) {
                super(builderParent);
                this.selections_ = Collections.emptyList();
                this.id_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When field builders are forced on, they are created eagerly so both access paths
                // get exercised.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getSelectionsFieldBuilder();
                    getErrorFieldBuilder();
                }
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return SelectionProto.getOddsResponseDescriptor();
            }

            @Override
            public Bet getDefaultInstanceForType() {
                return Bet.getDefaultInstance();
            }

            @Override
            public Bet build() {
                // isInitialized is always true for this type, so this path never throws in
                // practice.
                Bet i = buildPartial();
                if (i.isInitialized()) {
                    return i;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(i);
            }

            @Override
            public Bet buildPartial() {
                Bet bet = new Bet(this);
                buildPartialRepeatedFields(bet);
                if (this.bitField0_ != 0) {
                    buildPartial0(bet);
                }
                onBuilt();
                return bet;
            }

            private void buildPartialRepeatedFields(Bet bet) {
                RepeatedFieldBuilder repeatedFieldBuilder = this.selectionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        // Freezes the list and clears bit 4 before sharing it with the built
                        // message. A later add on this builder then copies the list instead of
                        // altering the one the message now holds.
                        this.selections_ = Collections.unmodifiableList(this.selections_);
                        this.bitField0_ &= -5;
                    }
                    bet.selections_ = this.selections_;
                    return;
                }
                bet.selections_ = repeatedFieldBuilder.build();
            }

            /**
             * Copies only the fields whose builder bits are set. Builder bits 1 and 16 (match id,
             * id) carry no presence into the message, because those fields are judged by value
             * (non-zero, non-empty).
             */
            private void buildPartial0(Bet bet) {
                int i2 = this.bitField0_;
                int i3 = 0;
                if ((i2 & 1) != 0) {
                    bet.matchId_ = this.matchId_;
                }
                if ((i2 & 2) != 0) {
                    bet.odds_ = this.odds_;
                    i3 = 1;
                }
                if ((i2 & 8) != 0) {
                    SingleFieldBuilder singleFieldBuilder = this.errorBuilder_;
                    bet.error_ = singleFieldBuilder == null ? this.error_ : (AccessApiProto.ErrorInfo) singleFieldBuilder.build();
                    i3 |= 2;
                }
                if ((i2 & 16) != 0) {
                    bet.id_ = this.id_;
                }
                // The builder and the message number their presence bits differently. Builder bit
                // 2 (odds) becomes message bit 1 and builder bit 8 (error) becomes message bit 2,
                // which is what hasOdds and hasError on the message test. So a builder with
                // bitField0_ = 10 yields a message with bitField0_ = 3.
                bet.bitField0_ |= i3;
            }

            @Override
            public PellaDex mergeFrom(Message message) {
                if (message instanceof Bet) {
                    return mergeBet((Bet) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public PellaDex mergeBet(Bet bet) {
                // Merging the default instance changes nothing and skips the onChanged
                // notification.
                if (bet == Bet.getDefaultInstance()) {
                    return this;
                }
                // A zero match id in the source never overwrites a non-zero one here.
                if (bet.getMatchId() != 0) {
                    setMatchId(bet.getMatchId());
                }
                // Present odds always win, even 0.0, because presence is tracked by bit rather
                // than by value.
                if (bet.hasOdds()) {
                    setOdds(bet.getOdds());
                }
                if (this.selectionsBuilder_ == null) {
                    if (!bet.selections_.isEmpty()) {
                        // An empty local list simply adopts the other message's immutable list
                        // without copying. Clearing bit 4 forces a copy on the next mutation.
                        if (this.selections_.isEmpty()) {
                            this.selections_ = bet.selections_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureSelectionsIsMutable();
                            this.selections_.addAll(bet.selections_);
                        }
                        onChanged();
                    }
                } else if (!bet.selections_.isEmpty()) {
                    // An empty field builder is dropped in favour of the other list. It is
                    // recreated only when alwaysUseFieldBuilders is set; otherwise selections_ is
                    // used directly again.
                    if (this.selectionsBuilder_.isEmpty()) {
                        this.selectionsBuilder_.dispose();
                        this.selectionsBuilder_ = null;
                        this.selections_ = bet.selections_;
                        this.bitField0_ &= -5;
                        this.selectionsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getSelectionsFieldBuilder() : null;
                    } else {
                        this.selectionsBuilder_.addAllMessages(bet.selections_);
                    }
                }
                if (bet.hasError()) {
                    mergeError(bet.getError());
                }
                // Copies the raw id_ object, which may still be undecoded bytes.
                if (!bet.getId().isEmpty()) {
                    this.id_ = bet.id_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                mergeUnknownFields(bet.getUnknownFields());
                onChanged();
                return this;
            }

            // Bit 4 marks selections_ as a private mutable copy.
            private void ensureSelectionsIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.selections_ = new ArrayList<>(this.selections_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public boolean hasError() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public AccessApiProto.ErrorInfo getError() {
                SingleFieldBuilder singleFieldBuilder = this.errorBuilder_;
                if (singleFieldBuilder != null) {
                    return (AccessApiProto.ErrorInfo) singleFieldBuilder.getMessage();
                }
                AccessApiProto.ErrorInfo errorInfo = this.error_;
                return errorInfo == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : errorInfo;
            }

            public PellaDex mergeError(AccessApiProto.ErrorInfo errorInfo) {
                SingleFieldBuilder singleFieldBuilder = this.errorBuilder_;
                if (singleFieldBuilder == null) {
                    // With no error present, or only the default one, the given instance is
                    // adopted as is. Otherwise its fields are merged into the existing error.
                    if ((this.bitField0_ & 8) == 0 || this.error_ == null || this.error_ == AccessApiProto.ErrorInfo.getDefaultInstance()) {
                        this.error_ = errorInfo;
                    } else {
                        getErrorBuilder().mergeFrom(errorInfo);
                    }
                } else {
                    singleFieldBuilder.mergeFrom(errorInfo);
                }
                if (this.error_ != null) {
                    this.bitField0_ |= 8;
                    onChanged();
                }
                return this;
            }

            @Override
            public PellaDex mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                // The registry must be non-null even though no extensions are read here.
                Objects.requireNonNull(extensionRegistry);
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            // A tag is (field number << 3) | wire type. 8 is field 1 as a varint,
                            // 17 is field 2 as a 64-bit value (2<<3|1), and 26, 34 and 42 are
                            // fields 3, 4 and 5 as length-delimited data.
                            int readTag = codedInputStream.readTag();
                            // Tag 0 means the input is exhausted and ends the loop normally.
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag == 8) {
                                this.matchId_ = codedInputStream.readInt64();
                                this.bitField0_ |= 1;
                            } else if (readTag == 17) {
                                this.odds_ = codedInputStream.readDouble();
                                this.bitField0_ |= 2;
                            } else if (readTag == 26) {
                                Selection selection = (Selection) codedInputStream.readMessage(Selection.getParser(), extensionRegistry);
                                RepeatedFieldBuilder repeatedFieldBuilder = this.selectionsBuilder_;
                                if (repeatedFieldBuilder == null) {
                                    ensureSelectionsIsMutable();
                                    this.selections_.add(selection);
                                } else {
                                    repeatedFieldBuilder.addMessage(selection);
                                }
                            } else if (readTag == 34) {
                                codedInputStream.readMessage(getErrorFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 8;
                            } else if (readTag == 42) {
                                // Kept as raw bytes; decoding waits until getId is called.
                                this.id_ = codedInputStream.readBytes();
                                this.bitField0_ |= 16;
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistry, readTag)) {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            throw e2.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // onChanged runs before rethrowing so parents learn of the fields already
                        // merged, even when parsing fails partway.
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }

            public PellaDex setMatchId(long j2) {
                this.matchId_ = j2;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public PellaDex setOdds(double d2) {
                this.odds_ = d2;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public AccessApiProto.ErrorInfo.Builder getErrorBuilder() {
                // Marks the error present as soon as a builder is requested, even if nothing is
                // set on it.
                this.bitField0_ |= 8;
                onChanged();
                return (AccessApiProto.ErrorInfo.Builder) getErrorFieldBuilder().getBuilder();
            }

            private SingleFieldBuilder getErrorFieldBuilder() {
                if (this.errorBuilder_ == null) {
                    // Ownership of the error moves into the field builder, and error_ is nulled.
                    // From then on reads must go through errorBuilder_.
                    this.errorBuilder_ = new SingleFieldBuilder(getError(), getParentForChildren(), isClean());
                    this.error_ = null;
                }
                return this.errorBuilder_;
            }

            private RepeatedFieldBuilder getSelectionsFieldBuilder() {
                if (this.selectionsBuilder_ == null) {
                    // The list moves into the field builder along with its mutability flag, and
                    // selections_ becomes null. Code using selections_ directly must check
                    // selectionsBuilder_ first.
                    this.selectionsBuilder_ = new RepeatedFieldBuilder(this.selections_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.selections_ = null;
                }
                return this.selectionsBuilder_;
            }
        }
    }
}
