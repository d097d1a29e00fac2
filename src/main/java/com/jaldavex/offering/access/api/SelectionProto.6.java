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
  public interface SelectionOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the context field is set.
     */
    boolean hasContext();
    /**
     * @return The context.
     */
    AccessApiProto.ErrorInfo getContext();
  }
  private static final Descriptors.Descriptor
    selectionDescriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      selectionFieldAccessorTable;
  private static final Descriptors.Descriptor
    selectionKeyDescriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      selectionKeyFieldAccessorTable;
  private static final Descriptors.Descriptor
    matchSelectionsDescriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      matchSelectionsFieldAccessorTable;
  private static final Descriptors.Descriptor
    eventDescriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      eventFieldAccessorTable;
  private static final Descriptors.Descriptor
    outcomeDescriptor;
  private static final Descriptors.Descriptor
    oddsDescriptor;
  private static final Descriptors.Descriptor
    couponDescriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      couponFieldAccessorTable;
  private static final Descriptors.Descriptor
    marketDescriptor;

  public static final class Selection2 extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
      // Class loading fails here when the protobuf runtime on the classpath cannot run code
      // generated for 4.26.0, so a runtime mismatch shows up at startup rather than mid-parse.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 26,
        /* patch= */ 0,
        /* suffix= */ "",
        Selection2.class.getName());
    }
    // Use Selection2.newBuilder() to construct.
    private Selection2(Builder builder) {
      super(builder);
    }
    private Selection2() {
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // Selection2 takes its schema from the selection key descriptor; getDescriptor, both
      // accessor tables and getDescriptorForType must all name that same descriptor, or reflection
      // and parsing disagree.
      return getSelectionKeyDescriptor();
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getSelectionKeyFieldTable()
          .ensureFieldAccessorsInitialized(
              Selection2.class, SelectionBuilder.class);
    }

    private long selectionId_ = 0L;
    /**
     * @return The selectionId (field 1).
     */
    public long getSelectionId() {
      return selectionId_;
    }

    private long marketId_ = 0L;
    /**
     * @return The marketId (field 2).
     */
    public long getMarketId() {
      return marketId_;
    }

    /**
     * Three states: -1 not yet checked, 0 missing fields, 1 complete. With no required fields the
     * answer is always true once checked.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Zero is the default and is not written, so a zero id and an absent id look the same on the
      // wire and after parsing.
      if (selectionId_ != 0L) {
        output.I0(1, selectionId_);
      }
      if (marketId_ != 0L) {
        output.I0(2, marketId_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The conditions below must stay the same as in writeTo, or the
      // cached size disagrees with the bytes written.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (selectionId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .z(1, selectionId_);
      }
      if (marketId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .z(2, marketId_);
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
      // A message of another type is left to the base comparison rather than being rejected here.
      if (!(obj instanceof Selection2)) {
        return super.equals(obj);
      }
      Selection2 other = (Selection2) obj;

      if (getSelectionId()
          != other.getSelectionId()) return false;
      if (getMarketId()
          != other.getMarketId()) return false;
      // Fields this version does not know about still count toward equality, so two messages with
      // the same ids can differ.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero doubles as "not computed", so a hash that happens to be zero is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Each field number is mixed in before its value, so equal values in different fields give
      // different hashes.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getSelectionId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Selection2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Selection2> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Selection2> getParserForType() {
      return PARSER;
    }

    @Override
    public Selection2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public SelectionBuilder newBuilderForType() { return newBuilder(); }
    public static SelectionBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public SelectionBuilder toBuilder() {
      // The default instance has nothing to copy, so it gets an empty builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new SelectionBuilder() : new SelectionBuilder().mergeFromSelection(this);
    }

    @Override
    protected SelectionBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new SelectionBuilder(parent);
    }

    public static final class SelectionBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<SelectionBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SelectionProto.getSelectionKeyFieldTable()
            .ensureFieldAccessorsInitialized(
                Selection2.class, SelectionBuilder.class);
      }

      // Construct using SelectionProto.Selection2.newBuilder()
      private SelectionBuilder() {
      }

      private SelectionBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getSelectionKeyDescriptor();
      }

      @Override
      public Selection2 getDefaultInstanceForType() {
        return Selection2.getDefaultInstance();
      }

      @Override
      public Selection2 build() {
        Selection2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Selection2 buildPartial() {
        Selection2 result = new Selection2(this);
        // Only fields whose bit is set are copied; a setter sets the bit even for zero, and unset
        // fields keep the message default of zero.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(Selection2 result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.selectionId_ = selectionId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.marketId_ = marketId_;
        }
      }

      @Override
      @SuppressWarnings("unchecked")
      public SelectionBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Selection2) {
          return mergeFromSelection((Selection2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public SelectionBuilder mergeFromSelection(Selection2 other) {
        // Merging the shared default instance changes nothing, so it returns early.
        if (other == Selection2.getDefaultInstance()) return this;
        // A zero in the source is taken as unset and never overwrites a value already in this
        // builder.
        if (other.getSelectionId() != 0L) {
          setSelectionId(other.getSelectionId());
        }
        if (other.getMarketId() != 0L) {
          setMarketId(other.getMarketId());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public SelectionBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected up front, even when the input holds no extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 with varint wire type; tag 16 is field 2 with the same type.
              case 8: {
                selectionId_ = input.z();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                marketId_ = input.z();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              default: {
                // Tags this version does not know are kept as unknown fields so that they survive
                // re-serialisation; false means an end-group tag closed this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so listeners see the fields read before the error.
          onChanged();
        }
        return this;
      }
      private int bitField0_;

      private long selectionId_ ;
      /**
       * @param value The selectionId to set.
       * @return This builder for chaining.
       */
      public SelectionBuilder setSelectionId(long value) {

        selectionId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private long marketId_ ;
      /**
       * @param value The marketId to set.
       * @return This builder for chaining.
       */
      public SelectionBuilder setMarketId(long value) {

        marketId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
    }

    private static final Selection2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Selection2();
    }

    private static final com.google.protobuf.Parser<Selection2>
        PARSER = new com.google.protobuf.AbstractParser<Selection2>() {
      @Override
      public Selection2 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        SelectionBuilder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Each failure carries the fields read so far, so callers can inspect a partial message;
          // plain IOExceptions are wrapped to fit the parser contract.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

  }

  public static final class MatchSelections extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 26,
        /* patch= */ 0,
        /* suffix= */ "",
        MatchSelections.class.getName());
    }
    // Use MatchSelections.newBuilder() to construct.
    private MatchSelections(Builder builder) {
      super(builder);
    }
    private MatchSelections() {
      // The default instance gets an empty list, so getSelectionsList never returns null on it.
      selections_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return getMatchSelectionsDescriptor();
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getMatchSelectionsFieldTable()
          .ensureFieldAccessorsInitialized(
              MatchSelections.class, MatchSelectionsBuilder.class);
    }

    private long matchId_ = 0L;
    /**
     * @return The matchId (field 1).
     */
    public long getMatchId() {
      return matchId_;
    }

    private List<Selection2> selections_;
    /**
     * @return The selections (field 2).
     */
    public List<Selection2> getSelectionsList() {
      return selections_;
    }

    public int getSelectionsCount() {
      return selections_.size();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (matchId_ != 0L) {
        output.I0(1, matchId_);
      }
      // Each selection is written as its own field 2 entry, in list order; an empty list writes
      // nothing.
      for (int i = 0; i < selections_.size(); i++) {
        output.writeMessage(2, selections_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (matchId_ != 0L) {
        size += CodedOutputStream
          .z(1, matchId_);
      }
      for (int i = 0; i < selections_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, selections_.get(i));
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
      if (!(obj instanceof MatchSelections)) {
        return super.equals(obj);
      }
      MatchSelections other = (MatchSelections) obj;

      if (getMatchId()
          != other.getMatchId()) return false;
      if (!getSelectionsList()
          .equals(other.getSelectionsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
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
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMatchId());
      // The selections enter the hash only when non-empty, while matchId is always mixed in, zero
      // or not.
      if (getSelectionsCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getSelectionsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static MatchSelections getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<MatchSelections> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<MatchSelections> getParserForType() {
      return PARSER;
    }

    @Override
    public MatchSelections getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public MatchSelectionsBuilder newBuilderForType() { return newBuilder(); }
    public static MatchSelectionsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public MatchSelectionsBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new MatchSelectionsBuilder() : new MatchSelectionsBuilder().mergeFromMatchSelections(this);
    }

    @Override
    protected MatchSelectionsBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new MatchSelectionsBuilder(parent);
    }

    public static final class MatchSelectionsBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<MatchSelectionsBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SelectionProto.getMatchSelectionsFieldTable()
            .ensureFieldAccessorsInitialized(
                MatchSelections.class, MatchSelectionsBuilder.class);
      }

      // Construct using SelectionProto.MatchSelections.newBuilder()
      private MatchSelectionsBuilder() {
      }

      private MatchSelectionsBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getMatchSelectionsDescriptor();
      }

      @Override
      public MatchSelections getDefaultInstanceForType() {
        return MatchSelections.getDefaultInstance();
      }

      @Override
      public MatchSelections build() {
        MatchSelections result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public MatchSelections buildPartial() {
        MatchSelections result = new MatchSelections(this);
        // The list is handed over before the scalar bit check, because the list must reach the
        // message even when no scalar field was set.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      // Hands the selections to the message, frozen or taken from the field builder.
      private void buildPartialRepeatedFields(MatchSelections result) {
        // Bit 0x2 means the builder owns a private ArrayList. It is frozen and the bit cleared, so
        // a later change in this builder copies first and cannot reach the built message.
        if (selectionsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            selections_ = Collections.unmodifiableList(selections_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.selections_ = selections_;
        } else {
          // Once the field builder exists, selections_ is null and the list comes only from the
          // field builder.
          result.selections_ = selectionsBuilder_.build();
        }
      }

      private void buildPartial0(MatchSelections result) {
        if (((bitField0_ & 0x00000001) != 0)) {
          result.matchId_ = matchId_;
        }
      }

      @Override
      @SuppressWarnings("unchecked")
      public MatchSelectionsBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MatchSelections) {
          return mergeFromMatchSelections((MatchSelections)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public MatchSelectionsBuilder mergeFromMatchSelections(MatchSelections other) {
        if (other == MatchSelections.getDefaultInstance()) return this;
        if (other.getMatchId() != 0L) {
          setMatchId(other.getMatchId());
        }
        if (selectionsBuilder_ == null) {
          // When this builder's list is empty, the source's list is shared, not copied; the bit is
          // cleared so the next change copies it first.
          if (!other.selections_.isEmpty()) {
            if (selections_.isEmpty()) {
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSelectionsIsMutable();
              selections_.addAll(other.selections_);
            }
            onChanged();
          }
        } else {
          if (!other.selections_.isEmpty()) {
            // An empty field builder is dropped and the source list shared in its place; a new
            // field builder is made only when alwaysUseFieldBuilders is set, otherwise the plain
            // list is used.
            if (selectionsBuilder_.isEmpty()) {
              selectionsBuilder_.dispose();
              selectionsBuilder_ = null;
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000002);
              selectionsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSelectionsFieldBuilder() : null;
            } else {
              // Otherwise the source selections are appended after the existing ones, keeping
              // order.
              selectionsBuilder_.addAllMessages(other.selections_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public MatchSelectionsBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                matchId_ = input.z();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              // Tag 18 is field 2 as a length-delimited message; each occurrence appends one
              // selection, so repeats add entries rather than replace.
              case 18: {
                Selection2 m =
                    input.readMessage(
                        Selection2.parser(),
                        extensionRegistry);
                // Parsed selections go to whichever store is active: the plain list or the field
                // builder.
                if (selectionsBuilder_ == null) {
                  ensureSelectionsIsMutable();
                  selections_.add(m);
                } else {
                  selectionsBuilder_.addMessage(m);
                }
                break;
              } // case 18
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        }
        return this;
      }
      private int bitField0_;

      private long matchId_ ;
      /**
       * @param value The matchId to set.
       * @return This builder for chaining.
       */
      public MatchSelectionsBuilder setMatchId(long value) {

        matchId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list; bit 0x2 stays clear until a private copy exists.
       */
      private List<Selection2> selections_ =
        Collections.emptyList();
      // Copies the shared list before the first change to it.
      private void ensureSelectionsIsMutable() {
        // Copy only when the bit is clear: the list may be shared with a built message, another
        // message or the empty constant, and changing it in place would change those too.
        if (!((bitField0_ & 0x00000002) != 0)) {
          selections_ = new ArrayList<>(selections_);
          bitField0_ |= 0x00000002;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Selection2, Selection2.SelectionBuilder, com.google.protobuf.MessageOrBuilder> selectionsBuilder_;

      public List<Selection2> getSelectionsList() {
        if (selectionsBuilder_ == null) {
          // Read-only view, so callers cannot change the builder's list behind its ownership bit.
          return Collections.unmodifiableList(selections_);
        } else {
          return selectionsBuilder_.getMessageList();
        }
      }

      public MatchSelectionsBuilder addAllSelections(
          Iterable<? extends Selection2> values) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          // Added into the private copy made just above, never into a list shared with a message.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, selections_);
          onChanged();
        } else {
          selectionsBuilder_.addAllMessages(values);
        }
        return this;
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Selection2, Selection2.SelectionBuilder, com.google.protobuf.MessageOrBuilder>
          getSelectionsFieldBuilder() {
        if (selectionsBuilder_ == null) {
          // The field builder takes the current list together with its ownership bit, so it knows
          // whether it must copy before changing it.
          selectionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Selection2, Selection2.SelectionBuilder, com.google.protobuf.MessageOrBuilder>(
                  selections_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          // From here on the field builder is the only store; selections_ stays null so no path
          // can change the old list.
          selections_ = null;
        }
        return selectionsBuilder_;
      }
    }

    private static final MatchSelections DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MatchSelections();
    }

    private static final com.google.protobuf.Parser<MatchSelections>
        PARSER = new com.google.protobuf.AbstractParser<MatchSelections>() {
      @Override
      public MatchSelections parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        MatchSelectionsBuilder builder = newBuilder();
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

  }

}
