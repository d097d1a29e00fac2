/*
 * Defines two protobuf messages: MarketLanguage, with an int64 market id and a string language,
 * and Tooltip, with one string. Each has a message class without setters, a mutable Builder and a
 * static parser. The outer static block builds the file descriptor from serialized descriptor
 * data, binds message type 0 to MarketLanguage and type 1 to Tooltip, and creates the reflection
 * accessor tables both classes return. Values go into a Builder that tracks set fields in
 * bitField0_; build or buildPartial copies those fields into a new message, and parsing runs the
 * same Builder through mergeFrom over a CodedInputStream.
 */
package com.jaldavex.offering.access.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class OfferingAccessApiProto {

    /**
     * Message holding one string field, tooltip, numbered 1. The field is stored either as a
     * String or as a UTF-8 ByteString, and it is decoded to a String on first read.
     */
    public static final class Tooltip extends GeneratedMessage
            implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Tooltip defaultInstance;
        /**
         * Parses by filling a fresh Builder. On any failure the thrown exception carries whatever
         * was read so far as the unfinished message. On success buildPartial is returned, so no
         * initialization check is made here.
         */
        private static final Parser<Tooltip>
                parser = new AbstractParser<Tooltip>() {
            @Override
            public Tooltip parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Tooltip.Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        static {
            // Checks that the protobuf runtime on the classpath accepts the code version pinned
            // here; an incompatible runtime makes class initialization fail before the default
            // instance exists.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    4, 26,
                    0 /* patch */,
                    "" /* suffix */,
                    Tooltip.class.getName());
            // Shared empty instance; newBuilder, toBuilder and mergeTooltip compare against it by
            // identity.
            defaultInstance = new Tooltip();
        }

        // Use Tooltip.newBuilder() to construct.
        private Tooltip(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private Tooltip() {
            tooltip_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return OfferingAccessApiProto.internal_static_offering_access_api_Tooltip_descriptor;
        }

        public static Tooltip getDefaultInstance() {
            return defaultInstance;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements MessageOrBuilder {
            // Construct using com.jaldavex.offering.access.api.OfferingAccessApiProto.Tooltip.newBuilder()
            private Builder() {
                super();
            }

            private Builder(
                    AbstractMessage.BuilderParent
                            parent) {
                super(parent);
            }

            @java.lang.Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // ensureFieldAccessorsInitialized binds the reflective accessors to these classes
                // on first use and returns the same table afterwards.
                return OfferingAccessApiProto.internal_static_offering_access_api_Tooltip_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Tooltip.class, Builder.class);
            }

            @java.lang.Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return OfferingAccessApiProto.internal_static_offering_access_api_Tooltip_descriptor;
            }

            @java.lang.Override
            public Tooltip getDefaultInstanceForType() {
                return Tooltip.getDefaultInstance();
            }

            @java.lang.Override
            public Tooltip build() {
                Tooltip result = buildPartial();
                // Tooltip has no required fields, so isInitialized is always true and this
                // exception branch is not reached for this type.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public Tooltip buildPartial() {
                Tooltip result = new Tooltip(this);
                // When no presence bit is set, the copy is skipped; the new message still holds ""
                // from its field initializer, so an untouched builder builds an empty Tooltip.
                if (bitField0_ != 0) {
                    copySetFieldsTo(result);
                }
                onBuilt();
                return result;
            }

            // Copies only the fields that were set on this builder.
            private void copySetFieldsTo(Tooltip result) {
                // Bit 0x1 marks tooltip as set, whether by setTooltip, setTooltipBytes, parsing,
                // or a merge of a non-empty value.
                if ((bitField0_ & 0x00000001) != 0) {
                    result.tooltip_ = tooltip_;
                }
            }

            @java.lang.Override
            public Builder mergeFrom(Message other) {
                // A Tooltip merges field by field; any other message type goes to the base class
                // merge, which works through descriptors.
                if (other instanceof Tooltip) {
                    return mergeTooltip((Tooltip) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeTooltip(Tooltip other) {
                // Merging the default instance does nothing and is detected by identity. Otherwise
                // an empty tooltip in other leaves this builder's value alone, so a merge can set
                // the field but cannot clear it, and other's unknown fields are appended.
                if (other == Tooltip.getDefaultInstance()) {
                    return this;
                }
                if (!other.getTooltip().isEmpty()) {
                    tooltip_ = other.tooltip_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            @java.lang.Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected up front rather than failing later inside
                // unknown-field parsing.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop. Tag 10 is field
                        // 1 with wire type 2, (1 << 3) | 2, the length-delimited string. Other
                        // tags are kept as unknown fields, and parseUnknownField returns false on
                        // an end-group tag, which also stops reading.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException.
                                tooltip_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when the protobuf
                    // exception wraps one, or else the exception itself; the finally block still
                    // reports the change to the base builder.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            /**
             * One presence bit per field; only bit 0x1 is used here.
             */
            private int bitField0_;

            /**
             * Holds a String or, after setTooltipBytes, a ByteString; the builder's getter decodes
             * a ByteString on every call without caching it.
             */
            private Object tooltip_ = "";

            public String getTooltip() {
                Object ref = tooltip_;
                return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
            }

            /**
             * Null is refused with NullPointerException; an empty string is accepted and marks the
             * field set, though writeTo later leaves it out.
             */
            public Builder setTooltip(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                tooltip_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder setTooltipBytes(ByteString value) {
                // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so only
                // decodable bytes are stored.
                checkByteStringIsUtf8(value);
                tooltip_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder clearTooltip() {
                // Restores the default instance's value, "", and drops the presence bit, so
                // buildPartial skips copying it.
                tooltip_ = getDefaultInstance().getTooltip();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
        }

        /**
         * Volatile because getTooltip may replace a ByteString with its decoded String on
         * whichever thread reads it; two threads may both decode, but either result is the same
         * text.
         */
        private volatile Object tooltip_ = "";


        @java.lang.Override
        public Parser<Tooltip> getParserForType() {
            return parser;
        }

        /**
         * -1 means not yet checked and 1 means initialized; the check below always ends at 1
         * because Tooltip has no required fields.
         */
        private byte memoizedIsInitialized = -1;

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * <code>string tooltip = 1;</code>
         *
         * @return The tooltip.
         */
        public String getTooltip() {
            // On the first read of a parsed ByteString, decodes it and stores the String back, so
            // later reads skip the decode.
            Object ref = tooltip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                tooltip_ = s;
                return s;
            }
        }

        public ByteString getTooltipBytes() {
            // Encodes a new ByteString from the String form on each call rather than keeping the
            // bytes.
            return ByteString.copyFromUtf8(getTooltip());
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws IOException {

            // An empty tooltip is not written, so a message with no text serializes to only its
            // unknown fields, which may be zero bytes.
            if (!GeneratedMessage.isStringEmpty(tooltip_)) {
                GeneratedMessage.writeString(output, 1, tooltip_);
            }
            getUnknownFields().writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            // memoizedSize is -1 until computed. For tooltip "ab", computeStringSize(1, ...) gives
            // 1 tag byte, 1 length byte and 2 data bytes, so size is 4 plus the unknown fields.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessage.isStringEmpty(tooltip_)) {
                size += GeneratedMessage.computeStringSize(1, tooltip_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects that are not Tooltips go to the base class comparison. Two Tooltips are
            // equal when their texts and unknown fields match, whichever form each one stores.
            if (!(obj instanceof Tooltip)) {
                return super.equals(obj);
            }
            Tooltip other = (Tooltip) obj;

            if (!getTooltip()
                    .equals(other.getTooltip())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // 0 marks no cached hash, so a hash that happens to compute to 0 is recomputed on each
            // call. The mix seeds 41, adds the descriptor hash, then field number 1 and the text
            // hash, then the unknown fields, with int overflow wrapping.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getTooltip().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @java.lang.Override
        public Builder toBuilder() {
            // The default instance gets a blank builder; any other message is copied by merging,
            // which carries over only non-empty fields and unknown fields.
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeTooltip(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            // A builder created with a parent reports its changes to that parent through
            // onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        @java.lang.Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return OfferingAccessApiProto.internal_static_offering_access_api_Tooltip_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Tooltip.class, Builder.class);
        }

        @java.lang.Override
        public Tooltip getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /**
     * Message with an int64 market id as field 1 and a string language as field 2, built, parsed
     * and serialized the same way as Tooltip.
     */
    public static final class MarketLanguage extends GeneratedMessage
            implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final MarketLanguage defaultInstance;
        private static final Parser<MarketLanguage>
                parser = new AbstractParser<MarketLanguage>() {
            @Override
            public MarketLanguage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // As with Tooltip, a failure carries the partially read message, and success skips
                // the initialization check.
                MarketLanguage.Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    4, 26,
                    0 /* patch */,
                    "" /* suffix */,
                    MarketLanguage.class.getName());
            // Empty default instance, with market id 0 and language "", used for identity checks
            // in newBuilder, toBuilder and mergeMarketLanguage.
            defaultInstance = new MarketLanguage();
        }

        // Use MarketLanguage.newBuilder() to construct.
        private MarketLanguage(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private MarketLanguage() {
            marketId_ = 0L;
            language_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return OfferingAccessApiProto.internal_static_offering_access_api_MarketLanguage_descriptor;
        }

        public static MarketLanguage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements MessageOrBuilder {
            // Construct using com.jaldavex.offering.access.api.OfferingAccessApiProto.MarketLanguage.newBuilder()
            private Builder() {
                super();
            }

            private Builder(
                    AbstractMessage.BuilderParent
                            parent) {
                super(parent);
            }

            @java.lang.Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return OfferingAccessApiProto.internal_static_offering_access_api_MarketLanguage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(MarketLanguage.class, Builder.class);
            }

            @java.lang.Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return OfferingAccessApiProto.internal_static_offering_access_api_MarketLanguage_descriptor;
            }

            @java.lang.Override
            public MarketLanguage getDefaultInstanceForType() {
                return MarketLanguage.getDefaultInstance();
            }

            @java.lang.Override
            public MarketLanguage build() {
                MarketLanguage result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public MarketLanguage buildPartial() {
                MarketLanguage result = new MarketLanguage(this);
                // Skipping the copy when no bit is set leaves marketId_ at 0 and language_ at ""
                // from the field declarations.
                if (bitField0_ != 0) {
                    copySetFieldsTo(result);
                }
                onBuilt();
                return result;
            }

            // Copies only the fields that were set on this builder.
            private void copySetFieldsTo(MarketLanguage result) {
                // Each bit copies one field. If only setLanguage("en") was called, bitField0_ is
                // 0x2, so language_ is copied and marketId_ stays 0.
                int fromBitField0 = bitField0_;
                if ((fromBitField0 & 0x00000001) != 0) {
                    result.marketId_ = marketId_;
                }
                if ((fromBitField0 & 0x00000002) != 0) {
                    result.language_ = language_;
                }
            }

            @java.lang.Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MarketLanguage) {
                    return mergeMarketLanguage((MarketLanguage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeMarketLanguage(MarketLanguage other) {
                if (other == MarketLanguage.getDefaultInstance()) {
                    return this;
                }
                // A zero market id or an empty language in other counts as unset and does not
                // overwrite this builder. The market id goes through setMarketId, which sets bit
                // 0x1, while the language is copied in its stored String or ByteString form.
                if (other.getMarketId() != 0L) {
                    setMarketId(other.getMarketId());
                }
                if (!other.getLanguage().isEmpty()) {
                    language_ = other.language_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            @java.lang.Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 as a varint, (1 << 3) | 0; tag 18 is field 2
                        // length-delimited, (2 << 3) | 2; tag 0 marks end of input. A repeated
                        // field number overwrites the earlier value, so the last one read wins.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // readInt64 reads a varint; a negative id takes ten bytes on the
                                // wire.
                                marketId_ = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 18: {
                                language_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the wrapped IOException if there is one. onChanged in finally runs
                    // even when parsing fails midway, and fields read before the error stay in the
                    // builder.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            /**
             * Bit 0x1 marks marketId as set and bit 0x2 marks language as set.
             */
            private int bitField0_;

            private long marketId_;

            /**
             * Market id, field 1.
             *
             * @param value The marketId to set.
             * @return This builder for chaining.
             */
            public Builder setMarketId(long value) {

                // Any long, including 0, is stored and marks the field set; a 0 is still left out
                // when serialized.
                marketId_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public long getMarketId() {
                return marketId_;
            }

            /**
             * Resets to 0 and clears bit 0x1, so buildPartial leaves the message at its default
             * id.
             */
            public Builder clearMarketId() {
                marketId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            private Object language_ = "";

            /**
             * <code>string language = 2;</code>
             *
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(
                    String value) {
                // Null is refused; any other string, the empty one included, is stored as given.
                if (value == null) {
                    throw new NullPointerException();
                }
                language_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public String getLanguage() {
                Object ref = language_;
                return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
            }

            public Builder setLanguageBytes(ByteString value) {
                // The bytes must be valid UTF-8, or else IllegalArgumentException is thrown; the
                // builder's getLanguage decodes them on each read.
                checkByteStringIsUtf8(value);
                language_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearLanguage() {
                language_ = getDefaultInstance().getLanguage();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
        }

        private long marketId_;

        /**
         * Market id, field 1.
         *
         * @return The marketId.
         */
        public long getMarketId() {
            return marketId_;
        }

        /**
         * Volatile so the decoded String that getLanguage caches can replace the ByteString while
         * other threads read the same message.
         */
        private volatile Object language_ = "";

        /**
         * <code>string language = 2;</code>
         *
         * @return The language.
         */
        public String getLanguage() {
            Object ref = language_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded text, so later calls return the String directly.
                language_ = s;
                return s;
            }
        }

        public ByteString getLanguageBytes() {
            // Encodes a fresh ByteString from the String form on every call.
            return ByteString.copyFromUtf8(getLanguage());
        }

        @java.lang.Override
        public Parser<MarketLanguage> getParserForType() {
            return parser;
        }

        /**
         * Same memo as in Tooltip; with no required fields it is set to 1 on the first check.
         */
        private byte memoizedIsInitialized = -1;

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Default values are not written, so a market id of 0 and an empty language produce no
            // bytes. Fields go out in field-number order, followed by the unknown fields.
            if (marketId_ != 0L) {
                output.writeInt64(1, marketId_);
            }
            if (!GeneratedMessage.isStringEmpty(language_)) {
                GeneratedMessage.writeString(output, 2, language_);
            }
            getUnknownFields().writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // For marketId 5 and language "en", computeInt64Size(1, 5) is 2 bytes (the tag and a
            // one-byte varint) and computeStringSize(2, ...) is 4 bytes, so size is 6 plus the
            // unknown fields, then cached in memoizedSize.
            if (marketId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, marketId_);
            }
            if (!GeneratedMessage.isStringEmpty(language_)) {
                size += GeneratedMessage.computeStringSize(2, language_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MarketLanguage)) {
                return super.equals(obj);
            }
            MarketLanguage other = (MarketLanguage) obj;

            // Compares the market id, the decoded language text and the unknown fields; whether
            // the language is stored as a String or a ByteString does not matter.
            if (getMarketId()
                    != other.getMarketId()) return false;
            if (!getLanguage()
                    .equals(other.getLanguage())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            // Internal.hashLong folds the 64-bit id into an int by XOR of its two halves; each
            // field's hash is preceded by its number, 1 and then 2.
            hash = (53 * hash) + Internal.hashLong(
                    getMarketId());
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getLanguage().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @java.lang.Override
        public Builder toBuilder() {
            // The default instance maps to a blank builder; other instances are copied through
            // mergeMarketLanguage, so zero and empty fields arrive unset.
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeMarketLanguage(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @java.lang.Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return OfferingAccessApiProto.internal_static_offering_access_api_MarketLanguage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MarketLanguage.class, Builder.class);
        }

        @java.lang.Override
        public MarketLanguage getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /**
     * Descriptors and accessor tables for both messages, filled once by the static block below;
     * the nested classes read them for getDescriptor and for reflection.
     */
    private static final Descriptors.Descriptor
            internal_static_offering_access_api_MarketLanguage_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_offering_access_api_MarketLanguage_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_offering_access_api_Tooltip_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_offering_access_api_Tooltip_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Runtime compatibility check for the outer class, the same check each nested message
        // makes.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 26,
                0 /* patch */,
                "" /* suffix */,
                OfferingAccessApiProto.class.getName());
        // Serialized file descriptor given as string literals and parsed below.
        String[] descriptorData = {
                "\n\031firstcommit/tooltip.proto\022\033offering.ac" +
      "cess.api.tooltip\"5\n\016MarketLanguage\022\021\n\tma" +
      "rket_id\030\001 \001(\003\022\020\n\010language\030\002 \001(\t\"\032\n\007Toolt" +
      "ip\022\017\n\007tooltip\030\001 \001(\tB:\n com.jaldavex.offe" +
      "ring.access.apiB\026OfferingAccessApiProtob" +
      "\006proto3"
        };
        // Passed an empty dependency array, so the data can only refer to types defined within it.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(
                        descriptorData, new Descriptors.FileDescriptor[]{
                        });
        // The type order in the descriptor decides these indexes: 0 is bound to MarketLanguage and
        // 1 to Tooltip, and swapping them would attach the wrong descriptor to each class.
        internal_static_offering_access_api_MarketLanguage_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names in field order; the table uses them to find
        // getMarketId, getLanguage and the matching builder methods by reflection.
        internal_static_offering_access_api_MarketLanguage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_offering_access_api_MarketLanguage_descriptor,
                new String[]{"MarketId", "Language",});
        internal_static_offering_access_api_Tooltip_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_offering_access_api_Tooltip_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_offering_access_api_Tooltip_descriptor,
                new String[]{"Tooltip",});
        // Resolves the descriptor's features and makes them immutable as the last step, after both
        // accessor tables are in place.
        descriptor.resolveAllFeaturesImmutable();
    }
}
