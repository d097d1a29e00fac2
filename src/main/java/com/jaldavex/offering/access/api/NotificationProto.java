/*
 * Holds the protobuf message classes for a notification envelope and its payload types, plus the
 * file descriptor they are reflected through. The static block of NotificationProto parses a
 * serialized descriptor against four imported descriptors. It then takes each message descriptor
 * by index and pairs it with a FieldAccessorTable, and every nested type reads those statics for
 * reflection. Each message is immutable and made through a nested builder: parsing runs parser,
 * then builder mergeFrom over a CodedInputStream, then buildPartial, while serialization runs
 * through writeTo and a cached getSerializedSize that emit only set or non-zero fields.
 * Notification wraps at most one of ten payloads in a oneof tracked by notificationCase_.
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
 * Only owns shared descriptor state and the nested message types; being abstract it cannot be
 * instantiated directly. Its static block must complete before any nested type's getDescriptor or
 * accessor table is used, because those read the static fields assigned there.
 */
public abstract class NotificationProto {
  /**
   * Returns the file descriptor built by the static block; class initialization runs that block
   * first, so callers from outside receive the linked descriptor, and each nested type's
   * getDescriptor hands out one message descriptor taken from it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once, in the static block, from the serialized descriptor data and its dependencies;
   * it is not final only because it is set inside that block rather than at its declaration.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  /**
   * Each message type has a descriptor and accessor-table pair here, filled in the static block
   * from the file descriptor's message list; the nested type of the same name returns them from
   * getDescriptor and internalGetFieldAccessorTable, so reflection on a type depends on its pair
   * being assigned.
   */
  private static final Descriptors.Descriptor
    internal_static_offering_access_Selection_descriptor;
  /**
   * An accessor table ties reflective access (getField, setField, hasField and similar) to the
   * camel-case names listed when it is constructed; the concrete message and builder classes are
   * bound to it later through ensureFieldAccessorsInitialized.
   */
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_access_Selection_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_Scoreboard_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_Scoreboard_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_TopPlayers_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_TopPlayers_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_TopMycombis_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_TopMycombis_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_PeltaRix_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_PeltaRix_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_TopMultiples_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_TopMultiples_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_Match_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_Match_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_Matches_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_offering_notification_Matches_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_offering_notification_Momentum_descriptor;
  private static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_offering_notification_Momentum_fieldAccessorTable;
  /**
   * Descriptor of the envelope that carries one payload chosen among the other types; it is the
   * last entry taken from the message list.
   */
  private static final Descriptors.Descriptor
    internal_static_accessapi_Notification_descriptor;
  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_accessapi_Notification_fieldAccessorTable;

  static {
    // Checks at class load that the protobuf runtime on the classpath can serve classes declared
    // against the numbers given here; an incompatible runtime throws, so class initialization
    // fails before any descriptor parsing starts.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
     /* major= */ 4,
     /* minor= */ 26,
     /* patch= */ 0,
     /* suffix= */ "",
            NotificationProto.class.getName());
    // Serialized file descriptor split into string literals that the compiler joins into one
    // string; the escaped bytes define every message, field number and type name used below, so
    // any edit to them shifts or breaks the indices and field-name lists this block depends on.
    String[] descriptorData = {
      "\n\036firstcommit/notification.proto\022\025offeri" +
      "ng.notification\032!firstcommit/offering_ac" +
      "cess.proto\032\020access_api.proto\032\033firstcommi" +
      "t/selection.proto\032\032firstcommit/momentum." +
      "proto\"\206\001\n\tSelection\022\021\n\tmarket_id\030\001 \001(\003\022\024" +
      "\n\014selection_id\030\002 \001(\003\022\014\n\004odds\030\003 \001(\001\0220\n\006st" +
      "atus\030\004 \001(\0162 .offering.access.SelectionSt" +
      "atus\022\020\n\010match_id\030\005 \001(\003\"E\n\nScoreboard\0227\n\n" +
      "scoreboard\030\001 \001(\0132#.offering.access.api.L" +
      "iveMatchState\"\217\001\n\nTopPlayers\0229\n\013top_play" +
      "ers\030\001 \003(\0132$.offering.access.api.BetOffer" +
      "Details\022F\n\025top_players_carousels\030\006 \003(\0132\'" +
      ".offering.access.api.TopPlayersCarousel\"" +
      "F\n\013TopMycombis\0227\n\014top_mycombis\030\001 \003(\0132!.o" +
      "ffering.access.api.VelvaRoModel\"A\n\010Pelta" +
      "Rix\0225\n\tpelta_rix\030\001 \003(\0132\".offering.access" +
      ".api.MatchOffering\"D\n\014TopMultiples\0224\n\rto" +
      "p_multiples\030\001 \003(\0132\035.offering.access.api." +
      "JalveDor\"2\n\005Match\022)\n\005match\030\001 \001(\0132\032.offer" +
      "ing.access.api.Match\"6\n\007Matches\022+\n\007match" +
      "es\030\001 \003(\0132\032.offering.access.api.Match\"A\n\010" +
      "Momentum\0225\n\010momentum\030\001 \001(\0132#.offering.mo" +
      "mentum.MomentumTimeline\"\303\005\n\014Notification" +
      "\022B\n\026selection_notification\030\001 \001(\0132 .offer" +
      "ing.notification.SelectionH\000\022D\n\027scoreboa" +
      "rd_notification\030\002 \001(\0132!.offering.notific" +
      "ation.ScoreboardH\000\0226\n\024mycombi_notificati" +
      "on\030\003 \001(\0132\026.offering.jalvedor.BetH\000\022E\n\030to" +
      "p_players_notification\030\004 \001(\0132!.offering." +
      "notification.TopPlayersH\000\022C\n\025velva_ro_no" +
      "tification\030\005 \001(\0132\".offering.notification" +
      ".TopMycombisH\000\022A\n\026pelta_rix_notification" +
      "\030\006 \001(\0132\037.offering.notification.PeltaRixH" +
      "\000\022I\n\032top_multiples_notification\030\007 \001(\0132#." +
      "offering.notification.TopMultiplesH\000\022B\n\032" +
      "match_changed_notification\030\010 \001(\0132\034.offer" +
      "ing.notification.MatchH\000\022A\n\027match_list_n" +
      "otification\030\t \001(\0132\036.offering.notificatio" +
      "n.MatchesH\000\022@\n\025momentum_notification\030\n \001" +
      "(\0132\037.offering.notification.MomentumH\000B\016\n" +
      "\014notificationB5\n com.jaldavex.offering.a" +
      "ccess.apiB\021NotificationProtob\006proto3"};
    // Descriptors of the imported files whose types the fields here refer to; calling
    // getDescriptor on each forces those classes to initialize first, so their descriptors exist
    // when linking happens on the next statement.
    com.google.protobuf.Descriptors.FileDescriptor[] dependencies =
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          OfferingAccessProto.getDescriptor(),
          AccessApiProto.getDescriptor(),
          SelectionProto.getDescriptor(),
          MomentumProto.getDescriptor(),
        };
    // Parses descriptorData and resolves its type references against the dependencies; if a
    // referenced type cannot be found, this throws, NotificationProto fails to load and every
    // nested type that reads its statics becomes unusable.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData, dependencies);
    // Message types are looked up by their position in the file descriptor.
    internal_static_offering_access_Selection_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Index 0 is Selection. The name list gives one entry per field in declaration order, and the
    // accessor table derives accessor method names from these entries (MarketId leads to
    // getMarketId and the like), so the list must stay in field order and match the method names.
    internal_static_offering_access_Selection_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_access_Selection_descriptor,
        new String[] { "MarketId", "SelectionId", "Odds", "Status", "MatchId", });
    // Each following message takes the next index; the order of messages inside the serialized
    // data decides which index is which, so inserting a message there shifts every later index.
    internal_static_offering_notification_Scoreboard_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_offering_notification_Scoreboard_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_Scoreboard_descriptor,
        new String[] { "Scoreboard", });
    internal_static_offering_notification_TopPlayers_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // TopPlayers has two repeated fields, so its list holds two names in the same order as their
    // field numbers 1 and 6.
    internal_static_offering_notification_TopPlayers_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_TopPlayers_descriptor,
        new String[] { "TopPlayers", "TopPlayersCarousels", });
    internal_static_offering_notification_TopMycombis_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_offering_notification_TopMycombis_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_TopMycombis_descriptor,
        new String[] { "TopMycombis", });
    internal_static_offering_notification_PeltaRix_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_offering_notification_PeltaRix_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_PeltaRix_descriptor,
        new String[] { "PeltaRix", });
    internal_static_offering_notification_TopMultiples_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_offering_notification_TopMultiples_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_TopMultiples_descriptor,
        new String[] { "TopMultiples", });
    internal_static_offering_notification_Match_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_offering_notification_Match_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_Match_descriptor,
        new String[] { "Match", });
    internal_static_offering_notification_Matches_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_offering_notification_Matches_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_Matches_descriptor,
        new String[] { "Matches", });
    internal_static_offering_notification_Momentum_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_offering_notification_Momentum_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_offering_notification_Momentum_descriptor,
        new String[] { "Momentum", });
    internal_static_accessapi_Notification_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // After the ten payload field names comes the oneof name, Notification, which the table uses
    // for case-level reflection such as asking which payload is set.
    internal_static_accessapi_Notification_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_accessapi_Notification_descriptor,
        new String[] { "SelectionNotification", "ScoreboardNotification", "MycombiNotification",
            "TopPlayersNotification", "VelvaRoNotification", "PeltaRixNotification",
            "TopMultiplesNotification", "MatchChangedNotification", "MatchListNotification",
            "MomentumNotification", "Notification", });
    // Finishes feature resolution over the whole descriptor once every table is built; the
    // descriptor is shared by all nested types and is not changed after this point.
    descriptor.resolveAllFeaturesImmutable();
    // These calls return the dependencies' already built descriptors and the results are
    // discarded; they only make sure each dependency class has finished initializing.
    OfferingAccessProto.getDescriptor();
    AccessApiProto.getDescriptor();
    SelectionProto.getDescriptor();
    MomentumProto.getDescriptor();
  }

  /**
   * Message wrapping one optional LiveMatchState under field number 1. Presence is a bit in
   * bitField0_, not a null test, so a field set to an empty LiveMatchState still counts as
   * present, is written out, and makes the message unequal to one where the field is unset.
   */
  public static final class Scoreboard extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder { 
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance: getters in the envelope return it when their case is not active,
     * newBuilder starts from it, and merge methods compare against it by identity to skip work.
     */
    private static final Scoreboard DEFAULT_INSTANCE;
    /**
     * Parser handed out by getParserForType; it fills a fresh builder and returns the result
     * without the required-field check, of which this message has nothing to enforce.
     */
    private static final com.google.protobuf.Parser<Scoreboard> PARSER;

    static {

      // Repeats the runtime compatibility check for this class, whose initialization in Java is
      // separate from that of the enclosing class.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              Scoreboard.class.getName());
      // Assigned before PARSER so that newBuilder, which reads DEFAULT_INSTANCE, works by the time
      // the parser runs.
      DEFAULT_INSTANCE = new Scoreboard();
      PARSER = new com.google.protobuf.AbstractParser<Scoreboard>() {
        @java.lang.Override
        public Scoreboard parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          // newBuilder goes through DEFAULT_INSTANCE.toBuilder, which for the default yields a
          // plain empty builder with nothing merged in.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            // Attaches what was read before the error as the unfinished message, so a caller can
            // recover the partial Scoreboard from the exception.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // Converted so callers catch one exception type; the partial message is attached here
            // as well.
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Plain I/O failures from the stream are wrapped the same way, again carrying the
            // partial result.
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial skips the isInitialized check that build performs; for this type both
          // give the same result.
          return builder.buildPartial();
        }
      };
    }

    /**
     * Bit 1 records that scoreboard_ was set; hasScoreboard, writeTo, getSerializedSize, equals
     * and hashCode all read this bit.
     */
    private int bitField0_;
    /**
     * Null when the field was never set; getScoreboard substitutes the default instance, so
     * callers of that getter do not see null.
     */
    private AccessApiProto.LiveMatchState scoreboard_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Called by Builder.buildPartial, which afterwards copies the builder's fields into the new
     * object; the superclass constructor takes the builder's unknown fields.
     */
    private Scoreboard(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE, leaving bitField0_ at 0 and scoreboard_ null.
     */
    private Scoreboard() {
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_Scoreboard_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the shared table to these two classes on the first
      // call; later calls return the same bound table.
      return NotificationProto.internal_static_offering_notification_Scoreboard_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Scoreboard.class, Builder.class);
    }

    /**
     * Reports presence from bit 1, so it is true for a field set to an empty LiveMatchState.
     */
    public boolean hasScoreboard() {
      return ((bitField0_ & 1) != 0);
    }
    /**
     * Never null: an unset field yields the default LiveMatchState, so hasScoreboard is the way to
     * tell unset from empty.
     */
    public AccessApiProto.LiveMatchState getScoreboard() {
      return scoreboard_ == null ? AccessApiProto.LiveMatchState.getDefaultInstance() : scoreboard_;
    }

    /**
     * No field here is required, so this returns true: the first call stores 1 in the cache and
     * each later call takes the early return.
     */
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
                        throws java.io.IOException {
      // Field 1 is written only when its presence bit is set; unknown fields read during parsing
      // follow it, so a round trip keeps data this class does not model.
      if (((bitField0_ & 1) != 0)) {
        output.writeMessage(1, getScoreboard());
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed; the message is immutable, so the first result is
      // stored and reused, including when an enclosing message needs it for a length prefix.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) != 0)) {
        // computeMessageSize counts the tag, the varint length prefix and the body: a 20-byte
        // LiveMatchState costs 1 + 1 + 20 = 22 bytes here.
        size += CodedOutputStream
          .computeMessageSize(1, getScoreboard());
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
      // An argument of another type is handed to the superclass's reflective equality instead of
      // the field checks below.
      if (!(obj instanceof Scoreboard)) {
        return super.equals(obj);
      }
      Scoreboard other = (Scoreboard) obj;

      // Presence must agree before contents are compared, so an unset field and a set but empty
      // one make two messages unequal.
      if (hasScoreboard() != other.hasScoreboard()) return false;
      if (hasScoreboard()) {
        if (!getScoreboard()
            .equals(other.getScoreboard())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks an uncomputed hash; a hash that really comes out as 0 is simply recomputed on each
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starting from 41, the descriptor step gives 19 × 41 = 779 plus the descriptor hash; a set
      // field then adds 37 × hash + 1 (its field number) and 53 × hash + value hash, so equal
      // values under different field numbers hash apart. Int overflow wraps silently.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasScoreboard()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getScoreboard().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      // For DEFAULT_INSTANCE toBuilder returns a plain new builder, so this is an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Scoreboard prototype) {
      // Copies the prototype into a fresh builder by merging; an unset field in the prototype
      // copies nothing.
      return DEFAULT_INSTANCE.toBuilder().mergeFromScoreboard(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance holds nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromScoreboard(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      // A parented builder reports changes to its parent; that is how a nested builder obtained
      // from an enclosing builder marks the enclosing one dirty.
      return new Builder(parent);
    }

    public static Scoreboard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Scoreboard> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public Scoreboard getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of Scoreboard. The field lives either as a plain message in scoreboard_
     * or, once a nested builder is requested, inside scoreboardBuilder_, after which scoreboard_
     * is null and reads go through the field builder.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private AccessApiProto.LiveMatchState scoreboard_;
      /**
       * Created lazily by getScoreboardFieldBuilder; while it is null, scoreboard_ holds the
       * value.
       */
      private com.google.protobuf.SingleFieldBuilder scoreboardBuilder_;

      private Builder() {
        // Creates the nested field builder eagerly only when alwaysUseFieldBuilders is set;
        // otherwise it stays lazy until first needed.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Copies only fields whose presence bit is set, taking the value from the field builder when
       * one exists, then ORs the copied bits into the result.
       */
      private void buildPartial0(Scoreboard result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) != 0)) {
          // In builder mode scoreboard_ is null, so the value has to come from the field builder's
          // build.
          result.scoreboard_ = scoreboardBuilder_ == null
              ? scoreboard_
              : (AccessApiProto.LiveMatchState) scoreboardBuilder_.build();
          to_bitField0_ |= 1;
        }
        // ORing keeps any bits already on the result; a result fresh from buildPartial starts with
        // none.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * Moves the field into builder mode on the first call: the current value, or the default
       * when unset, is wrapped in a SingleFieldBuilder parented to this builder.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getScoreboardFieldBuilder() {
        if (scoreboardBuilder_ == null) {
          scoreboardBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  getScoreboard(),
                  getParentForChildren(),
                  isClean());
          // Clearing the plain copy leaves a single holder of the value; getScoreboard and
          // buildPartial0 check scoreboardBuilder_ first for this reason.
          scoreboard_ = null;
        }
        return scoreboardBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                getScoreboardFieldBuilder();
        }
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_Scoreboard_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Scoreboard.class, Builder.class);
      }

      @java.lang.Override
      public Scoreboard build() {
        // Throws when the result is not initialized; the message's isInitialized returns true for
        // this type, so build and buildPartial agree here.
        Scoreboard result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Scoreboard buildPartial() {
        // With no presence bits set the copy step is skipped, leaving the result's field null,
        // which its getter reports as the default.
        Scoreboard result = new Scoreboard(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the builder clean, so the next change notifies a parent builder again.
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Scoreboard getDefaultInstanceForType() {
        return Scoreboard.getDefaultInstance();
      }

      /**
       * Sets the presence bit before handing out the nested builder, so even an untouched nested
       * builder yields a present, empty field in the built message.
       */
      public AccessApiProto.LiveMatchState.Builder getScoreboardBuilder() {
        bitField0_ |= 1;
        onChanged();
        return (AccessApiProto.LiveMatchState.Builder) getScoreboardFieldBuilder().getBuilder();
      }

      /**
       * Merging the default instance is a no-op; otherwise a present field is merged into this
       * builder's field rather than replacing it, and unknown fields are appended.
       */
      public Builder mergeFromScoreboard(Scoreboard other) {
        if (other == Scoreboard.getDefaultInstance()) return this;
        if (other.hasScoreboard()) {
          mergeScoreboard(other.getScoreboard());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // The registry must be non-null; it is passed on to every nested readMessage below.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // One tag per pass; readTag returns 0 at the end of the input, which ends the loop.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10. The bytes are merged into
              // the nested builder, so a field appearing twice in the input is combined rather
              // than overwritten.
              case 10: {
                input.readMessage(
                    getScoreboardFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 1;
                break;
              } // case 10
              // Any other tag is stored among unknown fields; parseUnknownField returns false on
              // an end-group tag, which stops the loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps an IOException carried inside the protobuf exception, so callers see the
          // original I/O failure.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder learns of whatever was merged before
          // the error.
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Same-type input takes the direct field merge; other message types go through the
        // superclass's reflective merge.
        if (other instanceof Scoreboard) {
          return mergeFromScoreboard((Scoreboard) other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Three paths: in builder mode the nested builder merges value; with a present, non-default
       * plain value, that value is opened as a nested builder and value merged into it; otherwise
       * value replaces scoreboard_. Example: on an empty builder mergeScoreboard(V) stores V and
       * sets bit 1; a later mergeScoreboard(W) takes the second path and yields V merged with W.
       */
      public Builder mergeScoreboard(AccessApiProto.LiveMatchState value) {
        if (scoreboardBuilder_ == null) {
          // Identity with the default decides the path: an absent or default-valued field is
          // replaced rather than merged, which gives the same content without creating a nested
          // builder.
          if (((bitField0_ & 1) != 0) &&
            scoreboard_ != null &&
            scoreboard_ != AccessApiProto.LiveMatchState.getDefaultInstance()) {
            getScoreboardBuilder().mergeFrom(value);
          } else {
            scoreboard_ = value;
          }
        } else {
          scoreboardBuilder_.mergeFrom(value);
        }
        // After the replace path scoreboard_ holds value, so the field is marked present and a
        // parent builder is notified here.
        if (scoreboard_ != null) {
          bitField0_ |= 1;
          onChanged();
        }
        return this;
      }

      /**
       * Reads whichever holder is active: the plain value, or the default when unset, before
       * builder mode, and the field builder's current message after it.
       */
      public AccessApiProto.LiveMatchState getScoreboard() {
        if (scoreboardBuilder_ == null) {
          return scoreboard_ == null ? AccessApiProto.LiveMatchState.getDefaultInstance() : scoreboard_;
        } else {
          return (AccessApiProto.LiveMatchState) scoreboardBuilder_.getMessage();
        }
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Nothing is required in this message, so the builder reports itself initialized in every
        // state.
        return true;
      }

      @java.lang.Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_Scoreboard_descriptor;
      }
    }
  }

  /**
   * Message holding a repeated list of MatchOffering under field number 1. Repeated fields carry
   * no presence bit: an empty list is the unset state and produces no output.
   */
  public static final class PeltaRix extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final PeltaRix DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<PeltaRix> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              PeltaRix.class.getName());
      DEFAULT_INSTANCE = new PeltaRix();
      PARSER = new com.google.protobuf.AbstractParser<PeltaRix>() {
        @java.lang.Override
        public PeltaRix parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private byte memoizedIsInitialized = -1;
    /**
     * List of offerings held by the message; the default instance holds an empty list, so
     * getPeltaRixList returns a list rather than null for it.
     */
    private List<AccessApiProto.MatchOffering> peltaRix_;

    private PeltaRix(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private PeltaRix() {
      // Empty list for DEFAULT_INSTANCE; instances from buildPartial get their list from
      // buildPartialRepeatedFields instead.
      peltaRix_ = Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_PeltaRix_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PeltaRix prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromPeltaRix(prototype);
    }

    public static PeltaRix getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromPeltaRix(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PeltaRix)) {
        return super.equals(obj);
      }
      PeltaRix other = (PeltaRix) obj;

      // List equality compares element by element in order, so the same offerings in a different
      // order make two messages unequal.
      if (!getPeltaRixList()
          .equals(other.getPeltaRixList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PeltaRix> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each element costs its own tag, length prefix and body: three 10-byte offerings give 3 ×
      // (1 + 1 + 10) = 36 bytes before unknown fields.
      for (int i = 0; i < peltaRix_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, peltaRix_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Only a non-empty list is mixed in, so an empty PeltaRix hashes like the default instance,
      // which agrees with equals.
      if (getPeltaRixCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getPeltaRixList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_notification_PeltaRix_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PeltaRix.class, Builder.class);
    }

    public int getPeltaRixCount() {
      return peltaRix_.size();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Elements are written in list order, each as its own field-1 record, so parsing rebuilds
      // the same order.
      for (int i = 0; i < peltaRix_.size(); i++) {
        output.writeMessage(1, peltaRix_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Returns the held list itself without copying.
     */
    public List<AccessApiProto.MatchOffering> getPeltaRixList() {
      return peltaRix_;
    }

    @java.lang.Override
    public PeltaRix getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
 
    /**
     * Builder keeping the list either as a plain list, where bit 1 of bitField0_ means the builder
     * owns a private mutable copy, or inside a RepeatedFieldBuilder once field builders are in
     * use.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      /**
       * Bit 1 tracks ownership of a mutable list, not presence: ensurePeltaRixIsMutable sets it,
       * freezing or adopting another message's list clears it.
       */
      private int bitField0_;
      private com.google.protobuf.RepeatedFieldBuilder peltaRixBuilder_;
      private List<AccessApiProto.MatchOffering> peltaRix_ =
        Collections.emptyList();

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * No singular fields to copy; list data moves in buildPartialRepeatedFields, which
       * buildPartial calls first.
       */
      private void buildPartial0(PeltaRix result) {
      }

      /**
       * Freezes an owned list as unmodifiable and clears bit 1, so the new message and this
       * builder share one read-only list; a later add on the builder copies it first.
       */
      private void buildPartialRepeatedFields(PeltaRix result) {
        if (peltaRixBuilder_ == null) {
          if (((bitField0_ & 1) != 0)) {
            peltaRix_ = Collections.unmodifiableList(peltaRix_);
            bitField0_ = (bitField0_ & ~1);
          }
          result.peltaRix_ = peltaRix_;
        } else {
          result.peltaRix_ = peltaRixBuilder_.build();
        }
      }

      /**
       * Copy-on-write guard: while bit 1 is clear the current list may be shared or read-only, so
       * its contents are copied into a new ArrayList before any add. Example: after merging a
       * message with [A, B], adding C copies to a new list holding A and B and appends C.
       */
      private void ensurePeltaRixIsMutable() {
        if (!((bitField0_ & 1) != 0)) {
          peltaRix_ = new ArrayList<AccessApiProto.MatchOffering>(peltaRix_);
          bitField0_ |= 1;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder 
          getPeltaRixFieldBuilder() {
        // Moves the list into a RepeatedFieldBuilder, passing whether this builder owns it so the
        // field builder knows if it may change it in place; the plain list is then cleared.
        if (peltaRixBuilder_ == null) {
          peltaRixBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                  peltaRix_,
                  ((bitField0_ & 1) != 0),
                  getParentForChildren(),
                  isClean());
          peltaRix_ = null;
        }
        return peltaRixBuilder_;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_PeltaRix_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PeltaRix.class, Builder.class);
      }

      @java.lang.Override
      public PeltaRix build() {
        PeltaRix result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public PeltaRix buildPartial() {
        // The repeated field is transferred first; buildPartial0 has nothing to add for this type.
        PeltaRix result = new PeltaRix(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public PeltaRix getDefaultInstanceForType() {
        return PeltaRix.getDefaultInstance();
      }

      /**
       * Returns early for the default instance. Otherwise an empty list here adopts the other
       * message's list by reference with bit 1 cleared, avoiding a copy, while a non-empty one is
       * copied and appended to. Example: [] merged with [A, B] shares that list; merging [C] next
       * copies and gives [A, B, C].
       */
      public Builder mergeFromPeltaRix(PeltaRix other) {
        if (other == PeltaRix.getDefaultInstance()) return this;
        if (peltaRixBuilder_ == null) {
          if (!other.peltaRix_.isEmpty()) {
            if (peltaRix_.isEmpty()) {
              peltaRix_ = other.peltaRix_;
              bitField0_ = (bitField0_ & ~1);
            } else {
              ensurePeltaRixIsMutable();
              peltaRix_.addAll(other.peltaRix_);
            }
            onChanged();
          }
        } else {
          if (!other.peltaRix_.isEmpty()) {
            // An empty field builder is dropped so the other list can be adopted by reference, as
            // on the plain-list path.
            if (peltaRixBuilder_.isEmpty()) {
              peltaRixBuilder_.dispose();
              peltaRixBuilder_ = null;
              peltaRix_ = other.peltaRix_;
              bitField0_ = (bitField0_ & ~1);
              // The field builder is recreated over the adopted list only when
              // alwaysUseFieldBuilders is set; otherwise the builder stays in plain-list mode.
              peltaRixBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getPeltaRixFieldBuilder() : null;
            } else {
              // A non-empty field builder appends the other list's elements after its own.
              peltaRixBuilder_.addAllMessages(other.peltaRix_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // Tag 10 is field 1, length-delimited; each record is parsed with MatchOffering's
              // parser on its own and appended, so repeated records accumulate in input order.
              case 10: {
                AccessApiProto.MatchOffering m =
                    (AccessApiProto.MatchOffering) input.readMessage(
                        AccessApiProto.MatchOffering.parser(), extensionRegistry);
                if (peltaRixBuilder_ == null) {
                  ensurePeltaRixIsMutable();
                  peltaRix_.add(m);
                } else {
                  peltaRixBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PeltaRix) {
          return mergeFromPeltaRix((PeltaRix) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_PeltaRix_descriptor;
      }
    }
  }

  /**
   * Repeated JalveDor list under field number 1, laid out like PeltaRix: emptiness is the unset
   * state and the builder uses copy-on-write on the list.
   */
  public static final class TopMultiples extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TopMultiples DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<TopMultiples> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              TopMultiples.class.getName());
      DEFAULT_INSTANCE = new TopMultiples();
      PARSER = new com.google.protobuf.AbstractParser<TopMultiples>() {
        @java.lang.Override
        public TopMultiples parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private byte memoizedIsInitialized = -1;
    /**
     * JalveDor entries held by the message; empty on the default instance.
     */
    private List<AccessApiProto.JalveDor> topMultiples_;

    private TopMultiples(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private TopMultiples() {
      topMultiples_ = Collections.emptyList();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TopMultiples prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromTopMultiples(prototype);
    }

    public static TopMultiples getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_TopMultiples_descriptor;
    }

    /**
     * Returns the held list without copying; its order is the order of records in the input or of
     * additions in the builder.
     */
    public List<AccessApiProto.JalveDor> getTopMultiplesList() {
      return topMultiples_;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromTopMultiples(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof TopMultiples)) {
        return super.equals(obj);
      }
      TopMultiples other = (TopMultiples) obj;

      // Two lists are equal only with equal elements in the same positions.
      if (!getTopMultiplesList()
          .equals(other.getTopMultiplesList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<TopMultiples> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each element is sized as a separate field-1 record; a 200-byte JalveDor needs a two-byte
      // length varint, so it costs 1 + 2 + 200 = 203 bytes.
      for (int i = 0; i < topMultiples_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, topMultiples_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Skipped for an empty list, so an empty message and the default hash alike, as equals
      // treats them.
      if (getTopMultiplesCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getTopMultiplesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_notification_TopMultiples_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TopMultiples.class, Builder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Repeated message-typed fields are written one record per element, each with its own tag.
      for (int i = 0; i < topMultiples_.size(); i++) {
        output.writeMessage(1, topMultiples_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public TopMultiples getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public int getTopMultiplesCount() {
      return topMultiples_.size();
    }
 
    /**
     * Builder with the same scheme as the other list builders: bit 1 means it owns a mutable
     * topMultiples_, and a RepeatedFieldBuilder takes over once field builders are used.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private com.google.protobuf.RepeatedFieldBuilder topMultiplesBuilder_;
      private List<AccessApiProto.JalveDor> topMultiples_ =
        Collections.emptyList();

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      private void buildPartial0(TopMultiples result) {
      }

      /**
       * When a field builder is active its build result is handed over; otherwise the owned list
       * is wrapped read-only and ownership given up.
       */
      private void buildPartialRepeatedFields(TopMultiples result) {
        if (topMultiplesBuilder_ == null) {
          if (((bitField0_ & 1) != 0)) {
            topMultiples_ = Collections.unmodifiableList(topMultiples_);
            bitField0_ = (bitField0_ & ~1);
          }
          result.topMultiples_ = topMultiples_;
        } else {
          result.topMultiples_ = topMultiplesBuilder_.build();
        }
      }

      /**
       * Called before each add on the plain-list path; copying happens once, after which bit 1
       * lets later adds go straight to the owned list.
       */
      private void ensureTopMultiplesIsMutable() {
        if (!((bitField0_ & 1) != 0)) {
          topMultiples_ = new ArrayList<AccessApiProto.JalveDor>(topMultiples_);
          bitField0_ |= 1;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder 
          getTopMultiplesFieldBuilder() {
        // Once created, the field builder holds the elements and topMultiples_ becomes null, so
        // later access must check topMultiplesBuilder_ first.
        if (topMultiplesBuilder_ == null) {
          topMultiplesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                  topMultiples_,
                  ((bitField0_ & 1) != 0),
                  getParentForChildren(),
                  isClean());
          topMultiples_ = null;
        }
        return topMultiplesBuilder_;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_TopMultiples_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TopMultiples.class, Builder.class);
      }

      @java.lang.Override
      public TopMultiples build() {
        TopMultiples result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public TopMultiples buildPartial() {
        // A new message per call; building twice without changes gives two messages sharing the
        // same frozen list.
        TopMultiples result = new TopMultiples(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public TopMultiples getDefaultInstanceForType() {
        return TopMultiples.getDefaultInstance();
      }

      /**
       * Merging an empty list leaves this list untouched, though unknown fields are still merged
       * and onChanged still fires for a non-default input.
       */
      public Builder mergeFromTopMultiples(TopMultiples other) {
        if (other == TopMultiples.getDefaultInstance()) return this;
        if (topMultiplesBuilder_ == null) {
          if (!other.topMultiples_.isEmpty()) {
            if (topMultiples_.isEmpty()) {
              topMultiples_ = other.topMultiples_;
              bitField0_ = (bitField0_ & ~1);
            } else {
              ensureTopMultiplesIsMutable();
              topMultiples_.addAll(other.topMultiples_);
            }
            onChanged();
          }
        } else {
          if (!other.topMultiples_.isEmpty()) {
            // An empty field builder is disposed and the other list is adopted by reference in its
            // place.
            if (topMultiplesBuilder_.isEmpty()) {
              topMultiplesBuilder_.dispose();
              topMultiplesBuilder_ = null;
              topMultiples_ = other.topMultiples_;
              bitField0_ = (bitField0_ & ~1);
              topMultiplesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTopMultiplesFieldBuilder() : null;
            } else {
              topMultiplesBuilder_.addAllMessages(other.topMultiples_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // (1 << 3) | 2 = 10: each JalveDor record arrives under this tag, is parsed by
              // JalveDor's own parser, then appended.
              case 10: {
                AccessApiProto.JalveDor m =
                    (AccessApiProto.JalveDor) input.readMessage(
                        AccessApiProto.JalveDor.parser(), extensionRegistry);
                if (topMultiplesBuilder_ == null) {
                  ensureTopMultiplesIsMutable();
                  topMultiples_.add(m);
                } else {
                  topMultiplesBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TopMultiples) {
          return mergeFromTopMultiples((TopMultiples) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_TopMultiples_descriptor;
      }
    }
  }

  /**
   * Message with two repeated lists: BetOfferDetails under field number 1 and TopPlayersCarousel
   * under field number 6; the carousel records therefore carry tag (6 << 3) | 2 = 50.
   */
  public static final class TopPlayers extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TopPlayers DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<TopPlayers> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              TopPlayers.class.getName());
      DEFAULT_INSTANCE = new TopPlayers();
      PARSER = new com.google.protobuf.AbstractParser<TopPlayers>() {
        @java.lang.Override
        public TopPlayers parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private byte memoizedIsInitialized = -1;
    private List<AccessApiProto.BetOfferDetails> topPlayers_;
    /**
     * Carousel list, kept and ordered independently of topPlayers_.
     */
    private List<AccessApiProto.TopPlayersCarousel> topPlayersCarousels_;

    private TopPlayers(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private TopPlayers() {
      topPlayers_ = Collections.emptyList();
      topPlayersCarousels_ = Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_TopPlayers_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TopPlayers prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromTopPlayers(prototype);
    }

    public static TopPlayers getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public TopPlayers getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Counts and lists below read the fields directly; an empty list yields 0 and an empty list,
     * not null.
     */
    public int getTopPlayersCarouselsCount() {
      return topPlayersCarousels_.size();
    }

    public List<AccessApiProto.TopPlayersCarousel> getTopPlayersCarouselsList() {
      return topPlayersCarousels_;
    }

    public int getTopPlayersCount() {
      return topPlayers_.size();
    }

    public List<AccessApiProto.BetOfferDetails> getTopPlayersList() {
      return topPlayers_;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromTopPlayers(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof TopPlayers)) {
        return super.equals(obj);
      }
      TopPlayers other = (TopPlayers) obj;

      if (!getTopPlayersList()
          .equals(other.getTopPlayersList())) return false;
      // Both lists must match in content and order; a difference in either makes the messages
      // unequal.
      if (!getTopPlayersCarouselsList()
          .equals(other.getTopPlayersCarouselsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<TopPlayers> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Field-1 records are counted before field-6 records, the same order writeTo emits them.
      for (int i = 0; i < topPlayers_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, topPlayers_.get(i));
      }
      // Tag 50 still fits in one byte, so each carousel costs 1 + length varint + body, the same
      // overhead as a field-1 record of equal size.
      for (int i = 0; i < topPlayersCarousels_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, topPlayersCarousels_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getTopPlayersCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getTopPlayersList().hashCode();
      }
      // Mixes in 6, the field number, before the carousel hash, so moving an element from one list
      // to the other changes the hash.
      if (getTopPlayersCarouselsCount() > 0) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getTopPlayersCarouselsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_notification_TopPlayers_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TopPlayers.class, Builder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // All field-1 records go out before all field-6 records; parsing accepts them interleaved
      // and routes each by tag.
      for (int i = 0; i < topPlayers_.size(); i++) {
        output.writeMessage(1, topPlayers_.get(i));
      }
      for (int i = 0; i < topPlayersCarousels_.size(); i++) {
        output.writeMessage(6, topPlayersCarousels_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Builder tracking two lists: bit 1 of bitField0_ is ownership of topPlayers_, bit 2 of
     * topPlayersCarousels_, and each list moves to its own RepeatedFieldBuilder independently.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private com.google.protobuf.RepeatedFieldBuilder topPlayersBuilder_;
      private com.google.protobuf.RepeatedFieldBuilder topPlayersCarouselsBuilder_;
      private List<AccessApiProto.BetOfferDetails> topPlayers_ =
        Collections.emptyList();
      private List<AccessApiProto.TopPlayersCarousel> topPlayersCarousels_ =
        Collections.emptyList();

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      private void buildPartial0(TopPlayers result) {
      }

      /**
       * Each list is frozen and handed over separately, clearing only its own ownership bit.
       */
      private void buildPartialRepeatedFields(TopPlayers result) {
        if (topPlayersBuilder_ == null) {
          if (((bitField0_ & 1) != 0)) {
            topPlayers_ = Collections.unmodifiableList(topPlayers_);
            bitField0_ = (bitField0_ & ~1);
          }
          result.topPlayers_ = topPlayers_;
        } else {
          result.topPlayers_ = topPlayersBuilder_.build();
        }
        if (topPlayersCarouselsBuilder_ == null) {
          if (((bitField0_ & 2) != 0)) {
            topPlayersCarousels_ = Collections.unmodifiableList(topPlayersCarousels_);
            bitField0_ = (bitField0_ & ~2);
          }
          result.topPlayersCarousels_ = topPlayersCarousels_;
        } else {
          result.topPlayersCarousels_ = topPlayersCarouselsBuilder_.build();
        }
      }

      /**
       * Tests bit 2, not bit 1; the carousel list's ownership is tracked apart from the top
       * players list, so each can be copied on its own first write.
       */
      private void ensureTopPlayersCarouselsIsMutable() {
        if (!((bitField0_ & 2) != 0)) {
          topPlayersCarousels_ = new ArrayList<AccessApiProto.TopPlayersCarousel>(topPlayersCarousels_);
          bitField0_ |= 2;
         }
      }

      /**
       * Bit 1 guards the top players list the same way.
       */
      private void ensureTopPlayersIsMutable() {
        if (!((bitField0_ & 1) != 0)) {
          topPlayers_ = new ArrayList<AccessApiProto.BetOfferDetails>(topPlayers_);
          bitField0_ |= 1;
         }
      }

      /**
       * Passes bit 2 as the ownership flag of the carousel list.
       */
      private com.google.protobuf.RepeatedFieldBuilder 
          getTopPlayersCarouselsFieldBuilder() {
        if (topPlayersCarouselsBuilder_ == null) {
          topPlayersCarouselsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                  topPlayersCarousels_,
                  ((bitField0_ & 2) != 0),
                  getParentForChildren(),
                  isClean());
          topPlayersCarousels_ = null;
        }
        return topPlayersCarouselsBuilder_;
      }

      private com.google.protobuf.RepeatedFieldBuilder 
          getTopPlayersFieldBuilder() {
        if (topPlayersBuilder_ == null) {
          topPlayersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                  topPlayers_,
                  ((bitField0_ & 1) != 0),
                  getParentForChildren(),
                  isClean());
          topPlayers_ = null;
        }
        return topPlayersBuilder_;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_TopPlayers_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TopPlayers.class, Builder.class);
      }

      @java.lang.Override
      public TopPlayers build() {
        TopPlayers result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public TopPlayers buildPartial() {
        TopPlayers result = new TopPlayers(this);
        // Both repeated fields are transferred here; buildPartial0 has nothing to do for this
        // type.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public TopPlayers getDefaultInstanceForType() {
        return TopPlayers.getDefaultInstance();
      }

      /**
       * Each list is merged on its own path, so one may be adopted by reference while the other is
       * copied and appended to.
       */
      public Builder mergeFromTopPlayers(TopPlayers other) {
        if (other == TopPlayers.getDefaultInstance()) return this;
        if (topPlayersBuilder_ == null) {
          if (!other.topPlayers_.isEmpty()) {
            if (topPlayers_.isEmpty()) {
              topPlayers_ = other.topPlayers_;
              bitField0_ = (bitField0_ & ~1);
            } else {
              ensureTopPlayersIsMutable();
              topPlayers_.addAll(other.topPlayers_);
            }
            onChanged();
          }
        } else {
          if (!other.topPlayers_.isEmpty()) {
            if (topPlayersBuilder_.isEmpty()) {
              topPlayersBuilder_.dispose();
              topPlayersBuilder_ = null;
              topPlayers_ = other.topPlayers_;
              bitField0_ = (bitField0_ & ~1);
              topPlayersBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTopPlayersFieldBuilder() : null;
            } else {
              topPlayersBuilder_.addAllMessages(other.topPlayers_);
            }
          }
        }
        // The carousel list repeats the same three-way merge, using bit 2.
        if (topPlayersCarouselsBuilder_ == null) {
          if (!other.topPlayersCarousels_.isEmpty()) {
            if (topPlayersCarousels_.isEmpty()) {
              topPlayersCarousels_ = other.topPlayersCarousels_;
              bitField0_ = (bitField0_ & ~2);
            } else {
              ensureTopPlayersCarouselsIsMutable();
              topPlayersCarousels_.addAll(other.topPlayersCarousels_);
            }
            onChanged();
          }
        } else {
          if (!other.topPlayersCarousels_.isEmpty()) {
            if (topPlayersCarouselsBuilder_.isEmpty()) {
              topPlayersCarouselsBuilder_.dispose();
              topPlayersCarouselsBuilder_ = null;
              topPlayersCarousels_ = other.topPlayersCarousels_;
              bitField0_ = (bitField0_ & ~2);
              topPlayersCarouselsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTopPlayersCarouselsFieldBuilder() : null;
            } else {
              topPlayersCarouselsBuilder_.addAllMessages(other.topPlayersCarousels_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              case 10: {
                AccessApiProto.BetOfferDetails m =
                    (AccessApiProto.BetOfferDetails) input.readMessage(
                        AccessApiProto.BetOfferDetails.parser(), extensionRegistry);
                if (topPlayersBuilder_ == null) {
                  ensureTopPlayersIsMutable();
                  topPlayers_.add(m);
                } else {
                  topPlayersBuilder_.addMessage(m);
                }
                break;
              } // case 10
              // Tag 50 = (6 << 3) | 2: carousel records go to the second list, and records of the
              // two fields may arrive interleaved.
              case 50: {
                AccessApiProto.TopPlayersCarousel m =
                    (AccessApiProto.TopPlayersCarousel) input.readMessage(
                        AccessApiProto.TopPlayersCarousel.parser(), extensionRegistry);
                if (topPlayersCarouselsBuilder_ == null) {
                  ensureTopPlayersCarouselsIsMutable();
                  topPlayersCarousels_.add(m);
                } else {
                  topPlayersCarouselsBuilder_.addMessage(m);
                }
                break;
              } // case 50
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TopPlayers) {
          return mergeFromTopPlayers((TopPlayers) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_TopPlayers_descriptor;
      }
    }
  }

  /**
   * Repeated VelvaRoModel list under field number 1, with the same list layout and copy-on-write
   * builder as the other list payloads.
   */
  public static final class TopMycombis extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TopMycombis DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<TopMycombis> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              TopMycombis.class.getName());
      DEFAULT_INSTANCE = new TopMycombis();
      PARSER = new com.google.protobuf.AbstractParser<TopMycombis>() {
        @java.lang.Override
        public TopMycombis parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private byte memoizedIsInitialized = -1;
    /**
     * VelvaRoModel entries held by the message; empty on the default instance.
     */
    private List<AccessApiProto.VelvaRoModel> topMycombis_;

    private TopMycombis(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private TopMycombis() {
      topMycombis_ = Collections.emptyList();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TopMycombis prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromTopMycombis(prototype);
    }

    public static TopMycombis getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_TopMycombis_descriptor;
    }

    public List<AccessApiProto.VelvaRoModel> getTopMycombisList() {
      return topMycombis_;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromTopMycombis(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof TopMycombis)) {
        return super.equals(obj);
      }
      TopMycombis other = (TopMycombis) obj;

      if (!getTopMycombisList()
          .equals(other.getTopMycombisList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<TopMycombis> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < topMycombis_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, topMycombis_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // An empty list adds nothing to the hash, which keeps an empty message hashing like the
      // default.
      if (getTopMycombisCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getTopMycombisList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_notification_TopMycombis_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TopMycombis.class, Builder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < topMycombis_.size(); i++) {
        output.writeMessage(1, topMycombis_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public TopMycombis getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public int getTopMycombisCount() {
      return topMycombis_.size();
    }

    /**
     * Copy-on-write list builder; bit 1 of bitField0_ marks ownership of topMycombis_.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private com.google.protobuf.RepeatedFieldBuilder topMycombisBuilder_;
      private List<AccessApiProto.VelvaRoModel> topMycombis_ =
        Collections.emptyList();

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      private void buildPartial0(TopMycombis result) {
      }

      /**
       * Hands the list to the result, freezing an owned list first so this builder can no longer
       * change what the message holds.
       */
      private void buildPartialRepeatedFields(TopMycombis result) {
        if (topMycombisBuilder_ == null) {
          if (((bitField0_ & 1) != 0)) {
            topMycombis_ = Collections.unmodifiableList(topMycombis_);
            bitField0_ = (bitField0_ & ~1);
          }
          result.topMycombis_ = topMycombis_;
        } else {
          result.topMycombis_ = topMycombisBuilder_.build();
        }
      }

      /**
       * Copies the list before its first change while ownership bit 1 is clear.
       */
      private void ensureTopMycombisIsMutable() {
        if (!((bitField0_ & 1) != 0)) {
          topMycombis_ = new ArrayList<AccessApiProto.VelvaRoModel>(topMycombis_);
          bitField0_ |= 1;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder 
          getTopMycombisFieldBuilder() {
        if (topMycombisBuilder_ == null) {
          topMycombisBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                  topMycombis_,
                  ((bitField0_ & 1) != 0),
                  getParentForChildren(),
                  isClean());
          topMycombis_ = null;
        }
        return topMycombisBuilder_;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_TopMycombis_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TopMycombis.class, Builder.class);
      }

      @java.lang.Override
      public TopMycombis build() {
        TopMycombis result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public TopMycombis buildPartial() {
        TopMycombis result = new TopMycombis(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public TopMycombis getDefaultInstanceForType() {
        return TopMycombis.getDefaultInstance();
      }

      /**
       * Adopts the other list by reference when this one is empty, otherwise copies and appends.
       * Example: [X] merged with [Y, Z] gives [X, Y, Z].
       */
      public Builder mergeFromTopMycombis(TopMycombis other) {
        if (other == TopMycombis.getDefaultInstance()) return this;
        if (topMycombisBuilder_ == null) {
          if (!other.topMycombis_.isEmpty()) {
            if (topMycombis_.isEmpty()) {
              topMycombis_ = other.topMycombis_;
              bitField0_ = (bitField0_ & ~1);
            } else {
              ensureTopMycombisIsMutable();
              topMycombis_.addAll(other.topMycombis_);
            }
            onChanged();
          }
        } else {
          if (!other.topMycombis_.isEmpty()) {
            if (topMycombisBuilder_.isEmpty()) {
              topMycombisBuilder_.dispose();
              topMycombisBuilder_ = null;
              topMycombis_ = other.topMycombis_;
              bitField0_ = (bitField0_ & ~1);
              topMycombisBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTopMycombisFieldBuilder() : null;
            } else {
              topMycombisBuilder_.addAllMessages(other.topMycombis_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // Each VelvaRoModel record is parsed with that type's parser and appended in input
              // order.
              case 10: {
                AccessApiProto.VelvaRoModel m =
                    (AccessApiProto.VelvaRoModel) input.readMessage(
                        AccessApiProto.VelvaRoModel.parser(), extensionRegistry);
                if (topMycombisBuilder_ == null) {
                  ensureTopMycombisIsMutable();
                  topMycombis_.add(m);
                } else {
                  topMycombisBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TopMycombis) {
          return mergeFromTopMycombis((TopMycombis) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_TopMycombis_descriptor;
      }
    }
  }

  /**
   * Wrapper around one optional access-API Match under field number 1, laid out like Scoreboard
   * with a presence bit and a lazily created nested builder.
   */
  public static final class Match extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Match DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<Match> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              Match.class.getName());
      DEFAULT_INSTANCE = new Match();
      PARSER = new com.google.protobuf.AbstractParser<Match>() {
        @java.lang.Override
        public Match parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private int bitField0_;
    /**
     * Null until set; getMatch returns the default Match in that case.
     */
    private AccessApiProto.Match match_;
    private byte memoizedIsInitialized = -1;

    private Match(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private Match() {
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Match prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromMatch(prototype);
    }

    public static Match getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_Match_descriptor;
    }

    /**
     * Never null: the default Match stands in for an unset field, and hasMatch tells the two
     * apart.
     */
    public AccessApiProto.Match getMatch() {
      return match_ == null ? AccessApiProto.Match.getDefaultInstance() : match_;
    }

    public boolean hasMatch() {
      return ((bitField0_ & 1) != 0);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromMatch(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Match)) {
        return super.equals(obj);
      }
      Match other = (Match) obj;

      // Presence must agree before contents are compared, so unset and set-but-empty differ.
      if (hasMatch() != other.hasMatch()) return false;
      if (hasMatch()) {
        if (!getMatch()
            .equals(other.getMatch())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Match> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Written and counted only when bit 1 is set, even if the Match itself is empty.
      if (((bitField0_ & 1) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(1, getMatch());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Only a present field is mixed in, under its field number 1.
      if (hasMatch()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMatch().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_notification_Match_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Match.class, Builder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 1) != 0)) {
        output.writeMessage(1, getMatch());
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public Match getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Builder that holds the match as a plain value or, after a nested builder is requested,
     * inside matchBuilder_ with match_ cleared.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private AccessApiProto.Match match_;
      private com.google.protobuf.SingleFieldBuilder matchBuilder_;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Copies the match from the active holder when bit 1 is set and sets the same bit on the
       * result.
       */
      private void buildPartial0(Match result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) != 0)) {
          result.match_ = matchBuilder_ == null
              ? match_
              : (AccessApiProto.Match) matchBuilder_.build();
          to_bitField0_ |= 1;
        }
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * On the first call wraps the current match, or the default, in a SingleFieldBuilder and
       * clears match_, moving reads and builds to the field builder.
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

      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                getMatchFieldBuilder();
        }
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_Match_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Match.class, Builder.class);
      }

      @java.lang.Override
      public Match build() {
        Match result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Match buildPartial() {
        Match result = new Match(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Match getDefaultInstanceForType() {
        return Match.getDefaultInstance();
      }

      public AccessApiProto.Match getMatch() {
        if (matchBuilder_ == null) {
          return match_ == null ? AccessApiProto.Match.getDefaultInstance() : match_;
        } else {
          return (AccessApiProto.Match) matchBuilder_.getMessage();
        }
      }

      /**
       * Marks the field present and notifies any parent before returning the nested builder for
       * in-place edits.
       */
      public AccessApiProto.Match.Builder getMatchBuilder() {
        bitField0_ |= 1;
        onChanged();
        return (AccessApiProto.Match.Builder) getMatchFieldBuilder().getBuilder();
      }

      /**
       * Merges a present match into this one; an absent match in other leaves this builder's match
       * untouched.
       */
      public Builder mergeFromMatch(Match other) {
        if (other == Match.getDefaultInstance()) return this;
        if (other.hasMatch()) {
          mergeMatch(other.getMatch());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // Tag 10 is field 1, length-delimited; readMessage merges into the nested builder,
              // so two occurrences combine.
              case 10: {
                input.readMessage(
                    getMatchFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 1;
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Match) {
          return mergeFromMatch((Match) other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Replaces an absent or default match with value; otherwise merges value into it through a
       * nested builder. Example: a builder holding match M, merged with N, ends with M merged with
       * N.
       */
      public Builder mergeMatch(AccessApiProto.Match value) {
        if (matchBuilder_ == null) {
          if (((bitField0_ & 1) != 0) &&
            match_ != null &&
            match_ != AccessApiProto.Match.getDefaultInstance()) {
            getMatchBuilder().mergeFrom(value);
          } else {
            match_ = value;
          }
        } else {
          matchBuilder_.mergeFrom(value);
        }
        // Only the replace path leaves match_ non-null, so that is where the bit is set and the
        // parent notified.
        if (match_ != null) {
          bitField0_ |= 1;
          onChanged();
        }
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_Match_descriptor;
      }
    }
  }

  /**
   * Repeated list of access-API Match messages under field number 1, with the same
   * list-and-copy-on-write layout as the other list payloads.
   */
  public static final class Matches extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Matches DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<Matches> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              Matches.class.getName());
      DEFAULT_INSTANCE = new Matches();
      PARSER = new com.google.protobuf.AbstractParser<Matches>() {
        @java.lang.Override
        public Matches parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Matches held by the message; empty on the default instance.
     */
    private List<AccessApiProto.Match> matches_;

    private Matches(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private Matches() {
      matches_ = Collections.emptyList();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Matches prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromMatches(prototype);
    }

    public static Matches getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_Matches_descriptor;
    }

    public List<AccessApiProto.Match> getMatchesList() {
      return matches_;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromMatches(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Matches)) {
        return super.equals(obj);
      }
      Matches other = (Matches) obj;

      if (!getMatchesList()
          .equals(other.getMatchesList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Matches> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Sums one field-1 record per match; two 5-byte matches give 2 × (1 + 1 + 5) = 14 bytes.
      for (int i = 0; i < matches_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, matches_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // An empty list is left out of the hash, as for the other list payloads.
      if (getMatchesCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMatchesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_notification_Matches_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Matches.class, Builder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < matches_.size(); i++) {
        output.writeMessage(1, matches_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public Matches getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public int getMatchesCount() {
      return matches_.size();
    }

    /**
     * List builder in which bit 1 of bitField0_ marks ownership of matches_.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private com.google.protobuf.RepeatedFieldBuilder matchesBuilder_;
      private List<AccessApiProto.Match> matches_ =
        Collections.emptyList();

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      private void buildPartial0(Matches result) {
      }

      /**
       * Hands over the field builder's result or the frozen plain list; in the second case bit 1
       * is cleared so the next add copies.
       */
      private void buildPartialRepeatedFields(Matches result) {
        if (matchesBuilder_ == null) {
          if (((bitField0_ & 1) != 0)) {
            matches_ = Collections.unmodifiableList(matches_);
            bitField0_ = (bitField0_ & ~1);
          }
          result.matches_ = matches_;
        } else {
          result.matches_ = matchesBuilder_.build();
        }
      }

      /**
       * Copies the list on the first change after it was shared or frozen.
       */
      private void ensureMatchesIsMutable() {
        if (!((bitField0_ & 1) != 0)) {
          matches_ = new ArrayList<AccessApiProto.Match>(matches_);
          bitField0_ |= 1;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder 
          getMatchesFieldBuilder() {
        if (matchesBuilder_ == null) {
          matchesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
                  matches_,
                  ((bitField0_ & 1) != 0),
                  getParentForChildren(),
                  isClean());
          matches_ = null;
        }
        return matchesBuilder_;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_Matches_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Matches.class, Builder.class);
      }

      @java.lang.Override
      public Matches build() {
        Matches result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Matches buildPartial() {
        Matches result = new Matches(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Matches getDefaultInstanceForType() {
        return Matches.getDefaultInstance();
      }

      /**
       * Adopts the other list when this one is empty, otherwise copies and appends; the default
       * instance is skipped.
       */
      public Builder mergeFromMatches(Matches other) {
        if (other == Matches.getDefaultInstance()) return this;
        if (matchesBuilder_ == null) {
          if (!other.matches_.isEmpty()) {
            if (matches_.isEmpty()) {
              matches_ = other.matches_;
              bitField0_ = (bitField0_ & ~1);
            } else {
              ensureMatchesIsMutable();
              matches_.addAll(other.matches_);
            }
            onChanged();
          }
        } else {
          if (!other.matches_.isEmpty()) {
            if (matchesBuilder_.isEmpty()) {
              matchesBuilder_.dispose();
              matchesBuilder_ = null;
              matches_ = other.matches_;
              bitField0_ = (bitField0_ & ~1);
              matchesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMatchesFieldBuilder() : null;
            } else {
              matchesBuilder_.addAllMessages(other.matches_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // Each Match record is parsed with Match's parser and appended in input order.
              case 10: {
                AccessApiProto.Match m =
                    (AccessApiProto.Match) input.readMessage(
                        AccessApiProto.Match.parser(), extensionRegistry);
                if (matchesBuilder_ == null) {
                  ensureMatchesIsMutable();
                  matches_.add(m);
                } else {
                  matchesBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Matches) {
          return mergeFromMatches((Matches) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_Matches_descriptor;
      }
    }
  }

  /**
   * Wrapper around one optional MomentumTimeline under field number 1; its builder class is named
   * MomentumBuilder rather than Builder, and the accessor table binding uses that name.
   */
  public static final class Momentum extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Momentum DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<Momentum> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              Momentum.class.getName());
      DEFAULT_INSTANCE = new Momentum();
      PARSER = new com.google.protobuf.AbstractParser<Momentum>() {
        @java.lang.Override
        public Momentum parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          // The parser works through MomentumBuilder, this type's builder class.
          MomentumBuilder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private int bitField0_;
    /**
     * Null until set; getMomentum returns the default timeline then.
     */
    private MomentumProto.MomentumTimeline momentum_;
    private byte memoizedIsInitialized = -1;

    private Momentum(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private Momentum() {
    }

    public static MomentumBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static MomentumBuilder newBuilder(Momentum prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromMomentum(prototype);
    }

    public static Momentum getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_notification_Momentum_descriptor;
    }

    /**
     * Never null: the default timeline stands in for an unset field.
     */
    public MomentumProto.MomentumTimeline getMomentum() {
      return momentum_ == null ? MomentumProto.MomentumTimeline.getDefaultInstance() : momentum_;
    }

    public boolean hasMomentum() {
      return ((bitField0_ & 1) != 0);
    }

    @java.lang.Override
    public MomentumBuilder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected MomentumBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new MomentumBuilder(parent);
    }

    @java.lang.Override
    public MomentumBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new MomentumBuilder() : new MomentumBuilder().mergeFromMomentum(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Momentum)) {
        return super.equals(obj);
      }
      Momentum other = (Momentum) obj;

      if (hasMomentum() != other.hasMomentum()) return false;
      if (hasMomentum()) {
        if (!getMomentum()
            .equals(other.getMomentum())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Momentum> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Counted only when bit 1 is set, matching writeTo.
      if (((bitField0_ & 1) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(1, getMomentum());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasMomentum()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMomentum().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the table to MomentumBuilder, the builder class of this type.
      return NotificationProto.internal_static_offering_notification_Momentum_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Momentum.class, MomentumBuilder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 1) != 0)) {
        output.writeMessage(1, getMomentum());
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public Momentum getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Builder holding the timeline as a plain value or, after a nested builder is requested,
     * inside momentumBuilder_ with momentum_ cleared.
     */
    public static final class MomentumBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<MomentumBuilder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private MomentumProto.MomentumTimeline momentum_;
      private com.google.protobuf.SingleFieldBuilder momentumBuilder_;

      private MomentumBuilder() {
        maybeForceBuilderInitialization();
      }

      private MomentumBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Copies the timeline from the active holder when bit 1 is set and marks it present on the
       * result.
       */
      private void buildPartial0(Momentum result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) != 0)) {
          result.momentum_ = momentumBuilder_ == null
              ? momentum_
              : (MomentumProto.MomentumTimeline) momentumBuilder_.build();
          to_bitField0_ |= 1;
        }
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * On the first call wraps the current timeline, or the default, in a SingleFieldBuilder and
       * clears momentum_.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getMomentumFieldBuilder() {
        if (momentumBuilder_ == null) {
          momentumBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  getMomentum(),
                  getParentForChildren(),
                  isClean());
          momentum_ = null;
        }
        return momentumBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                getMomentumFieldBuilder();
        }
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_notification_Momentum_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Momentum.class, MomentumBuilder.class);
      }

      @java.lang.Override
      public Momentum build() {
        Momentum result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Momentum buildPartial() {
        Momentum result = new Momentum(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Momentum getDefaultInstanceForType() {
        return Momentum.getDefaultInstance();
      }

      public MomentumProto.MomentumTimeline getMomentum() {
        if (momentumBuilder_ == null) {
          return momentum_ == null ? MomentumProto.MomentumTimeline.getDefaultInstance() : momentum_;
        } else {
          return (MomentumProto.MomentumTimeline) momentumBuilder_.getMessage();
        }
      }

      /**
       * Marks the field present before returning the nested builder, so even an untouched one
       * yields a present field.
       */
      public MomentumProto.MomentumTimeline.Builder getMomentumBuilder() {
        bitField0_ |= 1;
        onChanged();
        return (MomentumProto.MomentumTimeline.Builder) getMomentumFieldBuilder().getBuilder();
      }

      /**
       * Merges a present timeline from other; an absent one leaves this builder's timeline
       * untouched.
       */
      public MomentumBuilder mergeFromMomentum(Momentum other) {
        if (other == Momentum.getDefaultInstance()) return this;
        if (other.hasMomentum()) {
          mergeMomentum(other.getMomentum());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public MomentumBuilder mergeFrom(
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
              // Tag 10 is field 1, length-delimited; repeated occurrences are merged into the
              // nested builder.
              case 10: {
                input.readMessage(
                    getMomentumFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 1;
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public MomentumBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Momentum) {
          return mergeFromMomentum((Momentum) other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * In builder mode the field builder merges value; with a present non-default plain timeline,
       * value is passed to the nested builder's mergeTimeline; otherwise value replaces momentum_.
       */
      public MomentumBuilder mergeMomentum(MomentumProto.MomentumTimeline value) {
        if (momentumBuilder_ == null) {
          if (((bitField0_ & 1) != 0) &&
            momentum_ != null &&
            momentum_ != MomentumProto.MomentumTimeline.getDefaultInstance()) {
            getMomentumBuilder().mergeTimeline(value);
          } else {
            momentum_ = value;
          }
        } else {
          momentumBuilder_.mergeFrom(value);
        }
        // Only the replace path leaves momentum_ non-null, so the bit is set and the parent
        // notified there.
        if (momentum_ != null) {
          bitField0_ |= 1;
          onChanged();
        }
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_notification_Momentum_descriptor;
      }
    }
  }

  /**
   * Marker interface shared by Notification and its builder; it adds no methods to
   * MessageOrBuilder.
   */
  public interface NotificationOrBuilder extends com.google.protobuf.MessageOrBuilder {}

  /**
   * Envelope carrying at most one payload: the ten payload fields form one oneof, so
   * notificationCase_ holds the active field number (0 for none) and notification_ holds that
   * payload as an Object to be cast by case.
   */
  public static final class Notification extends
      com.google.protobuf.GeneratedMessage implements NotificationOrBuilder { 
    private static final long serialVersionUID = 0L;
    private static final Notification DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<Notification> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              Notification.class.getName());
      DEFAULT_INSTANCE = new Notification();
      PARSER = new com.google.protobuf.AbstractParser<Notification>() {
        @java.lang.Override
        public Notification parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    /**
     * Holds the active payload or null; its runtime type has to match notificationCase_, since
     * every getter and writer casts it by case.
     */
    private Object notification_;
    /**
     * 0 means no payload; 1 to 10 are the payload field numbers.
     */
    private int notificationCase_ = 0;
    private byte memoizedIsInitialized = -1;

    private Notification(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private Notification() {
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Static access to the shared parser; getParserForType returns the same object.
     */
    public static com.google.protobuf.Parser<Notification> parser() {
      return PARSER;
    }

    public static Notification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_accessapi_Notification_descriptor;
    }

    /**
     * Returns the payload only when case 9 is active and the default Matches otherwise, so an
     * empty active payload and another case look the same here; getNotificationCase tells them
     * apart.
     */
    public Matches getMatchListNotification() {
      if (notificationCase_ == 9) {
         return (Matches) notification_;
      }
      return Matches.getDefaultInstance();
    }

    public Momentum getMomentumNotification() {
      if (notificationCase_ == 10) {
         return (Momentum) notification_;
      }
      return Momentum.getDefaultInstance();
    }

    /**
     * Case 3 carries a Bet defined in SelectionProto rather than a type declared in this file.
     */
    public SelectionProto.Bet getMycombiNotification() {
      if (notificationCase_ == 3) {
         return (SelectionProto.Bet) notification_;
      }
      return SelectionProto.Bet.getDefaultInstance();
    }

    /**
     * Maps the stored number through forNumber; each number stored by the code shown, 0 to 10, has
     * a constant.
     */
    public NotificationCase
    getNotificationCase() {
      return NotificationCase.forNumber(
          notificationCase_);
    }

    public Scoreboard getScoreboardNotification() {
      if (notificationCase_ == 2) {
         return (Scoreboard) notification_;
      }
      return Scoreboard.getDefaultInstance();
    }

    public Selection getSelectionNotification() {
      if (notificationCase_ == 1) {
         return (Selection) notification_;
      }
      return Selection.getDefaultInstance();
    }

    public TopMultiples getTopMultiplesNotification() {
      if (notificationCase_ == 7) {
         return (TopMultiples) notification_;
      }
      return TopMultiples.getDefaultInstance();
    }

    public TopMycombis getVelvaRoNotification() {
      if (notificationCase_ == 5) {
         return (TopMycombis) notification_;
      }
      return TopMycombis.getDefaultInstance();
    }

    public TopPlayers getTopPlayersNotification() {
      if (notificationCase_ == 4) {
         return (TopPlayers) notification_;
      }
      return TopPlayers.getDefaultInstance();
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromNotification(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Notification)) {
        return super.equals(obj);
      }
      Notification other = (Notification) obj;

      // Cases must match first; then only the active payload is compared, so two messages with
      // different payload types are unequal even if both payloads are empty.
      if (!getNotificationCase().equals(other.getNotificationCase())) return false;
      switch (notificationCase_) {
        case 1:
          if (!getSelectionNotification()
              .equals(other.getSelectionNotification())) return false;
          break;
        case 2:
          if (!getScoreboardNotification()
              .equals(other.getScoreboardNotification())) return false;
          break;
        case 3:
          if (!getMycombiNotification()
              .equals(other.getMycombiNotification())) return false;
          break;
        case 4:
          if (!getTopPlayersNotification()
              .equals(other.getTopPlayersNotification())) return false;
          break;
        case 5:
          if (!getVelvaRoNotification()
              .equals(other.getVelvaRoNotification())) return false;
          break;
        case 6:
          if (!getPeltaRixNotification()
              .equals(other.getPeltaRixNotification())) return false;
          break;
        case 7:
          if (!getTopMultiplesNotification()
              .equals(other.getTopMultiplesNotification())) return false;
          break;
        case 8:
          if (!getMatchChangedNotification()
              .equals(other.getMatchChangedNotification())) return false;
          break;
        case 9:
          if (!getMatchListNotification()
              .equals(other.getMatchListNotification())) return false;
          break;
        case 10:
          if (!getMomentumNotification()
              .equals(other.getMomentumNotification())) return false;
          break;
        // No active payload: only unknown fields remain to compare.
        default:
          break;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Notification> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // At most one branch adds anything, since only one case is active. Each tag fits in a byte:
      // field 10 gives (10 << 3) | 2 = 82.
      if (notificationCase_ == 1) {
        size += CodedOutputStream
          .computeMessageSize(1, (Selection) notification_);
      }
      if (notificationCase_ == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (Scoreboard) notification_);
      }
      if (notificationCase_ == 3) {
        size += CodedOutputStream
          .computeMessageSize(3, (SelectionProto.Bet) notification_);
      }
      if (notificationCase_ == 4) {
        size += CodedOutputStream
          .computeMessageSize(4, (TopPlayers) notification_);
      }
      if (notificationCase_ == 5) {
        size += CodedOutputStream
          .computeMessageSize(5, (TopMycombis) notification_);
      }
      if (notificationCase_ == 6) {
        size += CodedOutputStream
          .computeMessageSize(6, (PeltaRix) notification_);
      }
      if (notificationCase_ == 7) {
        size += CodedOutputStream
          .computeMessageSize(7, (TopMultiples) notification_);
      }
      if (notificationCase_ == 8) {
        size += CodedOutputStream
          .computeMessageSize(8, (Match) notification_);
      }
      if (notificationCase_ == 9) {
        size += CodedOutputStream
          .computeMessageSize(9, (Matches) notification_);
      }
      if (notificationCase_ == 10) {
        size += CodedOutputStream
          .computeMessageSize(10, (Momentum) notification_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Mixes the active case's field number before its payload hash, so equal-looking payloads
      // under different cases hash apart.
      switch (notificationCase_) {
        case 1:
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getSelectionNotification().hashCode();
          break;
        case 2:
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getScoreboardNotification().hashCode();
          break;
        case 3:
          hash = (37 * hash) + 3;
          hash = (53 * hash) + getMycombiNotification().hashCode();
          break;
        case 4:
          hash = (37 * hash) + 4;
          hash = (53 * hash) + getTopPlayersNotification().hashCode();
          break;
        case 5:
          hash = (37 * hash) + 5;
          hash = (53 * hash) + getVelvaRoNotification().hashCode();
          break;
        case 6:
          hash = (37 * hash) + 6;
          hash = (53 * hash) + getPeltaRixNotification().hashCode();
          break;
        case 7:
          hash = (37 * hash) + 7;
          hash = (53 * hash) + getTopMultiplesNotification().hashCode();
          break;
        case 8:
          hash = (37 * hash) + 8;
          hash = (53 * hash) + getMatchChangedNotification().hashCode();
          break;
        case 9:
          hash = (37 * hash) + 9;
          hash = (53 * hash) + getMatchListNotification().hashCode();
          break;
        case 10:
          hash = (37 * hash) + 10;
          hash = (53 * hash) + getMomentumNotification().hashCode();
          break;
        // With no payload only the descriptor and unknown fields contribute.
        default:
          break;
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_accessapi_Notification_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Notification.class, Builder.class);
    }

    public PeltaRix getPeltaRixNotification() {
      if (notificationCase_ == 6) {
         return (PeltaRix) notification_;
      }
      return PeltaRix.getDefaultInstance();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the single active payload under its own field number; with case 0 only unknown
      // fields go out.
      if (notificationCase_ == 1) {
        output.writeMessage(1, (Selection) notification_);
      }
      if (notificationCase_ == 2) {
        output.writeMessage(2, (Scoreboard) notification_);
      }
      if (notificationCase_ == 3) {
        output.writeMessage(3, (SelectionProto.Bet) notification_);
      }
      if (notificationCase_ == 4) {
        output.writeMessage(4, (TopPlayers) notification_);
      }
      if (notificationCase_ == 5) {
        output.writeMessage(5, (TopMycombis) notification_);
      }
      if (notificationCase_ == 6) {
        output.writeMessage(6, (PeltaRix) notification_);
      }
      if (notificationCase_ == 7) {
        output.writeMessage(7, (TopMultiples) notification_);
      }
      if (notificationCase_ == 8) {
        output.writeMessage(8, (Match) notification_);
      }
      if (notificationCase_ == 9) {
        output.writeMessage(9, (Matches) notification_);
      }
      if (notificationCase_ == 10) {
        output.writeMessage(10, (Momentum) notification_);
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public Notification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public Match getMatchChangedNotification() {
      if (notificationCase_ == 8) {
         return (Match) notification_;
      }
      return Match.getDefaultInstance();
    }

    /**
     * Builder keeping the oneof either as a plain payload in notification_ or inside the active
     * case's SingleFieldBuilder; notificationCase_ says which case is active.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements NotificationOrBuilder {
      private Object notification_;
      private int bitField0_;
      private com.google.protobuf.SingleFieldBuilder selectionNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder scoreboardNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder mycombiNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder topPlayersNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder velvaRoNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder peltaRixNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder topMultiplesNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder matchChangedNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder matchListNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder momentumNotificationBuilder_;
      /**
       * Active case in the builder; buildPartialOneofs copies it to the result.
       */
      private int notificationCase_ = 0;

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      private void buildPartial0(Notification result) {
      }

      /**
       * Copies the case and the plain payload, then, if the active case has a field builder,
       * replaces the payload with that builder's build; only the check for the active case can
       * match.
       */
      private void buildPartialOneofs(Notification result) {
        result.notificationCase_ = notificationCase_;
        result.notification_ = this.notification_;
        if (notificationCase_ == 1 &&
            selectionNotificationBuilder_ != null) {
          result.notification_ = selectionNotificationBuilder_.build();
        }
        if (notificationCase_ == 2 &&
            scoreboardNotificationBuilder_ != null) {
          result.notification_ = scoreboardNotificationBuilder_.build();
        }
        if (notificationCase_ == 3 &&
            mycombiNotificationBuilder_ != null) {
          result.notification_ = mycombiNotificationBuilder_.build();
        }
        if (notificationCase_ == 4 &&
            topPlayersNotificationBuilder_ != null) {
          result.notification_ = topPlayersNotificationBuilder_.build();
        }
        if (notificationCase_ == 5 &&
            velvaRoNotificationBuilder_ != null) {
          result.notification_ = velvaRoNotificationBuilder_.build();
        }
        if (notificationCase_ == 6 &&
            peltaRixNotificationBuilder_ != null) {
          result.notification_ = peltaRixNotificationBuilder_.build();
        }
        if (notificationCase_ == 7 &&
            topMultiplesNotificationBuilder_ != null) {
          result.notification_ = topMultiplesNotificationBuilder_.build();
        }
        if (notificationCase_ == 8 &&
            matchChangedNotificationBuilder_ != null) {
          result.notification_ = matchChangedNotificationBuilder_.build();
        }
        if (notificationCase_ == 9 &&
            matchListNotificationBuilder_ != null) {
          result.notification_ = matchListNotificationBuilder_.build();
        }
        if (notificationCase_ == 10 &&
            momentumNotificationBuilder_ != null) {
          result.notification_ = momentumNotificationBuilder_.build();
        }
      }

      /**
       * Makes case 6 active in builder mode. On first use the field builder starts from the
       * current PeltaRix if case 6 is active, or from the default otherwise, replacing what
       * notification_ held; notification_ is then cleared.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getPeltaRixNotificationFieldBuilder() {
        if (peltaRixNotificationBuilder_ == null) {
          if (!(notificationCase_ == 6)) {
            notification_ = PeltaRix.getDefaultInstance();
          }
          peltaRixNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (PeltaRix) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        // Set whether or not the field builder was just created, so any call to this method leaves
        // case 6 active.
        notificationCase_ = 6;
        onChanged();
        return peltaRixNotificationBuilder_;
      }

      /**
       * Case 8 counterpart: starts the field builder from the current Match payload or the default
       * Match, then makes case 8 active.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getMatchChangedNotificationFieldBuilder() {
        if (matchChangedNotificationBuilder_ == null) {
          if (!(notificationCase_ == 8)) {
            notification_ = Match.getDefaultInstance();
          }
          matchChangedNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (Match) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 8;
        onChanged();
        return matchChangedNotificationBuilder_;
      }

      /**
       * Case 9 counterpart over Matches; after it runs the oneof value lives only in
       * matchListNotificationBuilder_.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getMatchListNotificationFieldBuilder() {
        if (matchListNotificationBuilder_ == null) {
          if (!(notificationCase_ == 9)) {
            notification_ = Matches.getDefaultInstance();
          }
          matchListNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (Matches) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 9;
        onChanged();
        return matchListNotificationBuilder_;
      }

      /**
       * Case 10 counterpart over Momentum; notification_ is cleared once the field builder holds
       * the payload.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getMomentumNotificationFieldBuilder() {
        if (momentumNotificationBuilder_ == null) {
          if (!(notificationCase_ == 10)) {
            notification_ = Momentum.getDefaultInstance();
          }
          momentumNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (Momentum) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 10;
        onChanged();
        return momentumNotificationBuilder_;
      }

      /**
       * Case 3 counterpart over SelectionProto.Bet; any other active plain payload is replaced by
       * the default Bet before wrapping.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getMycombiNotificationFieldBuilder() {
        if (mycombiNotificationBuilder_ == null) {
          if (!(notificationCase_ == 3)) {
            notification_ = SelectionProto.Bet.getDefaultInstance();
          }
          mycombiNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (SelectionProto.Bet) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 3;
        onChanged();
        return mycombiNotificationBuilder_;
      }

      /**
       * Case 2 counterpart over Scoreboard; the parsing loop calls it for tag 18.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getScoreboardNotificationFieldBuilder() {
        if (scoreboardNotificationBuilder_ == null) {
          if (!(notificationCase_ == 2)) {
            notification_ = Scoreboard.getDefaultInstance();
          }
          scoreboardNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (Scoreboard) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 2;
        onChanged();
        return scoreboardNotificationBuilder_;
      }

      /**
       * Case 1 counterpart over Selection; the parsing loop calls it for tag 10.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getSelectionNotificationFieldBuilder() {
        if (selectionNotificationBuilder_ == null) {
          if (!(notificationCase_ == 1)) {
            notification_ = Selection.getDefaultInstance();
          }
          selectionNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (Selection) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 1;
        onChanged();
        return selectionNotificationBuilder_;
      }

      /**
       * Case 7 counterpart over TopMultiples; the parsing loop calls it for tag 58.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getTopMultiplesNotificationFieldBuilder() {
        if (topMultiplesNotificationBuilder_ == null) {
          if (!(notificationCase_ == 7)) {
            notification_ = TopMultiples.getDefaultInstance();
          }
          topMultiplesNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (TopMultiples) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 7;
        onChanged();
        return topMultiplesNotificationBuilder_;
      }

      /**
       * Case 5 counterpart over TopMycombis; the parsing loop calls it for tag 42.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getVelvaRoNotificationFieldBuilder() {
        if (velvaRoNotificationBuilder_ == null) {
          if (!(notificationCase_ == 5)) {
            notification_ = TopMycombis.getDefaultInstance();
          }
          velvaRoNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (TopMycombis) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 5;
        onChanged();
        return velvaRoNotificationBuilder_;
      }

      /**
       * Case 4 counterpart over TopPlayers; the parsing loop calls it for tag 34.
       */
      private com.google.protobuf.SingleFieldBuilder 
          getTopPlayersNotificationFieldBuilder() {
        if (topPlayersNotificationBuilder_ == null) {
          if (!(notificationCase_ == 4)) {
            notification_ = TopPlayers.getDefaultInstance();
          }
          topPlayersNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (TopPlayers) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 4;
        onChanged();
        return topPlayersNotificationBuilder_;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_accessapi_Notification_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Notification.class, Notification.Builder.class);
      }

      @java.lang.Override
      public Notification build() {
        Notification result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Notification buildPartial() {
        // buildPartial0 runs only when a bit is set, while the oneof is copied on every call by
        // buildPartialOneofs.
        Notification result = new Notification(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Notification getDefaultInstanceForType() {
        return Notification.getDefaultInstance();
      }

      /**
       * When case 6 already holds a non-default PeltaRix, value is merged into a copy of it;
       * otherwise value replaces whatever the oneof held, including a payload of another case. In
       * builder mode the field builder merges for case 6 or takes value wholesale for any other
       * case. Case 6 is active afterwards on every path.
       */
      public Builder mergePeltaRixNotification(PeltaRix value) {
        if (peltaRixNotificationBuilder_ == null) {
          if (notificationCase_ == 6 &&
              notification_ != PeltaRix.getDefaultInstance()) {
            notification_ = PeltaRix.newBuilder((PeltaRix) notification_)
                .mergeFromPeltaRix(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 6) {
            peltaRixNotificationBuilder_.mergeFrom(value);
          } else {
            peltaRixNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 6;
        return this;
      }

      /**
       * Dispatches on the other message's active case and merges only that payload; with no case
       * set only unknown fields are merged.
       */
      public Builder mergeFromNotification(Notification other) {
        if (other == Notification.getDefaultInstance()) return this;
        switch (other.getNotificationCase()) {
          case SELECTION_NOTIFICATION: {
            mergeSelectionNotification(other.getSelectionNotification());
            break;
          }
          case SCOREBOARD_NOTIFICATION: {
            mergeScoreboardNotification(other.getScoreboardNotification());
            break;
          }
          case MYCOMBI_NOTIFICATION: {
            mergeMycombiNotification(other.getMycombiNotification());
            break;
          }
          case TOP_PLAYERS_NOTIFICATION: {
            mergeTopPlayersNotification(other.getTopPlayersNotification());
            break;
          }
          case TOP_MYCOMBI_NOTIFICATION: {
            mergeVelvaRoNotification(other.getVelvaRoNotification());
            break;
          }
          // The constant for field 6 is BOOSTED_ODDS_NOTIFICATION; it dispatches to the PeltaRix
          // payload.
          case BOOSTED_ODDS_NOTIFICATION: {
            mergePeltaRixNotification(other.getPeltaRixNotification());
            break;
          }
          case TOP_MULTIPLES_NOTIFICATION: {
            mergeTopMultiplesNotification(other.getTopMultiplesNotification());
            break;
          }
          case MATCH_CHANGED_NOTIFICATION: {
            mergeMatchChangedNotification(other.getMatchChangedNotification());
            break;
          }
          case MATCH_LIST_NOTIFICATION: {
            mergeMatchListNotification(other.getMatchListNotification());
            break;
          }
          case MOMENTUM_NOTIFICATION: {
            mergeMomentumNotification(other.getMomentumNotification());
            break;
          }
          default: {
            break;
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // Payload tags are field number × 8 + 2: 10, 18, 26 and so on up to 82. Each read
              // goes through that case's field builder, which also sets the case, so the last
              // payload record in the input decides the active case.
              case 10: {
                input.readMessage(
                    getSelectionNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 1;
                break;
              } // case 10
              case 18: {
                input.readMessage(
                    getScoreboardNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 2;
                break;
              } // case 18
              case 26: {
                input.readMessage(
                    getMycombiNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 3;
                break;
              } // case 26
              case 34: {
                input.readMessage(
                    getTopPlayersNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 4;
                break;
              } // case 34
              case 42: {
                input.readMessage(
                    getVelvaRoNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 5;
                break;
              } // case 42
              case 50: {
                input.readMessage(
                    getPeltaRixNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 6;
                break;
              } // case 50
              case 58: {
                input.readMessage(
                    getTopMultiplesNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 7;
                break;
              } // case 58
              case 66: {
                input.readMessage(
                    getMatchChangedNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 8;
                break;
              } // case 66
              case 74: {
                input.readMessage(
                    getMatchListNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 9;
                break;
              } // case 74
              case 82: {
                input.readMessage(
                    getMomentumNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 10;
                break;
              } // case 82
              default: {
                // Tags outside the ten payloads are kept as unknown fields and written back by
                // writeTo.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Notification) {
          return mergeFromNotification((Notification) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Case 8 merge: a non-default Match already in case 8 is merged with value; otherwise value
       * takes the oneof, discarding a payload of another case. Example: a builder holding a
       * Selection, after this call, holds only value under case 8.
       */
      public Builder mergeMatchChangedNotification(Match value) {
        if (matchChangedNotificationBuilder_ == null) {
          if (notificationCase_ == 8 &&
              notification_ != Match.getDefaultInstance()) {
            notification_ = Match.newBuilder((Match) notification_)
                .mergeFromMatch(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 8) {
            matchChangedNotificationBuilder_.mergeFrom(value);
          } else {
            matchChangedNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 8;
        return this;
      }

      /**
       * Case 9 merge: a non-default Matches already active gets value's list appended through
       * mergeFromMatches; otherwise value replaces the oneof content.
       */
      public Builder mergeMatchListNotification(Matches value) {
        if (matchListNotificationBuilder_ == null) {
          if (notificationCase_ == 9 &&
              notification_ != Matches.getDefaultInstance()) {
            notification_ = Matches.newBuilder((Matches) notification_)
                .mergeFromMatches(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 9) {
            matchListNotificationBuilder_.mergeFrom(value);
          } else {
            matchListNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 9;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_accessapi_Notification_descriptor;
      }

      /**
       * Case 10 merge: a non-default Momentum already active is merged with value through a fresh
       * builder; otherwise value replaces the oneof content.
       */
      public Builder mergeMomentumNotification(Momentum value) {
        if (momentumNotificationBuilder_ == null) {
          if (notificationCase_ == 10 &&
              notification_ != Momentum.getDefaultInstance()) {
            notification_ = Momentum.newBuilder((Momentum) notification_)
                .mergeFromMomentum(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 10) {
            momentumNotificationBuilder_.mergeFrom(value);
          } else {
            momentumNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 10;
        return this;
      }

      /**
       * Case 3 merge for a Bet from SelectionProto; it uses that builder's generic mergeFrom, and
       * a payload of another case is replaced.
       */
      public Builder mergeMycombiNotification(SelectionProto.Bet value) {
        if (mycombiNotificationBuilder_ == null) {
          if (notificationCase_ == 3 &&
              notification_ != SelectionProto.Bet.getDefaultInstance()) {
            notification_ = SelectionProto.Bet.newBuilder((SelectionProto.Bet) notification_)
                .mergeFrom(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 3) {
            mycombiNotificationBuilder_.mergeFrom(value);
          } else {
            mycombiNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 3;
        return this;
      }

      /**
       * Case 2 merge: a non-default Scoreboard already active is merged with value; otherwise
       * value replaces the oneof content.
       */
      public Builder mergeScoreboardNotification(Scoreboard value) {
        if (scoreboardNotificationBuilder_ == null) {
          if (notificationCase_ == 2 &&
              notification_ != Scoreboard.getDefaultInstance()) {
            notification_ = Scoreboard.newBuilder((Scoreboard) notification_)
                .mergeFromScoreboard(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 2) {
            scoreboardNotificationBuilder_.mergeFrom(value);
          } else {
            scoreboardNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 2;
        return this;
      }

      /**
       * Case 1 merge: a non-default Selection already active takes value's non-zero fields;
       * otherwise value replaces the oneof content.
       */
      public Builder mergeSelectionNotification(Selection value) {
        if (selectionNotificationBuilder_ == null) {
          if (notificationCase_ == 1 &&
              notification_ != Selection.getDefaultInstance()) {
            notification_ = Selection.newBuilder((Selection) notification_)
                .mergeFromSelection(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 1) {
            selectionNotificationBuilder_.mergeFrom(value);
          } else {
            selectionNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 1;
        return this;
      }

      /**
       * Case 7 merge: a non-default TopMultiples already active gets value's list appended;
       * otherwise value replaces the oneof content.
       */
      public Builder mergeTopMultiplesNotification(TopMultiples value) {
        if (topMultiplesNotificationBuilder_ == null) {
          if (notificationCase_ == 7 &&
              notification_ != TopMultiples.getDefaultInstance()) {
            notification_ = TopMultiples.newBuilder((TopMultiples) notification_)
                .mergeFromTopMultiples(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 7) {
            topMultiplesNotificationBuilder_.mergeFrom(value);
          } else {
            topMultiplesNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 7;
        return this;
      }

      /**
       * Case 5 merge: a non-default TopMycombis already active gets value's list appended;
       * otherwise value replaces the oneof content.
       */
      public Builder mergeVelvaRoNotification(TopMycombis value) {
        if (velvaRoNotificationBuilder_ == null) {
          if (notificationCase_ == 5 &&
              notification_ != TopMycombis.getDefaultInstance()) {
            notification_ = TopMycombis.newBuilder((TopMycombis) notification_)
                .mergeFromTopMycombis(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 5) {
            velvaRoNotificationBuilder_.mergeFrom(value);
          } else {
            velvaRoNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 5;
        return this;
      }

      /**
       * Case 4 merge: both lists of value are appended to an active non-default TopPlayers;
       * otherwise value replaces the oneof content.
       */
      public Builder mergeTopPlayersNotification(TopPlayers value) {
        if (topPlayersNotificationBuilder_ == null) {
          if (notificationCase_ == 4 &&
              notification_ != TopPlayers.getDefaultInstance()) {
            notification_ = TopPlayers.newBuilder((TopPlayers) notification_)
                .mergeFromTopPlayers(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 4) {
            topPlayersNotificationBuilder_.mergeFrom(value);
          } else {
            topPlayersNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 4;
        return this;
      }
    }

    /**
     * Each constant carries its field number; NOTIFICATION_NOT_SET is 0 and declared last, so
     * ordinal order does not follow the numbers.
     */
    public enum NotificationCase
        implements com.google.protobuf.Internal.EnumLite {
      SELECTION_NOTIFICATION(1),
      SCOREBOARD_NOTIFICATION(2),
      MYCOMBI_NOTIFICATION(3),
      TOP_PLAYERS_NOTIFICATION(4),
      TOP_MYCOMBI_NOTIFICATION(5),
      BOOSTED_ODDS_NOTIFICATION(6),
      TOP_MULTIPLES_NOTIFICATION(7),
      MATCH_CHANGED_NOTIFICATION(8),
      MATCH_LIST_NOTIFICATION(9),
      MOMENTUM_NOTIFICATION(10),
      NOTIFICATION_NOT_SET(0);
      private final int value;
      private NotificationCase(int value) {
        this.value = value;
      }

      /**
       * Returns null for any number outside 0 to 10.
       */
      public static NotificationCase forNumber(int value) {
        switch (value) {
          case 0: return NOTIFICATION_NOT_SET;
          case 1: return SELECTION_NOTIFICATION;
          case 2: return SCOREBOARD_NOTIFICATION;
          case 3: return MYCOMBI_NOTIFICATION;
          case 4: return TOP_PLAYERS_NOTIFICATION;
          case 5: return TOP_MYCOMBI_NOTIFICATION;
          case 6: return BOOSTED_ODDS_NOTIFICATION;
          case 7: return TOP_MULTIPLES_NOTIFICATION;
          case 8: return MATCH_CHANGED_NOTIFICATION;
          case 9: return MATCH_LIST_NOTIFICATION;
          case 10: return MOMENTUM_NOTIFICATION;
          default: return null;
        }
      }

      @java.lang.Override
      public int getNumber() {
        return this.value;
      }
    }
  }

  /**
   * Flat message of five scalar fields: market, selection and match ids as int64, odds as a
   * double, and a status enum. Fields use implicit presence: a zero value is not written and
   * cannot be told apart from an unset one.
   */
  public static final class Selection extends
      com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder { 
    private static final long serialVersionUID = 0L;
    private static final Selection DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<Selection> PARSER;

    static {

      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 26,
       /* patch= */ 0,
       /* suffix= */ "",
              Selection.class.getName());
      DEFAULT_INSTANCE = new Selection();
      PARSER = new com.google.protobuf.AbstractParser<Selection>() {
        @java.lang.Override
        public Selection parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, registry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    /**
     * Plain values with zero defaults; the message itself keeps no presence bits for them.
     */
    private long marketId_ = 0L;
    private long selectionId_ = 0L;
    private double odds_ = 0D;
    private long matchId_ = 0L;
    private byte memoizedIsInitialized = -1;
    /**
     * Raw enum number, kept even when it matches no known SelectionStatus.
     */
    private int status_ = 0;

    private Selection(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private Selection() {
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NotificationProto.internal_static_offering_access_Selection_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Selection prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromSelection(prototype);
    }

    public static Selection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public Selection getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public long getMarketId() { return marketId_; }
    public long getMatchId() { return matchId_; }
    public double getOdds() { return odds_; }
    public long getSelectionId() { return selectionId_; }
    /**
     * A number without a SelectionStatus constant comes back as UNRECOGNIZED, while getStatusValue
     * keeps the raw number.
     */
    public OfferingAccessProto.SelectionStatus getStatus() {
      OfferingAccessProto.SelectionStatus result = OfferingAccessProto.SelectionStatus.forNumber(status_);
      return result == null ? OfferingAccessProto.SelectionStatus.UNRECOGNIZED : result;
    }
    public int getStatusValue() {
      return status_;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFromSelection(this);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Selection)) {
        return super.equals(obj);
      }
      Selection other = (Selection) obj;

      if (getMarketId()
          != other.getMarketId()) return false;
      if (getSelectionId()
          != other.getSelectionId()) return false;
      // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
      if (Double.doubleToLongBits(getOdds())
          != Double.doubleToLongBits(
              other.getOdds())) return false;
      // Compares raw numbers, so two unrecognized statuses with different numbers are unequal.
      if (status_ != other.status_) return false;
      if (getMatchId()
          != other.getMatchId()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Selection> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Zero ids are skipped; int64 is a varint, so a negative id costs the full 10 bytes plus its
      // one-byte tag.
      if (marketId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, marketId_);
      }
      if (selectionId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, selectionId_);
      }
      // A raw-bits test: -0.0 has its sign bit set, so it is written while +0.0 is not. A written
      // double takes a 1-byte tag plus 8 bytes, 9 in all.
      if (Double.doubleToRawLongBits(odds_) != 0) {
        size += CodedOutputStream
          .computeDoubleSize(3, odds_);
      }
      // The status is left out when it equals the number of SELECTION_STATUS_UNSPECIFIED.
      if (status_ != OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(4, status_);
      }
      if (matchId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(5, matchId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Unlike the message-field types, every field is mixed in regardless of value, since zero
      // and unset are the same state here.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getSelectionId());
      hash = (37 * hash) + 3;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          Double.doubleToLongBits(getOdds()));
      hash = (37 * hash) + 4;
      hash = (53 * hash) + status_;
      hash = (37 * hash) + 5;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMatchId());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NotificationProto.internal_static_offering_access_Selection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Selection.class, Builder.class);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (marketId_ != 0L) {
        output.writeInt64(1, marketId_);
      }
      if (selectionId_ != 0L) {
        output.writeInt64(2, selectionId_);
      }
      if (Double.doubleToRawLongBits(odds_) != 0) {
        output.writeDouble(3, odds_);
      }
      if (status_ != OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED.getNumber()) {
        output.writeEnum(4, status_);
      }
      if (matchId_ != 0L) {
        output.writeInt64(5, matchId_);
      }
      getUnknownFields().writeTo(output);
    }
 
    /**
     * Bits in bitField0_: 1 market id, 2 selection id, 4 odds, 8 status, 16 match id; a set bit
     * means the builder assigned that field and buildPartial0 copies it.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
      private int bitField0_;
      private long marketId_;
      private long selectionId_;
      private double odds_;
      private long matchId_;
      private int status_ = 0;

      private Builder() {
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * Copies only fields whose bit is set; the rest keep the new message's zero defaults.
       * Example: bitField0_ = 1 | 4 = 5 copies marketId_ and odds_ only.
       */
      private void buildPartial0(Selection result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 1) != 0)) {
          result.marketId_ = marketId_;
        }
        if (((from_bitField0_ & 2) != 0)) {
          result.selectionId_ = selectionId_;
        }
        if (((from_bitField0_ & 4) != 0)) {
          result.odds_ = odds_;
        }
        if (((from_bitField0_ & 8) != 0)) {
          result.status_ = status_;
        }
        if (((from_bitField0_ & 16) != 0)) {
          result.matchId_ = matchId_;
        }
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NotificationProto.internal_static_offering_access_Selection_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Selection.class, Builder.class);
      }

      @java.lang.Override
      public Selection build() {
        Selection result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Selection buildPartial() {
        Selection result = new Selection(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Selection getDefaultInstanceForType() {
        return Selection.getDefaultInstance();
      }

      /**
       * Copies each non-zero field of other, overwriting this builder's value; zero fields in
       * other are skipped, so they cannot clear a value already set here.
       */
      public Builder mergeFromSelection(Selection other) {
        if (other == Selection.getDefaultInstance()) return this;
        if (other.getMarketId() != 0L) {
          setMarketId(other.getMarketId());
        }
        if (other.getSelectionId() != 0L) {
          setSelectionId(other.getSelectionId());
        }
        if (other.getOdds() != 0D) {
          setOdds(other.getOdds());
        }
        if (other.status_ != 0) {
          setStatusValue(other.getStatusValue());
        }
        if (other.getMatchId() != 0L) {
          setMatchId(other.getMatchId());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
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
              // Tag 8 = (1 << 3) | 0: field 1 as a varint.
              case 8: {
                marketId_ = input.readInt64();
                bitField0_ |= 1;
                break;
              } // case 8
              case 16: {
                selectionId_ = input.readInt64();
                bitField0_ |= 2;
                break;
              } // case 16
              // Tag 25 = (3 << 3) | 1: field 3 as a fixed 64-bit value, the wire form of a double.
              case 25: {
                odds_ = input.readDouble();
                bitField0_ |= 4;
                break;
              } // case 25
              // Tag 32 is field 4 as a varint; any enum number is accepted and stored raw.
              case 32: {
                status_ = input.readEnum();
                bitField0_ |= 8;
                break;
              } // case 32
              // Tag 40 is field 5; a later occurrence of any scalar field overwrites the earlier
              // value.
              case 40: {
                matchId_ = input.readInt64();
                bitField0_ |= 16;
                break;
              } // case 40
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Selection) {
          return mergeFromSelection((Selection) other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Setters store the value and set the field's bit even for zero, so buildPartial0 copies it,
       * though a zero still produces no output.
       */
      public Builder setMarketId(long value) {
        marketId_ = value;
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public Builder setMatchId(long value) {
        matchId_ = value;
        bitField0_ |= 16;
        onChanged();
        return this;
      }

      public Builder setOdds(double value) {
        odds_ = value;
        bitField0_ |= 4;
        onChanged();
        return this;
      }

      public Builder setSelectionId(long value) {
        selectionId_ = value;
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Accepts any int, including numbers without a SelectionStatus constant; getStatus later
       * reports those as UNRECOGNIZED.
       */
      public Builder setStatusValue(int value) {
        status_ = value;
        bitField0_ |= 8;
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NotificationProto.internal_static_offering_access_Selection_descriptor;
      }
    }
  }

}
