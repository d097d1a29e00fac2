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

public abstract class SelectionProto {
    private static final Descriptors.b_2 selectionDescriptor;
    private static final com.google.protobuf.h0_2.g_2 selectionFieldAccessorTable;
    private static final Descriptors.b_2 selectionDescriptor2;
    private static final com.google.protobuf.h0_2.g_2 betFieldAccessorTable;
    private static final Descriptors.b_2 betDescriptor;
    private static final com.google.protobuf.h0_2.g_2 marketFieldAccessorTable;
    private static final Descriptors.b_2 marketDescriptor;
    private static final com.google.protobuf.h0_2.g_2 eventFieldAccessorTable;
    private static final Descriptors.b_2 outcomeDescriptor;
    private static final com.google.protobuf.h0_2.g_2 comboSelectionGroupFieldAccessorTable;
    private static final Descriptors.b_2 oddsDescriptor;
    private static final com.google.protobuf.h0_2.g_2 eventFieldAccessorTable2;
    private static final Descriptors.b_2 descriptor6;
    private static final com.google.protobuf.h0_2.g_2 couponFieldAccessorTable;
    private static final Descriptors.b_2 couponDescriptor;
    private static final Descriptors.b_2 descriptor8;
    private static final com.google.protobuf.h0_2.g_2 matchBetFieldAccessorTable;
    private static final Descriptors.b_2 sportDescriptor;

    public static final class ComboSelection extends com.google.protobuf.h0_2 implements SelectionOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Message bits: 1 means odds is present, 2 means error is present.
         */
        private int bitField0_;
        private long matchId_ = 0;
        private double odds_ = 0D;
        private List<Selection> selections_;
        private AccessApiProto.ErrorInfo error_;
        private volatile Object id_ = "";
        /**
         * -1 means not yet checked, 1 means initialized. This message has no required fields, so
         * the check always ends at 1.
         */
        private byte memoizedIsInitialized;
        private static final ComboSelection DEFAULT_INSTANCE;
        private static final com.google.protobuf.v1_2 PARSER;

        public static final Descriptors.b_2 getDescriptor() {
            return SelectionProto.getOddsUpdateDescriptor();
        }

        @Override
        protected com.google.protobuf.h0_2.g_2 l0() {
            return SelectionProto.getOddsUpdateFieldTable().d(ComboSelection.class, ComboSelection.Builder.class);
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
        public boolean hasContext() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public AccessApiProto.ErrorInfo getContext() {
            // An unset error reads as the ErrorInfo default instance, never null. Use hasContext
            // to tell the two apart.
            return this.error_ == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : this.error_;
        }

        /**
         * The first call on a byte value decodes it and replaces id_ with the String. id_ is
         * volatile so other threads see the decoded value. A thread that races only decodes the
         * same bytes again.
         */
        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.j_2 bytes = (com.google.protobuf.j_2) ref;
                String value = bytes.D();
                this.id_ = value;
                return value;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte state = this.memoizedIsInitialized;
            if (state == 1) {
                return true;
            } else if (state == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Fields are written in ascending number order, then unknown fields. getSerializedSize
         * must test exactly the same conditions, or the computed size will disagree with the bytes
         * written.
         */
        @Override
        public void writeTo(CodedOutputStream output) {
            // matchId has no presence bit. Zero is never written, so a matchId of 0 reads back the
            // same as an absent one.
            if (this.matchId_ != 0L) {
                output.I0(1, this.matchId_);
            }

            // Odds has a presence bit, so an explicitly set 0.0 is still written and hasOdds
            // survives a round trip.
            if ((this.bitField0_ & 1) != 0) {
                output.s0(2, this.odds_);
            }

            int index;
            for (index = 0; index < this.selections_.size(); ++index) {
                output.K0(3, this.selections_.get(index));
            }

            if ((this.bitField0_ & 2) != 0) {
                output.K0(4, this.getContext());
            }

            if (!o0(this.id_)) {
                s0(output, 5, this.id_);
            }

            this.S().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The message is not changed after build,
            // so the cached value stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.matchId_ != 0L) {
                    size = 0 + CodedOutputStream.z(1, this.matchId_);
                }

                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.j(2, this.odds_);
                }

                for (int i = 0; i < this.selections_.size(); ++i) {
                    size += CodedOutputStream.G(3, this.selections_.get(i));
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.G(4, this.getContext());
                }

                if (!o0(this.id_)) {
                    size += f0(5, this.id_);
                }

                size += this.S().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof ComboSelection)) {
                // Objects that are not ComboSelection fall back to the superclass comparison.
                return super.equals(object);
            } else {
                ComboSelection other = (ComboSelection) object;
                if (this.getMatchId() != other.getMatchId()) {
                    return false;
                } else if (this.hasOdds() != other.hasOdds()) {
                    return false;
                } else if (this.hasOdds() && Double.doubleToLongBits(this.getOdds()) != Double.doubleToLongBits(other.getOdds())) {
                    return false;
                } else if (!this.getSelectionsList().equals(other.getSelectionsList())) {
                    return false;
                } else if (this.hasContext() != other.hasContext()) {
                    return false;
                } else if (this.hasContext() && !this.getContext().equals(other.getContext())) {
                    return false;
                } else if (!this.getId().equals(other.getId())) {
                    return false;
                } else {
                    return !this.S().equals(other.S()) ? false : true;
                }
            }
        }

        @Override
        public int hashCode() {
            // A value of 0 means not yet computed. A hash that really is 0 is recomputed on every
            // call.
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                // matchId is hashed even when zero, because equals compares it unconditionally.
                hash = 53 * hash + com.google.protobuf.k0_2.h(this.getMatchId());
                if (this.hasOdds()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + com.google.protobuf.k0_2.h(Double.doubleToLongBits(this.getOdds()));
                }

                // An empty selections list adds nothing, so it hashes the same as one that was
                // never touched.
                if (this.getSelectionsCount() > 0) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getSelectionsList().hashCode();
                }

                if (this.hasContext()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getContext().hashCode();
                }

                hash = 37 * hash + 5;
                hash = 53 * hash + this.getId().hashCode();
                hash = 29 * hash + this.S().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so a fresh builder is returned.
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        @Override
        protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
            return new Builder(parent);
        }

        public static ComboSelection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.v1_2 parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.v1_2 getParserForType() {
            return PARSER;
        }

        @Override
        public ComboSelection getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private ComboSelection(com.google.protobuf.h0_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ComboSelection() {
            this.memoizedIsInitialized = -1;
            this.selections_ = Collections.emptyList();
            this.id_ = "";
        }

        static void assignMatchId(ComboSelection message, long value) {
            message.matchId_ = value;
        }

        static void assignOdds(ComboSelection message, double value) {
            message.odds_ = value;
        }

        static void assignSelections(ComboSelection message, List value) {
            message.selections_ = value;
        }

        static void assignError(ComboSelection message, AccessApiProto.ErrorInfo value) {
            message.error_ = value;
        }

        static void assignId(ComboSelection message, Object value) {
            message.id_ = value;
        }

        static void assignBitField0(ComboSelection message, int value) {
            message.bitField0_ = value;
        }

        static int bitField0Of(ComboSelection message) {
            return message.bitField0_;
        }

        static Object idOf(ComboSelection message) {
            return message.id_;
        }

        static List selectionsOf(ComboSelection message) {
            return message.selections_;
        }

        static boolean alwaysUseFieldBuildersForInit() {
            return com.google.protobuf.h0_2.a_5;
        }

        static boolean alwaysUseFieldBuildersForMerge() {
            return com.google.protobuf.h0_2.a_5;
        }

        static {
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", ComboSelection.class.getName());
            DEFAULT_INSTANCE = new ComboSelection();
            PARSER = new com.google.protobuf.c_2() {
                @Override
                public ComboSelection e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = ComboSelection.newBuilder();

                    try {
                        // The parse call declares no checked exception; this keeps the catch clauses below legal.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.H(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Every failure carries the partial message built from whatever fields
                        // were read before the error. A plain IOException is wrapped first.
                        throw e.k(builder.i());
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(builder.i());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).k(builder.i());
                    }

                    return builder.i();
                }
            };
        }

        public static final class Builder extends com.google.protobuf.h0_2.b_2 implements SelectionOrBuilder {
            /**
             * See buildPartial0 for how these bits map onto the message's bits.
             */
            private int bitField0;
            private long matchId;
            private double odds;
            private List<Selection> selections;
            private com.google.protobuf.e2_2 selectionsBuilder;
            private AccessApiProto.ErrorInfo error;
            private com.google.protobuf.i2_2 errorBuilder;
            private Object id;

            @Override
            protected com.google.protobuf.h0_2.g_2 A0() {
                return SelectionProto.getOddsUpdateFieldTable().d(ComboSelection.class, ComboSelection.Builder.class);
            }

            private Builder() {
                this.selections = Collections.emptyList();
                this.id = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.a_2.b_2 parent) {
                super(parent);
                this.selections = Collections.emptyList();
                this.id = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ComboSelection.alwaysUseFieldBuildersForInit()) {
                    this.getSelectionsFieldBuilder();
                    this.getErrorFieldBuilder();
                }

            }

            @Override
            public Descriptors.b_2 m() {
                return SelectionProto.getOddsUpdateDescriptor();
            }

            @Override
            public ComboSelection getDefaultInstanceForType() {
                return ComboSelection.getDefaultInstance();
            }

            @Override
            public ComboSelection build() {
                ComboSelection result = this.i();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.q0(result);
                } else {
                    return result;
                }
            }

            @Override
            public ComboSelection i() {
                ComboSelection result = new ComboSelection(this);
                this.buildPartial1(result);
                // With no bits set, buildPartial0 has nothing to copy. The message keeps 0 and ""
                // from its field initializers.
                if (this.bitField0 != 0) {
                    this.buildPartial0(result);
                }

                this.J0();
                return result;
            }

            /**
             * Builder bits differ from message bits. Builder: 1 matchId, 2 odds, 4 selections list
             * privately owned, 8 error, 16 id. Message: 1 odds, 2 error. For example, builder bits
             * 2|8 = 10 become message bits 1|2 = 3, and matchId and id get no message bit.
             */
            private void buildPartial0(ComboSelection result) {
                int fromBits = this.bitField0;
                int toBits = 0;
                if ((fromBits & 1) != 0) {
                    ComboSelection.assignMatchId(result, this.matchId);
                }

                if ((fromBits & 2) != 0) {
                    ComboSelection.assignOdds(result, this.odds);
                    toBits |= 1;
                }

                if ((fromBits & 8) != 0) {
                    com.google.protobuf.i2_2 fieldBuilder = this.errorBuilder;
                    ComboSelection.assignError(result, fieldBuilder == null ? this.error : (AccessApiProto.ErrorInfo) fieldBuilder.b());
                    toBits |= 2;
                }

                if ((fromBits & 16) != 0) {
                    ComboSelection.assignId(result, this.id);
                }

                ComboSelection.assignBitField0(result, ComboSelection.bitField0Of(result) | toBits);
            }

            /**
             * This must run on every build. The builder-based constructor leaves selections_
             * unset, and getSelectionsCount would fail on a null list.
             */
            private void buildPartial1(ComboSelection result) {
                // Wrapping the list and clearing bit 4 hands the list to the message. The next add
                // in this builder then copies it instead of changing the list the built message
                // now holds.
                if (this.selectionsBuilder == null) {
                    if ((this.bitField0 & 4) != 0) {
                        this.selections = Collections.unmodifiableList(this.selections);
                        this.bitField0 &= -5;
                    }

                    ComboSelection.assignSelections(result, this.selections);
                } else {
                    ComboSelection.assignSelections(result, this.selectionsBuilder.d());
                }

            }

            @Override
            public Builder l0(com.google.protobuf.e1_2 other) {
                if (other instanceof ComboSelection) {
                    return this.mergeFrom((ComboSelection) other);
                } else {
                    super.l0(other);
                    return this;
                }
            }

            @Override
            public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
                return this.l0(other);
            }

            public Builder mergeFrom(ComboSelection other) {
                // Merging the default instance changes nothing and also skips the unknown-field
                // merge.
                if (other == ComboSelection.getDefaultInstance()) {
                    return this;
                } else {
                    // A zero matchId in other is treated as unset, so a merge can never reset
                    // matchId to 0.
                    if (other.getMatchId() != 0L) {
                        this.setMatchId(other.getMatchId());
                    }

                    if (other.hasOdds()) {
                        this.setOdds(other.getOdds());
                    }

                    // When this list is empty, other's list is adopted without copying and bit 4
                    // stays clear. A later append therefore copies it before changing it.
                    if (this.selectionsBuilder == null) {
                        if (!ComboSelection.selectionsOf(other).isEmpty()) {
                            if (this.selections.isEmpty()) {
                                this.selections = ComboSelection.selectionsOf(other);
                                this.bitField0 &= -5;
                            } else {
                                this.ensureSelectionsIsMutable();
                                this.selections.addAll(ComboSelection.selectionsOf(other));
                            }

                            this.K0();
                        }
                    } else if (!ComboSelection.selectionsOf(other).isEmpty()) {
                        if (this.selectionsBuilder.m()) {
                            this.selectionsBuilder.f();
                            this.selectionsBuilder = null;
                            this.selections = ComboSelection.selectionsOf(other);
                            this.bitField0 &= -5;
                            this.selectionsBuilder = ComboSelection.alwaysUseFieldBuildersForMerge() ? this.getSelectionsFieldBuilder() : null;
                        } else {
                            this.selectionsBuilder.b(ComboSelection.selectionsOf(other));
                        }
                    }

                    if (other.hasContext()) {
                        this.mergeError(other.getContext());
                    }

                    // An empty id never overwrites a set one. The raw value, String or bytes, is
                    // shared as it is.
                    if (!other.getId().isEmpty()) {
                        this.id = ComboSelection.idOf(other);
                        this.bitField0 |= 16;
                        this.K0();
                    }

                    this.p0(other.S());
                    this.K0();
                    return this;
                }
            }

            /**
             * There are no required fields, so a builder is always buildable.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            @Override
            public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;

                    try {
                        while (!done) {
                            // A tag is field number << 3 | wire type. 8 = field 1 varint, 17 =
                            // field 2 fixed64, 26 = field 3 length-delimited, 34 = field 4, 42 =
                            // field 5. Tag 0 ends the input.
                            int tag = input.K();
                            if (tag != 0) {
                                if (tag != 8) {
                                    if (tag != 17) {
                                        if (tag != 26) {
                                            if (tag != 34) {
                                                if (tag != 42) {
                                                    // Unrecognised tags go to the superclass. A false
                                                    // return stops parsing, and fields read so far stay
                                                    // in the builder.
                                                    if (super.L0(input, extensionRegistry, tag)) {
                                                        continue;
                                                    }

                                                    done = true;
                                                    continue;
                                                }

                                                // The raw value is stored as it is. getId converts
                                                // it to a String on first use.
                                                this.id = input.J();
                                                this.bitField0 |= 16;
                                                continue;
                                            }

                                            // The same ErrorInfo builder is reused for every field
                                            // 4 record, so repeated records combine instead of the
                                            // last one winning.
                                            input.B(this.getErrorFieldBuilder().d(), extensionRegistry);
                                            this.bitField0 |= 8;
                                            continue;
                                        }

                                        // Each tag 26 record appends one Selection, keeping wire
                                        // order.
                                        Selection selection = (Selection) input.A(Selection.parser(), extensionRegistry);
                                        if (this.selectionsBuilder == null) {
                                            this.ensureSelectionsIsMutable();
                                            this.selections.add(selection);
                                            continue;
                                        }

                                        this.selectionsBuilder.c(selection);
                                        continue;
                                    }

                                    this.odds = input.s();
                                    this.bitField0 |= 2;
                                    continue;
                                }

                                this.matchId = input.z();
                                this.bitField0 |= 1;
                                continue;
                            }

                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.n();
                    } finally {
                        this.K0();
                    }

                    return this;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public Builder setMatchId(long value) {
                this.matchId = value;
                this.bitField0 |= 1;
                this.K0();
                return this;
            }

            public Builder setOdds(double value) {
                this.odds = value;
                this.bitField0 |= 2;
                this.K0();
                return this;
            }

            /**
             * Bit 4 means the list is this builder's own ArrayList. Without it the list may be
             * empty, unmodifiable or shared with another message, so it is copied before the first
             * change.
             */
            private void ensureSelectionsIsMutable() {
                if ((this.bitField0 & 4) == 0) {
                    this.selections = new ArrayList<>(this.selections);
                    this.bitField0 |= 4;
                }

            }

            @Override
            public boolean hasContext() {
                return (this.bitField0 & 8) != 0;
            }

            @Override
            public AccessApiProto.ErrorInfo getContext() {
                com.google.protobuf.i2_2 fieldBuilder = this.errorBuilder;
                if (fieldBuilder == null) {
                    AccessApiProto.ErrorInfo current = this.error;
                    return current == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : current;
                } else {
                    return (AccessApiProto.ErrorInfo) fieldBuilder.e();
                }
            }

            public AccessApiProto.ErrorInfo.Builder getErrorBuilder() {
                this.bitField0 |= 8;
                this.K0();
                return (AccessApiProto.ErrorInfo.Builder) this.getErrorFieldBuilder().d();
            }

            /**
             * If a non-default error is already present, value's fields are merged into it.
             * Otherwise value replaces it outright.
             */
            public Builder mergeError(AccessApiProto.ErrorInfo value) {
                AccessApiProto.ErrorInfo current;
                if (this.errorBuilder == null) {
                    if ((this.bitField0 & 8) != 0 && (current = this.error) != null && current != AccessApiProto.ErrorInfo.getDefaultInstance()) {
                        this.getErrorBuilder().mergeFromErrorInfo(value);
                    } else {
                        this.error = value;
                    }
                } else {
                    this.errorBuilder.f(value);
                }

                if (this.error != null) {
                    this.bitField0 |= 8;
                    this.K0();
                }

                return this;
            }

            /**
             * Once the field builder exists, it holds the error value and error is nulled.
             * getContext then reads from the field builder.
             */
            private com.google.protobuf.i2_2 getErrorFieldBuilder() {
                if (this.errorBuilder == null) {
                    this.errorBuilder = new com.google.protobuf.i2_2(this.getContext(), this.y0(), this.F0());
                    this.error = null;
                }

                return this.errorBuilder;
            }

            /**
             * The list and its ownership flag move into the field builder. After this, selections
             * is null and is reached only through selectionsBuilder.
             */
            private com.google.protobuf.e2_2 getSelectionsFieldBuilder() {
                if (this.selectionsBuilder == null) {
                    this.selectionsBuilder = new com.google.protobuf.e2_2(this.selections, (this.bitField0 & 4) != 0, this.y0(), this.F0());
                    this.selections = null;
                }

                return this.selectionsBuilder;
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Callers write "throw rethrow(...)" so the compiler sees that the path ends, even
                // though the method itself always throws.
                throw (T) thrown;
            }
        }
    }

    public interface SelectionOrBuilder extends com.google.protobuf.k1_2 {
        boolean hasContext();

        AccessApiProto.ErrorInfo getContext();
    }
}
