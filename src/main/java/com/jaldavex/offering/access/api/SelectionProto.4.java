package com.jaldavex.offering.access.api;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class SelectionProto {

  // File descriptor, and the descriptors and field accessor tables of the messages it declares.
  private static Descriptors.FileDescriptor descriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable firstMessageFieldAccessorTable;
  private static final Descriptors.Descriptor secondMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable secondMessageFieldAccessorTable;
  private static final Descriptors.Descriptor thirdMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable thirdMessageFieldAccessorTable;
  private static final Descriptors.Descriptor fourthMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable fourthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor fifthMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable fifthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor sixthMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable sixthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor seventhMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable seventhMessageFieldAccessorTable;
  private static final Descriptors.Descriptor eighthMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable eighthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor ninthMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable ninthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor tenthMessageDescriptor;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable tenthMessageFieldAccessorTable;
  private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable twelfthMessageFieldAccessorTable;

  /**
   * Read view of a message with an optional context field, which getContext returns as an
   * AccessApiProto.ErrorInfo.
   */
  public interface SelectionOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the context field is set.
     */
    boolean hasContext();

    /**
     * @return The context.
     */
    com.jaldavex.offering.access.api.AccessApiProto.ErrorInfo getContext();

  }

  /**
   * <pre>
   * contain selection details
   * </pre>
   */
  public static final class SelectionDetail extends com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use SelectionDetail.newBuilder() to construct.
    private SelectionDetail(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE. It sets every field to its default, with no presence bits.
     */
    private SelectionDetail() {
      status_ = 0;
      keys_ = com.google.protobuf.LazyStringArrayList.emptyList();
      marketName_ = "";
    }

    private int bitField0_;
    private long matchId_ = 0L;

    /**
     * <pre>
     * id of match containing the selection
     * </pre>
     */
    public long getMatchId() {
      return matchId_;
    }

    private long marketId_ = 0L;

    /**
     * <pre>
     * id of market containing the selection
     * </pre>
     */
    public long getMarketId() {
      return marketId_;
    }

    private long selectionId_ = 0L;

    /**
     * <pre>
     * id of selection
     * </pre>
     */
    public long getSelectionId() {
      return selectionId_;
    }

    private double odds_ = 0D;

    /**
     * <pre>
     * odds
     * </pre>
     */
    public boolean hasOdds() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * odds
     * </pre>
     */
    public double getOdds() {
      return odds_;
    }

    private int status_ = 0;

    /**
     * <pre>
     * status
     * </pre>
     */
    public int getStatusValue() {
      return status_;
    }

    /**
     * <pre>
     * status
     * </pre>
     */
    public OfferingAccessProto.SelectionStatus getStatus() {
      // Numbers this enum does not know map to UNRECOGNIZED. getStatusValue still returns the raw
      // number, and that raw number is what gets written, compared and hashed.
      OfferingAccessProto.SelectionStatus result = OfferingAccessProto.SelectionStatus.valueOf(status_);
      return result == null ? OfferingAccessProto.SelectionStatus.UNRECOGNIZED : result;
    }

    private boolean isBoosted_ = false;

    /**
     *
     * <pre>
     * is boosted
     * </pre>
     */
    public boolean getIsBoosted() {
      return isBoosted_;
    }

    private boolean isLive_ = false;

    /**
     *
     * <pre>
     * is live
     * </pre>
     */
    public boolean getIsLive() {
      return isLive_;
    }

    private boolean isCashoutable_ = false;

    /**
     *
     * <pre>
     * is cashoutable
     * </pre>
     */
    public boolean getIsCashoutable() {
      return isCashoutable_;
    }

    private boolean isEligibleBoost_ = false;

    /**
     *
     * <pre>
     * is eligible to boost
     * </pre>
     */
    public boolean getIsEligibleBoost() {
      return isEligibleBoost_;
    }

    private int superSubDuration_ = 0;

    /**
     *
     * <pre>
     * Supersub duration
     * </pre>
     */
    public boolean hasSuperSubDuration() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     *
     * <pre>
     * Supersub duration
     * </pre>
     */
    public int getSuperSubDuration() {
      return superSubDuration_;
    }

    private com.google.protobuf.LazyStringArrayList keys_ = com.google.protobuf.LazyStringArrayList.emptyList();

    /**
     *
     * <pre>
     * keys
     * </pre>
     */
    public int getKeysCount() {
      return keys_.size();
    }

    /**
     *
     * <pre>
     * keys
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList getKeysList() {
      return keys_;
    }

    private boolean isSingleOnly_ = false;

    /**
     *
     * <pre>
     * is Single Only
     * </pre>
     */
    public boolean getIsSingleOnly() {
      return isSingleOnly_;
    }

    @SuppressWarnings("serial")
    private volatile java.lang.Object marketName_ = "";

    /**
     *
     * <pre>
     * name of the market
     * </pre>
     */
    public java.lang.String getMarketName() {
      // The field holds either a String or the undecoded ByteString from parsing. The first read
      // decodes it as UTF-8 and caches the String. Concurrent first reads may each decode, but
      // they store equal strings.
      java.lang.Object ref = marketName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        marketName_ = s;
        return s;
      }
    }

    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
      // -1 means unknown, 0 false, 1 true. No field is required, so the answer is always true.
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
     * Fields go out in field-number order, with unknown fields last. Fields without presence are
     * skipped at their default (0, false, empty). odds and superSubDuration are written whenever
     * their presence bit is set, even at zero.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (matchId_ != 0L) {
        output.I0(1, matchId_);
      }
      if (marketId_ != 0L) {
        output.I0(2, marketId_);
      }
      if (selectionId_ != 0L) {
        output.I0(3, selectionId_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeDouble(4, odds_);
      }
      if (status_ != OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED.getNumber()) {
        output.writeEnum(5, status_);
      }
      if (isBoosted_) {
        output.writeBool(6, isBoosted_);
      }
      if (isLive_) {
        output.writeBool(7, isLive_);
      }
      if (isCashoutable_) {
        output.writeBool(8, isCashoutable_);
      }
      if (isEligibleBoost_) {
        output.writeBool(9, isEligibleBoost_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.G0(10, superSubDuration_);
      }
      for (int i = 0; i < keys_.size(); i++) {
        com.google.protobuf.GeneratedMessage.writeString(output, 11, keys_.getRaw(i));
      }
      if (isSingleOnly_) {
        output.writeBool(12, isSingleOnly_);
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(marketName_)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 13, marketName_);
      }
      getUnknownFields()
          .writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // Cached after the first call, with -1 meaning not yet computed. This total must agree byte
      // for byte with what writeTo emits.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (matchId_ != 0L) {
        size += CodedOutputStream
            .z(1, matchId_);
      }
      if (marketId_ != 0L) {
        size += CodedOutputStream
            .z(2, marketId_);
      }
      if (selectionId_ != 0L) {
        size += CodedOutputStream
            .z(3, selectionId_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
            .computeDoubleSize(4, odds_);
      }
      if (status_ != OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED.getNumber()) {
        size += CodedOutputStream
            .computeEnumSize(5, status_);
      }
      if (isBoosted_) {
        size += CodedOutputStream
            .computeBoolSize(6, isBoosted_);
      }
      if (isLive_) {
        size += CodedOutputStream
            .computeBoolSize(7, isLive_);
      }
      if (isCashoutable_) {
        size += CodedOutputStream
            .computeBoolSize(8, isCashoutable_);
      }
      if (isEligibleBoost_) {
        size += CodedOutputStream
            .computeBoolSize(9, isEligibleBoost_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
            .x(10, superSubDuration_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < keys_.size(); i++) {
          dataSize += com.google.protobuf.GeneratedMessage
              .computeStringSizeNoTag(keys_.getRaw(i));
        }
        size += dataSize;
        // Each keys element costs one tag byte, because tag 90 (field 11, length-delimited) fits
        // in one byte. Example: keys "ab" and "c" take 3 + 2 data bytes plus 2 tag bytes, 7 in
        // all.
        size += 1 * getKeysList().size();
      }
      if (isSingleOnly_) {
        size += CodedOutputStream
            .computeBoolSize(12, isSingleOnly_);
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(marketName_)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(13, marketName_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SelectionDetail)) {
        // A message of another type falls back to the generic comparison.
        return super.equals(obj);
      }
      SelectionDetail other = (SelectionDetail) obj;

      if (getMatchId()
          != other.getMatchId()) {
        return false;
      }
      if (getMarketId()
          != other.getMarketId()) {
        return false;
      }
      if (getSelectionId()
          != other.getSelectionId()) {
        return false;
      }
      // Presence is part of equality: odds explicitly set to 0 is not equal to odds left unset.
      if (hasOdds() != other.hasOdds()) {
        return false;
      }
      if (hasOdds()) {
        // Compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0. This keeps equals
        // consistent with hashCode.
        if (java.lang.Double.doubleToLongBits(getOdds())
            != java.lang.Double.doubleToLongBits(
                other.getOdds())) {
          return false;
        }
      }
      if (status_ != other.status_) {
        return false;
      }
      if (getIsBoosted()
          != other.getIsBoosted()) {
        return false;
      }
      if (getIsLive()
          != other.getIsLive()) {
        return false;
      }
      if (getIsCashoutable()
          != other.getIsCashoutable()) {
        return false;
      }
      if (getIsEligibleBoost()
          != other.getIsEligibleBoost()) {
        return false;
      }
      if (hasSuperSubDuration() != other.hasSuperSubDuration()) {
        return false;
      }
      if (hasSuperSubDuration()) {
        if (getSuperSubDuration()
            != other.getSuperSubDuration()) {
          return false;
        }
      }
      if (!getKeysList()
          .equals(other.getKeysList())) {
        return false;
      }
      if (getIsSingleOnly()
          != other.getIsSingleOnly()) {
        return false;
      }
      if (!getMarketName()
          .equals(other.getMarketName())) {
        return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 means not computed, so a hash that happens to be 0 is recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMatchId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
      hash = (37 * hash) + 3;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getSelectionId());
      // odds, superSubDuration and keys enter the hash only when present or non-empty, matching
      // how equals treats them.
      if (hasOdds()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            java.lang.Double.doubleToLongBits(getOdds()));
      }
      hash = (37 * hash) + 5;
      hash = (53 * hash) + status_;
      hash = (37 * hash) + 6;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsBoosted());
      hash = (37 * hash) + 7;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsLive());
      hash = (37 * hash) + 8;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsCashoutable());
      hash = (37 * hash) + 9;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsEligibleBoost());
      if (hasSuperSubDuration()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getSuperSubDuration();
      }
      if (getKeysCount() > 0) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getKeysList().hashCode();
      }
      hash = (37 * hash) + 12;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsSingleOnly());
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getMarketName().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SelectionProto.getSelectionDetailDescriptor();
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return SelectionProto.getSelectionDetailFieldTable().ensureFieldAccessorsInitialized(
          SelectionDetail.class, Builder.class);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @java.lang.Override
    public Builder toBuilder() {
      // The shared default instance gets a fresh builder. Any other message is merged in, which
      // copies only non-default values.
      if (this == DEFAULT_INSTANCE) {
        return new Builder();
      }
      return new Builder().mergeSelectionDetail(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static com.jaldavex.offering.access.api.SelectionProto.SelectionDetail getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public com.jaldavex.offering.access.api.SelectionProto.SelectionDetail getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }

    private static final com.jaldavex.offering.access.api.SelectionProto.SelectionDetail DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser
        PARSER =
        new com.google.protobuf.AbstractParser() {
          @java.lang.Override
          public SelectionDetail parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The exception carries whatever was read before the failure, built without an
              // initialization check.
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw new com.google.protobuf.InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is enough here because isInitialized is always true for this message.
            return builder.buildPartial();
          }
        };

    static {
      // Before DEFAULT_INSTANCE exists, this checks that the protobuf runtime accepts code
      // generated for 4.26.0. If it does not, class initialization fails.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
          com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 26,
          /* patch= */ 0,
          /* suffix= */ "",
          SelectionDetail.class.getName());
      DEFAULT_INSTANCE = new SelectionDetail();
    }

    /**
     * <pre>
     * contain selection details
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        com.google.protobuf.MessageOrBuilder {

      @java.lang.Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return getSelectionDetailDescriptor();
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return getSelectionDetailFieldTable().ensureFieldAccessorsInitialized(SelectionDetail.class,
            Builder.class);
      }

      // Construct using com.jaldavex.offering.access.api.SelectionProto.SelectionDetail.newBuilder()
      private Builder() {

      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);

      }

      @java.lang.Override
      public SelectionDetail getDefaultInstanceForType() {
        return SelectionDetail.getDefaultInstance();
      }

      @java.lang.Override
      public SelectionDetail build() {
        SelectionDetail result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public SelectionDetail buildPartial() {
        SelectionDetail result = new SelectionDetail(this);
        // With no field touched, buildPartial0 is skipped and the result keeps the constructor
        // defaults.
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Builder and message use different bit layouts. The builder keeps one bit per field (0x1
       * for matchId up to 0x1000 for marketName) to know which values to copy. The message keeps
       * only presence bits: 0x1 for odds and 0x2 for superSubDuration. Example: builder bits 0x208
       * (odds and superSubDuration set) become message bits 0x3.
       */
      private void buildPartial0(SelectionDetail result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.matchId_ = matchId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.marketId_ = marketId_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.selectionId_ = selectionId_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.odds_ = odds_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.status_ = status_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.isBoosted_ = isBoosted_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.isLive_ = isLive_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.isCashoutable_ = isCashoutable_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.isEligibleBoost_ = isEligibleBoost_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.superSubDuration_ = superSubDuration_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          // The list is frozen and handed to the message without copying, so the builder must not
          // change it afterwards. ensureKeysIsMutable copies it before the next add.
          keys_.makeImmutable();
          result.keys_ = keys_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.isSingleOnly_ = isSingleOnly_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.marketName_ = marketName_;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A SelectionDetail is merged field by field. Any other message type goes through the
        // generic merge.
        if (other instanceof com.jaldavex.offering.access.api.SelectionProto.SelectionDetail) {
          return mergeSelectionDetail((com.jaldavex.offering.access.api.SelectionProto.SelectionDetail) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars are copied only when they differ from their defaults, so a merge never resets a
       * field to 0, false or an empty string. odds and superSubDuration track presence, so an
       * explicitly set 0 in them is still copied.
       */
      public Builder mergeSelectionDetail(com.jaldavex.offering.access.api.SelectionProto.SelectionDetail other) {
        if (other == com.jaldavex.offering.access.api.SelectionProto.SelectionDetail.getDefaultInstance()) {
          return this;
        }
        if (other.getMatchId() != 0L) {
          setMatchId(other.getMatchId());
        }
        if (other.getMarketId() != 0L) {
          setMarketId(other.getMarketId());
        }
        if (other.getSelectionId() != 0L) {
          setSelectionId(other.getSelectionId());
        }
        if (other.hasOdds()) {
          setOdds(other.getOdds());
        }
        // 0 is the unset status, matching the check writeTo makes against
        // SELECTION_STATUS_UNSPECIFIED.
        if (other.status_ != 0) {
          setStatusValue(other.getStatusValue());
        }
        if (other.getIsBoosted() != false) {
          setIsBoosted(other.getIsBoosted());
        }
        if (other.getIsLive() != false) {
          setIsLive(other.getIsLive());
        }
        if (other.getIsCashoutable() != false) {
          setIsCashoutable(other.getIsCashoutable());
        }
        if (other.getIsEligibleBoost() != false) {
          setIsEligibleBoost(other.getIsEligibleBoost());
        }
        if (other.hasSuperSubDuration()) {
          setSuperSubDuration(other.getSuperSubDuration());
        }
        // An empty builder list adopts the other message's list as is. A non-empty one appends to
        // it, with the existing entries first and duplicates kept.
        if (!other.keys_.isEmpty()) {
          if (keys_.isEmpty()) {
            keys_ = other.keys_;
            bitField0_ |= 0x00000400;
          } else {
            ensureKeysIsMutable();
            keys_.addAll(other.keys_);
          }
          onChanged();
        }
        if (other.getIsSingleOnly() != false) {
          setIsSingleOnly(other.getIsSingleOnly());
        }
        if (!other.getMarketName().isEmpty()) {
          // The raw value is shared, and it may still be undecoded bytes; decoding waits until
          // getMarketName.
          marketName_ = other.marketName_;
          bitField0_ |= 0x00001000;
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
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by three, ORed with the wire type. For
            // example, 33 is field 4 as a 64-bit value and 90 is field 11 as length-delimited. Tag
            // 0 means end of input.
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
              case 16: {
                marketId_ = input.z();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                selectionId_ = input.z();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 33: {
                odds_ = input.readDouble();
                bitField0_ |= 0x00000008;
                break;
              } // case 33
              case 40: {
                status_ = input.readEnum();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
              case 48: {
                isBoosted_ = input.readBool();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
              case 56: {
                isLive_ = input.readBool();
                bitField0_ |= 0x00000040;
                break;
              } // case 56
              case 64: {
                isCashoutable_ = input.readBool();
                bitField0_ |= 0x00000080;
                break;
              } // case 64
              case 72: {
                isEligibleBoost_ = input.readBool();
                bitField0_ |= 0x00000100;
                break;
              } // case 72
              case 80: {
                superSubDuration_ = input.y();
                bitField0_ |= 0x00000200;
                break;
              } // case 80
              // Each occurrence appends, so keys accumulate across repeats. For the other fields a
              // later occurrence replaces the earlier value.
              case 90: {
                java.lang.String s = input.J();
                ensureKeysIsMutable();
                keys_.add(s);
                break;
              } // case 90
              case 96: {
                isSingleOnly_ = input.readBool();
                bitField0_ |= 0x00000800;
                break;
              } // case 96
              case 106: {
                marketName_ = input.J();
                bitField0_ |= 0x00001000;
                break;
              } // case 106
              default: {
                // Unrecognized fields are kept in the unknown-field set, and writeTo writes them
                // back out.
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
          // Runs even when parsing fails, so the fields already read are still reported as
          // changed.
          onChanged();
        } // finally
        return this;
      }

      private int bitField0_;

      private long matchId_;

      /**
       * <pre>
       * id of match containing the selection
       * </pre>
       */
      public Builder setMatchId(long value) {

        // The bit is set even for 0, so buildPartial copies the value. Only odds and
        // superSubDuration keep that fact in the built message.
        matchId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }


      private long marketId_;

      /**
       * <pre>
       * id of market containing the selection
       * </pre>
       */
      public Builder setMarketId(long value) {

        marketId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }


      private long selectionId_;

      /**
       * <pre>
       * id of selection
       * </pre>
       */
      public Builder setSelectionId(long value) {

        selectionId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }


      private double odds_;

      /**
       * <pre>
       * odds
       * </pre>
       */
      public Builder setOdds(double value) {

        // Bit 0x8 becomes hasOdds on the built message, also when the value is 0.
        odds_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }


      private int status_ = 0;

      /**
       * <pre>
       * status
       * </pre>
       */
      public Builder setStatusValue(int value) {

        // No range check: any number is stored, including ones SelectionStatus does not know.
        status_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      private boolean isBoosted_;

      /**
       *
       * <pre>
       * is boosted
       * </pre>
       */
      public Builder setIsBoosted(boolean value) {

        isBoosted_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }


      private boolean isLive_;

      /**
       *
       * <pre>
       * is live
       * </pre>
       */
      public Builder setIsLive(boolean value) {

        isLive_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }


      private boolean isCashoutable_;

      /**
       *
       * <pre>
       * is cashoutable
       * </pre>
       */
      public Builder setIsCashoutable(boolean value) {

        isCashoutable_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }


      private boolean isEligibleBoost_;

      /**
       *
       * <pre>
       * is eligible to boost
       * </pre>
       */
      public Builder setIsEligibleBoost(boolean value) {

        isEligibleBoost_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }


      private int superSubDuration_;

      /**
       *
       * <pre>
       * Supersub duration
       * </pre>
       */
      public Builder setSuperSubDuration(int value) {

        superSubDuration_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }


      private com.google.protobuf.LazyStringArrayList keys_ = com.google.protobuf.LazyStringArrayList.emptyList();

      /**
       * Copies only when the current list is frozen, that is after a build or after adopting
       * another message's list. The 0x400 bit is set either way, so the list is carried into the
       * next built message.
       */
      private void ensureKeysIsMutable() {
        if (!keys_.isModifiable()) {
          keys_ = new com.google.protobuf.LazyStringArrayList(keys_);
        }
        bitField0_ |= 0x00000400;
      }

      private boolean isSingleOnly_;

      /**
       *
       * <pre>
       * is Single Only
       * </pre>
       */
      public Builder setIsSingleOnly(boolean value) {

        isSingleOnly_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }


      /**
       * Held as Object so it can take either a String or the raw value shared from a merged
       * message.
       */
      private java.lang.Object marketName_ = "";

    }
  }
}
