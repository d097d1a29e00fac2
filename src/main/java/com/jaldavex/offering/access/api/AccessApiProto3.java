/*
 * Defines six protocol buffer message types, with their builders and parsers, plus the descriptor
 * tables the protobuf runtime uses to reflect over them. A match request carries a match id, a
 * language string and a list of market/selection keys. A response holds at most one of a result or
 * a notification list, and a result holds at most one of match odds or an error. Each message is
 * immutable and is made by a builder, which records set fields in bit masks and copies them into a
 * new instance in buildPartial. Each type's PARSER reads bytes from a CodedInputStream into a
 * fresh builder, and the outer static block must build the file descriptor before any accessor
 * table is used.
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
 * Holder for the nested message classes and for the static descriptor state they share; being
 * abstract with no subclasses shown, it only serves as a namespace and exposes package-level
 * descriptor lookups.
 */
public abstract class AccessApiProto3 {
  static {
    // Runs when the class loads and fails initialization if the protobuf runtime on the classpath
    // is not compatible with the 4.26.0 version passed here; each nested message repeats the same
    // check in its own static block.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 26,
      /* patch= */ 0,
      /* suffix= */ "",
      AccessApiProto3.class.getName());
  }
  /**
   * Request message: field 1 is a 64-bit match id, field 2 a UTF-8 language string and field 3 a
   * repeated list of SelectionKey messages. Instances are immutable once built; every change goes
   * through MatchRequestBuilder.
   */
  public static final class MatchRequest extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use MatchRequest.newBuilder() to construct.
    private MatchRequest(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    /**
     * Only used for DEFAULT_INSTANCE, so the default request reads as id 0, an empty language and
     * an empty combination list rather than nulls.
     */
    private MatchRequest() {
      language_ = "";
      combinations_ = Collections.emptyList();
    }
  
    public static final Descriptors.Descriptor getDescriptor() {
      return AccessApiProto3.getMatchRequestDescriptor();
    }
  
    /**
     * The accessor table is shared with the builder class and is filled lazily by the library on
     * first reflective use; it relies on the outer class's static block having already built the
     * descriptor.
     */
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessApiProto3.getMatchRequestFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              MatchRequest.class, MatchRequestBuilder.class);
    }
  
    /**
     * Zero is the proto3 default: it is what an unset id reads as, and writeTo and
     * getSerializedSize skip it.
     */
    private long matchId_ = 0L;
  
    public long getMatchId() {
      return matchId_;
    }
  
    @SuppressWarnings("serial")
    private volatile java.lang.Object language_ = "";

    /**
     * Decodes a ByteString as UTF-8 once and stores the String back into language_, so later calls
     * take the String branch. Two threads may both decode at the same time, but each stores an
     * equal String, so the result is the same.
     */
    public java.lang.String getLanguage() {
      java.lang.Object ref = language_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        language_ = s;
        return s;
      }
    }
  
    @SuppressWarnings("serial")
    private List<SelectionKey> combinations_;

    /**
     * Returns the stored list without copying; the builder stores either a list it has frozen as
     * an unmodifiable view, a list adopted from another message, or the field builder's built
     * list.
     */
    public List<SelectionKey> getCombinationsList() {
      return combinations_;
    }

    public int getCombinationsCount() {
      return combinations_.size();
    }
  
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
  
    /**
     * No field is checked before the cache is set to 1, so every MatchRequest reports itself
     * initialized and build never throws for this type.
     */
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
  
    /**
     * Writes fields in number order and skips proto3 defaults, so a zero id or an empty language
     * produce no bytes, while each combination is written as its own length-delimited field 3
     * entry. Unknown fields kept from parsing are written last so they survive a parse-and-write
     * round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (matchId_ != 0L) {
        output.writeInt64(1, matchId_);
      }
      // isStringEmpty works on both the String and the ByteString form of language_, so no UTF-8
      // decode is needed just to test for emptiness.
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(language_)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 2, language_);
      }
      for (int i = 0; i < combinations_.size(); i++) {
        output.writeMessage(3, combinations_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
  
    /**
     * The total is cached in memoizedSize, which is -1 until first computed; caching is sound
     * because the message cannot change. It must count exactly what writeTo writes, so both
     * methods need the same default-skipping conditions.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
  
      size = 0;
      if (matchId_ != 0L) {
        // computeInt64Size counts one tag byte plus the value's varint: id 5 costs 2 bytes, while
        // a negative id such as -1 always takes ten varint bytes, so 11 in total.
        size += CodedOutputStream
          .computeInt64Size(1, matchId_);
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(language_)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(2, language_);
      }
      for (int i = 0; i < combinations_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, combinations_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    /**
     * Compares through the getters, so a language held as a ByteString equals the same text held
     * as a String. Objects of another class fall through to the library's generic equals.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof MatchRequest)) {
        return super.equals(obj);
      }
      MatchRequest other = (MatchRequest) obj;
  
      if (getMatchId()
          != other.getMatchId()) return false;
      if (!getLanguage()
          .equals(other.getLanguage())) return false;
      if (!getCombinationsList()
          .equals(other.getCombinationsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
  
    /**
     * Mixes the descriptor, each field number and value, and the unknown fields, then caches the
     * result; 0 means not yet computed, so a message whose hash truly is 0 recomputes it on each
     * call. Id and language are mixed in even at their defaults, while the list is mixed in only
     * when non-empty; equal messages still hash equally because equals compares the same values.
     */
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
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getLanguage().hashCode();
      if (getCombinationsCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getCombinationsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    @Override
    public MatchRequestBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Every new builder starts from the shared default instance; toBuilder on that instance
     * returns an empty builder without doing a merge.
     */
    public static MatchRequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public MatchRequestBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new MatchRequestBuilder() : new MatchRequestBuilder().mergeFromMatchRequest(this);
    }
  
    /**
     * Called by the library when this message is edited as a nested field inside a parent builder;
     * changes here are then reported to that parent through onChanged.
     */
    @Override
    protected MatchRequestBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      MatchRequestBuilder builder = new MatchRequestBuilder(parent);
      return builder;
    }

    /**
     * Mutable builder for MatchRequest. In bitField0_, bit 0x1 marks the id as set, 0x2 marks the
     * language as set, and 0x4 means combinations_ is an ArrayList this builder owns and may
     * change in place. The entries live either in combinations_ or in combinationsBuilder_;
     * whenever one of them is filled the other is null.
     */
    public static final class MatchRequestBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<MatchRequestBuilder> implements
        com.google.protobuf.MessageOrBuilder {
  
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccessApiProto3.getMatchRequestFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                MatchRequest.class, MatchRequestBuilder.class);
      }
  
      private MatchRequestBuilder() {
  
      }
  
      private MatchRequestBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
  
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccessApiProto3.getMatchRequestDescriptor();
      }
  
      @Override
      public MatchRequest getDefaultInstanceForType() {
        return MatchRequest.getDefaultInstance();
      }
  
      /**
       * Same as buildPartial plus the initialization check, which cannot fail for this type
       * because isInitialized always answers true.
       */
      @Override
      public MatchRequest build() {
        MatchRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder
              .newUninitializedMessageException(result);
        }
        return result;
      }
  
      /**
       * The list step runs first because it clears bit 0x4; afterwards bitField0_ reflects only
       * the scalar set bits, and buildPartial0 is skipped when neither scalar was set. onBuilt
       * tells the library that this builder's state has been handed to a message.
       */
      @Override
      public MatchRequest buildPartial() {
        MatchRequest result = new MatchRequest(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }
  
      /**
       * Freezes the builder's own ArrayList as an unmodifiable view and clears bit 0x4, so the
       * message and the builder share one list; the next add in this builder first copies it
       * through ensureCombinationsIsMutable, which leaves the built message unchanged.
       */
      private void buildPartialRepeatedFields(MatchRequest result) {
        if (combinationsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            combinations_ = Collections.unmodifiableList(combinations_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.combinations_ = combinations_;
        } else {
          result.combinations_ = combinationsBuilder_.build();
        }
      }
  
      /**
       * Copies only fields whose set bit is on; a field never set keeps the instance default from
       * the private constructor. After setMatchId(7) alone, for example, bitField0_ is 0x1 and the
       * result gets id 7 and an empty language.
       */
      private void buildPartial0(MatchRequest result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.matchId_ = matchId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.language_ = language_;
        }
      }
  
      @Override
      public MatchRequestBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MatchRequest) {
          return mergeFromMatchRequest((MatchRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * Merges by proto3 rules: scalars overwrite only when the source value is non-default, and
       * the source's combinations are appended after this builder's existing ones. Merging the
       * default instance returns at once without changing anything.
       */
      public MatchRequestBuilder mergeFromMatchRequest(MatchRequest other) {
        if (other == MatchRequest.getDefaultInstance())
          return this;
        if (other.getMatchId() != 0L) {
          setMatchId(other.getMatchId());
        }
        // Copies the raw field, String or ByteString, so no UTF-8 decoding happens during the
        // merge.
        if (!other.getLanguage().isEmpty()) {
          language_ = other.language_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (combinationsBuilder_ == null) {
          if (!other.combinations_.isEmpty()) {
            // When this builder holds no entries it adopts the source's list instead of copying
            // it; bit 0x4 is cleared so the shared list gets copied before any later change, and
            // the source message is never modified.
            if (combinations_.isEmpty()) {
              combinations_ = other.combinations_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureCombinationsIsMutable();
              combinations_.addAll(other.combinations_);
            }
            onChanged();
          }
        } else {
          if (!other.combinations_.isEmpty()) {
            // An empty field builder is disposed and the source list adopted in the same way; a
            // new field builder is created right away only when the library's
            // alwaysUseFieldBuilders flag is on.
            if (combinationsBuilder_.isEmpty()) {
              combinationsBuilder_.dispose();
              combinationsBuilder_ = null;
              combinations_ = other.combinations_;
              bitField0_ = (bitField0_ & ~0x00000004);
              combinationsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                   ? getCombinationsFieldBuilder() : null;
            } else {
              // addAllMessages appends, so entries already in this builder stay ahead of the
              // merged ones.
              combinationsBuilder_.addAllMessages(other.combinations_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      /**
       * Reads tag by tag until readTag returns 0 at end of input or an end-group tag stops the
       * loop. A tag is the field number shifted left by three plus the wire type: 8 is field 1 as
       * a varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited. Repeated
       * occurrences of fields 1 and 2 overwrite earlier ones; each field 3 occurrence appends.
       */
      @Override
      public MatchRequestBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        try {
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
                  matchId_ = input.readInt64();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
                case 18: {
                  // readStringRequireUtf8 rejects invalid UTF-8 with an exception, so after a
                  // successful parse language_ holds a String.
                  language_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
                case 26: {
                  // Each entry is parsed completely as its own SelectionKey before being added to
                  // whichever store currently holds the list.
                  SelectionKey m =
                      (SelectionKey) input.readMessage(
                          SelectionKey.parser(),
                          extensionRegistry);
                  if (combinationsBuilder_ == null) {
                    ensureCombinationsIsMutable();
                    combinations_.add(m);
                  } else {
                    combinationsBuilder_.addMessage(m);
                  }
                  break;
                } // case 26
                default: {
                  // parseUnknownField keeps fields this type does not know in the builder's
                  // unknown field set; it returns false only for an end-group tag, which ends this
                  // message.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // An InvalidProtocolBufferException that wraps an IOException is replaced by that
            // IOException so callers see the underlying I/O error.
            throw e.unwrapIOException();
          } finally {
            // Runs on success and on failure, so listeners hear about fields already merged before
            // an error.
            onChanged();
          }
          return this;
        } catch (Throwable thrown) {
          // sneakyThrow rethrows checked exceptions unchanged even though this override declares
          // none; PARSER then catches them by type.
          throw sneakyThrow(thrown);
        }
      }



      /**
       * Set bits: 0x1 match id, 0x2 language, 0x4 combinations list owned and mutable.
       */
      private int bitField0_;
  
      private long matchId_ ;

      /**
       * Marks the id as set even when value is 0, so buildPartial copies the zero explicitly; the
       * output bytes are the same either way since writeTo skips zero.
       */
      public MatchRequestBuilder setMatchId(long value) {
  
        matchId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
  
      private Object language_ = "";

      public MatchRequestBuilder setLanguage(
          java.lang.String value) {
        // Rejects null before it reaches language_, where getLanguage and writeTo expect a String
        // or a ByteString.
        if (value == null) { throw new NullPointerException(); } 
        language_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
  
      private List<SelectionKey> combinations_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: the first change after adopting or freezing a list copies it into a
       * new ArrayList and sets 0x4; later changes reuse that copy until buildPartial freezes it
       * again.
       */
      private void ensureCombinationsIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          combinations_ = new ArrayList<SelectionKey>(combinations_);
          bitField0_ |= 0x00000004;
        }
      }
  
      /**
       * Created only by getCombinationsFieldBuilder; once it exists it holds the entries and
       * combinations_ is null.
       */
      private com.google.protobuf.RepeatedFieldBuilder combinationsBuilder_;
  
      public List<SelectionKey> getCombinationsList() {
        if (combinationsBuilder_ == null) {
          // Without a field builder the list is wrapped read-only, so callers cannot change it
          // behind ensureCombinationsIsMutable and the copy-on-write bit.
          return Collections.unmodifiableList(combinations_);
        } else {
          return combinationsBuilder_.getMessageList();
        }
      }

      /**
       * Appends all values in iteration order to whichever store holds the list, copying a shared
       * list first on the plain path.
       */
      public MatchRequestBuilder addAllCombinations(
          java.lang.Iterable<? extends SelectionKey> values) {
        if (combinationsBuilder_ == null) {
          ensureCombinationsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, combinations_);
          onChanged();
        } else {
          combinationsBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Hands the current entries to a RepeatedFieldBuilder, passing whether the list is already
       * owned (bit 0x4) so it knows whether it may change that list, then nulls combinations_ so
       * the entries have a single owner.
       */
      private com.google.protobuf.RepeatedFieldBuilder getCombinationsFieldBuilder() {
        if (combinationsBuilder_ == null) {
          combinationsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
              combinations_,
              ((bitField0_ & 0x00000004) != 0),
              getParentForChildren(),
              isClean());
          combinations_ = null;
        }
        return combinationsBuilder_;
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  
    /**
     * Shared empty request returned by getDefaultInstance; merges compare against it by identity
     * to skip work, and newBuilder starts from it.
     */
    private static final MatchRequest DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MatchRequest.class.getName());
      DEFAULT_INSTANCE = new MatchRequest();
    }
  
    public static MatchRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * Parses into a fresh builder and returns buildPartial, so no initialization check can fail a
     * parse. On any failure the thrown InvalidProtocolBufferException carries the fields read so
     * far through setUnfinishedMessage.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public MatchRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        MatchRequestBuilder builder = newBuilder();
        try {
          // keeps the checked catch clauses below valid
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing-field failure is turned into an InvalidProtocolBufferException so callers
          // handle a single exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain I/O errors, including those unwrapped in mergeFrom, are wrapped again with the
          // partial message attached.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };
  
    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }
  
    @Override
    public MatchRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Key naming one selection within one market: field 1 is the market id and field 2 the selection
   * id, both 64-bit integers that default to 0.
   */
  public static final class SelectionKey extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SelectionKey.newBuilder() to construct.
    private SelectionKey(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    private SelectionKey() {
    }
  
    public static final Descriptors.Descriptor getDescriptor() {
      return AccessApiProto3.getSelectionKeyDescriptor();
    }
  
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessApiProto3.getSelectionKeyFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              SelectionKey.class, SelectionKeyBuilder.class);
    }
  
    /**
     * Zero reads as unset for both ids; a key with both ids zero serializes to its unknown fields
     * only.
     */
    private long marketId_ = 0L;

    public long getMarketId() {
      return marketId_;
    }
  
    private long selectionId_ = 0L;

    public long getSelectionId() {
      return selectionId_;
    }
  
    private byte memoizedIsInitialized = -1;
  
    /**
     * Has no field checks, so every SelectionKey reports itself initialized.
     */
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
  
    /**
     * Writes market id before selection id, each only when non-zero; each written id costs one tag
     * byte plus its varint, so market 3 with selection 12 serializes to 4 bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (marketId_ != 0L) {
        output.writeInt64(1, marketId_);
      }
      if (selectionId_ != 0L) {
        output.writeInt64(2, selectionId_);
      }
      getUnknownFields().writeTo(output);
    }
  
    /**
     * Must count the same fields writeTo writes; cached in memoizedSize because the message cannot
     * change after it is built.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
  
      size = 0;
      if (marketId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, marketId_);
      }
      if (selectionId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, selectionId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    /**
     * Equal only when both ids and the unknown fields match; objects of other classes fall through
     * to the library's generic equals.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SelectionKey)) {
        return super.equals(obj);
      }
      SelectionKey other = (SelectionKey) obj;
  
      if (getMarketId()
          != other.getMarketId()) return false;
      if (getSelectionId()
          != other.getSelectionId()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
  
    /**
     * Both ids are always mixed in, even at zero, followed by the unknown fields; the cached value
     * 0 means not yet computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getSelectionId());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    @Override
    public SelectionKeyBuilder newBuilderForType() { return newBuilder(); }
    public static SelectionKeyBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public SelectionKeyBuilder toBuilder() {
      // The default instance yields an empty builder; any other instance is copied in through
      // mergeFromSelectionKey, which skips zero ids.
      return this == DEFAULT_INSTANCE
          ? new SelectionKeyBuilder() : new SelectionKeyBuilder().mergeFromSelectionKey(this);
    }
  
    @Override
    protected SelectionKeyBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      SelectionKeyBuilder builder = new SelectionKeyBuilder(parent);
      return builder;
    }

    /**
     * Builder with two set bits: 0x1 for market id and 0x2 for selection id. It holds no nested or
     * list state, so buildPartial only copies the flagged scalars.
     */
    public static final class SelectionKeyBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<SelectionKeyBuilder> implements
        com.google.protobuf.MessageOrBuilder {
  
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccessApiProto3.getSelectionKeyFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                SelectionKey.class, SelectionKeyBuilder.class);
      }
  
      private SelectionKeyBuilder() {
  
      }
  
      private SelectionKeyBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
  
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccessApiProto3.getSelectionKeyDescriptor();
      }
  
      @Override
      public SelectionKey getDefaultInstanceForType() {
        return SelectionKey.getDefaultInstance();
      }
  
      @Override
      public SelectionKey build() {
        SelectionKey result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder
              .newUninitializedMessageException(result);
        }
        return result;
      }
  
      @Override
      public SelectionKey buildPartial() {
        SelectionKey result = new SelectionKey(this);
        // Skips copying when nothing was set, leaving both ids at their zero defaults.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }
  
      private void buildPartial0(SelectionKey result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.marketId_ = marketId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.selectionId_ = selectionId_;
        }
      }
  
      @Override
      public SelectionKeyBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SelectionKey) {
          return mergeFromSelectionKey((SelectionKey)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * Non-zero ids from the source overwrite; zero ids leave this builder's values alone, so
       * merging market 5 and selection 0 into market 1 and selection 9 gives market 5 and
       * selection 9.
       */
      public SelectionKeyBuilder mergeFromSelectionKey(SelectionKey other) {
        if (other == SelectionKey.getDefaultInstance())
          return this;
        if (other.getMarketId() != 0L) {
          setMarketId(other.getMarketId());
        }
        if (other.getSelectionId() != 0L) {
          setSelectionId(other.getSelectionId());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      /**
       * Tag 8 is field 1 and tag 16 field 2, both varints; a later occurrence of the same field
       * overwrites the earlier value, and unknown tags are kept for round trips.
       */
      @Override
      public SelectionKeyBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        try {
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // keeps the checked catch clause below valid
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  marketId_ = input.readInt64();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
                case 16: {
                  selectionId_ = input.readInt64();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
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
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }



      private int bitField0_;
  
      private long marketId_ ;

      public long getMarketId() {
        return marketId_;
      }

      /**
       * Sets the bit even for 0, so buildPartial copies the zero explicitly; serialization still
       * skips it.
       */
      public SelectionKeyBuilder setMarketId(long value) {
  
        marketId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
  
      private long selectionId_ ;

      public long getSelectionId() {
        return selectionId_;
      }

      /**
       * Same pattern as setMarketId for field 2.
       */
      public SelectionKeyBuilder setSelectionId(long value) {
  
        selectionId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  
    /**
     * Shared all-zero key returned by getDefaultInstance and used by merges to detect a no-op
     * source by identity.
     */
    private static final SelectionKey DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SelectionKey.class.getName());
      DEFAULT_INSTANCE = new SelectionKey();
    }
  
    public static SelectionKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * Same parse flow as the other types: merge into a fresh builder, return buildPartial, and
     * attach the partial message to any parse error.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public SelectionKey parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        SelectionKeyBuilder builder = newBuilder();
        try {
          // keeps the checked catch clauses below valid
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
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
  
    /**
     * Static entry point used when MatchRequestBuilder reads each field 3 entry.
     */
    public static com.google.protobuf.Parser parser() {
      return PARSER;
    }
  
    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }
  
    @Override
    public SelectionKey getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Envelope whose oneof holds at most one of a Result (field 1) or a NotificationList (field 2).
   * responseCase_ records which branch is active and response_ holds that branch's message, so
   * setting one branch replaces the other.
   */
  public static final class Response extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Response.newBuilder() to construct.
    private Response(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    private Response() {
    }
  
    public static final Descriptors.Descriptor getDescriptor() {
      return AccessApiProto3.getResponseDescriptor();
    }
  
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessApiProto3.getResponseFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Response.class, ResponseBuilder.class);
    }
  
    /**
     * 0 means no branch is set; 1 and 2 match the field numbers of the two branches.
     */
    private int responseCase_ = 0;
    @SuppressWarnings("serial")
    private Object response_;
    /**
     * Public view of responseCase_; forNumber maps a stored number to its constant and returns
     * null for any other number.
     */
    public enum ResponseCase
        implements com.google.protobuf.Internal.EnumLite {
      RESPONSE_PAYLOAD(1),
      NOTIFICATIONS(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
  
      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 1: return RESPONSE_PAYLOAD;
          case 2: return NOTIFICATIONS;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      @Override
      public int getNumber() {
        return this.value;
      }
    };
  
    /**
     * Derived from responseCase_ on every call rather than stored.
     */
    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }
  
    /**
     * Returns the default Result instead of null when the other branch or none is active, so
     * callers must check getResponseCase to tell an empty payload from an absent one.
     */
    public Result getResponsePayload() {
      if (responseCase_ == 1) {
         return (Result) response_;
      }
      return Result.getDefaultInstance();
    }
  
    /**
     * Same rule as getResponsePayload for branch 2: the default NotificationList stands in when
     * branch 2 is not active.
     */
    public NotificationList getNotifications() {
      if (responseCase_ == 2) {
         return (NotificationList) response_;
      }
      return NotificationList.getDefaultInstance();
    }
  
    private byte memoizedIsInitialized = -1;
  
    /**
     * Neither branch is checked, so every Response reports itself initialized.
     */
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
  
    /**
     * Only the active branch is written, even when its message is empty: case 1 with an empty
     * Result writes 2 bytes, tag 10 and a zero length, so presence of the branch survives a round
     * trip.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (responseCase_ == 1) {
        output.writeMessage(1, (Result) response_);
      }
      if (responseCase_ == 2) {
        output.writeMessage(2, (NotificationList) response_);
      }
      getUnknownFields().writeTo(output);
    }
  
    /**
     * Mirrors writeTo, counting only the active branch, and caches the total because the message
     * cannot change.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
  
      size = 0;
      if (responseCase_ == 1) {
        size += CodedOutputStream
          .computeMessageSize(1, (Result) response_);
      }
      if (responseCase_ == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (NotificationList) response_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    /**
     * Cases must match first; then only the active branch is compared, since the inactive getter
     * would return its default on both sides anyway.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Response)) {
        return super.equals(obj);
      }
      Response other = (Response) obj;
  
      if (!getResponseCase().equals(other.getResponseCase())) return false;
      switch (responseCase_) {
        case 1:
          if (!getResponsePayload()
              .equals(other.getResponsePayload())) return false;
          break;
        case 2:
          if (!getNotifications()
              .equals(other.getNotifications())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
  
    /**
     * Only the active branch's field number and value are mixed in; a Response with no branch
     * hashes only the descriptor and unknown fields.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (responseCase_) {
        case 1:
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getResponsePayload().hashCode();
          break;
        case 2:
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getNotifications().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    @Override
    public ResponseBuilder newBuilderForType() { return newBuilder(); }
    public static ResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public ResponseBuilder toBuilder() {
      // The default instance yields an empty builder; any other instance is copied in through
      // mergeFromResponse, which carries over its active branch.
      return this == DEFAULT_INSTANCE
          ? new ResponseBuilder() : new ResponseBuilder().mergeFromResponse(this);
    }
  
    @Override
    protected ResponseBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      ResponseBuilder builder = new ResponseBuilder(parent);
      return builder;
    }

    /**
     * Builder that keeps the oneof as responseCase_ plus either a plain message in response_ or a
     * SingleFieldBuilder for the active branch. Its bit field carries no flags, so buildPartial0
     * has nothing to copy and all state moves in buildPartialOneofs.
     */
    public static final class ResponseBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ResponseBuilder> implements
        com.google.protobuf.MessageOrBuilder {
  
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccessApiProto3.getResponseFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Response.class, ResponseBuilder.class);
      }
  
      private ResponseBuilder() {
  
      }
  
      private ResponseBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
  
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccessApiProto3.getResponseDescriptor();
      }
  
      @Override
      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }
  
      @Override
      public Response build() {
        Response result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder
              .newUninitializedMessageException(result);
        }
        return result;
      }
  
      @Override
      public Response buildPartial() {
        Response result = new Response(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }
  
      private void buildPartial0(Response result) {
      }
  
      /**
       * Copies the case and the plain value first, then replaces that value with the built message
       * when the active branch is held in its field builder, where response_ has been set to null.
       */
      private void buildPartialOneofs(Response result) {
        result.responseCase_ = responseCase_;
        result.response_ = this.response_;
        if (responseCase_ == 1 &&
            responsePayloadBuilder_ != null) {
          result.response_ = responsePayloadBuilder_.build();
        }
        if (responseCase_ == 2 &&
            notificationsBuilder_ != null) {
          result.response_ = notificationsBuilder_.build();
        }
      }
  
      @Override
      public ResponseBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Response) {
          return mergeFromResponse((Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * Merges the source's active branch into this builder and switches this builder to that
       * branch; a source with no branch changes only unknown fields.
       */
      public ResponseBuilder mergeFromResponse(Response other) {
        if (other == Response.getDefaultInstance())
          return this;
        switch (other.getResponseCase()) {
          case RESPONSE_PAYLOAD: {
            mergeResponsePayload(other.getResponsePayload());
            break;
          }
          case NOTIFICATIONS: {
            mergeNotifications(other.getNotifications());
            break;
          }
          case RESPONSE_NOT_SET: {
            break;
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      /**
       * Tag 10 is field 1 and tag 18 field 2, both length-delimited. Each occurrence is merged
       * into that branch's field builder; if both fields appear, the case set by the last one read
       * wins.
       */
      @Override
      public ResponseBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        try {
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // keeps the checked catch clause below valid
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  input.readMessage(
                      getResponsePayloadFieldBuilder().getBuilder(),
                      extensionRegistry);
                  responseCase_ = 1;
                  break;
                } // case 10
                case 18: {
                  input.readMessage(
                      getNotificationsFieldBuilder().getBuilder(),
                      extensionRegistry);
                  responseCase_ = 2;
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
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }



      /**
       * Builder-side case and value; the value is null while the active branch lives in its field
       * builder.
       */
      private int responseCase_ = 0;
      private Object response_;
  
      private int bitField0_;
  
      private com.google.protobuf.SingleFieldBuilder responsePayloadBuilder_;

      /**
       * Without a field builder: if branch 1 already holds a non-default Result, value is merged
       * into it through a temporary ResultBuilder, otherwise value replaces whatever branch was
       * active. With a field builder, value is merged into it when branch 1 is active or set as
       * its message otherwise. In every path the case becomes 1.
       */
      public ResponseBuilder mergeResponsePayload(Result value) {
        if (responsePayloadBuilder_ == null) {
          if (responseCase_ == 1 &&
            response_ != Result.getDefaultInstance()) {
            response_ = Result.newBuilder((Result) response_)
                .mergeFromResult(value).buildPartial();
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 1) {
            responsePayloadBuilder_.mergeFrom(value);
          } else {
            responsePayloadBuilder_.setMessage(value);
          }
        }
        responseCase_ = 1;
        return this;
      }

      /**
       * Creates the field builder on first use, seeded with the current Result when branch 1 is
       * active or the default Result otherwise, then nulls response_ so the field builder alone
       * holds the value. Calling this also selects branch 1 and reports a change.
       */
      private com.google.protobuf.SingleFieldBuilder
          getResponsePayloadFieldBuilder() {
        if (responsePayloadBuilder_ == null) {
          if (!(responseCase_ == 1)) {
            response_ = Result.getDefaultInstance();
          }
          responsePayloadBuilder_ = new com.google.protobuf.SingleFieldBuilder(
              (Result) response_,
              getParentForChildren(),
              isClean());
          response_ = null;
        }
        responseCase_ = 1;
        onChanged();
        return responsePayloadBuilder_;
      }
  
      private com.google.protobuf.SingleFieldBuilder notificationsBuilder_;

      /**
       * Same merge-or-replace rules as mergeResponsePayload, applied to branch 2 with a temporary
       * NotificationListBuilder; the case ends as 2.
       */
      public ResponseBuilder mergeNotifications(NotificationList value) {
        if (notificationsBuilder_ == null) {
          if (responseCase_ == 2 &&
            response_ != NotificationList.getDefaultInstance()) {
            response_ = NotificationList.newBuilder((NotificationList) response_)
                .mergeFromNotificationList(value).buildPartial();
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 2) {
            notificationsBuilder_.mergeFrom(value);
          } else {
            notificationsBuilder_.setMessage(value);
          }
        }
        responseCase_ = 2;
        return this;
      }

      /**
       * Same as getResponsePayloadFieldBuilder for branch 2: seeds from the current or default
       * NotificationList, hands ownership to the field builder and selects branch 2.
       */
      private com.google.protobuf.SingleFieldBuilder
          getNotificationsFieldBuilder() {
        if (notificationsBuilder_ == null) {
          if (!(responseCase_ == 2)) {
            response_ = NotificationList.getDefaultInstance();
          }
          notificationsBuilder_ = new com.google.protobuf.SingleFieldBuilder(
              (NotificationList) response_,
              getParentForChildren(),
              isClean());
          response_ = null;
        }
        responseCase_ = 2;
        onChanged();
        return notificationsBuilder_;
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  
    /**
     * Shared empty Response with no branch set, used by getDefaultInstance, newBuilder and the
     * identity check in mergeFromResponse.
     */
    private static final Response DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Response.class.getName());
      DEFAULT_INSTANCE = new Response();
    }
  
    public static Response getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * Parses into a fresh builder, returns buildPartial, and attaches the partial message to any
     * parse error.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public Response parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        ResponseBuilder builder = newBuilder();
        try {
          // keeps the checked catch clauses below valid
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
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
  
    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }
  
    @Override
    public Response getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Outcome message whose oneof holds at most one of MatchOdds (field 1) or an ErrorInfo from
   * AccessApiProto (field 2). Its case accessor is named getResponseCase and its enum's unset
   * constant RESPONSE_NOT_SET.
   */
  public static final class Result extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Result.newBuilder() to construct.
    private Result(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    private Result() {
    }
  
    public static final Descriptors.Descriptor getDescriptor() {
      return AccessApiProto3.getResultDescriptor();
    }
  
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessApiProto3.getResultFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Result.class, ResultBuilder.class);
    }
  
    public enum ResultCase
        implements com.google.protobuf.Internal.EnumLite {
      PAYLOAD(1),
      ERROR(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResultCase(int value) {
        this.value = value;
      }
  
      /**
       * Maps a stored case number to its constant and returns null for any number other than 0, 1
       * or 2.
       */
      public static ResultCase forNumber(int value) {
        switch (value) {
          case 1: return PAYLOAD;
          case 2: return ERROR;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      @Override
      public int getNumber() {
        return this.value;
      }
    };
  
    public ResultCase
    getResponseCase() {
      return ResultCase.forNumber(
          responseCase_);
    }
  
    /**
     * 0 means no branch; 1 and 2 match the branch field numbers; response_ holds the active
     * branch's message.
     */
    private int responseCase_ = 0;
    @SuppressWarnings("serial")
    private Object response_;

    /**
     * Returns the default MatchOdds when the error branch or no branch is active; check
     * getResponseCase before treating it as real odds.
     */
    public MatchOdds getPayload() {
      if (responseCase_ == 1) {
         return (MatchOdds) response_;
      }
      return MatchOdds.getDefaultInstance();
    }

    /**
     * Returns the default ErrorInfo when the error branch is not active, so a default error value
     * does not by itself signal failure.
     */
    public AccessApiProto.ErrorInfo getError() {
      if (responseCase_ == 2) {
         return (AccessApiProto.ErrorInfo) response_;
      }
      return AccessApiProto.ErrorInfo.getDefaultInstance();
    }
  
    private byte memoizedIsInitialized = -1;
  
    /**
     * Neither branch is checked, so every Result reports itself initialized.
     */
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
  
    /**
     * Writes only the active branch as a length-delimited message, even when that message is
     * empty, followed by unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (responseCase_ == 1) {
        output.writeMessage(1, (MatchOdds) response_);
      }
      if (responseCase_ == 2) {
        output.writeMessage(2, (AccessApiProto.ErrorInfo) response_);
      }
      getUnknownFields().writeTo(output);
    }
  
    /**
     * Counts only the active branch, mirroring writeTo, and caches the total in memoizedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
  
      size = 0;
      if (responseCase_ == 1) {
        size += CodedOutputStream
          .computeMessageSize(1, (MatchOdds) response_);
      }
      if (responseCase_ == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (AccessApiProto.ErrorInfo) response_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    /**
     * Requires the same case, then compares only the active branch, then the unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Result)) {
        return super.equals(obj);
      }
      Result other = (Result) obj;
  
      if (!getResponseCase().equals(other.getResponseCase())) return false;
      switch (responseCase_) {
        case 1:
          if (!getPayload()
              .equals(other.getPayload())) return false;
          break;
        case 2:
          if (!getError()
              .equals(other.getError())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
  
    /**
     * Mixes in only the active branch's field number and value; the cached value 0 means not yet
     * computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (responseCase_) {
        case 1:
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getPayload().hashCode();
          break;
        case 2:
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getError().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    @Override
    public ResultBuilder newBuilderForType() { return newBuilder(); }
    public static ResultBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's active branch into a fresh builder; mergeResponsePayload relies on
     * this to merge one Result into another.
     */
    public static ResultBuilder newBuilder(Result prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromResult(prototype);
    }
    @Override
    public ResultBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ResultBuilder() : new ResultBuilder().mergeFromResult(this);
    }
  
    @Override
    protected ResultBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      ResultBuilder builder = new ResultBuilder(parent);
      return builder;
    }

    /**
     * Builder with the same oneof layout as ResponseBuilder: a case number plus either a plain
     * value in response_ or a field builder for the active branch. Its bit field carries no flags.
     */
    public static final class ResultBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ResultBuilder> implements
        com.google.protobuf.MessageOrBuilder {
  
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccessApiProto3.getResultFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Result.class, ResultBuilder.class);
      }
  
      private ResultBuilder() {
  
      }
  
      private ResultBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
  
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccessApiProto3.getResultDescriptor();
      }
  
      @Override
      public Result getDefaultInstanceForType() {
        return Result.getDefaultInstance();
      }
  
      @Override
      public Result build() {
        Result result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder
              .newUninitializedMessageException(result);
        }
        return result;
      }
  
      @Override
      public Result buildPartial() {
        Result result = new Result(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }
  
      private void buildPartial0(Result result) {
      }
  
      /**
       * Copies case and plain value, then uses the active branch's field builder output instead
       * when that builder exists.
       */
      private void buildPartialOneofs(Result result) {
        result.responseCase_ = responseCase_;
        result.response_ = this.response_;
        if (responseCase_ == 1 &&
            payloadBuilder_ != null) {
          result.response_ = payloadBuilder_.build();
        }
        if (responseCase_ == 2 &&
            errorBuilder_ != null) {
          result.response_ = errorBuilder_.build();
        }
      }
  
      @Override
      public ResultBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Result) {
          return mergeFromResult((Result)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * Merges the source's active branch into this builder, switching branches if needed; merging
       * the default instance is a no-op.
       */
      public ResultBuilder mergeFromResult(Result other) {
        if (other == Result.getDefaultInstance())
          return this;
        switch (other.getResponseCase()) {
          case PAYLOAD: {
            mergePayload(other.getPayload());
            break;
          }
          case ERROR: {
            mergeError(other.getError());
            break;
          }
          case RESPONSE_NOT_SET: {
            break;
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      /**
       * Tag 10 reads MatchOdds into branch 1 and tag 18 reads ErrorInfo into branch 2, each merged
       * into the branch's field builder; the last branch read sets the final case.
       */
      @Override
      public ResultBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        try {
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // keeps the checked catch clause below valid
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  input.readMessage(
                      getPayloadFieldBuilder().getBuilder(),
                      extensionRegistry);
                  responseCase_ = 1;
                  break;
                } // case 10
                case 18: {
                  input.readMessage(
                      getErrorFieldBuilder().getBuilder(),
                      extensionRegistry);
                  responseCase_ = 2;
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
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }



      private int responseCase_ = 0;
      private Object response_;
  
      private int bitField0_;
  
      private com.google.protobuf.SingleFieldBuilder payloadBuilder_;

      /**
       * Without a field builder: if branch 1 already holds non-default odds, value is merged into
       * them through a temporary MatchOddsBuilder, otherwise value replaces the active branch.
       * With a field builder it merges or replaces inside it. The case always ends as 1.
       */
      public ResultBuilder mergePayload(MatchOdds value) {
        if (payloadBuilder_ == null) {
          if (responseCase_ == 1 &&
            response_ != MatchOdds.getDefaultInstance()) {
            response_ = MatchOdds.newBuilder((MatchOdds) response_)
                .mergeFromMatchOdds(value).buildPartial();
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 1) {
            payloadBuilder_.mergeFrom(value);
          } else {
            payloadBuilder_.setMessage(value);
          }
        }
        responseCase_ = 1;
        return this;
      }

      /**
       * First call moves the current or default MatchOdds into a new field builder and nulls
       * response_; every call selects branch 1.
       */
      private com.google.protobuf.SingleFieldBuilder
          getPayloadFieldBuilder() {
        if (payloadBuilder_ == null) {
          if (!(responseCase_ == 1)) {
            response_ = MatchOdds.getDefaultInstance();
          }
          payloadBuilder_ = new com.google.protobuf.SingleFieldBuilder(
              (MatchOdds) response_,
              getParentForChildren(),
              isClean());
          response_ = null;
        }
        responseCase_ = 1;
        onChanged();
        return payloadBuilder_;
      }
  
      private com.google.protobuf.SingleFieldBuilder errorBuilder_;

      /**
       * Same rules as mergePayload for branch 2, merging an existing non-default ErrorInfo through
       * its builder's generic mergeFrom.
       */
      public ResultBuilder mergeError(AccessApiProto.ErrorInfo value) {
        if (errorBuilder_ == null) {
          if (responseCase_ == 2 &&
            response_ != AccessApiProto.ErrorInfo.getDefaultInstance()) {
            response_ = AccessApiProto.ErrorInfo.newBuilder((AccessApiProto.ErrorInfo) response_)
                .mergeFrom(value).buildPartial();
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          if (responseCase_ == 2) {
            errorBuilder_.mergeFrom(value);
          } else {
            errorBuilder_.setMessage(value);
          }
        }
        responseCase_ = 2;
        return this;
      }

      /**
       * First call moves the current or default ErrorInfo into a new field builder and nulls
       * response_; every call selects branch 2.
       */
      private com.google.protobuf.SingleFieldBuilder
          getErrorFieldBuilder() {
        if (errorBuilder_ == null) {
          if (!(responseCase_ == 2)) {
            response_ = AccessApiProto.ErrorInfo.getDefaultInstance();
          }
          errorBuilder_ = new com.google.protobuf.SingleFieldBuilder(
              (AccessApiProto.ErrorInfo) response_,
              getParentForChildren(),
              isClean());
          response_ = null;
        }
        responseCase_ = 2;
        onChanged();
        return errorBuilder_;
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  
    /**
     * Shared Result with no branch set, used by getDefaultInstance, newBuilder and the identity
     * check in mergeFromResult.
     */
    private static final Result DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Result.class.getName());
      DEFAULT_INSTANCE = new Result();
    }
  
    public static Result getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * Parses into a fresh builder, returns buildPartial, and attaches the partial message to any
     * parse error.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public Result parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        ResultBuilder builder = newBuilder();
        try {
          // keeps the checked catch clauses below valid
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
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
  
    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }
  
    @Override
    public Result getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Pairs a Match from AccessApiProto (field 1, with explicit presence) with computed odds as a
   * double (field 2). The match keeps a presence bit, while the odds count as unset only when they
   * equal +0.0.
   */
  public static final class MatchOdds extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use MatchOdds.newBuilder() to construct.
    private MatchOdds(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    private MatchOdds() {
    }
  
    public static final Descriptors.Descriptor getDescriptor() {
      return AccessApiProto3.getMatchOddsDescriptor();
    }
  
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessApiProto3.getMatchOddsFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              MatchOdds.class, MatchOddsBuilder.class);
    }
  
    /**
     * Bit 0x1 records whether a match was set; it is the only presence bit in the built message,
     * since the odds have none.
     */
    private int bitField0_;
    private AccessApiProto.Match match_;

    public boolean hasMatch() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Never returns null: an absent match reads as the default Match, so use hasMatch to tell the
     * two apart.
     */
    public AccessApiProto.Match getMatch() {
      return match_ == null ? AccessApiProto.Match.getDefaultInstance() : match_;
    }
  
    private double computedOdds_ = 0D;

    public double getComputedOdds() {
      return computedOdds_;
    }
  
    private byte memoizedIsInitialized = -1;
  
    /**
     * No field is checked, so every MatchOdds reports itself initialized.
     */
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
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getMatch());
      }
      // Tests raw bits instead of the numeric value so only +0.0 is skipped: -0.0 and NaN have
      // non-zero bit patterns and are written. A written value costs 9 bytes, one tag byte plus
      // eight fixed bytes.
      if (java.lang.Double.doubleToRawLongBits(computedOdds_) != 0) {
        output.writeDouble(2, computedOdds_);
      }
      getUnknownFields().writeTo(output);
    }
  
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
  
      size = 0;
      // A present match is counted even if it equals the default Match, because presence rather
      // than value decides; getSerializedSize and writeTo share this rule.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(1, getMatch());
      }
      if (java.lang.Double.doubleToRawLongBits(computedOdds_) != 0) {
        size += CodedOutputStream
          .computeDoubleSize(2, computedOdds_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }
  
    /**
     * Match presence must agree and, when present, the matches must be equal; doubles are compared
     * by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ, consistent with hashCode.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof MatchOdds)) {
        return super.equals(obj);
      }
      MatchOdds other = (MatchOdds) obj;
  
      if (hasMatch() != other.hasMatch()) return false;
      if (hasMatch()) {
        if (!getMatch()
            .equals(other.getMatch())) return false;
      }
      if (java.lang.Double.doubleToLongBits(getComputedOdds())
          != java.lang.Double.doubleToLongBits(
              other.getComputedOdds())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
  
    /**
     * The match is mixed in only when present, the odds always, using the same bit pattern equals
     * compares.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasMatch()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMatch().hashCode();
      }
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          java.lang.Double.doubleToLongBits(getComputedOdds()));
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    @Override
    public MatchOddsBuilder newBuilderForType() { return newBuilder(); }
    public static MatchOddsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static MatchOddsBuilder newBuilder(MatchOdds prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromMatchOdds(prototype);
    }
    @Override
    public MatchOddsBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new MatchOddsBuilder() : new MatchOddsBuilder().mergeFromMatchOdds(this);
    }
  
    @Override
    protected MatchOddsBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      MatchOddsBuilder builder = new MatchOddsBuilder(parent);
      return builder;
    }

    /**
     * Builder for MatchOdds: bit 0x1 marks the match as set and 0x2 the odds. The match lives in
     * match_ until a nested builder is requested; from then on matchBuilder_ owns it and match_ is
     * null.
     */
    public static final class MatchOddsBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<MatchOddsBuilder> implements
        com.google.protobuf.MessageOrBuilder {
  
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccessApiProto3.getMatchOddsFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                MatchOdds.class, MatchOddsBuilder.class);
      }
  
      private MatchOddsBuilder() {
        maybeForceBuilderInitialization();
      }
  
      private MatchOddsBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is on, the match field builder is created
       * at construction so nested edits go through it from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage
                .alwaysUseFieldBuilders) {
          getMatchFieldBuilder();
        }
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccessApiProto3.getMatchOddsDescriptor();
      }
  
      @Override
      public MatchOdds getDefaultInstanceForType() {
        return MatchOdds.getDefaultInstance();
      }
  
      @Override
      public MatchOdds build() {
        MatchOdds result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder
              .newUninitializedMessageException(result);
        }
        return result;
      }
  
      @Override
      public MatchOdds buildPartial() {
        MatchOdds result = new MatchOdds(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }
  
      /**
       * Translates builder bits to message bits: a set match keeps presence bit 0x1 in the result,
       * taken from the field builder when one exists, while the odds are copied without a bit
       * because the message decides writing from the value.
       */
      private void buildPartial0(MatchOdds result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.match_ = matchBuilder_ == null
              ? match_ : (AccessApiProto.Match) matchBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.computedOdds_ = computedOdds_;
        }
        result.bitField0_ |= to_bitField0_;
      }
  
      @Override
      public MatchOddsBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MatchOdds) {
          return mergeFromMatchOdds((MatchOdds)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * A present match is merged into this builder's match; odds overwrite only when non-zero by
       * numeric comparison, and the default instance is skipped by identity.
       */
      public MatchOddsBuilder mergeFromMatchOdds(MatchOdds other) {
        if (other == MatchOdds.getDefaultInstance())
          return this;
        if (other.hasMatch()) {
          mergeMatch(other.getMatch());
        }
        if (other.getComputedOdds() != 0D) {
          setComputedOdds(other.getComputedOdds());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      /**
       * Tag 10 is field 1 length-delimited and tag 17 is field 2 with wire type 1, a fixed 64-bit
       * value read as a double. Repeated match fields merge into the same nested builder, while a
       * later odds value overwrites.
       */
      @Override
      public MatchOddsBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        try {
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // keeps the checked catch clause below valid
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  input.readMessage(
                      getMatchFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 17: {
                  computedOdds_ = input.readDouble();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 17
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
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }



      private int bitField0_;
  
      private AccessApiProto.Match match_;
      private com.google.protobuf.SingleFieldBuilder matchBuilder_;

      /**
       * Reads from whichever store holds the match, falling back to the default Match when none
       * was set.
       */
      public AccessApiProto.Match getMatch() {
        if (matchBuilder_ == null) {
          return match_ == null ? AccessApiProto.Match.getDefaultInstance() : match_;
        } else {
          return (AccessApiProto.Match) matchBuilder_.getMessage();
        }
      }

      /**
       * Replaces any existing match rather than merging; null is rejected on the plain path, and
       * on the field builder path it is handed to setMessage.
       */
      public MatchOddsBuilder setMatch(AccessApiProto.Match value) {
        if (matchBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          match_ = value;
        } else {
          matchBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * If a non-default match is already set, value is merged into it through getMatchBuilder,
       * which moves the match into the field builder; otherwise value replaces it. With an
       * existing field builder the merge happens there.
       */
      public MatchOddsBuilder mergeMatch(AccessApiProto.Match value) {
        if (matchBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            match_ != null &&
            match_ != AccessApiProto.Match.getDefaultInstance()) {
            getMatchBuilder().mergeFrom(value);
          } else {
            match_ = value;
          }
        } else {
          matchBuilder_.mergeFrom(value);
        }
        if (match_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }

      /**
       * Returns a mutable nested builder and marks the field set first, so even an untouched
       * nested builder makes the match present in the next build.
       */
      public AccessApiProto.Match.Builder getMatchBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return (AccessApiProto.Match.Builder) getMatchFieldBuilder().getBuilder();
      }

      /**
       * Seeds the field builder from getMatch, so an unset field starts from the default Match,
       * then nulls match_ so the field builder is its only owner.
       */
      private com.google.protobuf.SingleFieldBuilder
          getMatchFieldBuilder() {
        if (matchBuilder_ == null) {
          matchBuilder_ = new com.google.protobuf.SingleFieldBuilder(
              getMatch(),
              getParentForChildren(),
              isClean());
          match_ = null;
        }
        return matchBuilder_;
      }
  
      private double computedOdds_ ;

      /**
       * Sets bit 0x2 even for 0.0, so buildPartial copies it; the serialized form still omits
       * +0.0.
       */
      public MatchOddsBuilder setComputedOdds(double value) {
  
        computedOdds_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  
    /**
     * Shared MatchOdds with no match and zero odds, used by getDefaultInstance and the identity
     * check in mergeFromMatchOdds.
     */
    private static final MatchOdds DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MatchOdds.class.getName());
      DEFAULT_INSTANCE = new MatchOdds();
    }
  
    public static MatchOdds getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * Parses into a fresh builder, returns buildPartial, and attaches the partial message to any
     * parse error.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public MatchOdds parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        MatchOddsBuilder builder = newBuilder();
        try {
          // keeps the checked catch clauses below valid
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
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
  
    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }
  
    @Override
    public MatchOdds getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Wraps a repeated list of Notification messages from NotificationProto under field 1; the
   * default is an empty list.
   */
  public static final class NotificationList extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use NotificationList.newBuilder() to construct.
    private NotificationList(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    private NotificationList() {
      notifications_ = Collections.emptyList();
    }
  
    public static final Descriptors.Descriptor getDescriptor() {
      return AccessApiProto3.getNotificationListDescriptor();
    }
  
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccessApiProto3.getNotificationListFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              NotificationList.class, NotificationListBuilder.class);
    }
  
    @SuppressWarnings("serial")
    private List<NotificationProto.Notification> notifications_;

    /**
     * Returns the stored list without copying; the builder stores only frozen, adopted or
     * field-builder-built lists here.
     */
    public List<NotificationProto.Notification> getNotificationsList() {
      return notifications_;
    }

    public int getNotificationsCount() {
      return notifications_.size();
    }
  
    private byte memoizedIsInitialized = -1;
  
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
  
    /**
     * Each notification is written as its own tag 10 entry with a length prefix, in list order; an
     * empty list writes only the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      for (int i = 0; i < notifications_.size(); i++) {
        output.writeMessage(1, notifications_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
  
    /**
     * Sums one length-delimited entry per notification plus unknown fields, mirroring writeTo, and
     * caches the result.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
  
      size = 0;
      for (int i = 0; i < notifications_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, notifications_.get(i));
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
      if (!(obj instanceof NotificationList)) {
        return super.equals(obj);
      }
      NotificationList other = (NotificationList) obj;
  
      if (!getNotificationsList()
          .equals(other.getNotificationsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }
  
    /**
     * The list is mixed in only when non-empty, so an empty list and the default instance hash
     * alike.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getNotificationsCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getNotificationsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }
  
    @Override
    public NotificationListBuilder newBuilderForType() { return newBuilder(); }
    public static NotificationListBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static NotificationListBuilder newBuilder(NotificationList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromNotificationList(prototype);
    }
    @Override
    public NotificationListBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new NotificationListBuilder() : new NotificationListBuilder().mergeFromNotificationList(this);
    }
  
    @Override
    protected NotificationListBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      NotificationListBuilder builder = new NotificationListBuilder(parent);
      return builder;
    }

    /**
     * Builder for NotificationList: bit 0x1 means notifications_ is an ArrayList this builder
     * owns. It uses the same copy-on-write list and field-builder handoff as MatchRequestBuilder's
     * combinations.
     */
    public static final class NotificationListBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<NotificationListBuilder> implements
        com.google.protobuf.MessageOrBuilder {
  
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AccessApiProto3.getNotificationListFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                NotificationList.class, NotificationListBuilder.class);
      }
  
      private NotificationListBuilder() {
  
      }
  
      private NotificationListBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
  
      }
  
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return AccessApiProto3.getNotificationListDescriptor();
      }
  
      @Override
      public NotificationList getDefaultInstanceForType() {
        return NotificationList.getDefaultInstance();
      }
  
      @Override
      public NotificationList build() {
        NotificationList result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder
              .newUninitializedMessageException(result);
        }
        return result;
      }
  
      @Override
      public NotificationList buildPartial() {
        NotificationList result = new NotificationList(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }
  
      /**
       * Freezes an owned list as an unmodifiable view and clears bit 0x1 so the builder and
       * message share it until the next change triggers a copy; with a field builder, its built
       * list is used instead.
       */
      private void buildPartialRepeatedFields(NotificationList result) {
        if (notificationsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            notifications_ = Collections.unmodifiableList(notifications_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.notifications_ = notifications_;
        } else {
          result.notifications_ = notificationsBuilder_.build();
        }
      }
  
      private void buildPartial0(NotificationList result) {
      }
  
      @Override
      public NotificationListBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof NotificationList) {
          return mergeFromNotificationList((NotificationList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
  
      /**
       * Appends the source's entries; an empty builder adopts the source list without copying and
       * clears bit 0x1 so the list is copied before any later change.
       */
      public NotificationListBuilder mergeFromNotificationList(NotificationList other) {
        if (other == NotificationList.getDefaultInstance())
          return this;
        if (notificationsBuilder_ == null) {
          if (!other.notifications_.isEmpty()) {
            if (notifications_.isEmpty()) {
              notifications_ = other.notifications_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureNotificationsIsMutable();
              notifications_.addAll(other.notifications_);
            }
            onChanged();
          }
        } else {
          if (!other.notifications_.isEmpty()) {
            if (notificationsBuilder_.isEmpty()) {
              notificationsBuilder_.dispose();
              notificationsBuilder_ = null;
              notifications_ = other.notifications_;
              bitField0_ = (bitField0_ & ~0x00000001);
              notificationsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                   ? getNotificationsFieldBuilder() : null;
            } else {
              notificationsBuilder_.addAllMessages(other.notifications_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }
  
      @Override
      public final boolean isInitialized() {
        return true;
      }
  
      /**
       * Tag 10 is field 1 length-delimited; each occurrence is parsed as a Notification and
       * appended in input order to whichever store holds the list.
       */
      @Override
      public NotificationListBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        try {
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
                case 10: {
                  NotificationProto.Notification m =
                      (NotificationProto.Notification) input.readMessage(
                          NotificationProto.Notification.parser(),
                          extensionRegistry);
                  if (notificationsBuilder_ == null) {
                    ensureNotificationsIsMutable();
                    notifications_.add(m);
                  } else {
                    notificationsBuilder_.addMessage(m);
                  }
                  break;
                } // case 10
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
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }



      private int bitField0_;
  
      private List<NotificationProto.Notification> notifications_ =
        Collections.emptyList();
      /**
       * Copies a shared or adopted list into a new ArrayList on the first change and sets bit 0x1;
       * later changes reuse that copy.
       */
      private void ensureNotificationsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          notifications_ = new ArrayList<NotificationProto.Notification>(notifications_);
          bitField0_ |= 0x00000001;
        }
      }
  
      private com.google.protobuf.RepeatedFieldBuilder notificationsBuilder_;

      /**
       * Moves the entries into a RepeatedFieldBuilder, telling it through bit 0x1 whether the list
       * may be changed in place, then nulls notifications_ so only one store holds them.
       */
      private com.google.protobuf.RepeatedFieldBuilder
          getNotificationsFieldBuilder() {
        if (notificationsBuilder_ == null) {
          notificationsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
              notifications_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(), 
              isClean());
          notifications_ = null;
        }
        return notificationsBuilder_;
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  
    /**
     * Shared empty list message used by getDefaultInstance, newBuilder and the identity check in
     * mergeFromNotificationList.
     */
    private static final NotificationList DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", NotificationList.class.getName());
      DEFAULT_INSTANCE = new NotificationList();
    }
  
    public static NotificationList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * Parses into a fresh builder, returns buildPartial, and attaches the partial message to any
     * parse error.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public NotificationList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        NotificationListBuilder builder = newBuilder();
        try {
          // keeps the checked catch clauses below valid
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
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
  
    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }
  
    @Override
    public NotificationList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  
  }

  /**
   * Per-message descriptors and reflection accessor tables, assigned once in the static block at
   * the end of the class and read by the nested classes through the package-level getters below.
   */
  private static final Descriptors.Descriptor
    internal_static_MatchRequest_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MatchRequest_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_SelectionKey_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_SelectionKey_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_Response_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_Response_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_Result_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_Result_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_MatchOdds_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MatchOdds_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_NotificationList_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_NotificationList_fieldAccessorTable;

  static Descriptors.Descriptor getMatchOddsDescriptor() {
    return internal_static_MatchOdds_descriptor;
  }

  static com.google.protobuf.GeneratedMessage.FieldAccessorTable getMatchOddsFieldAccessorTable() {
    return internal_static_MatchOdds_fieldAccessorTable;
  }

  static Descriptors.Descriptor getMatchRequestDescriptor() {
    return internal_static_MatchRequest_descriptor;
  }

  static com.google.protobuf.GeneratedMessage.FieldAccessorTable getMatchRequestFieldAccessorTable() {
    return internal_static_MatchRequest_fieldAccessorTable;
  }

  static Descriptors.Descriptor getResponseDescriptor() {
    return internal_static_Response_descriptor;
  }

  static com.google.protobuf.GeneratedMessage.FieldAccessorTable getResponseFieldAccessorTable() {
    return internal_static_Response_fieldAccessorTable;
  }

  static Descriptors.Descriptor getSelectionKeyDescriptor() {
    return internal_static_SelectionKey_descriptor;
  }

  static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSelectionKeyFieldAccessorTable() {
    return internal_static_SelectionKey_fieldAccessorTable;
  }

  static Descriptors.Descriptor getNotificationListDescriptor() {
    return internal_static_NotificationList_descriptor;
  }

  static com.google.protobuf.GeneratedMessage.FieldAccessorTable getNotificationListFieldAccessorTable() {
    return internal_static_NotificationList_fieldAccessorTable;
  }

  static Descriptors.Descriptor getResultDescriptor() {
    return internal_static_Result_descriptor;
  }

  static com.google.protobuf.GeneratedMessage.FieldAccessorTable getResultFieldAccessorTable() {
    return internal_static_Result_fieldAccessorTable;
  }

  /**
   * Descriptor for the whole file; it is null until the static block below has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string literals; it must stay consistent with the
    // field numbers, wire types and message order the nested classes read and write.
    String[] descriptorData = {
        "\n\031firstcommit/mycombi.proto\022\033offering.ac" +
      "cess.api.mycombi\032\020access_api.proto\032\036firs" +
      "tcommit/notification.proto\032!firstcommit/" +
      "offering_access.proto\"s\n\014MatchRequest\022\020\n" +
      "\010match_id\030\001 \001(\003\022\020\n\010language\030\002 \001(\t\022?\n\014com" +
      "binations\030\003 \003(\0132).offering.access.api.my" +
      "combi.SelectionKey\"7\n\014SelectionKey\022\021\n\tma" +
      "rket_id\030\001 \001(\003\022\024\n\014selection_id\030\002 \001(\003\"\237\001\n\010" +
      "Response\022?\n\020response_payload\030\001 \001(\0132#.off" +
      "ering.access.api.mycombi.ResultH\000\022F\n\rnot" +
      "ifications\030\002 \001(\0132-.offering.access.api.m" +
      "ycombi.NotificationListH\000B\n\n\010response\"\200\001" +
      "\n\006Result\0229\n\007payload\030\001 \001(\0132&.offering.acc" +
      "ess.api.mycombi.MatchOddsH\000\022/\n\005error\030\002 \001" +
      "(\0132\036.offering.access.api.ErrorInfoH\000B\n\n\010" +
      "response\"M\n\tMatchOdds\022)\n\005match\030\001 \001(\0132\032.o" +
      "ffering.access.api.Match\022\025\n\rcomputed_odd" +
      "s\030\002 \001(\001\"N\n\020NotificationList\022:\n\rnotificat" +
      "ions\030\001 \003(\0132#.offering.notification.Notif" +
      "icationB3\n com.jaldavex.offering.access." +
      "apiB\017AccessApiProto3b\006proto3"
    };
    // Builds the file descriptor from that data, resolving references against the three imported
    // files' descriptors, so those classes must be loadable before this one finishes initializing.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
               new Descriptors.FileDescriptor[] {
      AccessApiProto.getDescriptor(), NotificationProto.getDescriptor(), OfferingAccessProto.getDescriptor(),
        });
    // Message descriptors are taken by position in the file, 0 through 5; each index must match
    // the nested class that reads this descriptor, or reflection would use the wrong fields.
    internal_static_MatchRequest_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    // The strings are the camel-case field names the library uses to find getters and setters
    // reflectively; they must follow the field order in the descriptor.
    internal_static_MatchRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MatchRequest_descriptor,
        new String[] { "MatchId", "Language", "Combinations", });
    internal_static_SelectionKey_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
    internal_static_SelectionKey_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SelectionKey_descriptor,
        new String[] { "MarketId", "SelectionId", });
    internal_static_Response_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
    // The trailing "Response" entry names the oneof, letting reflection reach getResponseCase
    // alongside the two branch fields.
    internal_static_Response_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Response_descriptor,
        new String[] { "ResponsePayload", "Notifications", "Response", });
    internal_static_Result_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
    // As for Response, the last entry names the oneof, whose case accessor on Result is also
    // getResponseCase.
    internal_static_Result_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Result_descriptor,
        new String[] { "Payload", "Error", "Response", });
    internal_static_MatchOdds_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
    internal_static_MatchOdds_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MatchOdds_descriptor,
        new String[] { "Match", "ComputedOdds", });
    internal_static_NotificationList_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
    internal_static_NotificationList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_NotificationList_descriptor,
        new String[] { "Notifications", });
    descriptor.resolveAllFeaturesImmutable();
    // Touching each dependency's descriptor after setup forces those classes to complete their own
    // static initialization alongside this one.
    AccessApiProto.getDescriptor();
    NotificationProto.getDescriptor();
    OfferingAccessProto.getDescriptor();
  }
}
