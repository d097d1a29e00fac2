/*
 * Defines protobuf message types for a list of match ids with an optional language and for a list
 * of live match states, and sets up the descriptors that drive their reflection. The static block
 * parses the embedded file descriptor against two dependency descriptors, then picks each message
 * descriptor by index and pairs it with an accessor table. The nested message classes reach these
 * only through the package-private getters at the end, so this class must finish initializing
 * before any message is used. Each message is immutable and is made through its builder: parsing
 * or merging fills the builder, buildPartial copies the set fields into a new message, and writeTo
 * with getSerializedSize turns it back into wire bytes.
 */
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

/**
 * Holds only static descriptor state and nested message types; being abstract, it cannot be
 * instantiated.
 */
public abstract class SportInjector {
    /**
     * Assigned once in the static block before any message descriptor is looked up; getDescriptor
     * returns it.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Each message descriptor below is paired with the accessor table after it, and all are set
     * once in the static block.
     */
    private static final Descriptors.Descriptor matchIdsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable matchIdsFieldAccessorTable;
    private static final Descriptors.Descriptor payloadDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable payloadFieldAccessorTable;
    private static final Descriptors.Descriptor scoreboardsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable scoreboardsFieldAccessorTable;
    private static final Descriptors.Descriptor payloadNotificationsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable payloadNotificationsFieldAccessorTable;
    private static final Descriptors.Descriptor secondScoreboardsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable secondScoreboardsFieldAccessorTable;

    static {
        // Checks at class load that the protobuf runtime accepts code declared at level 4.26.0; a
        // mismatch throws and the class fails to initialize.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SportInjector.class.getName());
        // The dependency array must list the files this descriptor imports, or building it throws;
        // both dependencies are initialized by their getDescriptor calls here.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\034firstcommit/scoreboard.proto\022\036offering" +
      ".access.api.scoreboard\032\036firstcommit/noti" +
      "fication.proto\032\020access_api.proto\"H\n\017Matc" +
      "hIdsMessage\022\021\n\tmatch_ids\030\001 \003(\003\022\025\n\010langua" +
      "ge\030\002 \001(\tH\000\210\001\001B\013\n\t_language\"F\n\016PayloadMes" +
      "sage\0224\n\007payload\030\001 \003(\0132#.offering.access." +
      "api.LiveMatchState\"G\n\013Scoreboards\0228\n\013sco" +
      "reboards\030\001 \003(\0132#.offering.access.api.Liv" +
      "eMatchState\"\233\001\n\021ScoreboardsUpdate\022>\n\007pay" +
      "load\030\001 \001(\0132+.offering.access.api.scorebo" +
      "ard.ScoreboardsH\000\022:\n\rnotifications\030\002 \001(\013" +
      "2!.offering.notification.ScoreboardH\000B\n\n" +
      "\010response\"J\n\016ScoreboardList\0228\n\013scoreboar" +
      "ds\030\001 \003(\0132#.offering.access.api.LiveMatch" +
      "StateB1\n com.jaldavex.offering.access.ap" +
      "iB\rSportInjectorb\006proto3"}, new Descriptors.FileDescriptor[]{NotificationProto.getDescriptor(), AccessApiProto.getDescriptor()});
        // Message types are indexed in declaration order within the file descriptor, so index 0
        // must stay the match-ids message; getDescriptor already works because descriptor was
        // assigned just above.
        matchIdsDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names, used by reflection to find the matching getters
        // and setters on the message and builder classes.
        matchIdsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(matchIdsDescriptor, new String[]{"MatchIds", "Language"});
        payloadDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        payloadFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(payloadDescriptor, new String[]{"Payload"});
        scoreboardsDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        scoreboardsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(scoreboardsDescriptor, new String[]{"Scoreboards"});
        payloadNotificationsDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        // This table lists three names for one message; the count and order must match that
        // message's fields and oneofs in the descriptor.
        payloadNotificationsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(payloadNotificationsDescriptor, new String[]{"Payload", "Notifications", "Response"});
        secondScoreboardsDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        secondScoreboardsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(secondScoreboardsDescriptor, new String[]{"Scoreboards"});
        // Runs after every descriptor and table above has been looked up, resolving feature
        // settings across the whole file at once.
        descriptor.resolveAllFeaturesImmutable();
        // Touching the dependency descriptors again forces their classes to finish static
        // initialization.
        NotificationProto.getDescriptor();
        AccessApiProto.getDescriptor();
    }

    /**
     * Immutable message with a repeated int64 list of match ids as field 1 and an optional string
     * language as field 2. Only the language has a presence bit; the list counts as set when it is
     * non-empty.
     */
    public static final class MatchIdsMessage extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
        /**
         * Shared empty message; toBuilder and mergeMatchIdsFrom compare against it by identity to
         * skip work.
         */
        private static final MatchIdsMessage defaultInstance;
        private static final com.google.protobuf.Parser parser;
        private static final long serialVersionUID = 0;
        /**
         * Bit 0 (value 1) records that language was set; no other bit is read by this class.
         */
        private int bitField0;
        /**
         * Holds either a String or a ByteString; getLanguage converts a ByteString once and caches
         * the String.
         */
        private volatile Object language;
        private com.google.protobuf.Internal.LongList matchIds;
        /**
         * Byte length of the packed match ids without their tag and length prefix, or -1 before
         * getSerializedSize has run.
         */
        private int matchIdsMemoizedSerializedSize;
        /**
         * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
         */
        private byte memoizedIsInitialized;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MatchIdsMessage.class.getName());
            // Built before the parser so newBuilder, which calls defaultInstance.toBuilder, has an
            // instance to work from.
            defaultInstance = new MatchIdsMessage();
            parser = new com.google.protobuf.AbstractParser() {
                @Override
                public MatchIdsMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    // A fresh builder per call, so parses running at the same time share no
                    // mutable state.
                    MatchIdsMessageBuilder builder = MatchIdsMessage.newBuilder();
                    try {
                        // H declares no checked exceptions; this keeps the catch clauses legal
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFrom(input, extensionRegistry);
                        // buildPartial skips the isInitialized check; the public parse methods of
                        // the parser base class run that check afterwards.
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches whatever was read before the failure, so a caller can inspect
                        // the partial message from the exception.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Converts a missing-required-field error into the parse exception type
                        // the parser contract declares.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Wraps any other I/O failure so only InvalidProtocolBufferException
                        // leaves this method.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        /**
         * Mutable builder for MatchIdsMessage. bitField bit 0 (value 1) means matchIds has been
         * touched by this builder; bit 1 (value 2) means language was set.
         */
        public static final class MatchIdsMessageBuilder extends com.google.protobuf.GeneratedMessage.Builder<MatchIdsMessageBuilder> implements com.google.protobuf.MessageOrBuilder {
            private int bitField;
            private com.google.protobuf.Internal.LongList matchIds;
            private Object language;

            @Override
            public final boolean isInitialized() {
                // The message has no required fields, so a builder is always complete.
                return true;
            }

            @Override
            public MatchIdsMessage getDefaultInstanceForType() {
                return MatchIdsMessage.getDefaultInstance();
            }

            @Override
            public MatchIdsMessage build() {
                // Same as buildPartial plus the initialization check, which for this message
                // always passes.
                MatchIdsMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(message);
                }
                return message;
            }

            @Override
            public MatchIdsMessage buildPartial() {
                // The constructor fills default values; buildPartialFields then overwrites only
                // the fields this builder touched.
                MatchIdsMessage message = new MatchIdsMessage(this);
                // With no bits set the new message keeps its defaults: an empty list and an unset
                // language.
                if (this.bitField != 0) {
                    buildPartialFields(message);
                }
                // Lets the base builder record that a message was produced, so later edits notify
                // a parent builder.
                onBuilt();
                return message;
            }

            private void buildPartialFields(MatchIdsMessage matchIdsMessage) {
                int toBitField;
                int fromBitField = this.bitField;
                // Freezes the list before handing it to the message, so message and builder can
                // share it; any later edit in the builder copies it first through
                // ensureMatchIdsIsMutable.
                if ((fromBitField & 1) != 0) {
                    this.matchIds.makeImmutable();
                    MatchIdsMessage.setMatchIdsRaw(matchIdsMessage, this.matchIds);
                }
                // Builder bit value 2 maps to message bit value 1: a builder bitField of 3 gives
                // the message bitField0 1, so hasLanguage is true.
                if ((fromBitField & 2) != 0) {
                    MatchIdsMessage.setLanguageRaw(matchIdsMessage, this.language);
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }
                // ORs into the message's existing bits instead of replacing them.
                MatchIdsMessage.setBitField0(matchIdsMessage, toBitField | MatchIdsMessage.getBitField0(matchIdsMessage));
            }

            /**
             * Language starts as "" with its bit clear, so an unset language reads as "" but
             * hasLanguage stays false.
             */
            private MatchIdsMessageBuilder() {
                this.matchIds = MatchIdsMessage.emptyMatchIds();
                this.language = "";
            }

            /**
             * A builder nested under a parent builder reports its changes to that parent through
             * onChanged.
             */
            private MatchIdsMessageBuilder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);
                this.matchIds = MatchIdsMessage.emptyMatchIds();
                this.language = "";
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SportInjector.getMatchIdsDescriptor();
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // Field accessors are bound by reflection the first time this is called and reused
                // afterwards.
                return SportInjector.getMatchIdsFieldAccessorTable().ensureFieldAccessorsInitialized(MatchIdsMessage.class, MatchIdsMessageBuilder.class);
            }

            @Override
            public MatchIdsMessageBuilder mergeFrom(com.google.protobuf.Message other) {
                // Fast path for the same type; any other message goes through the reflective merge
                // of the base class.
                if (other instanceof MatchIdsMessage) {
                    return mergeMatchIdsFrom((MatchIdsMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public MatchIdsMessageBuilder mergeMatchIdsFrom(MatchIdsMessage matchIdsMessage) {
                // Merging the empty default instance changes nothing, so it returns at once.
                if (matchIdsMessage == MatchIdsMessage.getDefaultInstance()) {
                    return this;
                }
                if (!MatchIdsMessage.getMatchIdsRaw(matchIdsMessage).isEmpty()) {
                    // When this builder's list is empty it adopts the other message's list without
                    // copying; the list is already frozen, so the shared list is never changed in
                    // place.
                    if (this.matchIds.isEmpty()) {
                        this.matchIds = MatchIdsMessage.getMatchIdsRaw(matchIdsMessage);
                        this.matchIds.makeImmutable();
                        this.bitField |= 1;
                    } else {
                        // Otherwise values are appended after making a private copy: merging [3]
                        // into [1, 2] gives [1, 2, 3].
                        ensureMatchIdsIsMutable();
                        this.matchIds.addAll(MatchIdsMessage.getMatchIdsRaw(matchIdsMessage));
                    }
                    onChanged();
                }
                // A set language in the source overwrites this builder's value, so the last merged
                // language wins; the raw value may still be a ByteString.
                if (matchIdsMessage.hasLanguage()) {
                    this.language = MatchIdsMessage.getLanguageRaw(matchIdsMessage);
                    this.bitField |= 2;
                    onChanged();
                }
                // Unknown fields from the source are kept so they are written back out unchanged.
                mergeUnknownFields(matchIdsMessage.getUnknownFields());
                onChanged();
                return this;
            }

            private void ensureMatchIdsIsMutable() {
                // Copies only when the current list is frozen or shared; the bit is set in both
                // cases because the list now belongs to this builder.
                if (!this.matchIds.isModifiable()) {
                    this.matchIds = (com.google.protobuf.Internal.LongList) MatchIdsMessage.mutableCopy(this.matchIds);
                }
                this.bitField |= 1;
            }

            public List<Long> getMatchIdsList() {
                // Freezes the list before returning it, so the caller cannot edit the builder
                // behind its back; the next edit here copies the list.
                this.matchIds.makeImmutable();
                return this.matchIds;
            }

            public MatchIdsMessageBuilder addAllMatchIds(Iterable<? extends Long> iterable) {
                // Makes the list private to this builder first, then copies each element of the
                // iterable into it.
                ensureMatchIdsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, this.matchIds);
                this.bitField |= 1;
                onChanged();
                return this;
            }

            public MatchIdsMessageBuilder setLanguage(String value) {
                // Throws NullPointerException on a null value before any state changes.
                value.getClass();
                this.language = value;
                this.bitField |= 2;
                onChanged();
                return this;
            }

            @Override
            public MatchIdsMessageBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                try {
                    // Fails fast with NullPointerException on a null registry.
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                // readTag returns 0 at end of input, which ends the loop.
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    long value = input.readInt64();
                                    ensureMatchIdsIsMutable();
                                    this.matchIds.addLong(value);
                                } else if (tag == 10) {
                                    // packed encoding
                                    int oldLimit = input.pushLimit(input.readRawVarint32());
                                    ensureMatchIdsIsMutable();
                                    // Reads packed values until the limit pushed from the length
                                    // prefix is used up; popLimit then restores the outer limit so
                                    // later fields are read.
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.matchIds.addLong(input.readInt64());
                                    }
                                    input.popLimit(oldLimit);
                                } else if (tag == 18) {
                                    // Throws InvalidProtocolBufferException if the bytes are not
                                    // valid UTF-8.
                                    this.language = input.readStringRequireUtf8();
                                    this.bitField |= 2;
                                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Rethrows the underlying IOException when the parse exception
                                // only wraps one.
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            // Marks the builder changed before rethrowing, so a parent sees the
                            // fields read before the failure.
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                } catch (Throwable thrown) {
                    // Rethrows the original exception, checked or not, although this method
                    // declares none.
                    throw sneakyThrow(thrown);
                }
            }



            // Rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast is erased at runtime, so the throwable propagates exactly as it was
                // caught.
                throw (T) thrown;
            }
        }

        @Override
        public com.google.protobuf.Parser getParserForType() {
            // One parser instance is shared by every message of this type.
            return parser;
        }

        public boolean hasLanguage() {
            // Reads presence from bit 0 instead of comparing the string, so a language set to ""
            // still counts as present.
            return (this.bitField0 & 1) != 0;
        }

        public static MatchIdsMessageBuilder newBuilder() {
            // Calling toBuilder on the default instance yields an empty builder.
            return defaultInstance.toBuilder();
        }

        public static MatchIdsMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SportInjector.getMatchIdsDescriptor();
        }

        @Override
        public MatchIdsMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from default values; buildPartialFields overwrites the fields the builder set.
         */
        private MatchIdsMessage(com.google.protobuf.GeneratedMessage.Builder builder) {
            super(builder);
            this.matchIds = com.google.protobuf.GeneratedMessage.emptyLongList();
            this.matchIdsMemoizedSerializedSize = -1;
            this.language = "";
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing is required here, so the first call stores 1 and later calls return true
            // from the cache.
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
            // Returns the message's own list, not a copy; buildPartialFields froze it before
            // assigning it.
            return this.matchIds;
        }

        public int getMatchIdsCount() {
            return this.matchIds.size();
        }

        /**
         * Returns "" when the language is unset.
         */
        public String getLanguage() {
            Object obj = this.language;
            if (obj instanceof String) {
                return (String) obj;
            }
            // A ByteString is decoded as UTF-8 and the String is cached in the volatile field for
            // later calls.
            String value = ((com.google.protobuf.ByteString) obj).toStringUtf8();
            this.language = value;
            return value;
        }

        @Override
        protected MatchIdsMessageBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            return new MatchIdsMessageBuilder(parent);
        }

        /**
         * Used only for the default instance, which keeps all default values.
         */
        private MatchIdsMessage() {
            this.matchIds = com.google.protobuf.GeneratedMessage.emptyLongList();
            this.matchIdsMemoizedSerializedSize = -1;
            this.language = "";
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public MatchIdsMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Field access for MatchIdsMessageBuilder
        static com.google.protobuf.Internal.ProtobufList mutableCopy(com.google.protobuf.Internal.ProtobufList list) {
            return com.google.protobuf.GeneratedMessage.makeMutableCopy(list);
        }

        static com.google.protobuf.Internal.LongList emptyMatchIds() {
            return com.google.protobuf.GeneratedMessage.emptyLongList();
        }

        /**
         * These static accessors let the builder read and write private fields of a message it is
         * building or merging from.
         */
        static int getBitField0(MatchIdsMessage matchIdsMessage) {
            return matchIdsMessage.bitField0;
        }

        static Object getLanguageRaw(MatchIdsMessage matchIdsMessage) {
            return matchIdsMessage.language;
        }

        static com.google.protobuf.Internal.LongList getMatchIdsRaw(MatchIdsMessage matchIdsMessage) {
            return matchIdsMessage.matchIds;
        }

        static void setBitField0(MatchIdsMessage matchIdsMessage, int bitField0) {
            matchIdsMessage.bitField0 = bitField0;
        }

        static void setLanguageRaw(MatchIdsMessage matchIdsMessage, Object language) {
            matchIdsMessage.language = language;
        }

        static void setMatchIdsRaw(MatchIdsMessage matchIdsMessage, com.google.protobuf.Internal.LongList matchIds) {
            matchIdsMessage.matchIds = matchIds;
        }

        @Override
        public MatchIdsMessageBuilder toBuilder() {
            // The default instance needs no merge; any other message is copied field by field into
            // a fresh builder.
            if (this == defaultInstance) {
                return new MatchIdsMessageBuilder();
            }
            return new MatchIdsMessageBuilder().mergeMatchIdsFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws java.io.IOException {
            // Must run first: it fills matchIdsMemoizedSerializedSize, which is written below as
            // the packed length.
            getSerializedSize();
            if (getMatchIdsList().size() > 0) {
                // Writes tag 10 (field 1, length-delimited) and the byte length once, only for a
                // non-empty list; an empty list writes nothing.
                codedOutputStream.writeUInt32NoTag(10);
                codedOutputStream.writeUInt32NoTag(this.matchIdsMemoizedSerializedSize);
            }
            for (int i = 0; i < this.matchIds.size(); i++) {
                // Packed values follow with no per-value tags.
                codedOutputStream.writeInt64NoTag(this.matchIds.getLong(i));
            }
            if ((this.bitField0 & 1) != 0) {
                // Written as field 2 only when present, so an unset language adds no bytes.
                com.google.protobuf.GeneratedMessage.writeString(codedOutputStream, 2, this.language);
            }
            // Unknown fields are appended after the known fields.
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until computed; the message is immutable, so the cached value
            // stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.matchIds.size(); i++) {
                // Each id costs its varint length: 1 takes 1 byte, 300 takes 2, and any negative
                // id takes 10.
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.matchIds.getLong(i));
            }
            if (!getMatchIdsList().isEmpty()) {
                // Adds one tag byte plus the varint length of dataSize: ids [1, 300] give dataSize
                // 3 and size 3 + 1 + 1 = 5.
                size = dataSize + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
            } else {
                size = dataSize;
            }
            // Stored even when 0, so writeTo always reads a computed value.
            this.matchIdsMemoizedSerializedSize = dataSize;
            if ((this.bitField0 & 1) != 0) {
                // Counts tag, length and bytes: a language of "en" adds 1 + 1 + 2 = 4, giving 9
                // with the ids above.
                size += com.google.protobuf.GeneratedMessage.computeStringSize(2, this.language);
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SportInjector.getMatchIdsFieldAccessorTable().ensureFieldAccessorsInitialized(MatchIdsMessage.class, MatchIdsMessageBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MatchIdsMessage)) {
                // Any other type is left to the base class's descriptor-based comparison.
                return super.equals(obj);
            }
            MatchIdsMessage matchIdsMessage = (MatchIdsMessage) obj;
            // Lists compare element by element; differing presence of language makes the messages
            // unequal even when both read "".
            if (!getMatchIdsList().equals(matchIdsMessage.getMatchIdsList()) || hasLanguage() != matchIdsMessage.hasLanguage()) {
                return false;
            }
            // Language values are compared only when both are present, then unknown fields must
            // match too.
            return (!hasLanguage() || getLanguage().equals(matchIdsMessage.getLanguage())) && getUnknownFields().equals(matchIdsMessage.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Seeds the hash with the descriptor so equal-looking messages of different types tend
            // to hash apart.
            hash = 779 + getDescriptor().hashCode();
            if (getMatchIdsCount() > 0) {
                // Mixes in the field number 1 before the list hash, so identical values in
                // different fields hash differently.
                hash = (((hash * 37) + 1) * 53) + getMatchIdsList().hashCode();
            }
            if (hasLanguage()) {
                hash = (((hash * 37) + 2) * 53) + getLanguage().hashCode();
            }
            // Unknown fields take part in the hash, consistent with equals.
            hash = (hash * 29) + getUnknownFields().hashCode();
            // Cached after the first call; a hash that works out to 0 is recomputed each time.
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Immutable message with a single repeated field 1 of LiveMatchState messages.
     */
    public static final class PayloadMessage extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
        private static final PayloadMessage defaultInstance;
        private static final com.google.protobuf.Parser parser;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        /**
         * Unset in the builder constructor; buildPartialPayload always assigns it before the
         * message is returned.
         */
        private List<AccessApiProto.LiveMatchState> payload;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", PayloadMessage.class.getName());
            defaultInstance = new PayloadMessage();
            // Same parse flow as the match-ids parser: a fresh builder, partial results attached
            // to any failure.
            parser = new com.google.protobuf.AbstractParser() {
                @Override
                public PayloadMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    PayloadMessageBuilder builder = PayloadMessage.newBuilder();
                    try {
                        // H declares no checked exceptions; this keeps the catch clauses legal
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        /**
         * Holds the payload either as a plain list or inside a RepeatedFieldBuilder, never both.
         * bitField bit 0 means payload is a private ArrayList this builder may edit in place.
         */
        public static final class PayloadMessageBuilder extends com.google.protobuf.GeneratedMessage.Builder<PayloadMessageBuilder> implements com.google.protobuf.MessageOrBuilder {
            private int bitField;
            private com.google.protobuf.RepeatedFieldBuilder payloadFieldBuilder;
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
                PayloadMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(message);
                }
                return message;
            }

            @Override
            public PayloadMessage buildPartial() {
                // Payload is copied unconditionally, since the message constructor leaves that
                // field unset.
                PayloadMessage payloadMessage = new PayloadMessage(this);
                buildPartialPayload(payloadMessage);
                if (this.bitField != 0) {
                    buildPartialFields(payloadMessage);
                }
                onBuilt();
                return payloadMessage;
            }

            // The message has no singular fields to copy
            private void buildPartialFields(PayloadMessage payloadMessage) {
            }

            private void buildPartialPayload(PayloadMessage payloadMessage) {
                com.google.protobuf.RepeatedFieldBuilder fieldBuilder = this.payloadFieldBuilder;
                if (fieldBuilder == null) {
                    // Freezes the list and clears bit 0, so the message and builder share it and
                    // the next edit here copies it.
                    if ((this.bitField & 1) != 0) {
                        this.payload = Collections.unmodifiableList(this.payload);
                        this.bitField &= -2;
                    }
                    PayloadMessage.setPayloadOn(payloadMessage, this.payload);
                    return;
                }
                // Once a field builder exists it is the only source of the list.
                PayloadMessage.setPayloadOn(payloadMessage, fieldBuilder.build());
            }

            private PayloadMessageBuilder() {
                // Starts with a shared empty list; bit 0 is clear, so the first add copies it into
                // an ArrayList.
                this.payload = Collections.emptyList();
            }

            private PayloadMessageBuilder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);
                this.payload = Collections.emptyList();
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SportInjector.getPayloadFieldAccessorTable().ensureFieldAccessorsInitialized(PayloadMessage.class, PayloadMessageBuilder.class);
            }

            private void ensurePayloadIsMutable() {
                // Copy-on-write: with bit 0 clear the list may be shared with a message, so it is
                // copied before any change.
                if ((this.bitField & 1) == 0) {
                    this.payload = new ArrayList<>(this.payload);
                    this.bitField |= 1;
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SportInjector.getPayloadDescriptor();
            }

            private com.google.protobuf.RepeatedFieldBuilder getPayloadFieldBuilder() {
                if (this.payloadFieldBuilder == null) {
                    // Hands the current list to the field builder, passing whether it is privately
                    // owned so a shared list is copied; payload is nulled so only the field
                    // builder holds the elements.
                    this.payloadFieldBuilder = new com.google.protobuf.RepeatedFieldBuilder(this.payload, (this.bitField & 1) != 0, getParentForChildren(), isClean());
                    this.payload = null;
                }
                return this.payloadFieldBuilder;
            }

            @Override
            public PayloadMessageBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof PayloadMessage) {
                    return mergePayloadFrom((PayloadMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public PayloadMessageBuilder mergePayloadFrom(PayloadMessage payloadMessage) {
                if (payloadMessage == PayloadMessage.getDefaultInstance()) {
                    return this;
                }
                // The list path: an empty own list adopts the other message's list directly, and
                // bit 0 is cleared because that list is shared.
                if (this.payloadFieldBuilder == null) {
                    if (!PayloadMessage.getPayloadFrom(payloadMessage).isEmpty()) {
                        if (this.payload.isEmpty()) {
                            this.payload = PayloadMessage.getPayloadFrom(payloadMessage);
                            this.bitField &= -2;
                        } else {
                            ensurePayloadIsMutable();
                            // A non-empty own list gets the other elements appended after making
                            // it private.
                            this.payload.addAll(PayloadMessage.getPayloadFrom(payloadMessage));
                        }
                        onChanged();
                    }
                } else if (!PayloadMessage.getPayloadFrom(payloadMessage).isEmpty()) {
                    // An empty field builder is discarded and the other list adopted directly,
                    // avoiding per-element wrapping.
                    if (this.payloadFieldBuilder.isEmpty()) {
                        this.payloadFieldBuilder.dispose();
                        this.payloadFieldBuilder = null;
                        this.payload = PayloadMessage.getPayloadFrom(payloadMessage);
                        this.bitField &= -2;
                        // Recreates the field builder at once only when the library-wide
                        // alwaysUseFieldBuilders flag is set.
                        this.payloadFieldBuilder = PayloadMessage.useFieldBuilders() ? getPayloadFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the other messages after its own.
                        this.payloadFieldBuilder.addAllMessages(PayloadMessage.getPayloadFrom(payloadMessage));
                    }
                }
                mergeUnknownFields(payloadMessage.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public PayloadMessageBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                try {
                    // Fails fast with NullPointerException on a null registry.
                    extensionRegistry.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 10) {
                                    // Reads the length prefix and parses exactly that many bytes
                                    // with the element type's parser.
                                    AccessApiProto.LiveMatchState liveMatchState = input.readMessage(AccessApiProto.LiveMatchState.parser(), extensionRegistry);
                                    com.google.protobuf.RepeatedFieldBuilder fieldBuilder = this.payloadFieldBuilder;
                                    if (fieldBuilder == null) {
                                        // Appends to whichever storage is active, list or field
                                        // builder.
                                        ensurePayloadIsMutable();
                                        this.payload.add(liveMatchState);
                                    } else {
                                        fieldBuilder.addMessage(liveMatchState);
                                    }
                                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                } catch (Throwable thrown) {
                    // Rethrows the original exception without declaring it, as in the match-ids
                    // builder.
                    throw sneakyThrow(thrown);
                }
            }



            // Rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override
        public com.google.protobuf.Parser getParserForType() {
            return parser;
        }

        public static PayloadMessageBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static PayloadMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SportInjector.getPayloadDescriptor();
        }

        @Override
        public PayloadMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        private PayloadMessage(com.google.protobuf.GeneratedMessage.Builder builder) {
            super(builder);
            // Payload is left unset; buildPartialPayload assigns it right after construction.
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // No required fields, so once checked the cached answer is always true.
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
            // Returns the message's own list; it came frozen or shared from the builder, so
            // callers should not modify it.
            return this.payload;
        }

        public int getPayloadCount() {
            return this.payload.size();
        }

        @Override
        protected PayloadMessageBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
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
            // A library-wide flag; when set, mergePayloadFrom recreates the field builder straight
            // after adopting a list.
            return com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders;
        }

        @Override
        public PayloadMessageBuilder toBuilder() {
            // The default instance needs no merge; any other message is copied into a fresh
            // builder.
            if (this == defaultInstance) {
                return new PayloadMessageBuilder();
            }
            return new PayloadMessageBuilder().mergePayloadFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws java.io.IOException {
            for (int i = 0; i < this.payload.size(); i++) {
                // Each element is written as field 1 with its own tag, length and body; an empty
                // list writes nothing.
                codedOutputStream.writeMessage(1, this.payload.get(i));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.payload.size(); i++) {
                // Each element costs tag, length varint and body: a 20-byte element adds 1 + 1 +
                // 20 = 22.
                size += CodedOutputStream.computeMessageSize(1, this.payload.get(i));
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SportInjector.getPayloadFieldAccessorTable().ensureFieldAccessorsInitialized(PayloadMessage.class, PayloadMessageBuilder.class);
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
            // Lists are equal when they hold equal LiveMatchState elements in the same order, with
            // matching unknown fields.
            return getPayloadList().equals(payloadMessage.getPayloadList()) && getUnknownFields().equals(payloadMessage.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (getPayloadCount() > 0) {
                // Mixes in field number 1 before the list hash, using the same scheme as the
                // match-ids message.
                hash = (((hash * 37) + 1) * 53) + getPayloadList().hashCode();
            }
            hash = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Package-private getters through which the nested message classes reach the descriptors and
     * tables set in the static block.
     */
    static Descriptors.Descriptor getMatchIdsDescriptor() {
        return matchIdsDescriptor;
    }

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getMatchIdsFieldAccessorTable() {
        return matchIdsFieldAccessorTable;
    }

    static Descriptors.Descriptor getPayloadDescriptor() {
        return payloadDescriptor;
    }

    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getPayloadFieldAccessorTable() {
        return payloadFieldAccessorTable;
    }

    /**
     * Public entry to the file descriptor, which other files can pass as a dependency.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
