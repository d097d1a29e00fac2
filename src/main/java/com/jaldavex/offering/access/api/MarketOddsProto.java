/*
 * MarketOddsProto holds three immutable Protocol Buffers message classes: a match and market key,
 * a single selection with its odds, and a match and market pair that carries a list of selections.
 * It also holds the static descriptors and accessor tables that drive their reflection. Each
 * message records in a private bit mask which optional fields were set, and writeTo,
 * getSerializedSize, equals, hashCode and the builders' merges all consult that mask, so an unset
 * field and a field set to zero stay distinct. Field values reach a message through its Builder,
 * either from setters or from the tag-driven mergeFrom(CodedInputStream) loop that each PARSER
 * wraps, and buildPartial copies the marked fields into a fresh message. The outer static block
 * must finish before any descriptor is used, because every nested getDescriptor reads the fields
 * it assigns.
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
 * Being abstract, this class cannot be instantiated; it groups the nested message types and owns
 * the file-level descriptor and the per-message descriptor and accessor-table fields they share.
 */
public abstract class MarketOddsProto {

/**
 * Message with two optional int64 fields: the match id is field 1 and the market id is field 2.
 * Each has its own presence bit in bitField0_, 0x1 and 0x2. Instances do not change after
 * construction, which is what lets the size and hash caches below stay valid.
 */
public static final class MatchMarketKey extends
  com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
private static final long serialVersionUID = 0L;
// use MatchMarketKey.newBuilder() to construct.
private MatchMarketKey(com.google.protobuf.GeneratedMessage.Builder builder) {
  super(builder);
}
/**
 * Used only to create DEFAULT_INSTANCE, which therefore has no presence bit set and both ids at 0.
 */
private MatchMarketKey() {
}

public static final Descriptors.Descriptor
getDescriptor() {
return MarketOddsProto.internal_static_MatchMarketKey_descriptor;
}

/**
 * The table object is created in the outer static block, but it binds its reflective getters and
 * setters only on the first call here, keyed by both the message class and the Builder class.
 */
@Override
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
internalGetFieldAccessorTable() {
return MarketOddsProto.internal_static_MatchMarketKey_fieldAccessorTable
  .ensureFieldAccessorsInitialized(
      MatchMarketKey.class, Builder.class);
}

/**
 * Presence mask. Bit 0x1 means matchId_ was set and bit 0x2 means marketId_ was set. The getters
 * return the default 0 for an unset field, so callers that must tell absent from zero check the
 * matching has method first.
 */
private int bitField0_;
private long matchId_ = 0L;
/**
 * True even when the stored value is 0, as long as a setter or the parser assigned it.
 */
public boolean hasMatchId() {
return ((bitField0_ & 0x00000001) != 0);
}
public long getMatchId() {
return matchId_;
}

private long marketId_ = 0L;
public boolean hasMarketId() {
return ((bitField0_ & 0x00000002) != 0);
}
public long getMarketId() {
return marketId_;
}

/**
 * Cache for isInitialized: -1 means not computed yet and 1 means initialized. This message has no
 * required fields, so the only value ever stored is 1.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
    // The byte is read into a local once, so a concurrent first call can at worst repeat the
    // trivial computation.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
}

/**
 * Emits only the fields whose presence bit is set, in ascending field number, and then re-emits
 * any unknown fields kept from parsing so that they survive a parse-and-write round trip. A field
 * explicitly set to 0 is still written; an unset field is not.
 */
@Override
public void writeTo(CodedOutputStream output) throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt64(1, matchId_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt64(2, marketId_);
    }
    getUnknownFields().writeTo(output);
}

/**
 * memoizedSize is inherited and starts at -1. The cache is sound because the message never changes
 * once built. Example: with only matchId 5 set, the result is 1 tag byte plus 1 varint byte, so 2.
 */
@Override
public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(1, matchId_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(2, marketId_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
}

/**
 * Presence is compared before values, so a key whose matchId was explicitly set to 0 is not equal
 * to one that never set matchId. Objects of any other type go to the superclass comparison.
 * Unknown fields also take part, so two keys with equal ids but different unknown data are
 * unequal.
 */
@Override
public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof MatchMarketKey)) {
      return super.equals(obj);
    }
    MatchMarketKey other = (MatchMarketKey) obj;

    if (hasMatchId() != other.hasMatchId()) return false;
    if (hasMatchId()) {
      if (getMatchId()
          != other.getMatchId()) return false;
    }
    if (hasMarketId() != other.hasMarketId()) return false;
    if (hasMarketId()) {
      if (getMarketId()
          != other.getMarketId()) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
}

/**
 * memoizedHashCode is inherited, and 0 marks the value as not computed; a hash that truly comes
 * out as 0 is simply recomputed on each call. The descriptor's hash seeds the value. Each set
 * field mixes in its field number times 37 and then its value times 53, so the same number stored
 * under different fields gives different hashes.
 */
@Override
public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The seed and multipliers need not match any other class; they must stay consistent with
    // equals, which compares the same presence bits and values.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasMatchId()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMatchId());
    }
    if (hasMarketId()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

@Override
public Builder newBuilderForType() { return newBuilder(); }
/**
 * Goes through the empty DEFAULT_INSTANCE, which toBuilder turns into a plain new Builder without
 * any merge work.
 */
public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
/**
 * Any other instance seeds the builder by merging its set fields into it. The builder starts as an
 * editable copy, and later setters on it leave this message untouched.
 */
@Override
public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

/**
 * A builder made this way notifies the given parent through onChanged whenever its own fields
 * change.
 */
@Override
protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

/**
 * Mutable counterpart with its own presence mask. Setters and parsing set the bits, and
 * buildPartial copies only the marked fields into a fresh message.
 */
public static final class Builder extends
    com.google.protobuf.GeneratedMessage.Builder<Builder> implements
    com.google.protobuf.MessageOrBuilder {

/**
 * The same shared table the message class returns, bound to this Builder class for reflective
 * field access.
 */
@Override
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MarketOddsProto.internal_static_MatchMarketKey_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MatchMarketKey.class, Builder.class);
  }

private Builder() {

    }

private Builder(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    super(parent);

    }

@Override
public Descriptors.Descriptor
      getDescriptorForType() {
    return MarketOddsProto.internal_static_MatchMarketKey_descriptor;
  }

@Override
public MatchMarketKey getDefaultInstanceForType() {
    return MatchMarketKey.getDefaultInstance();
  }

/**
 * Adds an isInitialized check on top of buildPartial. The message's memo only ever stores 1, so
 * this check does not throw and both methods return the same kind of result.
 */
@Override
public MatchMarketKey build() {
      MatchMarketKey result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

/**
 * Skips buildPartial0 when no bit is set, which leaves the result with defaults and an empty mask.
 * onBuilt tells the base builder that a message has been produced from it.
 */
@Override
    public MatchMarketKey buildPartial() {
      MatchMarketKey result = new MatchMarketKey(this);
      // The check avoids the field-by-field copy when the builder is still empty.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

/**
 * Copies the value and the presence bit for each marked field. The result's mask starts at 0, so
 * the final OR gives it exactly the builder's bits. Example: with builder bits 0x2 only, the
 * result has marketId present and matchId left at 0 and absent.
 */
private void buildPartial0(MatchMarketKey result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.matchId_ = matchId_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.marketId_ = marketId_;
        to_bitField0_ |= 0x00000002;
      }
      result.bitField0_ |= to_bitField0_;
    }

/**
 * Messages of the same class merge field by field below; any other message type goes to the
 * superclass's reflective, descriptor-driven merge.
 */
@Override
public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof MatchMarketKey) {
        return mergeFrom((MatchMarketKey)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }


/**
 * Fields present in other overwrite this builder's values, and absent ones leave them alone.
 * Example: merging {matchId 7} into {matchId 3, marketId 9} yields {matchId 7, marketId 9}.
 * Unknown fields from other are appended.
 */
public Builder mergeFrom(MatchMarketKey other) {
      // Merging the shared empty instance cannot change anything, so it returns at once without
      // firing onChanged.
      if (other == MatchMarketKey.getDefaultInstance()) return this;
      if (other.hasMatchId()) {
        setMatchId(other.getMatchId());
      }
      if (other.hasMarketId()) {
        setMarketId(other.getMarketId());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

/**
 * No required fields exist, so a builder is complete at any point.
 */
@Override
public final boolean isInitialized() {
      return true;
    }

/**
 * Reads tags until tag 0, which marks the end of input. Each tag is the field number shifted left
 * by 3 plus the wire type, so 8 is field 1 as a varint and 16 is field 2 as a varint. If a field
 * number appears twice, the later value overwrites the earlier one. Any other tag is kept as an
 * unknown field, so newer senders' data passes through.
 */
@Override
public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any byte is consumed.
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
            case 16: {
              marketId_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            default: {
              // parseUnknownField stores the field and returns true; it returns false only on an
              // end-group tag, which ends this message's data.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when the protocol exception only
        // wraps one, so plain I/O failures reach the caller as such.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields read before the failure are still reported as
        // changes to any parent builder.
        onChanged();
      }
      return this;
    }

/**
 * The builder's own presence mask, using the same bits as the message: 0x1 for matchId and 0x2 for
 * marketId.
 */
private int bitField0_;

private long matchId_ ;
/**
 * Marks presence even for 0, so the value will be serialized and compared as set.
 */
public Builder setMatchId(long value) {

      matchId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

private long marketId_ ;
/**
 * Works the same way as setMatchId, using bit 0x2.
 */
public Builder setMarketId(long value) {

      marketId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

}

/**
 * The shared empty instance, also used as the starting point of every newBuilder call.
 */
private static final MatchMarketKey DEFAULT_INSTANCE;
static {
    // Checks that the Protocol Buffers runtime accepts the version numbers given here before any
    // instance exists; it throws at class initialization if the runtime does not.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MatchMarketKey.class.getName());
    DEFAULT_INSTANCE = new MatchMarketKey();
  }

public static MatchMarketKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

/**
 * Parses through a fresh builder. On any failure, the partly filled message is attached to the
 * thrown InvalidProtocolBufferException, so callers can see what was read before the error.
 */
private static final com.google.protobuf.Parser
      PARSER = new com.google.protobuf.AbstractParser(){
    @Override
    public MatchMarketKey parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // buildPartial is used on the error paths too, so the attached message is never rejected
        // for being incomplete.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // An UninitializedMessageException is converted, so callers deal with a single exception
        // type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other IOException is wrapped the same way and carries the partial message too.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

/**
 * Hands back the shared stateless parser; one instance serves every thread.
 */
@Override
public com.google.protobuf.Parser getParserForType() {
    return PARSER;
  }

@Override
public MatchMarketKey getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/**
 * Message with six optional fields: id (int64, field 1), isHome and isLive (bool, fields 2 and 3),
 * name and shortName (string, fields 4 and 5) and odds (double, field 6). Their presence bits run
 * from 0x1 to 0x20 in that order.
 */
public static final class SelectionInfo extends
  com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
private static final long serialVersionUID = 0L;
// use SelectionInfo.newBuilder() to construct.
private SelectionInfo(com.google.protobuf.GeneratedMessage.Builder builder) {
  super(builder);
}
/**
 * Strings start empty rather than null, so getName and getShortName on the default instance return
 * "".
 */
private SelectionInfo() {
  name_ = "";
  shortName_ = "";
}

public static final Descriptors.Descriptor
getDescriptor() {
return MarketOddsProto.internal_static_SelectionInfo_descriptor;
}

@Override
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
internalGetFieldAccessorTable() {
return MarketOddsProto.internal_static_SelectionInfo_fieldAccessorTable
  .ensureFieldAccessorsInitialized(
      SelectionInfo.class, Builder.class);
}

/**
 * Presence mask for the six fields; a getter on an unset field returns 0, false or "".
 */
private int bitField0_;
private long id_ = 0L;
public boolean hasId() {
return ((bitField0_ & 0x00000001) != 0);
}
public long getId() {
return id_;
}

private boolean isHome_ = false;
public boolean hasIsHome() {
return ((bitField0_ & 0x00000002) != 0);
}
public boolean getIsHome() {
return isHome_;
}

private boolean isLive_ = false;
public boolean hasIsLive() {
return ((bitField0_ & 0x00000004) != 0);
}
public boolean getIsLive() {
return isLive_;
}

/**
 * Holds either a String or a ByteString. It is volatile so that a String cached by one thread's
 * getName is published to the others.
 */
@SuppressWarnings("serial")
private volatile Object name_ = "";
public boolean hasName() {
return ((bitField0_ & 0x00000008) != 0);
}
/**
 * A ByteString value is decoded as UTF-8 once and replaces the field, so later calls return the
 * cached String. If two threads race, each decodes and stores an equal string.
 */
public String getName() {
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

@SuppressWarnings("serial")
private volatile Object shortName_ = "";
public boolean hasShortName() {
return ((bitField0_ & 0x00000010) != 0);
}
/**
 * Same lazy decode-and-cache scheme as getName, applied to shortName_.
 */
public String getShortName() {
Object ref = shortName_;
if (ref instanceof String) {
  return (String) ref;
} else {
  com.google.protobuf.ByteString bs =
      (com.google.protobuf.ByteString) ref;
  String s = bs.toStringUtf8();
  shortName_ = s;
  return s;
}
}

/**
 * Stored as a double and compared and hashed by its raw bit pattern rather than by ==.
 */
private double odds_ = 0D;
public boolean hasOdds() {
return ((bitField0_ & 0x00000020) != 0);
}
public double getOdds() {
return odds_;
}

/**
 * Same memo as in MatchMarketKey: no required fields, so only 1 is ever stored.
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

/**
 * writeString accepts whichever form name_ and shortName_ currently hold, String or ByteString.
 * Bools are written as one-byte varints and the double as a fixed 8-byte value.
 */
@Override
public void writeTo(CodedOutputStream output) throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt64(1, id_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeBool(2, isHome_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeBool(3, isLive_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 4, name_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 5, shortName_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeDouble(6, odds_);
    }
    getUnknownFields().writeTo(output);
}

/**
 * Cached in memoizedSize like the other messages. Example: with only id 1 and odds 1.5 set, id
 * costs 2 bytes and odds costs 1 tag byte plus 8, giving 11.
 */
@Override
public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(1, id_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(2, isHome_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(3, isLive_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(4, name_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(5, shortName_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += CodedOutputStream
        .computeDoubleSize(6, odds_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
}

/**
 * Strings are compared through the decoding getters, so a String form and a ByteString form with
 * the same content are equal.
 */
@Override
public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SelectionInfo)) {
      return super.equals(obj);
    }
    SelectionInfo other = (SelectionInfo) obj;

    if (hasId() != other.hasId()) return false;
    if (hasId()) {
      if (getId()
          != other.getId()) return false;
    }
    if (hasIsHome() != other.hasIsHome()) return false;
    if (hasIsHome()) {
      if (getIsHome()
          != other.getIsHome()) return false;
    }
    if (hasIsLive() != other.hasIsLive()) return false;
    if (hasIsLive()) {
      if (getIsLive()
          != other.getIsLive()) return false;
    }
    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (hasShortName() != other.hasShortName()) return false;
    if (hasShortName()) {
      if (!getShortName()
          .equals(other.getShortName())) return false;
    }
    if (hasOdds() != other.hasOdds()) return false;
    if (hasOdds()) {
      // Comparing raw bits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches how
      // hashCode treats odds.
      if (Double.doubleToLongBits(getOdds())
          != Double.doubleToLongBits(
              other.getOdds())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
}

/**
 * Follows the same mixing pattern as MatchMarketKey over all six fields; booleans go through
 * hashBoolean.
 */
@Override
public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasId()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getId());
    }
    if (hasIsHome()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsHome());
    }
    if (hasIsLive()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getIsLive());
    }
    if (hasName()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getName().hashCode();
    }
    if (hasShortName()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getShortName().hashCode();
    }
    if (hasOdds()) {
      hash = (37 * hash) + 6;
      // Hashing the same long bits that equals compares keeps equal messages at equal hashes even
      // for NaN.
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          Double.doubleToLongBits(getOdds()));
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
@Override
public Builder toBuilder() {
    // As in MatchMarketKey, the default instance skips the merge and other instances are copied in
    // by mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

@Override
protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

/**
 * Builder for SelectionInfo. Here name and shortName are only filled by mergeFrom and by parsing.
 */
public static final class Builder extends
    com.google.protobuf.GeneratedMessage.Builder<Builder> implements
    com.google.protobuf.MessageOrBuilder {

@Override
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MarketOddsProto.internal_static_SelectionInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SelectionInfo.class, Builder.class);
  }

private Builder() {

    }

private Builder(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    super(parent);

    }

@Override
public Descriptors.Descriptor
      getDescriptorForType() {
    return MarketOddsProto.internal_static_SelectionInfo_descriptor;
  }

@Override
public SelectionInfo getDefaultInstanceForType() {
    return SelectionInfo.getDefaultInstance();
  }

/**
 * Never throws in practice, since the message's isInitialized memo only ever stores 1.
 */
@Override
public SelectionInfo build() {
      SelectionInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

@Override
    public SelectionInfo buildPartial() {
      SelectionInfo result = new SelectionInfo(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

/**
 * The name_ and shortName_ references are shared between builder and message. Both String and
 * ByteString are immutable, so neither side can alter the other's value.
 */
private void buildPartial0(SelectionInfo result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.id_ = id_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.isHome_ = isHome_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.isLive_ = isLive_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.name_ = name_;
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.shortName_ = shortName_;
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.odds_ = odds_;
        to_bitField0_ |= 0x00000020;
      }
      result.bitField0_ |= to_bitField0_;
    }

@Override
public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof SelectionInfo) {
        return mergeFrom((SelectionInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }


/**
 * id, isHome, isLive and odds go through their setters. name and shortName are copied as raw
 * objects, so a ByteString held by other stays undecoded until someone reads it.
 */
public Builder mergeFrom(SelectionInfo other) {
      if (other == SelectionInfo.getDefaultInstance()) return this;
      if (other.hasId()) {
        setId(other.getId());
      }
      if (other.hasIsHome()) {
        setIsHome(other.getIsHome());
      }
      if (other.hasIsLive()) {
        setIsLive(other.getIsLive());
      }
      if (other.hasName()) {
        name_ = other.name_;
        bitField0_ |= 0x00000008;
        onChanged();
      }
      if (other.hasShortName()) {
        shortName_ = other.shortName_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      if (other.hasOdds()) {
        setOdds(other.getOdds());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

@Override
public final boolean isInitialized() {
      return true;
    }

/**
 * Scalar fields work as in MatchMarketKey: a repeated field number keeps the last value. Tag 24 is
 * field 3 as a varint. Tag 34 is (4 << 3) | 2, a length-delimited string, and 42 is field 5 the
 * same way. Tag 49 is (6 << 3) | 1, a fixed 64-bit double.
 */
@Override
public Builder mergeFrom(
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
              id_ = input.readInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              isHome_ = input.readBool();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              isLive_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              // readStringRequireUtf8 fails the parse on bytes that are not valid UTF-8 instead of
              // substituting characters, so name_ always holds a valid String after parsing.
              name_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              shortName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 49: {
              odds_ = input.readDouble();
              bitField0_ |= 0x00000020;
              break;
            } // case 49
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

/**
 * The builder's presence mask, using the same six bits as the message.
 */
private int bitField0_;

private long id_ ;
public Builder setId(long value) {

      id_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

private boolean isHome_ ;
public Builder setIsHome(boolean value) {

      isHome_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

private boolean isLive_ ;
public Builder setIsLive(boolean value) {

      isLive_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

/**
 * Holds a String or a ByteString, the same as the message field; buildPartial0 hands it over
 * unchanged.
 */
private Object name_ = "";

private Object shortName_ = "";

private double odds_ ;
/**
 * Any double is accepted, NaN included; presence is set even for 0.0.
 */
public Builder setOdds(double value) {

      odds_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

}

private static final SelectionInfo DEFAULT_INSTANCE;
static {
    // The runtime version check and the creation of the shared empty instance, as in
    // MatchMarketKey.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SelectionInfo.class.getName());
    DEFAULT_INSTANCE = new SelectionInfo();
  }

public static SelectionInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

/**
 * Same partial-message error handling as MatchMarketKey's parser.
 */
private static final com.google.protobuf.Parser
      PARSER = new com.google.protobuf.AbstractParser(){
    @Override
    public SelectionInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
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

/**
 * Static access to the parser; MatchMarketSelections' parsing loop uses it to read each nested
 * selection.
 */
public static com.google.protobuf.Parser parser() {
    return PARSER;
  }

@Override
public com.google.protobuf.Parser getParserForType() {
    return PARSER;
  }

@Override
public SelectionInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/**
 * Message with optional matchId and marketId (fields 1 and 2, bits 0x1 and 0x2) and a repeated
 * list of SelectionInfo as field 3. The list has no presence bit: an empty list is simply not
 * written and counts as equal to any other empty list.
 */
public static final class MatchMarketSelections extends
  com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
private static final long serialVersionUID = 0L;
// use MatchMarketSelections.newBuilder() to construct.
private MatchMarketSelections(com.google.protobuf.GeneratedMessage.Builder builder) {
  super(builder);
}
/**
 * Starts with the shared immutable empty list, so the default instance needs no allocation.
 */
private MatchMarketSelections() {
  selections_ = Collections.emptyList();
}

public static final Descriptors.Descriptor
getDescriptor() {
return MarketOddsProto.internal_static_MatchMarketSelections_descriptor;
}

@Override
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
internalGetFieldAccessorTable() {
return MarketOddsProto.internal_static_MatchMarketSelections_fieldAccessorTable
  .ensureFieldAccessorsInitialized(
      MatchMarketSelections.class, Builder.class);
}

private int bitField0_;
private long matchId_ = 0L;
public boolean hasMatchId() {
return ((bitField0_ & 0x00000001) != 0);
}
public long getMatchId() {
return matchId_;
}

private long marketId_ = 0L;
public boolean hasMarketId() {
return ((bitField0_ & 0x00000002) != 0);
}
public long getMarketId() {
return marketId_;
}

/**
 * getSelectionsList returns the stored list itself, not a copy; it is the list the builder handed
 * over at build time.
 */
@SuppressWarnings("serial")
private List<SelectionInfo> selections_;
public List<SelectionInfo> getSelectionsList() {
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

/**
 * Each selection is written as its own length-delimited record with tag 26, in list order, so a
 * reader gets the elements back in the same order.
 */
@Override
public void writeTo(CodedOutputStream output) throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt64(1, matchId_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt64(2, marketId_);
    }
    for (int i = 0; i < selections_.size(); i++) {
      output.writeMessage(3, selections_.get(i));
    }
    getUnknownFields().writeTo(output);
}

/**
 * computeMessageSize adds each element's size, which uses that element's own cached
 * getSerializedSize, plus the length prefix. Example: an element whose body is 11 bytes costs 1
 * tag byte, 1 length byte and 11, so 13.
 */
@Override
public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(1, matchId_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(2, marketId_);
    }
    for (int i = 0; i < selections_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, selections_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
}

/**
 * The lists are compared with List.equals, so order matters and each pair of elements is compared
 * with SelectionInfo.equals.
 */
@Override
public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof MatchMarketSelections)) {
      return super.equals(obj);
    }
    MatchMarketSelections other = (MatchMarketSelections) obj;

    if (hasMatchId() != other.hasMatchId()) return false;
    if (hasMatchId()) {
      if (getMatchId()
          != other.getMatchId()) return false;
    }
    if (hasMarketId() != other.hasMarketId()) return false;
    if (hasMarketId()) {
      if (getMarketId()
          != other.getMarketId()) return false;
    }
    if (!getSelectionsList()
        .equals(other.getSelectionsList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
}

/**
 * The list contributes only when it is non-empty. An empty list equals any other empty list, so it
 * must not change the hash either.
 */
@Override
public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasMatchId()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMatchId());
    }
    if (hasMarketId()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
    }
    if (getSelectionsCount() > 0) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getSelectionsList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
@Override
public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

@Override
protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

/**
 * Builder for MatchMarketSelections. It keeps the selections either in a plain list or, once
 * requested, in a RepeatedFieldBuilder; only one of the two holds them at a time.
 */
public static final class Builder extends
    com.google.protobuf.GeneratedMessage.Builder<Builder> implements
    com.google.protobuf.MessageOrBuilder {

@Override
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MarketOddsProto.internal_static_MatchMarketSelections_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MatchMarketSelections.class, Builder.class);
  }

private Builder() {

    }

private Builder(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    super(parent);

    }

@Override
public Descriptors.Descriptor
      getDescriptorForType() {
    return MarketOddsProto.internal_static_MatchMarketSelections_descriptor;
  }

@Override
public MatchMarketSelections getDefaultInstanceForType() {
    return MatchMarketSelections.getDefaultInstance();
  }

@Override
public MatchMarketSelections build() {
      MatchMarketSelections result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

/**
 * Repeated fields are handled first. That step clears the builder-only bit 0x4, so the later
 * bitField0_ check and buildPartial0 see only the presence bits 0x1 and 0x2.
 */
@Override
    public MatchMarketSelections buildPartial() {
      MatchMarketSelections result = new MatchMarketSelections(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

/**
 * Without a field builder, a list owned by this builder is wrapped unmodifiable and the ownership
 * bit is cleared, so the built message's list is not changed afterwards and the next add here
 * copies first. With a field builder, its build call produces the list.
 */
private void buildPartialRepeatedFields(MatchMarketSelections result) {
      if (selectionsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          // Wrapping instead of copying keeps build cheap; the copy happens only if this builder
          // is changed again.
          selections_ = Collections.unmodifiableList(selections_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.selections_ = selections_;
      } else {
        result.selections_ = selectionsBuilder_.build();
      }
    }

private void buildPartial0(MatchMarketSelections result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.matchId_ = matchId_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.marketId_ = marketId_;
        to_bitField0_ |= 0x00000002;
      }
      result.bitField0_ |= to_bitField0_;
    }

@Override
public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof MatchMarketSelections) {
        return mergeFrom((MatchMarketSelections)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }


/**
 * matchId and marketId overwrite when present, while selections are appended. Example: merging 2
 * incoming selections into a builder holding 1 gives 3, existing first and then incoming.
 */
public Builder mergeFrom(MatchMarketSelections other) {
      if (other == MatchMarketSelections.getDefaultInstance()) return this;
      if (other.hasMatchId()) {
        setMatchId(other.getMatchId());
      }
      if (other.hasMarketId()) {
        setMarketId(other.getMarketId());
      }
      if (selectionsBuilder_ == null) {
        if (!other.selections_.isEmpty()) {
          if (selections_.isEmpty()) {
            // When this builder's list is empty, other's list is adopted by reference and marked
            // as not owned, so a copy is made only if something is added later.
            selections_ = other.selections_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSelectionsIsMutable();
            selections_.addAll(other.selections_);
          }
          onChanged();
        }
      } else {
        if (!other.selections_.isEmpty()) {
          if (selectionsBuilder_.isEmpty()) {
            // An empty field builder is discarded in favour of adopting the list directly. A new
            // one is made at once only when alwaysUseFieldBuilders is set; otherwise
            // selectionsBuilder_ stays null.
            selectionsBuilder_.dispose();
            selectionsBuilder_ = null;
            selections_ = other.selections_;
            bitField0_ = (bitField0_ & ~0x00000004);
            selectionsBuilder_ =
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getSelectionsFieldBuilder() : null;
          } else {
            // A non-empty field builder appends the incoming messages itself.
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

/**
 * Scalar tags behave as in MatchMarketKey. Tag 26 is (3 << 3) | 2, a length-delimited nested
 * message. Each occurrence is parsed with SelectionInfo's parser and appended, so repeated entries
 * build up the list, while the scalar fields keep only their last value.
 */
@Override
public Builder mergeFrom(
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
              matchId_ = input.readInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              marketId_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              SelectionInfo m =
                  (SelectionInfo) input.readMessage(
                      SelectionInfo.parser(),
                      extensionRegistry);
              // Whichever container currently holds the selections receives the element; writing
              // to the plain list while a field builder exists would lose it.
              if (selectionsBuilder_ == null) {
                ensureSelectionsIsMutable();
                selections_.add(m);
              } else {
                selectionsBuilder_.addMessage(m);
              }
              break;
            } // case 26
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

/**
 * Bits 0x1 and 0x2 record presence of matchId and marketId. Bit 0x4 is not a field: it means
 * selections_ is a mutable ArrayList that belongs to this builder alone.
 */
private int bitField0_;

private long matchId_ ;
public Builder setMatchId(long value) {

      matchId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

private long marketId_ ;
public Builder setMarketId(long value) {

      marketId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

/**
 * Starts as the shared empty list, which is not owned and must not be modified.
 */
private List<SelectionInfo> selections_ =
      Collections.emptyList();
/**
 * Copy on write: the current list, which may be shared or unmodifiable, is copied into a new
 * ArrayList once, and the ownership bit is set so later adds skip the copy.
 */
private void ensureSelectionsIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        selections_ = new ArrayList<SelectionInfo>(selections_);
        bitField0_ |= 0x00000004;
       }
    }

/**
 * When non-null, this holds the selections and selections_ is null; every path that touches the
 * list checks it first.
 */
private com.google.protobuf.RepeatedFieldBuilder selectionsBuilder_;

/**
 * Created lazily from the current list and its ownership flag, with this builder's parent hook so
 * nested changes propagate.
 */
private com.google.protobuf.RepeatedFieldBuilder
        getSelectionsFieldBuilder() {
      if (selectionsBuilder_ == null) {
        selectionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                selections_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the plain list leaves the field builder as the only holder of the elements.
        selections_ = null;
      }
      return selectionsBuilder_;
    }

}

private static final MatchMarketSelections DEFAULT_INSTANCE;
static {
    // The runtime version check and the creation of the shared empty instance, as in the other two
    // messages.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MatchMarketSelections.class.getName());
    DEFAULT_INSTANCE = new MatchMarketSelections();
  }

public static MatchMarketSelections getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

/**
 * Same partial-message error handling as the other parsers; the nested selections are parsed
 * inside mergeFrom.
 */
private static final com.google.protobuf.Parser
      PARSER = new com.google.protobuf.AbstractParser(){
    @Override
    public MatchMarketSelections parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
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

@Override
public com.google.protobuf.Parser getParserForType() {
    return PARSER;
  }

@Override
public MatchMarketSelections getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/**
 * Seven descriptor and accessor-table pairs, one per message type in this file. Each is assigned
 * once in the static block below and read by the nested classes' getDescriptor and
 * internalGetFieldAccessorTable.
 */
private static final Descriptors.Descriptor
    internal_static_MatchMarketKey_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MatchMarketKey_fieldAccessorTable;
private static final Descriptors.Descriptor
    internal_static_SelectionInfo_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_SelectionInfo_fieldAccessorTable;
private static final Descriptors.Descriptor
    internal_static_MatchMarketSelections_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MatchMarketSelections_fieldAccessorTable;
private static final Descriptors.Descriptor
    internal_static_MarketPricing_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MarketPricing_fieldAccessorTable;
private static final Descriptors.Descriptor
    internal_static_SelectionPricing_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_SelectionPricing_fieldAccessorTable;
private static final Descriptors.Descriptor
    internal_static_MarketIdList_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MarketIdList_fieldAccessorTable;
private static final Descriptors.Descriptor
    internal_static_MarketPricingList_descriptor;
private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MarketPricingList_fieldAccessorTable;

/**
 * Returns the file descriptor, which the static block below assigns before any nested class can
 * use it.
 */
public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
private static Descriptors.FileDescriptor
      descriptor;
static {
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MarketOddsProto.class.getName());
    // Serialized description of the file's message types. The message indices and accessor name
    // lists below must stay in step with it.
    String[] descriptorData = {
      "\n\035firstcommit/market_odds.proto\022\034offerin" +
      "g.access.api.external\032!firstcommit/offer" +
      "ing_access.proto\"\313\001\n\rSelectionInfo\022\017\n\002id" +
      "\030\001 \001(\003H\000\210\001\001\022\024\n\007is_home\030\002 \001(\010H\001\210\001\001\022\024\n\007is_" +
      "live\030\003 \001(\010H\002\210\001\001\022\021\n\004name\030\004 \001(\tH\003\210\001\001\022\027\n\nsh" +
      "ort_name\030\005 \001(\tH\004\210\001\001\022\021\n\004odds\030\006 \001(\001H\005\210\001\001B\005" +
      "\n\003_idB\n\n\010_is_homeB\n\n\010_is_liveB\007\n\005_nameB\r" +
      "\n\013_short_nameB\007\n\005_odds\"Z\n\016MatchMarketKey" +
      "\022\025\n\010match_id\030\001 \001(\003H\000\210\001\001\022\026\n\tmarket_id\030\002 \001" +
      "(\003H\001\210\001\001B\013\n\t_match_idB\014\n\n_market_id\"\242\001\n\025M" +
      "atchMarketSelections\022\025\n\010match_id\030\001 \001(\003H\000" +
      "\210\001\001\022\026\n\tmarket_id\030\002 \001(\003H\001\210\001\001\022?\n\nselection" +
      "s\030\003 \003(\0132+.offering.access.api.external.S" +
      "electionInfoB\013\n\t_match_idB\014\n\n_market_id\"" +
      "\350\001\n\rMarketPricing\022\021\n\tmarket_id\030\001 \001(\003\022\020\n\010" +
      "match_id\030\002 \001(\003\022\017\n\007catalog\030\003 \001(\t\022\017\n\007is_li" +
      "ve\030\004 \001(\010\022\021\n\tis_hidden\030\005 \001(\010\0229\n\017computed_" +
      "status\030\006 \001(\0162 .offering.access.Selection" +
      "Status\022B\n\nselections\030\007 \003(\0132..offering.ac" +
      "cess.api.external.SelectionPricing\"\231\001\n\020S" +
      "electionPricing\022\024\n\014selection_id\030\001 \001(\003\022\014\n" +
      "\004odds\030\002 \001(\001\022\023\n\013probability\030\003 \001(\001\022\021\n\tis_h" +
      "idden\030\004 \001(\010\0229\n\017computed_status\030\005 \001(\0162 .o" +
      "ffering.access.SelectionStatus\"\"\n\014Market" +
      "IdList\022\022\n\nmarket_ids\030\001 \003(\003\"Y\n\021MarketPric" +
      "ingList\022D\n\017market_pricings\030\001 \003(\0132+.offer" +
      "ing.access.api.external.MarketPricingB3\n" +
      " com.jaldavex.offering.access.apiB\017Marke" +
      "tOddsProtob\006proto3"
    };
    // Builds the file descriptor from that data and links the dependency's file descriptor, so
    // cross-file type references can be resolved.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData, new Descriptors.FileDescriptor[] {
          OfferingAccessProto.getDescriptor(),
        });
    // The index is the message's position in the file's type list, not the order of the nested
    // classes: MatchMarketKey is 1 and SelectionInfo is 0. Swapping them would bind each class to
    // the other's fields.
    internal_static_MatchMarketKey_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
    // The names follow field-number order. Once ensureFieldAccessorsInitialized runs, the table
    // uses each name to find the matching get, has and set methods by reflection, so renaming a
    // Java accessor breaks reflective access.
    internal_static_MatchMarketKey_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MatchMarketKey_descriptor,
        new String[] { "MatchId", "MarketId", });
    internal_static_SelectionInfo_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    internal_static_SelectionInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SelectionInfo_descriptor,
        new String[] { "Id", "IsHome", "IsLive", "Name", "ShortName", "Odds", });
    internal_static_MatchMarketSelections_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
    internal_static_MatchMarketSelections_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MatchMarketSelections_descriptor,
        new String[] { "MatchId", "MarketId", "Selections", });
    // The remaining message types, at indices 3 to 6, get their descriptors and accessor tables
    // the same way, with name lists that must match their field order.
    internal_static_MarketPricing_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
    internal_static_MarketPricing_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MarketPricing_descriptor,
        new String[] { "MarketId", "MatchId", "Catalog", "IsLive", "IsHidden", "ComputedStatus", "Selections", });
    internal_static_SelectionPricing_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
    internal_static_SelectionPricing_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SelectionPricing_descriptor,
        new String[] { "SelectionId", "Odds", "Probability", "IsHidden", "ComputedStatus", });
    internal_static_MarketIdList_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
    internal_static_MarketIdList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MarketIdList_descriptor,
        new String[] { "MarketIds", });
    internal_static_MarketPricingList_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
    internal_static_MarketPricingList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MarketPricingList_descriptor,
        new String[] { "MarketPricings", });
    // Runs after every descriptor and table exists, freezing the resolved settings of the file.
    descriptor.resolveAllFeaturesImmutable();
    // Calls into the dependency class once more after the descriptor is resolved, so it is
    // initialized before any of this file's messages are used.
    OfferingAccessProto.getDescriptor();
  }

}
