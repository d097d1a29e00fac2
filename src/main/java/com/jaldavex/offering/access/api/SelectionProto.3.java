package com.jaldavex.offering.access.api;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Holds the descriptors and field accessor tables for the messages in this file; the message
 * classes below reach their descriptor and reflection table through these.
 */
public abstract class SelectionProto {

    private static final Descriptors.b_2 selectionDescriptor;
    private static final com.google.protobuf.h0_2.g_2 selectionFieldAccessorTable;

    private static final Descriptors.b_2 couponDescriptor;
    private static final com.google.protobuf.h0_2.g_2 couponFieldAccessorTable;

    private static final Descriptors.b_2 eventDescriptor;
    private static final com.google.protobuf.h0_2.g_2 eventFieldAccessorTable;

    private static final Descriptors.b_2 oddsDescriptor;
    private static final com.google.protobuf.h0_2.g_2 oddsFieldAccessorTable;

    private static final Descriptors.b_2 sportDescriptor;
    private static final com.google.protobuf.h0_2.g_2 sportFieldAccessorTable;

    private static final Descriptors.b_2 competitionDescriptor;
    private static final com.google.protobuf.h0_2.g_2 competitionFieldAccessorTable;

    private static final Descriptors.b_2 outcomeDescriptor;
    private static final com.google.protobuf.h0_2.g_2 outcomeFieldAccessorTable;

    private static final Descriptors.b_2 marketDescriptor;
    private static final com.google.protobuf.h0_2.g_2 marketFieldAccessorTable;

    private static final Descriptors.b_2 contextDescriptor;

    private static final Descriptors.b_2 selectionKeyDescriptor;

    public interface SelectionOrBuilder extends com.google.protobuf.k1_2 {
        AccessApiProto.ErrorInfo getContext();
        boolean hasContext();
    }


    /**
     * Message with eleven fields, numbered 1 to 11. Only selection (bit 1) and
     * isPelladexCompatible (bit 2) track presence in bitField0_. Every other field counts as
     * unset when it holds its default ("", 0 or false), and such values are never written.
     */
    public static final class SelectionDetails extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
        private static final long serialVersionUID = 0L;
        private static final SelectionDetails defaultInstance;
        private static final com.google.protobuf.v1_2 parser;
        private int bitField0_;
        private Selection selection_;
        /**
         * Each string field holds either a String or a com.google.protobuf.j_2 byte string. Its
         * getter replaces a j_2 value with a String on first read, so later reads return the
         * cached String.
         */
        private volatile Object marketName_ = "";
        private volatile Object selectionName_ = "";
        private volatile Object sportCode_ = "";
        private long competitionId_ = 0L;
        private boolean isCashoutable_ = false;
        private boolean isEligibleBoost_ = false;
        private boolean isPelladexCompatible_ = false;
        private boolean isOutright_ = false;
        private com.google.protobuf.q0_2 keys_ = com.google.protobuf.q0_2.f();
        private volatile Object id_ = "";
        /**
         * -1 means not yet computed, 1 means initialized. The shown code only ever stores 1.
         */
        private byte memoizedIsInitialized = -1;

        static {
            // Runs the protobuf runtime version check before the default instance is created. If
            // the runtime is not compatible, class loading fails here rather than at first use.
            RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", SelectionDetails.class.getName());
            defaultInstance = new SelectionDetails();
            // Every parse failure is rethrown as InvalidProtocolBufferException carrying the
            // partly built message, so callers can see what was read before the error. Plain
            // IOExceptions are wrapped the same way.
            parser = new com.google.protobuf.c_2() {
                @Override
                public SelectionDetails e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry)
                        throws InvalidProtocolBufferException {
                    SelectionDetailsBuilder builder = newBuilder();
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

        private SelectionDetails(com.google.protobuf.h0_2.b_2 builder) {
            super(builder);
        }

        private SelectionDetails() {
            marketName_ = "";
            selectionName_ = "";
            sportCode_ = "";
            keys_ = com.google.protobuf.q0_2.f();
            id_ = "";
        }

        // Field access used by the builder when it fills a message.
        static void setCompetitionId(SelectionDetails message, long competitionId) {
            message.competitionId_ = competitionId;
        }

        static void setId(SelectionDetails message, Object id) {
            message.id_ = id;
        }

        static void setIsPelladexCompatible(SelectionDetails message, boolean isPelladexCompatible) {
            message.isPelladexCompatible_ = isPelladexCompatible;
        }

        static void setIsCashoutable(SelectionDetails message, boolean isCashoutable) {
            message.isCashoutable_ = isCashoutable;
        }

        static void setIsEligibleBoost(SelectionDetails message, boolean isEligibleBoost) {
            message.isEligibleBoost_ = isEligibleBoost;
        }

        static void setIsOutright(SelectionDetails message, boolean isOutright) {
            message.isOutright_ = isOutright;
        }

        static void setKeys(SelectionDetails message, com.google.protobuf.q0_2 keys) {
            message.keys_ = keys;
        }

        static void setMarketName(SelectionDetails message, Object marketName) {
            message.marketName_ = marketName;
        }

        static void setSelectionName(SelectionDetails message, Object selectionName) {
            message.selectionName_ = selectionName;
        }

        static void setSelection(SelectionDetails message, Selection selection) {
            message.selection_ = selection;
        }

        static void setSportCode(SelectionDetails message, Object sportCode) {
            message.sportCode_ = sportCode;
        }

        static int getBitField0(SelectionDetails message) {
            return message.bitField0_;
        }

        static Object getIdRaw(SelectionDetails message) {
            return message.id_;
        }

        static com.google.protobuf.q0_2 getKeysInternal(SelectionDetails message) {
            return message.keys_;
        }

        static Object getMarketNameRaw(SelectionDetails message) {
            return message.marketName_;
        }

        static Object getSelectionNameRaw(SelectionDetails message) {
            return message.selectionName_;
        }

        static Object getSportCodeRaw(SelectionDetails message) {
            return message.sportCode_;
        }

        static void setBitField0(SelectionDetails message, int bitField0) {
            message.bitField0_ = bitField0;
        }

        public static final Descriptors.b_2 getDescriptor() {
            return getMarketDescriptor();
        }

        @Override
        protected com.google.protobuf.h0_2.g_2 l0() {
            return getMarketFieldTable().d(SelectionDetails.class, SelectionDetailsBuilder.class);
        }

        /**
         * Presence comes from bit 1 of bitField0_, not from a null check on selection_.
         */
        public boolean hasSelection() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never returns null; an unset selection reads as the default Selection instance.
         */
        public Selection getSelection() {
            return this.selection_ == null ? SelectionProto.Selection.getDefaultInstance() : this.selection_;
        }

        public String getMarketName() {
            Object ref = this.marketName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.j_2 bs = (com.google.protobuf.j_2)ref;
                String s = analytics.registration.D();
                this.marketName_ = s;
                return s;
            }
        }

        public String getSelectionName() {
            Object ref = this.selectionName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.j_2 bs = (com.google.protobuf.j_2)ref;
                String s = analytics.registration.D();
                this.selectionName_ = s;
                return s;
            }
        }

        public String getSportCode() {
            Object ref = this.sportCode_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.j_2 bs = (com.google.protobuf.j_2)ref;
                String s = analytics.registration.D();
                this.sportCode_ = s;
                return s;
            }
        }

        public long getCompetitionId() {
            return this.competitionId_;
        }

        public boolean getIsCashoutable() {
            return this.isCashoutable_;
        }

        public boolean getIsEligibleBoost() {
            return this.isEligibleBoost_;
        }

        /**
         * Bit 2 separates an explicitly set false from a value that was never set. writeTo, equals
         * and hashCode all depend on this bit.
         */
        public boolean hasIsPelladexCompatible() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean getIsPelladexCompatible() {
            return this.isPelladexCompatible_;
        }

        public boolean getIsOutright() {
            return this.isOutright_;
        }

        public com.google.protobuf.b2_2 getKeysList() {
            return this.keys_;
        }

        public int getKeysCount() {
            return this.keys_.size();
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.j_2 bs = (com.google.protobuf.j_2)ref;
                String s = analytics.registration.D();
                this.id_ = s;
                return s;
            }
        }

        @Override
        public final boolean isInitialized() {
            // Nothing here is a required field, so the first call caches 1 and every call returns
            // true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order and unknown fields go last.
            // getSerializedSize must count exactly the same fields under the same conditions, or
            // the size it reports will not match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                output.K0(1, this.getSelection());
            }

            if (!o0(this.marketName_)) {
                s0(output, 2, this.marketName_);
            }

            if (!o0(this.selectionName_)) {
                s0(output, 3, this.selectionName_);
            }

            if (!o0(this.sportCode_)) {
                s0(output, 4, this.sportCode_);
            }

            if (this.competitionId_ != 0L) {
                output.I0(5, this.competitionId_);
            }

            if (this.isCashoutable_) {
                output.m0(6, this.isCashoutable_);
            }

            if (this.isEligibleBoost_) {
                output.m0(7, this.isEligibleBoost_);
            }

            // Unlike the other booleans, this field is written whenever its presence bit is set,
            // even when the value is false.
            if ((this.bitField0_ & 2) != 0) {
                output.m0(8, this.isPelladexCompatible_);
            }

            if (this.isOutright_) {
                output.m0(9, this.isOutright_);
            }

            // Each key goes out as its own field-10 entry, so N keys produce N tag-and-string
            // records.
            for(int i = 0; i < this.keys_.size(); ++i) {
                s0(output, 10, this.keys_.d(i));
            }

            if (!o0(this.id_)) {
                s0(output, 11, this.id_);
            }

            this.S().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is memoized in memoizedSize, where -1 means not computed yet. A message is
            // not changed after it is built, so the cached size stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.G(1, this.getSelection());
                }

                if (!o0(this.marketName_)) {
                    size += com.google.protobuf.h0_2.f0(2, this.marketName_);
                }

                if (!o0(this.selectionName_)) {
                    size += com.google.protobuf.h0_2.f0(3, this.selectionName_);
                }

                if (!o0(this.sportCode_)) {
                    size += com.google.protobuf.h0_2.f0(4, this.sportCode_);
                }

                if (this.competitionId_ != 0L) {
                    size += CodedOutputStream.z(5, this.competitionId_);
                }

                if (this.isCashoutable_) {
                    size += CodedOutputStream.e(6, this.isCashoutable_);
                }

                if (this.isEligibleBoost_) {
                    size += CodedOutputStream.e(7, this.isEligibleBoost_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.e(8, this.isPelladexCompatible_);
                }

                if (this.isOutright_) {
                    size += CodedOutputStream.e(9, this.isOutright_);
                }

                int dataSize = 0;

                for(int i = 0; i < this.keys_.size(); ++i) {
                    dataSize += g0(this.keys_.d(i));
                }

                size += dataSize;
                // Adds one tag byte per key. The field-10 length-delimited tag is 82, which fits
                // in a single varint byte. For example, keys "a" and "bc" cost 2 tag bytes plus
                // the g0 sizes of the two strings.
                size += this.getKeysList().size();
                if (!o0(this.id_)) {
                    size += com.google.protobuf.h0_2.f0(11, this.id_);
                }

                size += this.S().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SelectionDetails)) {
                // For anything that is not a SelectionDetails, the result is left to the
                // superclass.
                return super.equals(obj);
            } else {
                SelectionDetails other = (SelectionDetails)obj;
                // Fields with presence must match on presence first. Their values are compared
                // only when both sides have them set.
                if (this.hasSelection() != other.hasSelection()) {
                    return false;
                } else if (this.hasSelection() && !this.getSelection().equals(other.getSelection())) {
                    return false;
                } else if (!this.getMarketName().equals(other.getMarketName())) {
                    return false;
                } else if (!this.getSelectionName().equals(other.getSelectionName())) {
                    return false;
                } else if (!this.getSportCode().equals(other.getSportCode())) {
                    return false;
                } else if (this.getCompetitionId() != other.getCompetitionId()) {
                    return false;
                } else if (this.getIsCashoutable() != other.getIsCashoutable()) {
                    return false;
                } else if (this.getIsEligibleBoost() != other.getIsEligibleBoost()) {
                    return false;
                } else if (this.hasIsPelladexCompatible() != other.hasIsPelladexCompatible()) {
                    return false;
                } else if (this.hasIsPelladexCompatible() && this.getIsPelladexCompatible() != other.getIsPelladexCompatible()) {
                    return false;
                } else if (this.getIsOutright() != other.getIsOutright()) {
                    return false;
                } else if (!this.getKeysList().equals(other.getKeysList())) {
                    return false;
                } else if (!this.getId().equals(other.getId())) {
                    return false;
                } else {
                    // Messages whose known fields are equal still differ if their unknown fields
                    // differ.
                    return this.S().equals(other.S());
                }
            }
        }

        @Override
        public int hashCode() {
            // A stored 0 means not computed yet, so a hash that really comes out as 0 is
            // recomputed on every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Each field mixes in as 37*hash + field number, then 53*hash + value hash.
                // Optional fields that are absent and an empty key list are skipped, which keeps
                // hashCode consistent with equals.
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasSelection()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSelection().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMarketName().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSelectionName().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getSportCode().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + com.google.protobuf.k0_2.h(this.getCompetitionId());
                hash = 37 * hash + 6;
                hash = 53 * hash + com.google.protobuf.k0_2.c(this.getIsCashoutable());
                hash = 37 * hash + 7;
                hash = 53 * hash + com.google.protobuf.k0_2.c(this.getIsEligibleBoost());
                if (this.hasIsPelladexCompatible()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + com.google.protobuf.k0_2.c(this.getIsPelladexCompatible());
                }

                hash = 37 * hash + 9;
                hash = 53 * hash + com.google.protobuf.k0_2.c(this.getIsOutright());
                if (this.getKeysCount() > 0) {
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.getKeysList().hashCode();
                }

                hash = 37 * hash + 11;
                hash = 53 * hash + this.getId().hashCode();
                hash = 29 * hash + this.S().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static SelectionDetails getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public SelectionDetails getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public SelectionDetailsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SelectionDetailsBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public SelectionDetailsBuilder toBuilder() {
            // For the default instance the merge is skipped, because merging it would change
            // nothing.
            return this == defaultInstance ? new SelectionDetailsBuilder() : (new SelectionDetailsBuilder()).mergeFromSelectionDetails(this);
        }

        @Override
        protected SelectionDetailsBuilder Y(com.google.protobuf.a_2.b_2 parent) {
            return new SelectionDetailsBuilder(parent);
        }

        public static com.google.protobuf.v1_2 parser() {
            return parser;
        }

        @Override
        public com.google.protobuf.v1_2 getParserForType() {
            return parser;
        }


        /**
         * Builder bits are one per field: 1 selection, 2 marketName, 4 selectionName, 8 sportCode,
         * 16 competitionId, 32 isCashoutable, 64 isEligibleBoost, 128 isPelladexCompatible, 256
         * isOutright, 512 keys, 1024 id. buildPartial0 copies a field only when its bit is set.
         */
        public static final class SelectionDetailsBuilder extends com.google.protobuf.h0_2.b_2 implements com.google.protobuf.k1_2 {
            private int bitField0;
            private Selection selection;
            private com.google.protobuf.i2_2 selectionBuilder;
            private Object marketName = "";
            private Object selectionName = "";
            private Object sportCode = "";
            private long competitionId;
            private boolean isCashoutable;
            private boolean isEligibleBoost;
            private boolean isPelladexCompatible;
            private boolean isOutright;
            private com.google.protobuf.q0_2 keys = com.google.protobuf.q0_2.f();
            private Object id = "";

            @Override
            protected com.google.protobuf.h0_2.g_2 A0() {
                return getMarketFieldTable().d(SelectionDetails.class, SelectionDetailsBuilder.class);
            }

            /**
             * The nested builder is created on first use and seeded from the current selection.
             * After that, selection is set to null and the nested builder holds the value.
             */
            private com.google.protobuf.i2_2 getSelectionFieldBuilder() {
                if (this.selectionBuilder == null) {
                    this.selectionBuilder = new com.google.protobuf.i2_2(this.getSelection(), this.y0(), this.F0());
                    this.selection = null;
                }

                return this.selectionBuilder;
            }

            private SelectionDetailsBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private SelectionDetailsBuilder(com.google.protobuf.a_2.b_2 parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When this flag is on, the nested selection builder is created as soon as this
                // builder is constructed instead of on first use.
                if (com.google.protobuf.h0_2.a_5) {
                    this.getSelectionFieldBuilder();
                }

            }

            @Override
            public Descriptors.b_2 m() {
                return getMarketDescriptor();
            }

            @Override
            public SelectionDetails getDefaultInstanceForType() {
                return SelectionDetails.getDefaultInstance();
            }

            @Override
            public SelectionDetails build() {
                SelectionDetails result = this.i();
                // isInitialized always returns true for this message, so build() only differs from
                // i() in having this check.
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.q0(result);
                } else {
                    return result;
                }
            }

            @Override
            public SelectionDetails i() {
                SelectionDetails result = new SelectionDetails(this);
                // When no bit is set, the result keeps every field at its default.
                if (this.bitField0 != 0) {
                    this.buildPartial0(result);
                }

                this.J0();
                return result;
            }

            /**
             * Turns builder bits into message presence bits. Only selection (builder bit 1 to
             * message bit 1) and isPelladexCompatible (builder bit 128 to message bit 2) carry
             * presence into the message.
             */
            private void buildPartial0(SelectionDetails result) {
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    SelectionDetails.setSelection(result, this.selectionBuilder == null ? this.selection : (Selection)this.selectionBuilder.b());
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    SelectionDetails.setMarketName(result, this.marketName);
                }

                if ((from_bitField0_ & 4) != 0) {
                    SelectionDetails.setSelectionName(result, this.selectionName);
                }

                if ((from_bitField0_ & 8) != 0) {
                    SelectionDetails.setSportCode(result, this.sportCode);
                }

                if ((from_bitField0_ & 16) != 0) {
                    SelectionDetails.setCompetitionId(result, this.competitionId);
                }

                if ((from_bitField0_ & 32) != 0) {
                    SelectionDetails.setIsCashoutable(result, this.isCashoutable);
                }

                if ((from_bitField0_ & 64) != 0) {
                    SelectionDetails.setIsEligibleBoost(result, this.isEligibleBoost);
                }

                if ((from_bitField0_ & 128) != 0) {
                    SelectionDetails.setIsPelladexCompatible(result, this.isPelladexCompatible);
                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 256) != 0) {
                    SelectionDetails.setIsOutright(result, this.isOutright);
                }

                if ((from_bitField0_ & 512) != 0) {
                    // The list itself is handed to the message, not copied. A later add from this
                    // builder goes through ensureKeysIsMutable, which makes a new copy whenever
                    // f0() reports that the list cannot be changed.
                    this.keys.d0();
                    SelectionDetails.setKeys(result, this.keys);
                }

                if ((from_bitField0_ & 1024) != 0) {
                    SelectionDetails.setId(result, this.id);
                }

                SelectionDetails.setBitField0(result, SelectionDetails.getBitField0(result) | to_bitField0_);
            }

            /**
             * Also sets bit 512, so any change made to keys is copied into the message on build.
             */
            private void ensureKeysIsMutable() {
                if (!this.keys.f0()) {
                    this.keys = new com.google.protobuf.q0_2(this.keys);
                }
                this.bitField0 |= 512;
            }

            @Override
            public SelectionDetailsBuilder l0(com.google.protobuf.e1_2 other) {
                if (other instanceof SelectionDetails) {
                    return this.mergeFromSelectionDetails((SelectionDetails)other);
                } else {
                    super.l0(other);
                    return this;
                }
            }

            @Override
            public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
                return l0(other);
            }

            /**
             * Merging the default instance changes nothing. Otherwise a field is taken from other
             * only when other has a non-default value, or a presence bit for the two optional
             * fields. Strings and keys are copied in their raw stored form, without decoding them.
             */
            public SelectionDetailsBuilder mergeFromSelectionDetails(SelectionDetails other) {
                if (other == SelectionDetails.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSelection()) {
                        this.mergeSelection(other.getSelection());
                    }

                    // An empty string in other never clears a value already in this builder.
                    if (!other.getMarketName().isEmpty()) {
                        this.marketName = SelectionDetails.getMarketNameRaw(other);
                        this.bitField0 |= 2;
                        this.K0();
                    }

                    if (!other.getSelectionName().isEmpty()) {
                        this.selectionName = SelectionDetails.getSelectionNameRaw(other);
                        this.bitField0 |= 4;
                        this.K0();
                    }

                    if (!other.getSportCode().isEmpty()) {
                        this.sportCode = SelectionDetails.getSportCodeRaw(other);
                        this.bitField0 |= 8;
                        this.K0();
                    }

                    if (other.getCompetitionId() != 0L) {
                        this.setCompetitionId(other.getCompetitionId());
                    }

                    if (other.getIsCashoutable()) {
                        this.setIsCashoutable(other.getIsCashoutable());
                    }

                    if (other.getIsEligibleBoost()) {
                        this.setIsEligibleBoost(other.getIsEligibleBoost());
                    }

                    // Because this field tracks presence, an explicit false in other overwrites a
                    // true already held here.
                    if (other.hasIsPelladexCompatible()) {
                        this.setIsPelladexCompatible(other.getIsPelladexCompatible());
                    }

                    if (other.getIsOutright()) {
                        this.setIsOutright(other.getIsOutright());
                    }

                    // Keys are appended, not replaced. When this builder has no keys yet, other's
                    // list is shared as is, and the first later add will copy it.
                    if (!SelectionDetails.getKeysInternal(other).isEmpty()) {
                        if (this.keys.isEmpty()) {
                            this.keys = SelectionDetails.getKeysInternal(other);
                            this.bitField0 |= 512;
                        } else {
                            this.ensureKeysIsMutable();
                            this.keys.addAll(SelectionDetails.getKeysInternal(other));
                        }

                        this.K0();
                    }

                    if (!other.getId().isEmpty()) {
                        this.id = SelectionDetails.getIdRaw(other);
                        this.bitField0 |= 1024;
                        this.K0();
                    }

                    // Unknown fields from other are merged in as well, so they survive the round
                    // trip.
                    this.p0(other.S());
                    this.K0();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public SelectionDetailsBuilder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
                // Throws NullPointerException when extensionRegistry is null, before any input is
                // read.
                extensionRegistry.getClass();
                try {
                    boolean done = false;

                    while(!done) {
                        // A tag is fieldNumber << 3 | wireType. For example, 10 is field 1
                        // length-delimited, 40 is field 5 varint and 82 is field 10
                        // length-delimited. Tag 0 means the end of input.
                        int tag = input.K();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                // Parses into the nested builder, so several field-1 occurrences
                                // merge together instead of the last one replacing the others.
                                input.B(this.getSelectionFieldBuilder().d(), extensionRegistry);
                                this.bitField0 |= 1;
                                continue;
                            case 18:
                                // For singular fields, the last occurrence in the input wins.
                                this.marketName = input.J();
                                this.bitField0 |= 2;
                                continue;
                            case 26:
                                this.selectionName = input.J();
                                this.bitField0 |= 4;
                                continue;
                            case 34:
                                this.sportCode = input.J();
                                this.bitField0 |= 8;
                                continue;
                            case 40:
                                this.competitionId = input.z();
                                this.bitField0 |= 16;
                                continue;
                            case 48:
                                this.isCashoutable = input.q();
                                this.bitField0 |= 32;
                                continue;
                            case 56:
                                this.isEligibleBoost = input.q();
                                this.bitField0 |= 64;
                                continue;
                            case 64:
                                this.isPelladexCompatible = input.q();
                                this.bitField0 |= 128;
                                continue;
                            case 72:
                                this.isOutright = input.q();
                                this.bitField0 |= 256;
                                continue;
                            case 82:
                                // Every field-10 occurrence appends one key, and duplicate keys
                                // are kept.
                                String s = input.J();
                                this.ensureKeysIsMutable();
                                this.keys.add(s);
                                continue;
                            case 90:
                                this.id = input.J();
                                this.bitField0 |= 1024;
                                continue;
                            default:
                                // Unknown tags are kept as unknown fields. Parsing stops when L0
                                // returns false.
                                if (!super.L0(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.n();
                } finally {
                    // Runs even when parsing fails, so whatever was already read has been
                    // signalled before the exception leaves.
                    this.K0();
                }

                return this;
            }

            @Override
            public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
                return H(input, extensionRegistry);
            }

            public Selection getSelection() {
                if (this.selectionBuilder == null) {
                    return this.selection == null ? SelectionProto.Selection.getDefaultInstance() : this.selection;
                } else {
                    return (Selection)this.selectionBuilder.e();
                }
            }

            public SelectionDetailsBuilder mergeSelection(Selection value) {
                if (this.selectionBuilder == null) {
                    // A selection that is already set and not the default gets field-wise merging
                    // through the nested builder. Otherwise the incoming value simply replaces it.
                    if ((this.bitField0 & 1) != 0 && this.selection != null && this.selection != SelectionProto.Selection.getDefaultInstance()) {
                        this.getSelectionBuilder().mergeSelection(value);
                    } else {
                        this.selection = value;
                    }
                } else {
                    this.selectionBuilder.f(value);
                }

                if (this.selection != null) {
                    this.bitField0 |= 1;
                    this.K0();
                }

                return this;
            }

            public Selection.Builder getSelectionBuilder() {
                // Asking for the nested builder marks selection as present, even if the caller
                // then changes nothing.
                this.bitField0 |= 1;
                this.K0();
                return (Selection.Builder)this.getSelectionFieldBuilder().d();
            }

            public SelectionDetailsBuilder setCompetitionId(long value) {
                // Setting the bit means the value is copied on build even when it equals the
                // default. writeTo still skips it when it is 0 or false.
                this.competitionId = value;
                this.bitField0 |= 16;
                this.K0();
                return this;
            }

            public SelectionDetailsBuilder setIsCashoutable(boolean value) {
                this.isCashoutable = value;
                this.bitField0 |= 32;
                this.K0();
                return this;
            }

            public SelectionDetailsBuilder setIsEligibleBoost(boolean value) {
                this.isEligibleBoost = value;
                this.bitField0 |= 64;
                this.K0();
                return this;
            }

            public SelectionDetailsBuilder setIsPelladexCompatible(boolean value) {
                this.isPelladexCompatible = value;
                this.bitField0 |= 128;
                this.K0();
                return this;
            }

            public SelectionDetailsBuilder setIsOutright(boolean value) {
                this.isOutright = value;
                this.bitField0 |= 256;
                this.K0();
                return this;
            }

        }
    }
}
