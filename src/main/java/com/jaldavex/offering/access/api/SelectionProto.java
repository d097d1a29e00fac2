/*
 * Defines the Protocol Buffers messages for selection requests and replies and builds their shared
 * schema: the outer static initializer parses embedded descriptor data against two dependency
 * schemas and stores one descriptor and reflective accessor table per message, which every nested
 * class fetches through package-private getters. Builders collect values and mark set fields in
 * bit words, and buildPartial copies only marked values into a new message whose values stay
 * fixed. Each static parser feeds a CodedInputStream into a fresh builder's mergeFrom. A Request
 * carries Match entries of SelectionIds; a Response holds either a SelectionGroup or
 * Notifications, whose entries each hold a SelectionNotification or a Bet.
 */
package com.jaldavex.offering.access.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.RuntimeVersion;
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.jaldavex.offering.access.api.AccessApiProto.ErrorInfo;
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the holder of static schema state and as the namespace for the nested message classes;
 * being abstract, it cannot be instantiated directly, and its static initializer must finish
 * before any nested message can report a descriptor.
 */
public abstract class SelectionProto {

    /**
     * Implemented by ComboSelection and its Builder, both of which answer getContext with their
     * error value: the stored ErrorInfo, or the ErrorInfo default instance when none is held.
     * hasContext reports the presence bit rather than comparing the value, so an empty error can
     * still count as present.
     */
    public interface SelectionOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        AccessApiProto.ErrorInfo getContext();

        boolean hasContext();
    }

    /**
     * Assigned once by the static initializer and then returned by getDescriptor; it is not final,
     * so code that reads it before that assignment sees null.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Each descriptor and accessor-table pair below belongs to one message type and is filled from
     * the file descriptor's message list by position, so the pairs are only usable once the static
     * initializer has run to its end.
     */
    private static final Descriptors.Descriptor
            requestDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            requestFieldAccessorTable;
    private static final Descriptors.Descriptor
            responseDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            responseFieldAccessorTable;
    private static final Descriptors.Descriptor
            notificationsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            notificationsFieldAccessorTable;
    private static final Descriptors.Descriptor
            notificationDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            notificationFieldAccessorTable;
    private static final Descriptors.Descriptor
            selectionNotificationDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            selectionNotificationFieldAccessorTable;
    private static final Descriptors.Descriptor
            mycombiNotificationDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            mycombiNotificationFieldAccessorTable;
    private static final Descriptors.Descriptor
            matchSelectionsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            matchSelectionsFieldAccessorTable;
    private static final Descriptors.Descriptor
            selectionKeyDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            selectionKeyFieldAccessorTable;
    private static final Descriptors.Descriptor
            selectionsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            selectionsFieldAccessorTable;
    private static final Descriptors.Descriptor
            selectionDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            selectionFieldAccessorTable;
    private static final Descriptors.Descriptor
            selectionDetailDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            selectionDetailFieldAccessorTable;
    private static final Descriptors.Descriptor
            oddsResponseDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            oddsResponseFieldAccessorTable;

    // Builds the file descriptor, then one field accessor table per message type, in declaration order.
    static {
        // Stops class initialization with an exception when the protobuf runtime on the classpath
        // cannot serve code written against version 4.26.0; because it runs first, no descriptor
        // is ever built on a runtime that fails this check.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SelectionProto.class.getName());
        // Serialized schema split into string literals that are joined back together;
        // internalBuildGeneratedFileFrom parses these exact bytes, so any edit must keep the text
        // a valid encoding of the schema or class initialization fails.
        String[] descriptorData = {"\n\033firstcommit/selection.proto\022\021offering." +
      "jalvedor\032!firstcommit/offering_access.pr" +
      "oto\032\020access_api.proto\"P\n\007Request\0223\n\007payl" +
      "oad\030\001 \003(\0132\".offering.jalvedor.MatchSelec" +
      "tions\022\020\n\010language\030\002 \001(\t\"\203\001\n\010Response\0220\n\007" +
      "payload\030\001 \001(\0132\035.offering.jalvedor.Select" +
      "ionsH\000\0229\n\rnotifications\030\002 \001(\0132 .offering" +
      ".jalvedor.NotificationsH\000B\n\n\010response\"G\n" +
      "\rNotifications\0226\n\rnotifications\030\001 \003(\0132\037." +
      "offering.jalvedor.Notification\"\242\001\n\014Notif" +
      "ication\022J\n\026selection_notification\030\001 \001(\0132" +
      "(.offering.jalvedor.SelectionNotificatio" +
      "nH\000\0226\n\024mycombi_notification\030\002 \001(\0132\026.offe" +
      "ring.jalvedor.BetH\000B\016\n\014notification\"\243\001\n\025" +
      "SelectionNotification\022\021\n\tmarket_id\030\001 \001(\003" +
      "\022\024\n\014selection_id\030\002 \001(\003\022\014\n\004odds\030\003 \001(\001\0220\n\006" +
      "status\030\004 \001(\0162 .offering.access.Selection" +
      "Status\022\020\n\010match_id\030\005 \001(\003\022\017\n\007is_live\030\006 \001(" +
      "\010\"\240\001\n\003Bet\022\020\n\010match_id\030\001 \001(\003\022\021\n\004odds\030\002 \001(" +
      "\001H\000\210\001\001\0220\n\nselections\030\003 \003(\0132\034.offering.ja" +
      "lvedor.Selection\022-\n\005error\030\004 \001(\0132\036.offeri" +
      "ng.access.api.ErrorInfo\022\n\n\002id\030\005 \001(\tB\007\n\005_" +
      "odds\"X\n\017MatchSelections\022\020\n\010match_id\030\001 \001(" +
      "\003\0223\n\nselections\030\002 \003(\0132\037.offering.jalvedo" +
      "r.SelectionKey\"7\n\014SelectionKey\022\024\n\014select" +
      "ion_id\030\001 \001(\003\022\021\n\tmarket_id\030\002 \001(\003\"\272\001\n\nSele" +
      "ctions\0220\n\nselections\030\001 \003(\0132\034.offering.ja" +
      "lvedor.Selection\0229\n\020combo_selections\030\002 \003" +
      "(\0132\037.offering.jalvedor.OddsResponse\022?\n\023s" +
      "uggested_selection\030\003 \003(\0132\".offering.jalv" +
      "edor.SelectionDetail\"\337\002\n\tSelection\022\020\n\010ma" +
      "tch_id\030\001 \001(\003\022\021\n\tmarket_id\030\002 \001(\003\022\024\n\014selec" +
      "tion_id\030\003 \001(\003\022\021\n\004odds\030\004 \001(\001H\000\210\001\001\0220\n\006stat" +
      "us\030\005 \001(\0162 .offering.access.SelectionStat" +
      "us\022\022\n\nis_boosted\030\006 \001(\010\022\017\n\007is_live\030\007 \001(\010\022" +
      "\026\n\016is_cashoutable\030\010 \001(\010\022\031\n\021is_eligible_b" +
      "oost\030\t \001(\010\022\037\n\022super_sub_duration\030\n \001(\005H\001" +
      "\210\001\001\022\014\n\004keys\030\013 \003(\t\022\026\n\016is_single_only\030\014 \001(" +
      "\010\022\023\n\013market_name\030\r \001(\tB\007\n\005_oddsB\025\n\023_supe" +
      "r_sub_duration\"\275\002\n\017SelectionDetail\022/\n\tse" +
      "lection\030\001 \001(\0132\034.offering.jalvedor.Select" +
      "ion\022\023\n\013market_name\030\002 \001(\t\022\026\n\016selection_na" +
      "me\030\003 \001(\t\022\022\n\nsport_code\030\004 \001(\t\022\026\n\016competit" +
      "ion_id\030\005 \001(\003\022\026\n\016is_cashoutable\030\006 \001(\010\022\031\n\021" +
      "is_eligible_boost\030\007 \001(\010\022#\n\026is_pelladex_c" +
      "ompatible\030\010 \001(\010H\000\210\001\001\022\023\n\013is_outright\030\t \001(" +
      "\010\022\014\n\004keys\030\n \003(\t\022\n\n\002id\030\013 \001(\tB\031\n\027_is_pella" +
      "dex_compatible\"\251\001\n\014OddsResponse\022\020\n\010match" +
      "_id\030\001 \001(\003\022\021\n\004odds\030\002 \001(\001H\000\210\001\001\0220\n\nselectio" +
      "ns\030\003 \003(\0132\034.offering.jalvedor.Selection\022-" +
      "\n\005error\030\004 \001(\0132\036.offering.access.api.Erro" +
      "rInfo\022\n\n\002id\030\005 \001(\tB\007\n\005_oddsB2\n com.jaldav" +
      "ex.offering.access.apiB\016SelectionProtob\006" +
      "proto3"};
        // Calling getDescriptor on both dependencies forces their classes to initialize first, so
        // the types this schema refers to, such as the selection status enum and ErrorInfo, can be
        // resolved while this descriptor is linked.
        Descriptors.FileDescriptor[] dependencies =
            {OfferingAccessProto.getDescriptor(), AccessApiProto.getDescriptor()};

        // Parses the joined strings into a FileDescriptor and cross-links it with the
        // dependencies; a type referenced in the data but absent from the dependency array would
        // make this call throw during class initialization.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        // Indices follow the order in which messages appear in the schema, 0 through 11; the index
        // chosen for each slot decides which message every nested class later reports as its
        // descriptor.
        Descriptors.Descriptor root = getDescriptor().getMessageTypes().get(0);
        requestDescriptor = root;
        // FieldAccessorTable pairs each name with a schema field in order and later finds
        // accessors by reflection, looking up methods such as getPayloadList and getLanguage;
        // renaming those methods breaks reflective access without breaking compilation.
        String[] requestNames = {"Payload", "Language"};
        requestFieldAccessorTable =
              new com.google.protobuf.GeneratedMessage.FieldAccessorTable(requestDescriptor, requestNames);

        root = getDescriptor().getMessageTypes().get(1);
        responseDescriptor = root;
        // The third name, Response, stands for the oneof rather than a field, so the table can
        // back getResponseCase; the notification table below follows the same pattern with
        // Notification as its last name.
        String[] responseNames = {"Payload", "Notifications", "Response"};
        responseFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(responseDescriptor, responseNames);

        root = getDescriptor().getMessageTypes().get(2);
        notificationsDescriptor = root;
        String[] notificationsNames = {"Notifications"};
        notificationsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(notificationsDescriptor, notificationsNames);

        root = getDescriptor().getMessageTypes().get(3);
        notificationDescriptor = root;
        String[] notificationNames = {"SelectionNotification", "MycombiNotification", "Notification"};
        notificationFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(notificationDescriptor, notificationNames);

        // Index 4 holds the notification about one selection; its six names give reflection the
        // accessors for market, selection, odds, status, match and live flag in schema field
        // order.
        root = getDescriptor().getMessageTypes().get(4);
        selectionNotificationDescriptor = root;
        String[] selectionNotificationNames = {"MarketId", "SelectionId", "Odds", "Status", "MatchId", "IsLive"};
        selectionNotificationFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(selectionNotificationDescriptor, selectionNotificationNames);

        // Index 5 backs the Bet class, while index 11 further down has the same five accessor
        // names and backs ComboSelection; the two types share a field layout but keep separate
        // descriptors.
        root = getDescriptor().getMessageTypes().get(5);
        mycombiNotificationDescriptor = root;
        String[] mycombiNotificationNames = {"MatchId", "Odds", "Selections", "Error", "Id"};
        mycombiNotificationFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(mycombiNotificationDescriptor, mycombiNotificationNames);

        // Index 6 backs Match, index 7 backs SelectionIds and index 8 backs SelectionGroup; each
        // class names its slot through the getters below, so swapping indices here would bind a
        // class to another message's schema without any compile error.
        root = getDescriptor().getMessageTypes().get(6);
        matchSelectionsDescriptor = root;
        String[] matchSelectionsNames = {"MatchId", "Selections"};
        matchSelectionsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(matchSelectionsDescriptor, matchSelectionsNames);

        root = getDescriptor().getMessageTypes().get(7);
        selectionKeyDescriptor = root;
        String[] selectionKeyNames = {"SelectionId", "MarketId"};
        selectionKeyFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(selectionKeyDescriptor, selectionKeyNames);

        root = getDescriptor().getMessageTypes().get(8);
        selectionsDescriptor = root;
        String[] selectionsNames = {"Selections", "ComboSelections", "SuggestedSelection"};
        selectionsFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(selectionsDescriptor, selectionsNames);

        root = getDescriptor().getMessageTypes().get(9);
        selectionDescriptor = root;
        // Thirteen names for the thirteen fields of Selection, in field-number order; of these,
        // the class offers has-methods only for Odds and SuperSubDuration, which it tracks in its
        // own bit word.
        String[] selectionNames = {"MatchId", "MarketId", "SelectionId", "Odds", "Status", "IsBoosted", "IsLive", "IsCashoutable", "IsEligibleBoost", "SuperSubDuration", "Keys", "IsSingleOnly", "MarketName"};
        selectionFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(selectionDescriptor, selectionNames);

        root = getDescriptor().getMessageTypes().get(10);
        selectionDetailDescriptor = root;
        // Index 10 backs SelectionDetails, whose first field is itself a Selection message, so
        // reflective reads of a SelectionDetails also rely on the Selection table built above.
        String[] selectionDetailNames = {"Selection", "MarketName", "SelectionName", "SportCode", "CompetitionId", "IsCashoutable", "IsEligibleBoost", "IsPelladexCompatible", "IsOutright", "Keys", "Id"};
        selectionDetailFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(selectionDetailDescriptor, selectionDetailNames);

        root = getDescriptor().getMessageTypes().get(11);
        oddsResponseDescriptor = root;
        String[] oddsResponseNames = {"MatchId", "Odds", "Selections", "Error", "Id"};
        oddsResponseFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(oddsResponseDescriptor, oddsResponseNames);

        // Resolves feature settings for every element of the file and freezes them, after all
        // accessor tables exist; it must follow internalBuildGeneratedFileFrom because it works on
        // the built descriptor.
        descriptor.resolveAllFeaturesImmutable();
        // Touches both dependency descriptors once more after resolution; the returned values are
        // discarded, so the only effect is making sure those classes are initialized.
        OfferingAccessProto.getDescriptor();
        AccessApiProto.getDescriptor();
    }

    /**
     * Package-private accessors that nested message and builder classes call to reach their
     * schema; each returns the static field set by the initializer, and calling one from another
     * class first triggers that initializer.
     */
    static Descriptors.Descriptor getNotificationDescriptor() { return notificationDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getNotificationFieldAccessorTable() { return notificationFieldAccessorTable; }
    static Descriptors.Descriptor getSelectionKeyDescriptor() { return selectionKeyDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSelectionKeyFieldAccessorTable() { return selectionKeyFieldAccessorTable; }
    static Descriptors.Descriptor getMatchSelectionsDescriptor() { return matchSelectionsDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getMatchSelectionsFieldAccessorTable() { return matchSelectionsFieldAccessorTable; }
    static Descriptors.Descriptor getSelectionsDescriptor() { return selectionsDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSelectionsFieldAccessorTable() { return selectionsFieldAccessorTable; }
    static Descriptors.Descriptor getSelectionDescriptor() { return selectionDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSelectionFieldAccessorTable() { return selectionFieldAccessorTable; }
    static Descriptors.Descriptor getRequestDescriptor() { return requestDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getRequestFieldAccessorTable() { return requestFieldAccessorTable; }
    static Descriptors.Descriptor getResponseDescriptor() { return responseDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getResponseFieldAccessorTable() { return responseFieldAccessorTable; }
    static Descriptors.Descriptor getSelectionDetailDescriptor() { return selectionDetailDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSelectionDetailFieldAccessorTable() { return selectionDetailFieldAccessorTable; }
    static Descriptors.Descriptor getOddsResponseDescriptor() { return oddsResponseDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getOddsResponseFieldAccessorTable() { return oddsResponseFieldAccessorTable; }
    static Descriptors.Descriptor getNotificationsDescriptor() { return notificationsDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getNotificationsFieldAccessorTable() { return notificationsFieldAccessorTable; }
    static Descriptors.Descriptor getSelectionNotificationDescriptor() { return selectionNotificationDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSelectionNotificationFieldAccessorTable() { return selectionNotificationFieldAccessorTable; }
    static Descriptors.Descriptor getMycombiNotificationDescriptor() { return mycombiNotificationDescriptor; }
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable getMycombiNotificationFieldAccessorTable() { return mycombiNotificationFieldAccessorTable; }

    /**
     * Returns the linked file descriptor from which all twelve message descriptors above were
     * taken by index.
     */
    public static Descriptors.FileDescriptor getDescriptor() { return descriptor; }

    /**
     * Message whose schema is the descriptor at index 11, holding a match id, optional odds, a
     * list of Selection messages, an optional ErrorInfo and a string id; it answers the
     * SelectionOrBuilder context methods with the ErrorInfo field and is created through its
     * Builder or read through PARSER.
     */
    public static final class ComboSelection extends com.google.protobuf.GeneratedMessage implements SelectionOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Message presence bits, set by the builder's buildPartial0: 1 means odds was set, 2 means
         * an ErrorInfo is present; matchId, selections and id have no bit and count as absent when
         * zero or empty.
         */
        private int bitField0_;
        private long matchId_ = 0;
        private double odds_ = 0D;
        /**
         * Holds an empty list, the builder's list wrapped unmodifiable, a list built by a repeated
         * field builder, or another message's list borrowed during merge; buildPartial1 always
         * assigns it, so it is not null once buildPartial returns.
         */
        private List<Selection> selections_;
        private AccessApiProto.ErrorInfo error_;
        /**
         * Declared as Object so it can hold a String or a ByteString; volatile so a String cached
         * by getId is seen by other threads reading the same message.
         */
        private volatile Object id_ = "";
        /**
         * Tri-state cache for isInitialized: -1 not yet checked, 0 known false, 1 known true; both
         * constructors start it at -1.
         */
        private byte memoizedIsInitialized;
        /**
         * Shared empty message built in the static block; newBuilder and toBuilder compare against
         * it by identity to skip copying.
         */
        private static final ComboSelection DEFAULT_INSTANCE;
        /**
         * Raw Parser type, so parser() hands it out as Parser of ComboSelection through an
         * unchecked conversion.
         */
        private static final com.google.protobuf.Parser PARSER;

        public static final Descriptors.Descriptor getDescriptor() {
            return SelectionProto.getOddsResponseDescriptor();
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized resolves the reflective accessors for both this
            // class and its Builder on first use; later calls reuse the resolved table.
            return SelectionProto.getOddsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(ComboSelection.class, ComboSelection.Builder.class);
        }

        public long getMatchId() {
            return this.matchId_;
        }

        /**
         * Odds has explicit presence, so a stored 0.0 is still reported and written when bit 1 is
         * set, unlike matchId, where 0 and unset cannot be told apart.
         */
        public boolean hasOdds() {
            return (this.bitField0_ & 1) != 0;
        }

        public double getOdds() {
            return this.odds_;
        }

        /**
         * Returns the stored list itself without copying; lists frozen by the builder reject
         * changes with UnsupportedOperationException.
         */
        public List<Selection> getSelectionsList() {
            return this.selections_;
        }

        public int getSelectionsCount() {
            return this.selections_.size();
        }

        @Override
        public boolean hasContext() {
            // Reports message bit 2, which buildPartial0 sets when the builder's bit 8 was on; an
            // ErrorInfo equal to its default still counts as present.
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public AccessApiProto.ErrorInfo getContext() {
            // Never returns null: an absent error reads as the ErrorInfo default instance, so
            // callers must use hasContext to tell absence from an empty error.
            return this.error_ == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : this.error_;
        }

        /**
         * When the field holds bytes, the first call decodes them as UTF-8 and replaces the field
         * with the resulting String, so later calls return the cached value without decoding
         * again.
         */
        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) ref;
                String value = bytes.toStringUtf8();
                this.id_ = value;
                return value;
            }
        }

        /**
         * No field of this message is required, and nothing in this class stores 0 in the cache,
         * so the first call caches 1 and every call returns true.
         */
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
         * Writes fields in ascending number order, 1 to 5, then the unknown fields kept from
         * parsing; the checks match getSerializedSize so the computed byte count agrees with what
         * is written.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // matchId has no presence bit, so 0 cannot be told from unset and is not written; a
            // reader sees 0 either way.
            if (this.matchId_ != 0L) {
                output.writeInt64(1, this.matchId_);
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeDouble(2, this.odds_);
            }

            int index;
            // Each Selection is written as its own length-delimited record under field 3, in list
            // order, so a reader appends them back in the same order.
            for (index = 0; index < this.selections_.size(); ++index) {
                output.writeMessage(3, this.selections_.get(index));
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(4, this.getContext());
            }

            // isStringEmpty accepts both String and ByteString, so the check works before or after
            // getId has cached a decoded value.
            if (!isStringEmpty(this.id_)) {
                writeString(output, 5, this.id_);
            }

            // Unknown fields collected during parsing are written back, so fields this schema does
            // not know pass through a read and write unchanged.
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Cached in memoizedSize, which starts at -1; field values cannot change after build, so
         * the cache stays valid. Example: matchId 7 with odds set and nothing else gives 2 bytes
         * (tag plus varint) and 9 bytes (tag plus 8-byte double), 11 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.matchId_ != 0L) {
                    size = 0 + CodedOutputStream.computeInt64Size(1, this.matchId_);
                }

                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeDoubleSize(2, this.odds_);
                }

                for (int i = 0; i < this.selections_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(3, this.selections_.get(i));
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(4, this.getContext());
                }

                if (!isStringEmpty(this.id_)) {
                    size += computeStringSize(5, this.id_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares fields in the same order as writeTo; for odds and error the presence flags must
         * match first, and the values are compared only when present.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof ComboSelection)) {
                // A non-ComboSelection argument falls back to the generic message comparison
                // inherited from the superclass.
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
                    return !this.getUnknownFields().equals(other.getUnknownFields()) ? false : true;
                }
            }
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed; a message whose hash really
         * comes out 0 is recomputed on each call but always yields the same value.
         */
        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                // Starts from 41 and folds in the descriptor hash; each field then contributes 37
                // times the running hash plus its field number, followed by 53 times that plus its
                // value hash.
                hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                // Internal.hashLong folds the high and low 32 bits with XOR, so matchId 5
                // contributes 5; this field is mixed in even when it is 0.
                hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getMatchId());
                if (this.hasOdds()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getOdds()));
                }

                // The list is mixed in only when non-empty, so an empty list leaves the hash as if
                // the field were absent, consistent with equals.
                if (this.getSelectionsCount() > 0) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getSelectionsList().hashCode();
                }

                if (this.hasContext()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getContext().hashCode();
                }

                // id is mixed in even when empty; an empty id then contributes its field-number
                // step and the empty string's hash of 0.
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getId().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Goes through DEFAULT_INSTANCE.toBuilder, which returns a fresh empty Builder without
         * merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // For any message other than the default instance, the new builder starts with this
            // message's values merged in, borrowing its selections list until the builder changes
            // it.
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            // Used by the runtime when this message is edited as a nested field of a parent
            // builder, so changes in the child are reported to the parent.
            return new Builder(parent);
        }

        public static ComboSelection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ComboSelection> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser getParserForType() {
            return PARSER;
        }

        @Override
        public ComboSelection getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Field values are not taken from the builder here; buildPartial copies them in afterwards
         * through the assign helpers.
         */
        private ComboSelection(com.google.protobuf.GeneratedMessage.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Called only to create DEFAULT_INSTANCE; an empty list and empty id keep the default's
         * getters from returning null.
         */
        private ComboSelection() {
            this.memoizedIsInitialized = -1;
            this.selections_ = Collections.emptyList();
            this.id_ = "";
        }

        /**
         * These helpers let Builder write the private fields of a new message during buildPartial;
         * they do no checks and change presence only through assignBitField0.
         */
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

        /**
         * Replaces the whole presence word, so callers must OR in their new bits themselves, as
         * buildPartial0 does.
         */
        static void assignBitField0(ComboSelection message, int value) {
            message.bitField0_ = value;
        }

        static int bitField0Of(ComboSelection message) {
            return message.bitField0_;
        }

        /**
         * Returns the raw field, String or ByteString, so a merge can copy it without decoding.
         */
        static Object idOf(ComboSelection message) {
            return message.id_;
        }

        static List selectionsOf(ComboSelection message) {
            return message.selections_;
        }

        /**
         * Both read GeneratedMessage.alwaysUseFieldBuilders; when it is true, builders create
         * their field builders eagerly and merges keep them, otherwise plain fields are used until
         * a nested builder is requested.
         */
        static boolean alwaysUseFieldBuildersForInit() {
            return com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders;
        }

        static boolean alwaysUseFieldBuildersForMerge() {
            return com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders;
        }

        static {
            // Checked when ComboSelection itself initializes, before the default instance and
            // parser are created.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", ComboSelection.class.getName());
            DEFAULT_INSTANCE = new ComboSelection();
            // Parser that fills a fresh Builder from the stream and returns buildPartial, so unset
            // fields keep their defaults and no required-field check runs.
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public ComboSelection parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = ComboSelection.newBuilder();

                    try {
                        // The parse call declares no checked exception; this keeps the catch clauses below legal.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Reads until end of input or an end-group tag; on failure the builder
                        // still holds the fields read so far, which the handlers below attach to
                        // the exception.
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches what was read before the failure, so a caller can inspect the
                        // partial message through the exception.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // UninitializedMessageException is converted to the exception type that
                        // parsers declare.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Other I/O errors are wrapped, so callers only ever see
                        // InvalidProtocolBufferException from this parser.
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    // buildPartial skips the isInitialized check; with no required fields that
                    // check could not fail anyway.
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Mutable counterpart of ComboSelection. Its bits differ from the message's: 1 matchId, 2
         * odds, 4 selections list is a private mutable copy, 8 error present, 16 id set;
         * buildPartial translates 2 and 8 into message bits 1 and 2.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SelectionOrBuilder {
            private int bitField0;
            private long matchId;
            private double odds;
            private List<Selection> selections;
            /**
             * When non-null it owns the selections and the plain list is null, so code must check
             * which of the two is active before touching the list.
             */
            private com.google.protobuf.RepeatedFieldBuilder selectionsBuilder;
            private AccessApiProto.ErrorInfo error;
            /**
             * Same ownership rule for the ErrorInfo: once this exists, error is null and the value
             * lives inside the field builder.
             */
            private com.google.protobuf.SingleFieldBuilder errorBuilder;
            private Object id;

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SelectionProto.getOddsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(ComboSelection.class, ComboSelection.Builder.class);
            }

            /**
             * Starts with the shared empty list, so the first add copies it into an ArrayList
             * through ensureSelectionsIsMutable.
             */
            private Builder() {
                this.selections = Collections.emptyList();
                this.id = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);
                this.selections = Collections.emptyList();
                this.id = "";
                this.maybeForceBuilderInitialization();
            }

            /**
             * With the global flag on, both field builders are created right away, so every later
             * access takes the field-builder path.
             */
            private void maybeForceBuilderInitialization() {
                if (ComboSelection.alwaysUseFieldBuildersForInit()) {
                    this.getSelectionsFieldBuilder();
                    this.getErrorFieldBuilder();
                }

            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SelectionProto.getOddsResponseDescriptor();
            }

            @Override
            public ComboSelection getDefaultInstanceForType() {
                return ComboSelection.getDefaultInstance();
            }

            /**
             * Builds, then checks isInitialized; the message has no required fields, so the
             * exception branch is not reached.
             */
            @Override
            public ComboSelection build() {
                ComboSelection result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * The repeated field goes first because buildPartial1 may clear bit 4; scalar copying
             * runs only when some bit remains. Example: a builder that only added selections has
             * bitField0 4, buildPartial1 freezes the list and clears the bit to 0, and
             * buildPartial0 is skipped.
             */
            @Override
            public ComboSelection buildPartial() {
                ComboSelection result = new ComboSelection(this);
                this.buildPartial1(result);
                if (this.bitField0 != 0) {
                    this.buildPartial0(result);
                }

                // onBuilt records that the current state has been handed out, so the next change
                // notifies a parent builder again.
                this.onBuilt();
                return result;
            }

            /**
             * Only odds and error carry presence into the message; matchId and id are copied when
             * set but leave no bit, since the message tells them apart by value. Example: builder
             * bits 2 and 8, value 10, become message bits 1 and 2, value 3.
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
                    com.google.protobuf.SingleFieldBuilder fieldBuilder = this.errorBuilder;
                    // With a field builder the ErrorInfo is built from it; otherwise the stored
                    // value is passed on as is.
                    ComboSelection.assignError(result, fieldBuilder == null ? this.error : (AccessApiProto.ErrorInfo) fieldBuilder.build());
                    toBits |= 2;
                }

                if ((fromBits & 16) != 0) {
                    ComboSelection.assignId(result, this.id);
                }

                // ORs into the bits already on the new message, which start at 0, so the result
                // holds exactly the translated bits.
                ComboSelection.assignBitField0(result, ComboSelection.bitField0Of(result) | toBits);
            }

            /**
             * Freezing the list and clearing bit 4 lets the new message and the builder share the
             * list; the builder's next change then copies it instead of altering the message.
             */
            private void buildPartial1(ComboSelection result) {
                if (this.selectionsBuilder == null) {
                    if ((this.bitField0 & 4) != 0) {
                        this.selections = Collections.unmodifiableList(this.selections);
                        this.bitField0 &= -5;
                    }

                    ComboSelection.assignSelections(result, this.selections);
                } else {
                    // The field builder produces a fresh unmodifiable list of built Selection
                    // messages.
                    ComboSelection.assignSelections(result, this.selectionsBuilder.build());
                }

            }

            /**
             * Messages of another type go through the generic reflective merge, which matches
             * fields by descriptor.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof ComboSelection) {
                    return this.mergeFrom((ComboSelection) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }



            /**
             * Merge rules: matchId and id overwrite only when non-default in the other message,
             * odds overwrites whenever present, selections append, the error merges field by
             * field, and unknown fields are combined.
             */
            public Builder mergeFrom(ComboSelection other) {
                if (other == ComboSelection.getDefaultInstance()) {
                    return this;
                } else {
                    // matchId 0 in the other message is skipped, so a merge cannot reset a match
                    // id to 0.
                    if (other.getMatchId() != 0L) {
                        this.setMatchId(other.getMatchId());
                    }

                    if (other.hasOdds()) {
                        this.setOdds(other.getOdds());
                    }

                    if (this.selectionsBuilder == null) {
                        if (!ComboSelection.selectionsOf(other).isEmpty()) {
                            // With an empty own list the other message's list is taken by
                            // reference and bit 4 is cleared; the first later change copies it, so
                            // the other message is never altered through this builder.
                            if (this.selections.isEmpty()) {
                                this.selections = ComboSelection.selectionsOf(other);
                                this.bitField0 &= -5;
                            } else {
                                // Both lists have elements, so the own list is made a private
                                // ArrayList first and the other's elements are appended after the
                                // existing ones.
                                this.ensureSelectionsIsMutable();
                                this.selections.addAll(ComboSelection.selectionsOf(other));
                            }

                            this.onChanged();
                        }
                    } else if (!ComboSelection.selectionsOf(other).isEmpty()) {
                        // An empty field builder is thrown away and the other list adopted as in
                        // the plain case; the field builder is recreated only when the global flag
                        // demands it.
                        if (this.selectionsBuilder.isEmpty()) {
                            this.selectionsBuilder.dispose();
                            this.selectionsBuilder = null;
                            this.selections = ComboSelection.selectionsOf(other);
                            this.bitField0 &= -5;
                            this.selectionsBuilder = ComboSelection.alwaysUseFieldBuildersForMerge() ? this.getSelectionsFieldBuilder() : null;
                        } else {
                            // A non-empty field builder keeps its elements and appends the other
                            // list's messages.
                            this.selectionsBuilder.addAllMessages(ComboSelection.selectionsOf(other));
                        }
                    }

                    if (other.hasContext()) {
                        // Merges rather than replaces, so fields set in the other ErrorInfo
                        // override while the rest of the held error is kept.
                        this.mergeError(other.getContext());
                    }

                    // The emptiness test just decoded and cached the other message's id, so the
                    // raw value copied below is a String; only non-empty ids overwrite.
                    if (!other.getId().isEmpty()) {
                        this.id = ComboSelection.idOf(other);
                        this.bitField0 |= 16;
                        this.onChanged();
                    }

                    // Unknown fields from the other message are merged into this builder's set.
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }



            /**
             * Reads tag after tag, where a tag is field number times 8 plus wire type: 8 is field
             * 1 as varint, 17 field 2 as 64-bit, and 26, 34 and 42 are fields 3 to 5 as
             * length-delimited records. Scalars seen twice overwrite, messages merge or append.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                // A null registry is rejected before any byte is consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;

                    try {
                        while (!done) {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag != 8) {
                                    if (tag != 17) {
                                        if (tag != 26) {
                                            if (tag != 34) {
                                                if (tag != 42) {
                                                    // parseUnknownField stores the field and returns
                                                    // true; false means an end-group tag, which ends
                                                    // this message.
                                                    if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                                        continue;
                                                    }

                                                    done = true;
                                                    continue;
                                                }

                                                // readStringRequireUtf8 throws on invalid UTF-8, so
                                                // ids parsed here are stored as valid Strings.
                                                this.id = input.readStringRequireUtf8();
                                                this.bitField0 |= 16;
                                                continue;
                                            }

                                            // Parses into the ErrorInfo builder, so a second field
                                            // 4 in the stream merges into the first instead of
                                            // replacing it.
                                            input.readMessage(this.getErrorFieldBuilder().getBuilder(), extensionRegistry);
                                            this.bitField0 |= 8;
                                            continue;
                                        }

                                        // Each record is parsed into a complete Selection before
                                        // it is appended in arrival order.
                                        Selection selection = (Selection) input.readMessage(Selection.parser(), extensionRegistry);
                                        if (this.selectionsBuilder == null) {
                                            this.ensureSelectionsIsMutable();
                                            this.selections.add(selection);
                                            continue;
                                        }

                                        this.selectionsBuilder.addMessage(selection);
                                        continue;
                                    }

                                    this.odds = input.readDouble();
                                    this.bitField0 |= 2;
                                    continue;
                                }

                                this.matchId = input.readInt64();
                                this.bitField0 |= 1;
                                continue;
                            }

                            // Tag 0 means end of input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Unwraps an I/O failure that the protobuf layer had wrapped, so the
                        // caller sees the original IOException.
                        throw e.unwrapIOException();
                    } finally {
                        // Runs even on failure, so a parent builder learns about fields already
                        // merged.
                        this.onChanged();
                    }

                    return this;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Setting any value, 0 included, marks bit 1 so buildPartial copies it; the built
             * message then writes it only when nonzero.
             */
            public Builder setMatchId(long value) {
                this.matchId = value;
                this.bitField0 |= 1;
                this.onChanged();
                return this;
            }

            /**
             * Marks bit 2, which becomes message presence bit 1, so odds of 0.0 set here is still
             * written.
             */
            public Builder setOdds(double value) {
                this.odds = value;
                this.bitField0 |= 2;
                this.onChanged();
                return this;
            }

            /**
             * Bit 4 clear means the list may be shared or immutable, so it is copied into an
             * ArrayList once and the bit set; later calls do nothing.
             */
            private void ensureSelectionsIsMutable() {
                if ((this.bitField0 & 4) == 0) {
                    this.selections = new ArrayList<>(this.selections);
                    this.bitField0 |= 4;
                }

            }

            @Override
            public boolean hasContext() {
                // Builder presence for the error is bit 8, not the message's bit 2.
                return (this.bitField0 & 8) != 0;
            }

            /**
             * Reads through the field builder when one exists, so it sees edits made through
             * getErrorBuilder.
             */
            @Override
            public AccessApiProto.ErrorInfo getContext() {
                com.google.protobuf.SingleFieldBuilder fieldBuilder = this.errorBuilder;
                if (fieldBuilder == null) {
                    AccessApiProto.ErrorInfo current = this.error;
                    return current == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : current;
                } else {
                    return (AccessApiProto.ErrorInfo) fieldBuilder.getMessage();
                }
            }

            /**
             * Marks the error present before returning the nested builder, so even an untouched
             * ErrorInfo builder yields a present, empty error.
             */
            public AccessApiProto.ErrorInfo.Builder getErrorBuilder() {
                this.bitField0 |= 8;
                this.onChanged();
                return (AccessApiProto.ErrorInfo.Builder) this.getErrorFieldBuilder().getBuilder();
            }

            /**
             * If an error is already held and is not the default instance, the new value is merged
             * into it; otherwise the new value replaces the stored one.
             */
            public Builder mergeError(AccessApiProto.ErrorInfo value) {
                AccessApiProto.ErrorInfo current;
                if (this.errorBuilder == null) {
                    if ((this.bitField0 & 8) != 0 && (current = this.error) != null && current != AccessApiProto.ErrorInfo.getDefaultInstance()) {
                        this.getErrorBuilder().mergeFrom(value);
                    } else {
                        this.error = value;
                    }
                } else {
                    this.errorBuilder.mergeFrom(value);
                }

                // Sets presence only while the value sits in error; when the field builder holds
                // it, error is null and the bit is left as it was.
                if (this.error != null) {
                    this.bitField0 |= 8;
                    this.onChanged();
                }

                return this;
            }

            /**
             * Seeds the field builder with the current value, or the default instance when none,
             * then nulls error so only the field builder holds the value.
             */
            private com.google.protobuf.SingleFieldBuilder getErrorFieldBuilder() {
                if (this.errorBuilder == null) {
                    this.errorBuilder = new com.google.protobuf.SingleFieldBuilder(this.getContext(), this.getParentForChildren(), this.isClean());
                    this.error = null;
                }

                return this.errorBuilder;
            }

            /**
             * Hands the current list and its ownership flag to the repeated field builder, which
             * from then on holds the elements.
             */
            private com.google.protobuf.RepeatedFieldBuilder getSelectionsFieldBuilder() {
                if (this.selectionsBuilder == null) {
                    this.selectionsBuilder = new com.google.protobuf.RepeatedFieldBuilder(this.selections, (this.bitField0 & 4) != 0, this.getParentForChildren(), this.isClean());
                    this.selections = null;
                }

                return this.selectionsBuilder;
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original Throwable propagates as is
                // and no RuntimeException is ever returned.
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with eleven fields, numbered 1 to 11. Only selection (bit 1) and
     * isPelladexCompatible (bit 2) track presence in bitField0_. Every other field counts as
     * unset when it holds its default ("", 0 or false), and such values are never written.
     */
    public static final class SelectionDetails extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance; toBuilder compares against it by identity to skip copying.
         */
        private static final SelectionDetails defaultInstance;
        private static final com.google.protobuf.Parser parser;
        private int bitField0_;
        /**
         * Null until a built message receives a Selection; getSelection hides null behind the
         * Selection default instance.
         */
        private Selection selection_;
        /**
         * Each string field holds either a String or a com.google.protobuf.ByteString byte string. Its
         * getter replaces a ByteString value with a String on first read, so later reads return the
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
        /**
         * Elements may be String or ByteString; getRaw returns the stored form, which writeTo and
         * getSerializedSize use without decoding.
         */
        private com.google.protobuf.LazyStringArrayList keys_ = com.google.protobuf.LazyStringArrayList.emptyList();
        private volatile Object id_ = "";
        /**
         * Tri-state cache for isInitialized, starting at -1.
         */
        private byte memoizedIsInitialized = -1;

        static {
            // The version check runs before the default instance and parser exist, so an
            // incompatible runtime fails before any instance is made.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SelectionDetails.class.getName());
            defaultInstance = new SelectionDetails();
            parser = new com.google.protobuf.AbstractParser() {
                @Override
                public SelectionDetails parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // newBuilder returns a fresh builder, since defaultInstance.toBuilder takes
                    // the empty path.
                    SelectionDetailsBuilder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // Returns without the isInitialized check; the message has no required fields.
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Fields stay at their defaults here; buildPartial0 fills the ones whose builder bits are
         * set.
         */
        private SelectionDetails(com.google.protobuf.GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Called only for the default instance; it repeats the field initializers so every getter
         * of the default yields an empty value.
         */
        private SelectionDetails() {
            marketName_ = "";
            selectionName_ = "";
            sportCode_ = "";
            keys_ = com.google.protobuf.LazyStringArrayList.emptyList();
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

        static void setKeys(SelectionDetails message, com.google.protobuf.LazyStringArrayList keys) {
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

        /**
         * Read by the builder so it can OR translated bits into whatever the new message already
         * holds.
         */
        static int getBitField0(SelectionDetails message) {
            return message.bitField0_;
        }

        /**
         * Raw accessors return String or ByteString without decoding, so a merge copies the stored
         * form as is.
         */
        static Object getIdRaw(SelectionDetails message) {
            return message.id_;
        }

        /**
         * Returns the list itself; a merge into an empty builder list takes it by reference.
         */
        static com.google.protobuf.LazyStringArrayList getKeysInternal(SelectionDetails message) {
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

        public static final Descriptors.Descriptor getDescriptor() {
            return getSelectionDetailDescriptor();
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Resolves reflective accessors for this class and SelectionDetailsBuilder on first
            // call.
            return getSelectionDetailFieldAccessorTable().ensureFieldAccessorsInitialized(SelectionDetails.class, SelectionDetailsBuilder.class);
        }

        /**
         * Bit 1 is set only when the builder had a Selection, so a present but empty Selection
         * still reports true.
         */
        public boolean hasSelection() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never null: an absent Selection reads as the Selection default instance.
         */
        public Selection getSelection() {
            return this.selection_ == null ? SelectionProto.Selection.getDefaultInstance() : this.selection_;
        }

        public String getMarketName() {
            Object ref = this.marketName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                this.marketName_ = s;
                return s;
            }
        }

        public String getSelectionName() {
            Object ref = this.selectionName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                this.selectionName_ = s;
                return s;
            }
        }

        public String getSportCode() {
            Object ref = this.sportCode_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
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
         * isPelladexCompatible has explicit presence: false with bit 2 set differs from unset and
         * is written.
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

        /**
         * Returns the stored list; buildPartial0 made it immutable, so changes through this view
         * throw.
         */
        public com.google.protobuf.ProtocolStringList getKeysList() {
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
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                this.id_ = s;
                return s;
            }
        }

        /**
         * No required fields and no code here stores 0, so after the first call it always returns
         * true.
         */
        @Override
        public final boolean isInitialized() {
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

        /**
         * Writes fields 1 to 11 in number order; strings, numbers and flags at their defaults are
         * skipped, while selection and isPelladexCompatible follow their presence bits.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // Bit 1 means a Selection was set, possibly the empty one, and getSelection never
                // returns null here.
                output.writeMessage(1, this.getSelection());
            }

            if (!isStringEmpty(this.marketName_)) {
                writeString(output, 2, this.marketName_);
            }

            if (!isStringEmpty(this.selectionName_)) {
                writeString(output, 3, this.selectionName_);
            }

            if (!isStringEmpty(this.sportCode_)) {
                writeString(output, 4, this.sportCode_);
            }

            if (this.competitionId_ != 0L) {
                output.writeInt64(5, this.competitionId_);
            }

            // Only true is written; false is the default and costs no bytes.
            if (this.isCashoutable_) {
                output.writeBool(6, this.isCashoutable_);
            }

            if (this.isEligibleBoost_) {
                output.writeBool(7, this.isEligibleBoost_);
            }

            // Written whenever present, so an explicit false costs 2 bytes, one tag byte and one
            // value byte.
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(8, this.isPelladexCompatible_);
            }

            if (this.isOutright_) {
                output.writeBool(9, this.isOutright_);
            }

            // Each key becomes its own record under field 10, in list order, empty strings
            // included.
            for(int i = 0; i < this.keys_.size(); ++i) {
                writeString(output, 10, this.keys_.getRaw(i));
            }

            if (!isStringEmpty(this.id_)) {
                writeString(output, 11, this.id_);
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Cached after the first call; the parts are summed in the same order and under the same
         * checks as writeTo.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeMessageSize(1, this.getSelection());
                }

                if (!isStringEmpty(this.marketName_)) {
                    size += com.google.protobuf.GeneratedMessage.computeStringSize(2, this.marketName_);
                }

                if (!isStringEmpty(this.selectionName_)) {
                    size += com.google.protobuf.GeneratedMessage.computeStringSize(3, this.selectionName_);
                }

                if (!isStringEmpty(this.sportCode_)) {
                    size += com.google.protobuf.GeneratedMessage.computeStringSize(4, this.sportCode_);
                }

                if (this.competitionId_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(5, this.competitionId_);
                }

                if (this.isCashoutable_) {
                    size += CodedOutputStream.computeBoolSize(6, this.isCashoutable_);
                }

                if (this.isEligibleBoost_) {
                    size += CodedOutputStream.computeBoolSize(7, this.isEligibleBoost_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeBoolSize(8, this.isPelladexCompatible_);
                }

                if (this.isOutright_) {
                    size += CodedOutputStream.computeBoolSize(9, this.isOutright_);
                }

                // Keys sum their length prefix and bytes, then add one tag byte per key because
                // field 10's tag fits in one byte. Example: keys "ab" and "c" give 3 plus 2, then
                // 2 tag bytes, 7 in all.
                int dataSize = 0;

                for(int i = 0; i < this.keys_.size(); ++i) {
                    dataSize += computeStringSizeNoTag(this.keys_.getRaw(i));
                }

                size += dataSize;
                size += this.getKeysList().size();
                if (!isStringEmpty(this.id_)) {
                    size += com.google.protobuf.GeneratedMessage.computeStringSize(11, this.id_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Presence is compared before values for selection and isPelladexCompatible; the remaining
         * fields are compared by value, with strings compared after decoding.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SelectionDetails)) {
                // Other types go to the generic comparison inherited from the superclass.
                return super.equals(obj);
            } else {
                SelectionDetails other = (SelectionDetails)obj;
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
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        /**
         * 779 equals 19 times 41, the same start the other messages reach in two steps; each field
         * then mixes in its number and value hash.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                // The Selection mixes in only when present, matching equals.
                if (this.hasSelection()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSelection().hashCode();
                }

                // Strings and flags are always mixed in; hashBoolean yields 1231 for true and 1237
                // for false.
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMarketName().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSelectionName().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getSportCode().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getCompetitionId());
                hash = 37 * hash + 6;
                hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(this.getIsCashoutable());
                hash = 37 * hash + 7;
                hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(this.getIsEligibleBoost());
                if (this.hasIsPelladexCompatible()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(this.getIsPelladexCompatible());
                }

                hash = 37 * hash + 9;
                hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(this.getIsOutright());
                // Keys mix in only when non-empty, so an empty list hashes like an absent one.
                if (this.getKeysCount() > 0) {
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.getKeysList().hashCode();
                }

                hash = 37 * hash + 11;
                hash = 53 * hash + this.getId().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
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

        /**
         * Starts from the default instance, which toBuilder maps to a fresh empty builder.
         */
        public static SelectionDetailsBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public SelectionDetailsBuilder toBuilder() {
            // Non-default messages are copied into a new builder by mergeFromSelectionDetails,
            // which takes this message's keys list and nested Selection by reference.
            return this == defaultInstance ? new SelectionDetailsBuilder() : (new SelectionDetailsBuilder()).mergeFromSelectionDetails(this);
        }

        @Override
        protected SelectionDetailsBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            // Used when this message is edited as a child of another builder.
            return new SelectionDetailsBuilder(parent);
        }

        public static com.google.protobuf.Parser<SelectionDetails> parser() {
            return parser;
        }

        @Override
        public com.google.protobuf.Parser getParserForType() {
            return parser;
        }

        /**
         * Builder bits are one per field: 1 selection, 2 marketName, 4 selectionName, 8 sportCode,
         * 16 competitionId, 32 isCashoutable, 64 isEligibleBoost, 128 isPelladexCompatible, 256
         * isOutright, 512 keys, 1024 id. buildPartial0 copies a field only when its bit is set.
         */
        public static final class SelectionDetailsBuilder extends com.google.protobuf.GeneratedMessage.Builder<SelectionDetailsBuilder> implements com.google.protobuf.MessageOrBuilder {
            private int bitField0;
            private Selection selection;
            /**
             * When non-null it owns the Selection and selection is null; getSelection checks which
             * one to read.
             */
            private com.google.protobuf.SingleFieldBuilder selectionBuilder;
            /**
             * String fields store whatever was read or merged, String or ByteString, and pass it
             * on unconverted to the message.
             */
            private Object marketName = "";
            private Object selectionName = "";
            private Object sportCode = "";
            private long competitionId;
            private boolean isCashoutable;
            private boolean isEligibleBoost;
            private boolean isPelladexCompatible;
            private boolean isOutright;
            /**
             * Starts as the shared immutable empty list; ensureKeysIsMutable copies it before the
             * first add.
             */
            private com.google.protobuf.LazyStringArrayList keys = com.google.protobuf.LazyStringArrayList.emptyList();
            private Object id = "";

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return getSelectionDetailFieldAccessorTable().ensureFieldAccessorsInitialized(SelectionDetails.class, SelectionDetailsBuilder.class);
            }

            /**
             * Seeds the field builder with the current Selection, or its default, and nulls
             * selection so only one holder exists.
             */
            private com.google.protobuf.SingleFieldBuilder getSelectionFieldBuilder() {
                if (this.selectionBuilder == null) {
                    this.selectionBuilder = new com.google.protobuf.SingleFieldBuilder(this.getSelection(), this.getParentForChildren(), this.isClean());
                    this.selection = null;
                }

                return this.selectionBuilder;
            }

            /**
             * Builders start with all bits clear, so buildPartial on a fresh builder copies
             * nothing and yields a message equal to the default.
             */
            private SelectionDetailsBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private SelectionDetailsBuilder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * Field builders are created eagerly only when the global flag is on.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    this.getSelectionFieldBuilder();
                }

            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getSelectionDetailDescriptor();
            }

            @Override
            public SelectionDetails getDefaultInstanceForType() {
                return SelectionDetails.getDefaultInstance();
            }

            @Override
            public SelectionDetails build() {
                SelectionDetails result = this.buildPartial();
                // isInitialized always returns true for this message, so build() only differs from
                // buildPartial() in having this check.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * There is no separate repeated-field step: keys travel in buildPartial0 under bit
             * 512. With no bit set the message keeps every default.
             */
            @Override
            public SelectionDetails buildPartial() {
                SelectionDetails result = new SelectionDetails(this);
                if (this.bitField0 != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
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
                    SelectionDetails.setSelection(result, this.selectionBuilder == null ? this.selection : (Selection)this.selectionBuilder.build());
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
                    // makeImmutable freezes the builder's own list and the message keeps the same
                    // object; isModifiable is then false, so the builder's next add copies the
                    // list and the built message stays unchanged.
                    this.keys.makeImmutable();
                    SelectionDetails.setKeys(result, this.keys);
                }

                if ((from_bitField0_ & 1024) != 0) {
                    SelectionDetails.setId(result, this.id);
                }

                // ORs into the message's bits, which start at 0.
                SelectionDetails.setBitField0(result, SelectionDetails.getBitField0(result) | to_bitField0_);
            }

            /**
             * Copies only a frozen list, but marks bit 512 on every call, since being called means
             * keys are about to change.
             */
            private void ensureKeysIsMutable() {
                if (!this.keys.isModifiable()) {
                    this.keys = new com.google.protobuf.LazyStringArrayList(this.keys);
                }
                this.bitField0 |= 512;
            }

            /**
             * Foreign message types merge generically by descriptor.
             */
            @Override
            public SelectionDetailsBuilder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof SelectionDetails) {
                    return this.mergeFromSelectionDetails((SelectionDetails)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }



            /**
             * Copies non-default values only: non-empty strings, a nonzero competitionId, true
             * flags, a present Selection or isPelladexCompatible, and appended keys; values the
             * other side holds at default leave this builder unchanged.
             */
            public SelectionDetailsBuilder mergeFromSelectionDetails(SelectionDetails other) {
                if (other == SelectionDetails.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSelection()) {
                        // Merges into an existing Selection field by field instead of replacing
                        // it.
                        this.mergeSelection(other.getSelection());
                    }

                    if (!other.getMarketName().isEmpty()) {
                        // getMarketName has just decoded and cached the other message's value, so
                        // the raw form copied here is a String.
                        this.marketName = SelectionDetails.getMarketNameRaw(other);
                        this.bitField0 |= 2;
                        this.onChanged();
                    }

                    if (!other.getSelectionName().isEmpty()) {
                        this.selectionName = SelectionDetails.getSelectionNameRaw(other);
                        this.bitField0 |= 4;
                        this.onChanged();
                    }

                    if (!other.getSportCode().isEmpty()) {
                        this.sportCode = SelectionDetails.getSportCodeRaw(other);
                        this.bitField0 |= 8;
                        this.onChanged();
                    }

                    if (other.getCompetitionId() != 0L) {
                        this.setCompetitionId(other.getCompetitionId());
                    }

                    // A false flag cannot clear a true one here, because false is the default and
                    // is skipped.
                    if (other.getIsCashoutable()) {
                        this.setIsCashoutable(other.getIsCashoutable());
                    }

                    if (other.getIsEligibleBoost()) {
                        this.setIsEligibleBoost(other.getIsEligibleBoost());
                    }

                    // Presence decides, so an explicit false does overwrite a true held by this
                    // builder.
                    if (other.hasIsPelladexCompatible()) {
                        this.setIsPelladexCompatible(other.getIsPelladexCompatible());
                    }

                    if (other.getIsOutright()) {
                        this.setIsOutright(other.getIsOutright());
                    }

                    // An empty own list takes the other list by reference; otherwise the own list
                    // is made mutable and the other keys are appended after the existing ones.
                    if (!SelectionDetails.getKeysInternal(other).isEmpty()) {
                        if (this.keys.isEmpty()) {
                            this.keys = SelectionDetails.getKeysInternal(other);
                            // Bit 512 here means keys are set, not that the list is private;
                            // mutability is judged by isModifiable, so a later add still copies
                            // the borrowed list.
                            this.bitField0 |= 512;
                        } else {
                            this.ensureKeysIsMutable();
                            this.keys.addAll(SelectionDetails.getKeysInternal(other));
                        }

                        this.onChanged();
                    }

                    if (!other.getId().isEmpty()) {
                        this.id = SelectionDetails.getIdRaw(other);
                        this.bitField0 |= 1024;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public SelectionDetailsBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                // getClass on a null registry throws NullPointerException before anything is read.
                extensionRegistry.getClass();
                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        // Tags are field number times 8 plus wire type: 10 is field 1
                        // length-delimited, 40 field 5 varint, 64 field 8 varint, and 82 and 90
                        // are fields 10 and 11 length-delimited.
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                // Reads into the Selection builder, so repeated field 1 records
                                // merge into one Selection.
                                input.readMessage(this.getSelectionFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0 |= 1;
                                continue;
                            case 18:
                                this.marketName = input.readStringRequireUtf8();
                                this.bitField0 |= 2;
                                continue;
                            case 26:
                                this.selectionName = input.readStringRequireUtf8();
                                this.bitField0 |= 4;
                                continue;
                            case 34:
                                this.sportCode = input.readStringRequireUtf8();
                                this.bitField0 |= 8;
                                continue;
                            case 40:
                                this.competitionId = input.readInt64();
                                this.bitField0 |= 16;
                                continue;
                            case 48:
                                this.isCashoutable = input.readBool();
                                this.bitField0 |= 32;
                                continue;
                            case 56:
                                this.isEligibleBoost = input.readBool();
                                this.bitField0 |= 64;
                                continue;
                            case 64:
                                this.isPelladexCompatible = input.readBool();
                                this.bitField0 |= 128;
                                continue;
                            case 72:
                                this.isOutright = input.readBool();
                                this.bitField0 |= 256;
                                continue;
                            case 82:
                                // Each field 10 record adds one key in stream order; the list is
                                // copied once if frozen.
                                String s = input.readStringRequireUtf8();
                                this.ensureKeysIsMutable();
                                this.keys.add(s);
                                continue;
                            case 90:
                                this.id = input.readStringRequireUtf8();
                                this.bitField0 |= 1024;
                                continue;
                            default:
                                // Unknown tags are kept; only an end-group tag stops the loop
                                // here.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    // onChanged runs even on failure, so a parent sees the changes made before it.
                    this.onChanged();
                }

                return this;
            }



            /**
             * Reads through the field builder when it exists, otherwise the stored value or the
             * Selection default.
             */
            public Selection getSelection() {
                if (this.selectionBuilder == null) {
                    return this.selection == null ? SelectionProto.Selection.getDefaultInstance() : this.selection;
                } else {
                    return (Selection)this.selectionBuilder.getMessage();
                }
            }

            /**
             * Merges into a present, non-default Selection; otherwise the value replaces the
             * stored one. Example: with no Selection yet, mergeSelection(s) stores s itself.
             */
            public SelectionDetailsBuilder mergeSelection(Selection value) {
                if (this.selectionBuilder == null) {
                    if ((this.bitField0 & 1) != 0 && this.selection != null && this.selection != SelectionProto.Selection.getDefaultInstance()) {
                        this.getSelectionBuilder().mergeFrom(value);
                    } else {
                        this.selection = value;
                    }
                } else {
                    this.selectionBuilder.mergeFrom(value);
                }

                // Presence is set only while selection holds the value directly; with a field
                // builder, selection is null and the bit is left as it was.
                if (this.selection != null) {
                    this.bitField0 |= 1;
                    this.onChanged();
                }

                return this;
            }

            /**
             * Sets bit 1 before returning the nested builder, so asking for it makes the field
             * present even if nothing is changed.
             */
            public Selection.Builder getSelectionBuilder() {
                this.bitField0 |= 1;
                this.onChanged();
                return (Selection.Builder)this.getSelectionFieldBuilder().getBuilder();
            }

            /**
             * Each setter marks its builder bit, so buildPartial0 copies the value even when it
             * equals the default.
             */
            public SelectionDetailsBuilder setCompetitionId(long value) {
                this.competitionId = value;
                this.bitField0 |= 16;
                this.onChanged();
                return this;
            }

            public SelectionDetailsBuilder setIsCashoutable(boolean value) {
                this.isCashoutable = value;
                this.bitField0 |= 32;
                this.onChanged();
                return this;
            }

            public SelectionDetailsBuilder setIsEligibleBoost(boolean value) {
                this.isEligibleBoost = value;
                this.bitField0 |= 64;
                this.onChanged();
                return this;
            }

            public SelectionDetailsBuilder setIsPelladexCompatible(boolean value) {
                this.isPelladexCompatible = value;
                this.bitField0 |= 128;
                this.onChanged();
                return this;
            }

            public SelectionDetailsBuilder setIsOutright(boolean value) {
                this.isOutright = value;
                this.bitField0 |= 256;
                this.onChanged();
                return this;
            }

        }
    }

  /**
   * <pre>
   * contain selection details
   * </pre>
   */
  public static final class Selection extends com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use Selection.newBuilder() to construct.
    private Selection(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }

    /**
     * Called only for DEFAULT_INSTANCE; it leaves every scalar at its default and the list and
     * name empty.
     */
    private Selection() {
      status_ = 0;
      keys_ = com.google.protobuf.LazyStringArrayList.emptyList();
      marketName_ = "";
    }

    /**
     * Message presence bits: 1 for odds, 2 for superSubDuration; the builder sets them in
     * buildPartial0 from its bits 8 and 512.
     */
    private int bitField0_;
    /**
     * Fields without a presence bit count as unset when they hold their default; matchId 0, for
     * example, is neither written nor merged.
     */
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

    /**
     * Backed by bit 1, so odds of 0.0 can be present and is then written.
     */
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

    /**
     * Stores the raw enum number, so values unknown to this runtime survive parsing and rewriting.
     */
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
      // forNumber returns null for numbers with no constant; those read as UNRECOGNIZED while
      // getStatusValue keeps the number.
      OfferingAccessProto.SelectionStatus result = OfferingAccessProto.SelectionStatus.forNumber(status_);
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

    /**
     * Backed by bit 2; a present 0 is written under field 10.
     */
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

    /**
     * Elements may be String or ByteString; getRaw hands the stored form to writeTo without
     * decoding.
     */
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

    /**
     * String or ByteString; getMarketName caches a decoded String on first call.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object marketName_ = "";

    /**
     *
     * <pre>
     * name of the market
     * </pre>
     */
    public java.lang.String getMarketName() {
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

    /**
     * Tri-state cache for isInitialized, -1 until the first call.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
      // With no required fields the first call stores 1 and returns true; nothing in this class
      // stores 0.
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
     * Writes fields 1 to 13 in number order; odds and superSubDuration follow their presence bits,
     * the rest are skipped at default values, and unknown fields come last.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (matchId_ != 0L) {
        output.writeInt64(1, matchId_);
      }
      if (marketId_ != 0L) {
        output.writeInt64(2, marketId_);
      }
      if (selectionId_ != 0L) {
        output.writeInt64(3, selectionId_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeDouble(4, odds_);
      }
      // The UNSPECIFIED constant's number is the skipped default; unknown numbers are written as
      // stored.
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
        output.writeInt32(10, superSubDuration_);
      }
      // Each key is its own field 11 record, in list order.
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

    /**
     * Cached after the first call; computed in the same field order and under the same checks as
     * writeTo.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (matchId_ != 0L) {
        size += CodedOutputStream
            .computeInt64Size(1, matchId_);
      }
      if (marketId_ != 0L) {
        size += CodedOutputStream
            .computeInt64Size(2, marketId_);
      }
      if (selectionId_ != 0L) {
        size += CodedOutputStream
            .computeInt64Size(3, selectionId_);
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
            .computeInt32Size(10, superSubDuration_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < keys_.size(); i++) {
          dataSize += com.google.protobuf.GeneratedMessage
              .computeStringSizeNoTag(keys_.getRaw(i));
        }
        size += dataSize;
        // One tag byte per key, since field 11's tag fits in one byte. Example: three keys of 4
        // bytes each add 3 times (1 plus 4) plus 3, 18 bytes.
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

    /**
     * Compares presence for odds and superSubDuration before their values, and every other field
     * by value.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Selection)) {
        return super.equals(obj);
      }
      Selection other = (Selection) obj;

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
      if (hasOdds() != other.hasOdds()) {
        return false;
      }
      if (hasOdds()) {
        // Bit patterns make NaN equal to NaN and 0.0 differ from -0.0.
        if (java.lang.Double.doubleToLongBits(getOdds())
            != java.lang.Double.doubleToLongBits(
                other.getOdds())) {
          return false;
        }
      }
      // Raw numbers are compared, so two unknown statuses differ when their numbers differ even
      // though both read as UNRECOGNIZED.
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

    /**
     * Starts from 41 and the descriptor hash, then mixes in each field number and value; optional
     * fields and empty keys are skipped exactly when equals treats them as absent.
     */
    @java.lang.Override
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
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
      hash = (37 * hash) + 3;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getSelectionId());
      if (hasOdds()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            java.lang.Double.doubleToLongBits(getOdds()));
      }
      hash = (37 * hash) + 5;
      // Uses the raw number, consistent with equals comparing status_.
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
      return SelectionProto.getSelectionDescriptor();
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return SelectionProto.getSelectionFieldAccessorTable().ensureFieldAccessorsInitialized(
          Selection.class, Builder.class);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Goes through the default instance, giving a fresh empty builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @java.lang.Override
    public Builder toBuilder() {
      // Copies this message into a new builder with mergeSelectionDetail, which borrows its keys
      // list until the builder changes it.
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

    public static com.jaldavex.offering.access.api.SelectionProto.Selection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public com.jaldavex.offering.access.api.SelectionProto.Selection getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Selection> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }

    /**
     * Assigned in the static block below, after PARSER is created.
     */
    private static final com.jaldavex.offering.access.api.SelectionProto.Selection DEFAULT_INSTANCE;
    /**
     * Fills a fresh builder from the stream and returns buildPartial; failures carry the partial
     * message.
     */
    private static final com.google.protobuf.Parser
        PARSER =
        new com.google.protobuf.AbstractParser() {
          @java.lang.Override
          public Selection parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw new com.google.protobuf.InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
          }
        };

    static {
      // Version check for this class, before DEFAULT_INSTANCE is created.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
          com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 26,
          /* patch= */ 0,
          /* suffix= */ "",
          Selection.class.getName());
      DEFAULT_INSTANCE = new Selection();
    }

    /**
     * <pre>
     * contain selection details
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        com.google.protobuf.MessageOrBuilder {

      @java.lang.Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        // Same descriptor as Selection.getDescriptor, the schema entry at index 9.
        return getSelectionDescriptor();
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return getSelectionFieldAccessorTable().ensureFieldAccessorsInitialized(Selection.class,
            Builder.class);
      }

      // Construct using com.jaldavex.offering.access.api.SelectionProto.Selection.newBuilder()
      private Builder() {

      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);

      }

      @java.lang.Override
      public Selection getDefaultInstanceForType() {
        return Selection.getDefaultInstance();
      }

      /**
       * Builds, then checks isInitialized, which cannot fail for this message.
       */
      @java.lang.Override
      public Selection build() {
        Selection result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Runs buildPartial0 only when at least one bit is set; otherwise the new message keeps all
       * defaults.
       */
      @java.lang.Override
      public Selection buildPartial() {
        Selection result = new Selection(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Copies each field whose builder bit is set; only odds and superSubDuration turn into
       * message presence bits. Example: builder bits 8 and 512 become message bits 1 and 2, value
       * 3.
       */
      private void buildPartial0(Selection result) {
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
          // Freezes the builder's list and gives the same object to the message;
          // ensureKeysIsMutable copies it before any later change.
          keys_.makeImmutable();
          result.keys_ = keys_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.isSingleOnly_ = isSingleOnly_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.marketName_ = marketName_;
        }
        // ORs the translated bits into the message's bits, which start at 0.
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A Selection is merged field by field. Any other message type goes through the
        // generic merge.
        if (other instanceof com.jaldavex.offering.access.api.SelectionProto.Selection) {
          return mergeSelectionDetail((com.jaldavex.offering.access.api.SelectionProto.Selection) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies non-default values of the other message: nonzero ids, present odds and
       * superSubDuration, a nonzero status, true flags, appended keys and a non-empty market name;
       * defaults in the other message never clear what this builder holds.
       */
      public Builder mergeSelectionDetail(com.jaldavex.offering.access.api.SelectionProto.Selection other) {
        // The shared default instance has nothing to copy.
        if (other == com.jaldavex.offering.access.api.SelectionProto.Selection.getDefaultInstance()) {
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
        // Reads the raw field, so an unknown status number is carried over as is.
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
        if (!other.keys_.isEmpty()) {
          // An empty own list takes the other list by reference and sets bit 1024; isModifiable,
          // not the bit, decides whether a later change copies it.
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
          // getMarketName has just decoded and cached the other message's value, so the raw form
          // copied here is a String.
          marketName_ = other.marketName_;
          bitField0_ |= 0x00001000;
          onChanged();
        }
        // Combines the unknown fields of both messages.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Tags are field number times 8 plus wire type: 8, 16 and 24 are fields 1 to 3 as varints,
       * 33 is field 4 as a 64-bit double, 90 and 106 are fields 11 and 13 as length-delimited
       * strings, and the rest are varints.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before reading.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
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
              case 24: {
                selectionId_ = input.readInt64();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 33: {
                odds_ = input.readDouble();
                bitField0_ |= 0x00000008;
                break;
              } // case 33
              case 40: {
                // readEnum returns the raw number, so unknown statuses are stored in the field
                // rather than moved to unknown fields.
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
                superSubDuration_ = input.readInt32();
                bitField0_ |= 0x00000200;
                break;
              } // case 80
              case 90: {
                // Requires valid UTF-8; each record appends one key in stream order.
                java.lang.String s = input.readStringRequireUtf8();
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
                marketName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00001000;
                break;
              } // case 106
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps wrapped I/O failures to their original IOException.
          throw e.unwrapIOException();
        } finally {
          // Notifies any parent even when parsing fails.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Builder bits, one per field in number order: 1 matchId, 2 marketId, 4 selectionId, 8 odds,
       * 16 status, 32 isBoosted, 64 isLive, 128 isCashoutable, 256 isEligibleBoost, 512
       * superSubDuration, 1024 keys, 2048 isSingleOnly, 4096 marketName.
       */
      private int bitField0_;

      private long matchId_;

      /**
       * <pre>
       * id of match containing the selection
       * </pre>
       */
      public Builder setMatchId(long value) {

        matchId_ = value;
        // Any value, 0 included, marks bit 1 so buildPartial0 copies it.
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

        odds_ = value;
        // Marks bit 8, which buildPartial0 turns into message presence, so setOdds(0.0) yields a
        // message that reports hasOdds.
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

        // Accepts any number, including ones without a constant; getStatus reports those as
        // UNRECOGNIZED.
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
        // Marks bit 512, carried to message presence bit 2, so even 0 is written.
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list.
       */
      private com.google.protobuf.LazyStringArrayList keys_ = com.google.protobuf.LazyStringArrayList.emptyList();

      /**
       * Copies a frozen list once; bit 1024 is set on every call since keys are about to change.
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
       * Filled by parsing and by mergeSelectionDetail; buildPartial0 passes the stored String or
       * ByteString to the message when bit 4096 is set.
       */
      private java.lang.Object marketName_ = "";

    }
  }

  /**
   * Message with three repeated fields, Selection under 1, ComboSelection under 2 and
   * SelectionDetails under 3, using the schema entry at index 8; it has no scalar fields, so the
   * message keeps no presence bits.
   */
  public static final class SelectionGroup extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Builder whose bits 1, 2 and 4 mark the selections, combo and suggested lists as private
     * mutable copies; each list may instead be owned by a repeated field builder, in which case
     * the plain list is null.
     */
    public static final class Builder
      extends com.google.protobuf.GeneratedMessage.Builder<Builder>
      implements
      com.google.protobuf.MessageOrBuilder {

      private Builder() {
      }

      private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * Freezes each plain list that is a private copy and clears its bit so the builder copies
       * again before its next change; lists owned by a field builder are built from it instead.
       */
      private void buildPartialRepeatedFields(SelectionGroup result) {
        if (selectionsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            selections_ = java.util.Collections.unmodifiableList(
              selections_
            );
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.selections_ = selections_;
        } else {
          result.selections_ = selectionsBuilder_.build();
        }
        if (comboSelectionsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            comboSelections_ = java.util.Collections.unmodifiableList(
              comboSelections_
            );
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.comboSelections_ = comboSelections_;
        } else {
          result.comboSelections_ = comboSelectionsBuilder_.build();
        }
        if (suggestedSelectionBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            suggestedSelection_ = java.util.Collections.unmodifiableList(
              suggestedSelection_
            );
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.suggestedSelection_ = suggestedSelection_;
        } else {
          result.suggestedSelection_ = suggestedSelectionBuilder_.build();
        }
      }

      // Only repeated fields exist, so there is nothing else to copy.
      private void buildPartialBits(SelectionGroup result) {
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Same table as SelectionGroup.internalGetFieldAccessorTable, resolved for both classes.
        return SelectionProto.getSelectionsFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
            SelectionGroup.class, Builder.class
          );
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return SelectionProto.getSelectionsDescriptor();
      }

      @java.lang.Override
      public SelectionGroup getDefaultInstanceForType() {
        return SelectionGroup.getDefaultInstance();
      }

      @java.lang.Override
      public SelectionGroup build() {
        SelectionGroup result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezing clears the bits of plain lists, so buildPartialBits is often skipped; when it
       * does run it changes nothing.
       */
      @java.lang.Override
      public SelectionGroup buildPartial() {
        SelectionGroup result =
          new SelectionGroup(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) {
          buildPartialBits(result);
        }
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SelectionGroup) {
          return mergeFrom(
            (SelectionGroup) other
          );
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends each non-empty list of the other message to this builder's list, then combines
       * unknown fields.
       */
      public Builder mergeFrom(SelectionGroup other) {
        if (other == SelectionGroup.getDefaultInstance()) {
          return this;
        }
        if (selectionsBuilder_ == null) {
          if (!other.selections_.isEmpty()) {
            // An empty own list takes the other list by reference and clears bit 1, so the next
            // change copies it rather than altering the other message.
            if (selections_.isEmpty()) {
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureSelectionsIsMutable();
              selections_.addAll(
                other.selections_
              );
            }
            onChanged();
          }
        } else {
          if (!other.selections_.isEmpty()) {
            // An empty field builder is discarded in favour of the borrowed list; it is rebuilt
            // only when the global flag requires field builders.
            if (selectionsBuilder_.isEmpty()) {
              selectionsBuilder_.dispose();
              selectionsBuilder_ = null;
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000001);
              selectionsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                  ?
                    getSelectionsFieldBuilder()
                  : null;
            } else {
              selectionsBuilder_.addAllMessages(
                other.selections_
              );
            }
          }
        }
        // The combo list follows the same borrow, copy and append rules, using bit 2.
        if (comboSelectionsBuilder_ == null) {
          if (!other.comboSelections_.isEmpty()) {
            if (comboSelections_.isEmpty()) {
              comboSelections_ = other.comboSelections_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureComboSelectionsIsMutable();
              comboSelections_.addAll(
                other.comboSelections_
              );
            }
            onChanged();
          }
        } else {
          if (!other.comboSelections_.isEmpty()) {
            if (comboSelectionsBuilder_.isEmpty()) {
              comboSelectionsBuilder_.dispose();
              comboSelectionsBuilder_ = null;
              comboSelections_ = other.comboSelections_;
              bitField0_ = (bitField0_ & ~0x00000002);
              comboSelectionsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                  ?
                    getComboSelectionsFieldBuilder()
                  : null;
            } else {
              comboSelectionsBuilder_.addAllMessages(
                other.comboSelections_
              );
            }
          }
        }
        // The suggested list does the same with bit 4.
        if (suggestedSelectionBuilder_ == null) {
          if (!other.suggestedSelection_.isEmpty()) {
            if (suggestedSelection_.isEmpty()) {
              suggestedSelection_ = other.suggestedSelection_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureSuggestedSelectionIsMutable();
              suggestedSelection_.addAll(
                other.suggestedSelection_
              );
            }
            onChanged();
          }
        } else {
          if (!other.suggestedSelection_.isEmpty()) {
            if (suggestedSelectionBuilder_.isEmpty()) {
              suggestedSelectionBuilder_.dispose();
              suggestedSelectionBuilder_ = null;
              suggestedSelection_ = other.suggestedSelection_;
              bitField0_ = (bitField0_ & ~0x00000004);
              suggestedSelectionBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                  ?
                    getSuggestedSelectionFieldBuilder()
                  : null;
            } else {
              suggestedSelectionBuilder_.addAllMessages(
                other.suggestedSelection_
              );
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited messages, each parsed fully
       * and appended to its list in stream order.
       */
      @java.lang.Override
      public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry
      )
          throws java.io.IOException {
        // Rejects a null registry before reading.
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
                Selection m =
                  input.readMessage(
                    Selection.parser(),
                    extensionRegistry);
                // Appends to the plain list, copying it first if shared, or to the field builder
                // when one exists.
                if (selectionsBuilder_ == null) {
                  ensureSelectionsIsMutable();
                  selections_.add(m);
                } else {
                  selectionsBuilder_.addMessage(m);
                }
                break;
              } // case 10
              case 18: {
                // Combo records are parsed with ComboSelection's own parser, so each becomes a
                // complete ComboSelection before it is appended.
                ComboSelection m =
                  input.readMessage(
                    ComboSelection.parser(),
                    extensionRegistry);
                if (comboSelectionsBuilder_ == null) {
                  ensureComboSelectionsIsMutable();
                  comboSelections_.add(m);
                } else {
                  comboSelectionsBuilder_.addMessage(m);
                }
                break;
              } // case 18
              case 26: {
                // Suggested records are parsed into complete SelectionDetails messages the same
                // way.
                SelectionDetails m =
                  input.readMessage(
                    SelectionDetails.parser(),
                    extensionRegistry);
                if (suggestedSelectionBuilder_ == null) {
                  ensureSuggestedSelectionIsMutable();
                  suggestedSelection_.add(m);
                } else {
                  suggestedSelectionBuilder_.addMessage(m);
                }
                break;
              } // case 26
              default: {
                if (!super.parseUnknownField(
                  input,
                  extensionRegistry,
                  tag
                )) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (
          com.google
            .protobuf
            .InvalidProtocolBufferException e
        ) {
          // Unwraps wrapped I/O failures to the original IOException.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even on failure.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Builder bits: 1 selections, 2 comboSelections, 4 suggestedSelection, each meaning that
       * list is a private mutable ArrayList.
       */
      private int bitField0_;

      private java.util.List<Selection> selections_ =
        java.util.Collections.emptyList();

      /**
       * Copies the list into an ArrayList once and sets bit 1; later calls change nothing.
       */
      private void ensureSelectionsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          selections_ = new java.util.ArrayList<Selection>(
            selections_
          );
          bitField0_ |= 0x00000001;
        }
      }

      private com.google.protobuf.RepeatedFieldBuilder selectionsBuilder_;

      /**
       * Hands the list and its ownership flag to the field builder and nulls the plain list, so
       * from then on only the field builder holds elements.
       */
      private com.google.protobuf.RepeatedFieldBuilder
        getSelectionsFieldBuilder() {
        if (selectionsBuilder_ == null) {
          selectionsBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder(
              selections_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(),
              isClean()
            );
          selections_ = null;
        }
        return selectionsBuilder_;
      }

      private java.util.List<ComboSelection> comboSelections_ =
        java.util.Collections.emptyList();

      private void ensureComboSelectionsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          comboSelections_ = new java.util.ArrayList<ComboSelection>(
            comboSelections_
          );
          bitField0_ |= 0x00000002;
        }
      }

      private com.google.protobuf.RepeatedFieldBuilder comboSelectionsBuilder_;

      private com.google.protobuf.RepeatedFieldBuilder getComboSelectionsFieldBuilder() {
        if (comboSelectionsBuilder_ == null) {
          comboSelectionsBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder(
              comboSelections_,
              ((bitField0_ & 0x00000002) != 0),
              getParentForChildren(),
              isClean()
            );
          comboSelections_ = null;
        }
        return comboSelectionsBuilder_;
      }

      private java.util.List<SelectionDetails> suggestedSelection_ =
        java.util.Collections.emptyList();

      private void ensureSuggestedSelectionIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          suggestedSelection_ = new java.util.ArrayList<SelectionDetails>(
            suggestedSelection_
          );
          bitField0_ |= 0x00000004;
        }
      }

      private com.google.protobuf.RepeatedFieldBuilder suggestedSelectionBuilder_;

      private com.google.protobuf.RepeatedFieldBuilder getSuggestedSelectionFieldBuilder() {
        if (suggestedSelectionBuilder_ == null) {
          suggestedSelectionBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder(
              suggestedSelection_,
              ((bitField0_ & 0x00000004) != 0),
              getParentForChildren(),
              isClean()
            );
          suggestedSelection_ = null;
        }
        return suggestedSelectionBuilder_;
      }
    }

    /**
     * Shared empty message, built with three empty lists.
     */
    private static final SelectionGroup DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE =
        new SelectionGroup();
    }

    /**
     * Fills a builder from the stream and returns buildPartial; failures carry the partial
     * message.
     */
    private static final com.google.protobuf.Parser<SelectionGroup>
      PARSER =
      new com.google.protobuf.AbstractParser<SelectionGroup>() {
        @java.lang.Override
        public SelectionGroup parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // newBuilderInstance returns a fresh builder, since the default instance takes the empty
          // path in toBuilder.
          Builder builder = newBuilderInstance();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            throw new com.google
              .protobuf
              .InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

    @java.lang.Override
    public com.google.protobuf.Parser<SelectionGroup> getParserForType() {
      return PARSER;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return SelectionProto.getSelectionsDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return SelectionProto.getSelectionsFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
          SelectionGroup.class, SelectionGroup.Builder.class
        );
    }

    /**
     * Tri-state cache for isInitialized, starting at -1.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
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
     * Writes all selections, then all combo selections, then all suggested details, each as a
     * length-delimited record, then unknown fields.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      for (int i = 0; i < selections_.size(); i++) {
        output.writeMessage(1, selections_.get(i));
      }
      for (int i = 0; i < comboSelections_.size(); i++) {
        output.writeMessage(2, comboSelections_.get(i));
      }
      for (int i = 0; i < suggestedSelection_.size(); i++) {
        output.writeMessage(3, suggestedSelection_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call; each computeMessageSize counts tag, length prefix and body of
     * one element.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      for (int i = 0; i < selections_.size(); i++) {
        size += com.google
          .protobuf
          .CodedOutputStream
          .computeMessageSize(1, selections_.get(i));
      }
      for (int i = 0; i < comboSelections_.size(); i++) {
        size += com.google
          .protobuf
          .CodedOutputStream
          .computeMessageSize(2, comboSelections_.get(i));
      }
      for (int i = 0; i < suggestedSelection_.size(); i++) {
        size += com.google
          .protobuf
          .CodedOutputStream
          .computeMessageSize(3, suggestedSelection_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Lists are compared element by element in order, so the same messages in another order are
     * unequal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SelectionGroup)) {
        return super.equals(obj);
      }
      SelectionGroup other = (SelectionGroup) obj;

      if (!getSelectionsList()
        .equals(other.getSelectionsList())) {
        return false;
      }
      if (!getComboSelectionsList()
        .equals(other.getComboSelectionsList())) {
        return false;
      }
      if (!getSuggestedSelectionList()
        .equals(other.getSuggestedSelectionList())) {
        return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    /**
     * Each list contributes only when non-empty, so empty lists leave the hash as if absent.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getSelectionsCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getSelectionsList().hashCode();
      }
      if (getComboSelectionsCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getComboSelectionsList().hashCode();
      }
      if (getSuggestedSelectionCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getSuggestedSelectionList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static SelectionGroup getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Fresh empty builder from the default instance.
     */
    public static Builder newBuilderInstance() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Builder holding prototype's lists by reference until the builder changes them; Response uses
     * it to merge payloads.
     */
    public static Builder newBuilderFrom(SelectionGroup prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Set by the builder's buildPartialRepeatedFields; not null on built or default messages.
     */
    private java.util.List<Selection> selections_;

    private java.util.List<ComboSelection> comboSelections_;

    public int getComboSelectionsCount() {
      return comboSelections_.size();
    }

    public java.util.List<ComboSelection> getComboSelectionsList() {
      return comboSelections_;
    }

    @java.lang.Override
    public SelectionGroup getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public int getSelectionsCount() {
      return selections_.size();
    }

    public java.util.List<Selection> getSelectionsList() {
      return selections_;
    }

    private java.util.List<SelectionDetails> suggestedSelection_;

    public int getSuggestedSelectionCount() {
      return suggestedSelection_.size();
    }

    public java.util.List<SelectionDetails> getSuggestedSelectionList() {
      return suggestedSelection_;
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilderInstance();
    }

    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Non-default messages are merged into a new builder, which borrows their lists.
     */
    @java.lang.Override
    public Builder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new Builder();
      }
      return new Builder().mergeFrom(this);
    }

    private SelectionGroup(
      com.google.protobuf.GeneratedMessage.Builder<?> builder
    ) {
      super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE; the three lists start empty.
     */
    private SelectionGroup() {
      selections_ = java.util.Collections.emptyList();
      comboSelections_ = java.util.Collections.emptyList();
      suggestedSelection_ = java.util.Collections.emptyList();
    }

    static {
      // Runtime version check for this class.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 26,
        /* patch= */ 0,
        /* suffix= */ "",
        SelectionGroup.class.getName());
    }

  }

  /**
   * Message of two int64 fields, selectionId as 1 and marketId as 2, described by the schema entry
   * at index 7; both use implicit presence, so 0 means unset and is not written.
   */
  public static final class SelectionIds extends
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
        SelectionIds.class.getName());
    }
    // Use SelectionIds.newBuilder() to construct.
    private SelectionIds(Builder builder) {
      // Values are filled afterwards by buildPartial0.
      super(builder);
    }
    /**
     * Used for the default instance; both ids stay 0.
     */
    private SelectionIds() {
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // SelectionIds takes its schema from the selection key descriptor; getDescriptor, both
      // accessor tables and getDescriptorForType must all name that same descriptor, or reflection
      // and parsing disagree.
      return getSelectionKeyDescriptor();
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getSelectionKeyFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              SelectionIds.class, SelectionBuilder.class);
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
     * Tri-state cache for isInitialized, starting at -1.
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
     * Writes nonzero ids as varints under fields 1 and 2, then unknown fields.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Negative ids are nonzero and are written as ten-byte varints, since int64 encoding
      // sign-extends.
      if (selectionId_ != 0L) {
        output.writeInt64(1, selectionId_);
      }
      if (marketId_ != 0L) {
        output.writeInt64(2, marketId_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call. Example: selectionId 300 and marketId 0 give 1 tag byte plus 2
     * varint bytes, 3 in all.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (selectionId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, selectionId_);
      }
      if (marketId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, marketId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares both ids and unknown fields; 0 and unset are the same value here.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SelectionIds)) {
        return super.equals(obj);
      }
      SelectionIds other = (SelectionIds) obj;

      if (getSelectionId()
          != other.getSelectionId()) return false;
      if (getMarketId()
          != other.getMarketId()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Both ids are always mixed in, each after its field number.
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
          getSelectionId());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMarketId());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static SelectionIds getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<SelectionIds> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<SelectionIds> getParserForType() {
      return PARSER;
    }

    @Override
    public SelectionIds getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public SelectionBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder from the default instance.
     */
    public static SelectionBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public SelectionBuilder toBuilder() {
      // Copies a non-default message into a new builder through mergeFromSelection.
      return this == DEFAULT_INSTANCE
          ? new SelectionBuilder() : new SelectionBuilder().mergeFromSelection(this);
    }

    @Override
    protected SelectionBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new SelectionBuilder(parent);
    }

    /**
     * Builder with bits 1 selectionId and 2 marketId; the message keeps no presence bits, so these
     * only decide which values buildPartial0 copies.
     */
    public static final class SelectionBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<SelectionBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SelectionProto.getSelectionKeyFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                SelectionIds.class, SelectionBuilder.class);
      }

      // Construct using SelectionProto.SelectionIds.newBuilder()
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
      public SelectionIds getDefaultInstanceForType() {
        return SelectionIds.getDefaultInstance();
      }

      @Override
      public SelectionIds build() {
        SelectionIds result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only when a bit is set; a fresh builder yields a message equal to the default.
       */
      @Override
      public SelectionIds buildPartial() {
        SelectionIds result = new SelectionIds(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(SelectionIds result) {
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
        if (other instanceof SelectionIds) {
          return mergeFromSelection((SelectionIds)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only nonzero ids overwrite; a zero in the other message leaves this builder's value.
       */
      public SelectionBuilder mergeFromSelection(SelectionIds other) {
        if (other == SelectionIds.getDefaultInstance()) return this;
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

      /**
       * Tag 8 is field 1 and tag 16 field 2, both varints; later records for the same field
       * overwrite earlier ones.
       */
      @Override
      public SelectionBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Rejects a null registry before reading.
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
                selectionId_ = input.readInt64();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                marketId_ = input.readInt64();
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
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps wrapped I/O failures.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even on failure.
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

        // Any value, 0 included, marks bit 1 so buildPartial0 copies it.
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

    /**
     * Shared empty message used by newBuilder and toBuilder.
     */
    private static final SelectionIds DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SelectionIds();
    }

    /**
     * Fills a builder from the stream and returns buildPartial; failures carry what was read.
     */
    private static final com.google.protobuf.Parser<SelectionIds>
        PARSER = new com.google.protobuf.AbstractParser<SelectionIds>() {
      @Override
      public SelectionIds parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        SelectionBuilder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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

  /**
   * Message pairing a match id, field 1, with a list of SelectionIds, field 2, using the schema
   * entry at index 6; Request carries a list of these.
   */
  public static final class Match extends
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
        Match.class.getName());
    }
    // Use Match.newBuilder() to construct.
    private Match(Builder builder) {
      super(builder);
    }
    /**
     * Used for the default instance; the list starts empty.
     */
    private Match() {
      selections_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return getMatchSelectionsDescriptor();
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getMatchSelectionsFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Match.class, MatchSelectionsBuilder.class);
    }

    /**
     * Implicit presence: 0 is unset and is not written.
     */
    private long matchId_ = 0L;
    /**
     * @return The matchId (field 1).
     */
    public long getMatchId() {
      return matchId_;
    }

    /**
     * Holds the list handed over by the builder, frozen or borrowed; not null once built.
     */
    private List<SelectionIds> selections_;
    /**
     * @return The selections (field 2).
     */
    public List<SelectionIds> getSelectionsList() {
      return selections_;
    }

    public int getSelectionsCount() {
      return selections_.size();
    }

    /**
     * Tri-state cache for isInitialized, starting at -1.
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
     * Writes a nonzero match id, then each SelectionIds as a length-delimited record under field 2
     * in list order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (matchId_ != 0L) {
        output.writeInt64(1, matchId_);
      }
      for (int i = 0; i < selections_.size(); i++) {
        output.writeMessage(2, selections_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call. Example: matchId 1 and one SelectionIds with selectionId 1 give
     * 2 bytes for field 1, and 1 tag byte, 1 length byte and 2 body bytes for the element, 6 in
     * all.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (matchId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, matchId_);
      }
      for (int i = 0; i < selections_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, selections_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the id, the ordered list and unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Match)) {
        return super.equals(obj);
      }
      Match other = (Match) obj;

      if (getMatchId()
          != other.getMatchId()) return false;
      if (!getSelectionsList()
          .equals(other.getSelectionsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * The list mixes in only when non-empty.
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
      if (getSelectionsCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getSelectionsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Match getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Match> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Match> getParserForType() {
      return PARSER;
    }

    @Override
    public Match getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public MatchSelectionsBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder from the default instance.
     */
    public static MatchSelectionsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public MatchSelectionsBuilder toBuilder() {
      // Copies a non-default message into a new builder that borrows its list.
      return this == DEFAULT_INSTANCE
          ? new MatchSelectionsBuilder() : new MatchSelectionsBuilder().mergeFromMatchSelections(this);
    }

    @Override
    protected MatchSelectionsBuilder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new MatchSelectionsBuilder(parent);
    }

    /**
     * Builder bits: 1 matchId set, 2 selections list is a private mutable copy; the list may
     * instead live in a repeated field builder.
     */
    public static final class MatchSelectionsBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<MatchSelectionsBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SelectionProto.getMatchSelectionsFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Match.class, MatchSelectionsBuilder.class);
      }

      // Construct using SelectionProto.Match.newBuilder()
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
      public Match getDefaultInstanceForType() {
        return Match.getDefaultInstance();
      }

      @Override
      public Match build() {
        Match result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Repeated field first, which clears bit 2 for a plain list; buildPartial0 runs only if a
       * bit remains. Example: a builder with only selections added ends with bits 0 and skips
       * buildPartial0.
       */
      @Override
      public Match buildPartial() {
        Match result = new Match(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      // Hands the selections to the message, frozen or taken from the field builder.
      private void buildPartialRepeatedFields(Match result) {
        if (selectionsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            selections_ = Collections.unmodifiableList(selections_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.selections_ = selections_;
        } else {
          result.selections_ = selectionsBuilder_.build();
        }
      }

      /**
       * Only matchId has a scalar value to copy.
       */
      private void buildPartial0(Match result) {
        if (((bitField0_ & 0x00000001) != 0)) {
          result.matchId_ = matchId_;
        }
      }

      @Override
      @SuppressWarnings("unchecked")
      public MatchSelectionsBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Match) {
          return mergeFromMatchSelections((Match)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A nonzero match id overwrites, selections append and unknown fields combine.
       */
      public MatchSelectionsBuilder mergeFromMatchSelections(Match other) {
        if (other == Match.getDefaultInstance()) return this;
        if (other.getMatchId() != 0L) {
          setMatchId(other.getMatchId());
        }
        if (selectionsBuilder_ == null) {
          // An empty own list borrows the other by reference and clears bit 2, so the next change
          // copies it.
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
            // An empty field builder is replaced by the borrowed list and rebuilt only under the
            // global flag.
            if (selectionsBuilder_.isEmpty()) {
              selectionsBuilder_.dispose();
              selectionsBuilder_ = null;
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000002);
              selectionsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSelectionsFieldBuilder() : null;
            } else {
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
       * Tag 8 is field 1 as a varint; tag 18 is field 2 as a length-delimited SelectionIds,
       * appended in stream order.
       */
      @Override
      public MatchSelectionsBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before reading.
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
                SelectionIds m =
                    input.readMessage(
                        SelectionIds.parser(),
                        extensionRegistry);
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
          // Unwraps wrapped I/O failures.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even on failure.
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
       * Starts as the shared immutable empty list; copied before the first add.
       */
      private List<SelectionIds> selections_ =
        Collections.emptyList();
      // Copies the shared list before the first change to it.
      private void ensureSelectionsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          selections_ = new ArrayList<>(selections_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * When non-null it owns the elements and selections_ is null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          SelectionIds, SelectionIds.SelectionBuilder, com.google.protobuf.MessageOrBuilder> selectionsBuilder_;

      /**
       * Returns a read-only view of the plain list or the field builder's message list, so callers
       * cannot change the builder through it.
       */
      public List<SelectionIds> getSelectionsList() {
        if (selectionsBuilder_ == null) {
          return Collections.unmodifiableList(selections_);
        } else {
          return selectionsBuilder_.getMessageList();
        }
      }

      /**
       * Copies the given elements, in order, into the private list or hands them to the field
       * builder.
       */
      public MatchSelectionsBuilder addAllSelections(
          Iterable<? extends SelectionIds> values) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, selections_);
          onChanged();
        } else {
          selectionsBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Transfers the plain list and its ownership flag into a new field builder and nulls the
       * plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          SelectionIds, SelectionIds.SelectionBuilder, com.google.protobuf.MessageOrBuilder>
          getSelectionsFieldBuilder() {
        if (selectionsBuilder_ == null) {
          selectionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              SelectionIds, SelectionIds.SelectionBuilder, com.google.protobuf.MessageOrBuilder>(
                  selections_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          selections_ = null;
        }
        return selectionsBuilder_;
      }
    }

    /**
     * Shared empty message.
     */
    private static final Match DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Match();
    }

    /**
     * Parser filling a builder and returning buildPartial; errors carry the partial message.
     */
    private static final com.google.protobuf.Parser<Match>
        PARSER = new com.google.protobuf.AbstractParser<Match>() {
      @Override
      public Match parsePartialFrom(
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

    /**
     * Read access to the ErrorInfo field shared by Bet and its builder PellaDex; getError never
     * returns null, and hasError tells presence apart from an empty error.
     */
    public interface BetOrBuilder extends MessageOrBuilder {
        AccessApiProto.ErrorInfo getError();

        boolean hasError();
    }

    /**
     * Message for the schema entry at index 5 with the same five fields as ComboSelection: match
     * id, optional odds, Selection list, optional ErrorInfo and id. Notification holds it as its
     * second alternative, and PellaDex is its builder.
     */
    public static final class Bet extends GeneratedMessage implements BetOrBuilder {

        /**
         * Shared empty message; newBuilder and toBuilder check identity against it.
         */
        private static final Bet defaultInstance;

        /**
         * Typed parser assigned in the static block.
         */
        private static final Parser<Bet> PARSER;
        private static final long serialVersionUID = 0;
        /**
         * Message presence bits: 1 odds, 2 error; set by PellaDex.buildPartial0 from its bits 2
         * and 8.
         */
        private int bitField0_;
        private AccessApiProto.ErrorInfo error_;
        /**
         * Holds a String or a ByteString; ids parsed by PellaDex arrive as ByteString.
         */
        private volatile Object id_ = "";
        private long matchId_;
        /**
         * Tri-state cache, set to -1 by both constructors.
         */
        private byte memoizedIsInitialized;
        private double odds_;
        /**
         * Null only while a message is being built; buildPartialRepeatedFields always assigns it.
         */
        private List<Selection> selections_;

        static {
            // Version check first, then the default instance, then the parser.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Bet.class.getName());
            defaultInstance = new Bet();
            PARSER = new AbstractParser<Bet>() {
                @Override
                public Bet parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Fresh builder from the default instance; the parse reads into it.
                    PellaDex builder = Bet.newBuilder();
                    try {
                        builder.mergeFrom(codedInputStream, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // Returns without an isInitialized check.
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Values come later from buildPartial; these assignments restate the defaults.
         */
        private Bet(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.matchId_ = 0;
            this.odds_ = 0.0d;
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Default instance only; the empty list and id keep getters from returning null.
         */
        private Bet() {
            this.matchId_ = 0;
            this.odds_ = 0.0d;
            this.memoizedIsInitialized = (byte) -1;
            this.selections_ = Collections.emptyList();
            this.id_ = "";
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return SelectionProto.getMycombiNotificationDescriptor();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Same table PellaDex uses, resolved for both classes.
            return SelectionProto.getMycombiNotificationFieldAccessorTable().ensureFieldAccessorsInitialized(Bet.class, PellaDex.class);
        }

        public long getMatchId() {
            return this.matchId_;
        }

        /**
         * Bit 1: odds present, even when 0.0.
         */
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

        /**
         * Never null: absence reads as the ErrorInfo default.
         */
        @Override
        public AccessApiProto.ErrorInfo getError() {
            AccessApiProto.ErrorInfo errorInfo = this.error_;
            return errorInfo == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : errorInfo;
        }

        /**
         * Decodes a ByteString id as UTF-8 on first call and stores the String, so later calls
         * skip decoding; since PellaDex reads field 5 with readBytes, every parsed id takes this
         * path once.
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

        /**
         * No required fields; the first call caches 1.
         */
        @Override
        public final boolean isInitialized() {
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

        /**
         * Writes fields 1 to 5 in order: a nonzero match id, odds when present, each selection,
         * the error when present, a non-empty id, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long j = this.matchId_;
            if (j != 0) {
                codedOutputStream.writeInt64(1, j);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeDouble(2, this.odds_);
            }
            for (int i = 0; i < this.selections_.size(); i++) {
                codedOutputStream.writeMessage(3, this.selections_.get(i));
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeMessage(4, getError());
            }
            // isStringEmpty handles both stored forms without decoding.
            if (!GeneratedMessage.isStringEmpty(this.id_)) {
                GeneratedMessage.writeString(codedOutputStream, 5, this.id_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        /**
         * Cached in memoizedSize after the first call; the local named computeInt64Size is the
         * running total, not only the field 1 size. Example: matchId 3 and id "x" give 2 plus 3, 5
         * bytes.
         */
        @Override
        public int getSerializedSize() {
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
                return super.equals(obj);
            }
            Bet bet = (Bet) obj;
            // Match id and odds presence come first; a difference in either ends the comparison.
            if (getMatchId() != bet.getMatchId() || hasOdds() != bet.hasOdds()) {
                return false;
            }
            // Odds are compared by bit pattern only when present.
            if (hasOdds() && Double.doubleToLongBits(getOdds()) != Double.doubleToLongBits(bet.getOdds())) {
                return false;
            }
            if (!getSelectionsList().equals(bet.getSelectionsList()) || hasError() != bet.hasError()) {
                return false;
            }
            // Returns true only if the error matches when present, the ids match and the unknown
            // fields match.
            if ((!hasError() || getError().equals(bet.getError())) && getId().equals(bet.getId()) && getUnknownFields().equals(bet.getUnknownFields())) {
                return true;
            }
            return false;
        }

        /**
         * Memoized; 0 means not yet computed.
         */
        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // The usual pattern in one expression: 779 plus the descriptor hash, times 37 plus 1,
            // times 53 plus the match id hash.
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
            // id and unknown fields close the hash: times 37 plus 5, times 53 plus the id hash,
            // then times 29 plus the unknown-field hash.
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

        /**
         * Fresh empty builder from the default instance.
         */
        public static PellaDex newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Builder preloaded with bet's values; the selections list is borrowed until changed.
         * Notification uses it to merge Bets.
         */
        public static PellaDex newBuilder(Bet bet) {
            return defaultInstance.toBuilder().mergeBet(bet);
        }

        /**
         * The default instance yields an empty builder; any other message is merged in through
         * mergeBet.
         */
        @Override
        public PellaDex toBuilder() {
            if (this == defaultInstance) {
                return new PellaDex();
            }
            return new PellaDex().mergeBet(this);
        }

        @Override
        protected PellaDex newBuilderForType(BuilderParent builderParent) {
            // Builder attached to a parent so edits propagate upward.
            return new PellaDex(builderParent);
        }

        @Override
        public PellaDex newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder for Bet with bits 1 matchId, 2 odds, 4 selections is a private mutable copy, 8
         * error present, 16 id set; buildPartial0 turns 2 and 8 into message bits 1 and 2.
         */
        public static final class PellaDex extends GeneratedMessage.Builder<PellaDex> implements BetOrBuilder {
            private int bitField0_;
            private long matchId_;
            private double odds_;
            /**
             * When non-null it owns the selections and selections_ is null.
             */
            private RepeatedFieldBuilder selectionsBuilder_;
            private List<Selection> selections_;
            /**
             * When non-null it owns the ErrorInfo and error_ is null.
             */
            private SingleFieldBuilder errorBuilder_;
            private AccessApiProto.ErrorInfo error_;
            /**
             * Parsing stores a ByteString here, while merging copies the other Bet's id after
             * getId has turned it into a String.
             */
            private Object id_;

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SelectionProto.getMycombiNotificationFieldAccessorTable().ensureFieldAccessorsInitialized(Bet.class, PellaDex.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Starts with the shared empty list and empty id.
             */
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

            /**
             * Field builders are created eagerly only when the global flag is on.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getSelectionsFieldBuilder();
                    getErrorFieldBuilder();
                }
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return SelectionProto.getMycombiNotificationDescriptor();
            }

            @Override
            public Bet getDefaultInstanceForType() {
                return Bet.getDefaultInstance();
            }

            /**
             * Returns the result when initialized, which for Bet holds on every call, so the
             * exception line is not reached.
             */
            @Override
            public Bet build() {
                Bet i = buildPartial();
                if (i.isInitialized()) {
                    return i;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(i);
            }

            /**
             * Repeated field first, which may clear bit 4; scalar copying runs only when bits
             * remain.
             */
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

            /**
             * Freezes a private list and clears bit 4 so the builder copies before its next
             * change; a field builder builds its own list instead.
             */
            private void buildPartialRepeatedFields(Bet bet) {
                RepeatedFieldBuilder repeatedFieldBuilder = this.selectionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        this.selections_ = Collections.unmodifiableList(this.selections_);
                        this.bitField0_ &= -5;
                    }
                    bet.selections_ = this.selections_;
                    return;
                }
                bet.selections_ = repeatedFieldBuilder.build();
            }

            /**
             * Copies set values; only odds and error gain message presence. Example: builder bits
             * 1 and 2, value 3, copy matchId and odds and give message bit 1.
             */
            private void buildPartial0(Bet bet) {
                int i2 = this.bitField0_;
                int i3 = 0;
                if ((i2 & 1) != 0) {
                    bet.matchId_ = this.matchId_;
                }
                if ((i2 & 2) != 0) {
                    bet.odds_ = this.odds_;
                    // Plain assignment is enough because no message bit has been set before this
                    // point.
                    i3 = 1;
                }
                if ((i2 & 8) != 0) {
                    SingleFieldBuilder singleFieldBuilder = this.errorBuilder_;
                    // Built from the field builder when present, else the stored ErrorInfo.
                    bet.error_ = singleFieldBuilder == null ? this.error_ : (AccessApiProto.ErrorInfo) singleFieldBuilder.build();
                    i3 |= 2;
                }
                if ((i2 & 16) != 0) {
                    bet.id_ = this.id_;
                }
                // ORs into the new message's bits, which start at 0.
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

            /**
             * Merge rules: a nonzero match id overwrites, present odds overwrite, selections
             * append, the error merges, a non-empty id overwrites and unknown fields combine.
             */
            public PellaDex mergeBet(Bet bet) {
                if (bet == Bet.getDefaultInstance()) {
                    return this;
                }
                if (bet.getMatchId() != 0) {
                    setMatchId(bet.getMatchId());
                }
                if (bet.hasOdds()) {
                    setOdds(bet.getOdds());
                }
                if (this.selectionsBuilder_ == null) {
                    if (!bet.selections_.isEmpty()) {
                        // An empty own list borrows the other's list by reference and clears bit
                        // 4, so the first change copies it.
                        if (this.selections_.isEmpty()) {
                            this.selections_ = bet.selections_;
                            this.bitField0_ &= -5;
                        } else {
                            // The own list becomes a private ArrayList before the other's elements
                            // are appended.
                            ensureSelectionsIsMutable();
                            this.selections_.addAll(bet.selections_);
                        }
                        onChanged();
                    }
                } else if (!bet.selections_.isEmpty()) {
                    // An empty field builder is dropped for the borrowed list and rebuilt only
                    // under the global flag.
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
                    // Merges into an existing error rather than replacing it.
                    mergeError(bet.getError());
                }
                if (!bet.getId().isEmpty()) {
                    // getId has just cached the other Bet's decoded id, so the raw value copied
                    // here is a String.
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
                // Builder presence bit 8, which becomes message bit 2.
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public AccessApiProto.ErrorInfo getError() {
                // Reads through the field builder when it exists, so edits made through
                // getErrorBuilder are visible.
                SingleFieldBuilder singleFieldBuilder = this.errorBuilder_;
                if (singleFieldBuilder != null) {
                    return (AccessApiProto.ErrorInfo) singleFieldBuilder.getMessage();
                }
                AccessApiProto.ErrorInfo errorInfo = this.error_;
                return errorInfo == null ? AccessApiProto.ErrorInfo.getDefaultInstance() : errorInfo;
            }

            /**
             * Replaces when nothing or only the default is held, and merges into an existing
             * non-default error otherwise.
             */
            public PellaDex mergeError(AccessApiProto.ErrorInfo errorInfo) {
                SingleFieldBuilder singleFieldBuilder = this.errorBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 8) == 0 || this.error_ == null || this.error_ == AccessApiProto.ErrorInfo.getDefaultInstance()) {
                        this.error_ = errorInfo;
                    } else {
                        getErrorBuilder().mergeFrom(errorInfo);
                    }
                } else {
                    singleFieldBuilder.mergeFrom(errorInfo);
                }
                // Marks presence only while error_ holds the value; with a field builder in use
                // the bit is left as it was.
                if (this.error_ != null) {
                    this.bitField0_ |= 8;
                    onChanged();
                }
                return this;
            }

            /**
             * Loops over tags with the try inside the loop: any failure calls onChanged and
             * rethrows, and normal completion calls onChanged once after the loop.
             */
            @Override
            public PellaDex mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry fails before any read.
                Objects.requireNonNull(extensionRegistry);
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Tag 0 ends input; 8, 17, 26, 34 and 42 are fields 1 to 5 with wire
                            // types varint, 64-bit, and three times length-delimited.
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag == 8) {
                                this.matchId_ = codedInputStream.readInt64();
                                this.bitField0_ |= 1;
                            } else if (readTag == 17) {
                                this.odds_ = codedInputStream.readDouble();
                                this.bitField0_ |= 2;
                            } else if (readTag == 26) {
                                // Each record is a full Selection appended in stream order.
                                Selection selection = (Selection) codedInputStream.readMessage(Selection.parser(), extensionRegistry);
                                RepeatedFieldBuilder repeatedFieldBuilder = this.selectionsBuilder_;
                                if (repeatedFieldBuilder == null) {
                                    ensureSelectionsIsMutable();
                                    this.selections_.add(selection);
                                } else {
                                    repeatedFieldBuilder.addMessage(selection);
                                }
                            } else if (readTag == 34) {
                                // A repeated field 4 merges into the same ErrorInfo builder.
                                codedInputStream.readMessage(getErrorFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 8;
                            } else if (readTag == 42) {
                                // Stored as a ByteString; Bet.getId turns it into a String on
                                // first read.
                                this.id_ = codedInputStream.readBytes();
                                this.bitField0_ |= 16;
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistry, readTag)) {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            // Wrapped I/O failures are unwrapped before the outer handler runs
                            // onChanged.
                            throw e2.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }

            /**
             * Any value, 0 included, marks bit 1.
             */
            public PellaDex setMatchId(long j2) {
                this.matchId_ = j2;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            /**
             * Marks bit 2, so odds of 0.0 becomes present in the built message.
             */
            public PellaDex setOdds(double d2) {
                this.odds_ = d2;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            /**
             * Marks the error present before returning the nested builder.
             */
            public AccessApiProto.ErrorInfo.Builder getErrorBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return (AccessApiProto.ErrorInfo.Builder) getErrorFieldBuilder().getBuilder();
            }

            /**
             * Seeds the field builder with the current error or its default and clears error_.
             */
            private SingleFieldBuilder getErrorFieldBuilder() {
                if (this.errorBuilder_ == null) {
                    this.errorBuilder_ = new SingleFieldBuilder(getError(), getParentForChildren(), isClean());
                    this.error_ = null;
                }
                return this.errorBuilder_;
            }

            /**
             * Moves the plain list and its ownership flag into a field builder and clears
             * selections_.
             */
            private RepeatedFieldBuilder getSelectionsFieldBuilder() {
                if (this.selectionsBuilder_ == null) {
                    this.selectionsBuilder_ = new RepeatedFieldBuilder(this.selections_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.selections_ = null;
                }
                return this.selectionsBuilder_;
            }
        }
    }

	/**
	 * Message for the schema entry at index 4 with six implicit-presence fields: market id,
	 * selection id, odds, status, match id and live flag. It keeps no bit word, so each value
	 * counts as unset at its default and is then neither written nor merged.
	 */
	public static final class SelectionNotification extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
		private static final long serialVersionUID = 0L;
		private long marketId_ = 0L;
		private long selectionId_ = 0L;
		private double odds_ = 0.0D;
		private int status_ = 0;
		private long matchId_ = 0L;
		private boolean isLive_ = false;
		/**
		 * Tri-state cache; both constructors set -1.
		 */
		private byte memoizedIsInitialized;

		/**
		 * Values arrive afterwards through buildPartial0.
		 */
		private SelectionNotification(com.google.protobuf.GeneratedMessage.Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		/**
		 * Default instance only; restates the defaults.
		 */
		private SelectionNotification() {
			this.memoizedIsInitialized = -1;
			this.matchId_ = 0L;
			this.isLive_ = false;
			this.status_ = 0;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return SelectionProto.getSelectionNotificationDescriptor();
		}

		public static SelectionNotification getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Fresh builder from the default instance.
		 */
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Builder preloaded with from's values; Notification's merge uses it.
		 */
		public static Builder newBuilderFrom(SelectionNotification from) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(from);
		}

		@Override
		protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
			return new Builder(parent);
		}

		/**
		 * Non-default messages are copied into a new builder through mergeFrom.
		 */
		@Override
		public Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new Builder();
			}
			return new Builder().mergeFrom(this);
		}

		public SelectionNotification getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public long getMarketId() {
			return this.marketId_;
		}

		public long getMatchId() {
			return this.matchId_;
		}

		public long getSelectionId() {
			return this.selectionId_;
		}

		public double getOdds() {
			return this.odds_;
		}

		public boolean isLive() {
			return this.isLive_;
		}

		public int getStatusValue() {
			return this.status_;
		}

		/**
		 * Unknown numbers read as UNRECOGNIZED, while getStatusValue keeps the raw number.
		 */
		public SelectionStatus getStatus() {
			SelectionStatus result = SelectionStatus.forNumber(this.status_);
			return result == null ? SelectionStatus.UNRECOGNIZED : result;
		}

		/**
		 * No required fields; the first call caches 1.
		 */
		public final boolean isInitialized() {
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

		/**
		 * Writes non-default fields in number order, 1 marketId, 2 selectionId, 3 odds, 4 status,
		 * 5 matchId, 6 isLive, then unknown fields.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			if (0L != this.marketId_) {
				output.writeInt64(1, this.marketId_);
			}

			if (0L != this.selectionId_) {
				output.writeInt64(2, this.selectionId_);
			}

			// Raw bits are tested, so -0.0, whose sign bit is set, is written while +0.0 is
			// skipped; NaN is written too.
			if (Double.doubleToRawLongBits(this.odds_) != 0L) {
				output.writeDouble(3, this.odds_);
			}

			// The UNSPECIFIED status is the default and is skipped; unknown numbers are written as
			// stored.
			if (this.status_ != SelectionStatus.SELECTION_STATUS_UNSPECIFIED.getNumber()) {
				output.writeEnum(4, this.status_);
			}

			if (0L != this.matchId_) {
				output.writeInt64(5, this.matchId_);
			}

			if (this.isLive_) {
				output.writeBool(6, this.isLive_);
			}

			this.getUnknownFields().writeTo(output);
		}

		/**
		 * Cached after the first call, under the same checks as writeTo. Example: marketId 2 and
		 * odds 1.5 give 2 plus 9, 11 bytes.
		 */
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (0L != this.marketId_) {
					size += CodedOutputStream.computeInt64Size(1, this.marketId_);
				}

				if (0L != this.selectionId_) {
					size += CodedOutputStream.computeInt64Size(2, this.selectionId_);
				}

				if (Double.doubleToRawLongBits(this.odds_) != 0L) {
					size += CodedOutputStream.computeDoubleSize(3, this.odds_);
				}

				if (this.status_ != SelectionStatus.SELECTION_STATUS_UNSPECIFIED.getNumber()) {
					size += CodedOutputStream.computeEnumSize(4, this.status_);
				}

				if (0L != this.matchId_) {
					size += CodedOutputStream.computeInt64Size(5, this.matchId_);
				}

				if (this.isLive_) {
					size += CodedOutputStream.computeBoolSize(6, this.isLive_);
				}

				size += this.getUnknownFields().getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * Compares every field by value and then unknown fields; there is no presence to compare.
		 */
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof SelectionNotification)) {
				return super.equals(obj);
			} else {
				SelectionNotification other = (SelectionNotification) obj;
				if (this.getMarketId() != other.getMarketId()) {
					return false;
				} else if (this.getSelectionId() != other.getSelectionId()) {
					return false;
				} else if (Double.doubleToLongBits(this.getOdds())
					!= Double.doubleToLongBits(other.getOdds())) {
					return false;
				} else if (this.status_ != other.status_) {
					return false;
				} else if (this.getMatchId() != other.getMatchId()) {
					return false;
				} else if (this.isLive() != other.isLive()) {
					return false;
				} else {
					return this.getUnknownFields().equals(other.getUnknownFields());
				}
			}
		}

		@Override
		public com.google.protobuf.Parser getParserForType() {
			return PARSER;
		}

		/**
		 * All six fields are always mixed in, each after its field number; odds by bit pattern, to
		 * agree with equals.
		 */
		public int hashCode() {
			int memoizedHashCode = this.memoizedHashCode;
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			} else {
				int hash = 779 + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getMarketId());
				hash = 37 * hash + 2;
				hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getSelectionId());
				hash = 37 * hash + 3;
				hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getOdds()));
				hash = 37 * hash + 4;
				hash = 53 * hash + this.status_;
				hash = 37 * hash + 5;
				hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getMatchId());
				hash = 37 * hash + 6;
				hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(this.isLive());
				hash = hash * 29 + this.getUnknownFields().hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		/**
		 * Raw status read used by the builder merge.
		 */
		static int getStatusOf(SelectionNotification message) {
			return message.status_;
		}

		/**
		 * Setters used by Builder.buildPartial0 to fill a new message's private fields.
		 */
		static void setMarketId(SelectionNotification message, long value) {
			message.marketId_ = value;
		}

		static void setMatchId(SelectionNotification message, long value) {
			message.matchId_ = value;
		}

		static void setSelectionId(SelectionNotification message, long value) {
			message.selectionId_ = value;
		}

		static void setOdds(SelectionNotification message, double value) {
			message.odds_ = value;
		}

		static void setIsLive(SelectionNotification message, boolean value) {
			message.isLive_ = value;
		}

		static void setStatus(SelectionNotification message, int value) {
			message.status_ = value;
		}

		@Override
		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			// Resolves accessors for this class and its Builder on first call.
			return SelectionProto.getSelectionNotificationFieldAccessorTable().ensureFieldAccessorsInitialized(SelectionNotification.class, Builder.class);
		}

		/**
		 * Created during class initialization, before PARSER below.
		 */
		private static final SelectionNotification DEFAULT_INSTANCE = new SelectionNotification();
		/**
		 * Raw-typed parser filling a Builder and returning buildPartial.
		 */
		private static final com.google.protobuf.Parser PARSER =
			new com.google.protobuf.AbstractParser() {
				@Override
				public SelectionNotification parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					Builder builder = newBuilder();

					try {
						// Lets the checked handlers below compile, the merge does not declare them
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						// On failure, builder.buildPartial() below captures whatever fields were read before
						// the error.
						builder.mergeFrom(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						// Attaches the partial message to the exception.
						throw e.setUnfinishedMessage(builder.buildPartial());
					} catch (UninitializedMessageException e) {
						throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
					} catch (IOException e) {
						throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
					}

					return builder.buildPartial();
				}
			};

		static {
			// Version check for this class.
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC,
				4,
				26,
				0,
				"",
				SelectionNotification.class.getName());
		}

		/**
		 * Builder bits: 1 marketId, 2 selectionId, 4 odds, 8 status, 16 matchId, 32 isLive; they
		 * only decide which values buildPartial0 copies, since the message keeps no presence.
		 */
		public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
			private int bitField0;
			private boolean isLive;
			private long marketId;
			private long matchId;
			private double odds;
			private long selectionId;
			private int status;

			/**
			 * status starts at 0 in both constructors; this one sets it explicitly.
			 */
			private Builder() {
				this.status = 0;
			}

			private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
				super(parent);
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return SelectionProto.getSelectionNotificationDescriptor();
			}

			@Override
			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return SelectionProto.getSelectionNotificationFieldAccessorTable().ensureFieldAccessorsInitialized(SelectionNotification.class, Builder.class);
			}

			/**
			 * Copies each field whose bit is set; unset fields keep the message defaults.
			 */
			private void buildPartial0(SelectionNotification result) {
				int bitField0 = this.bitField0;
				if ((bitField0 & 1) != 0) {
					SelectionNotification.setMarketId(result, this.marketId);
				}

				if ((bitField0 & 2) != 0) {
					SelectionNotification.setSelectionId(result, this.selectionId);
				}

				if ((bitField0 & 4) != 0) {
					SelectionNotification.setOdds(result, this.odds);
				}

				if ((bitField0 & 8) != 0) {
					SelectionNotification.setStatus(result, this.status);
				}

				if ((bitField0 & 16) != 0) {
					SelectionNotification.setMatchId(result, this.matchId);
				}

				if ((bitField0 & 32) != 0) {
					SelectionNotification.setIsLive(result, this.isLive);
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof SelectionNotification) {
					return this.mergeFrom((SelectionNotification)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}



			/**
			 * Copies non-default values only, so a merge cannot reset a field to its default.
			 */
			public Builder mergeFrom(SelectionNotification other) {
				if (other == SelectionNotification.getDefaultInstance()) {
					return this;
				} else {
					if (other.getMarketId() != 0L) {
						this.setMarketId(other.getMarketId());
					}

					if (other.getSelectionId() != 0L) {
						this.setSelectionId(other.getSelectionId());
					}

					// Compares as a double, so both 0.0 and -0.0 are skipped while NaN, unequal to
					// every value, is copied.
					if (other.getOdds() != 0.0D) {
						this.setOdds(other.getOdds());
					}

					// Raw status number, so unknown statuses carry over.
					if (SelectionNotification.getStatusOf(other) != 0) {
						this.setStatusValue(other.getStatusValue());
					}

					if (other.getMatchId() != 0L) {
						this.setMatchId(other.getMatchId());
					}

					// Only true is copied; a false live flag leaves the current value.
					if (other.isLive()) {
						this.setIsLive(other.isLive());
					}

					this.mergeUnknownFields(other.getUnknownFields());
					this.onChanged();
					return this;
				}
			}

			/**
			 * Tags 8 and 16 are fields 1 and 2, 25 is field 3 as a 64-bit double, and 32, 40 and
			 * 48 are fields 4 to 6 as varints.
			 */
			@Override
			public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
				try {
					// getClass throws NullPointerException for a null registry before reading.
					extensionRegistry.getClass();

					try {
						boolean done = false;

						while (!done) {
							try {
								// Lets the handler below compile, the reads do not declare it
								if (false) {
									throw (InvalidProtocolBufferException) null;
								}
								int tag = input.readTag();
								switch (tag) {
									case 0:
										done = true;
										break;
									case 8:
										this.marketId = input.readInt64();
										this.bitField0 |= 1;
										break;
									case 16:
										this.selectionId = input.readInt64();
										this.bitField0 |= 2;
										break;
									case 25:
										this.odds = input.readDouble();
										this.bitField0 |= 4;
										break;
									case 32:
										this.status = input.readEnum();
										this.bitField0 |= 8;
										break;
									case 40:
										this.matchId = input.readInt64();
										this.bitField0 |= 16;
										break;
									case 48:
										this.isLive = input.readBool();
										this.bitField0 |= 32;
										break;
									default:
										// Unknown tags are kept; false means an end-group tag and
										// ends the loop.
										if (!super.parseUnknownField(input, extensionRegistry, tag)) {
											done = true;
										}
								}
							} catch (InvalidProtocolBufferException e) {
								// Unwraps a wrapped I/O failure inside the loop.
								throw e.unwrapIOException();
							}
						}

						// Returns from inside try, so the finally block below still runs
						// onChanged.
						return this;
					} finally {
						this.onChanged();
					}
				} catch (Throwable thrown) {
					// The Throwable, checked or not, leaves unchanged through sneakyThrow.
					throw sneakyThrow(thrown);
				}
			}



			/**
			 * Setters mark their bits even for default values, so buildPartial0 copies them.
			 */
			public Builder setMarketId(long value) {
				this.marketId = value;
				this.bitField0 |= 1;
				this.onChanged();
				return this;
			}

			public Builder setMatchId(long value) {
				this.matchId = value;
				this.bitField0 |= 16;
				this.onChanged();
				return this;
			}

			public Builder setSelectionId(long value) {
				this.selectionId = value;
				this.bitField0 |= 2;
				this.onChanged();
				return this;
			}

			public Builder setOdds(double value) {
				this.odds = value;
				this.bitField0 |= 4;
				this.onChanged();
				return this;
			}

			public Builder setIsLive(boolean value) {
				this.isLive = value;
				this.bitField0 |= 32;
				this.onChanged();
				return this;
			}

			public Builder setStatusValue(int value) {
				this.status = value;
				this.bitField0 |= 8;
				this.onChanged();
				return this;
			}

			/**
			 * Checks isInitialized, which cannot fail for this message.
			 */
			public SelectionNotification build() {
				SelectionNotification result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			/**
			 * Skips buildPartial0 when no bit is set, leaving all defaults.
			 */
			@Override
			public SelectionNotification buildPartial() {
				SelectionNotification result = new SelectionNotification(this);
				if (this.bitField0 != 0) {
					this.buildPartial0(result);
				}

				this.onBuilt();
				return result;
			}

			public SelectionNotification getDefaultInstanceForType() {
				return SelectionNotification.getDefaultInstance();
			}

			// Rethrows a checked exception without declaring it
			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

  /**
   * Declares read access to a SelectionGroup payload and to whether one is present.
   */
  public interface PayloadHolderOrBuilder extends
      MessageOrBuilder {

    SelectionGroup getPayload();

    boolean hasPayload();
  }

  /**
   * Message holding one of the notification kinds.
   */
  public static final class Notification extends
      com.google.protobuf.GeneratedMessage implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with no member set.
     */
    private static final Notification DEFAULT_INSTANCE;
    private static final Parser<Notification> PARSER;
    /**
     * Holds a SelectionNotification when the case is 1 and a Bet when it is 2; the case must be
     * checked before casting.
     */
    private Object notification_;
    /**
     * Oneof case number: 0 none, 1 selection notification, 2 bet.
     */
    private int notificationCase_ = 0;
    /**
     * Tri-state cache starting at -1.
     */
    private byte memoizedIsInitialized = -1;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          4,
          26,
          0,
          "",
          Notification.class.getName());
      // The default instance is created after the version check, then the parser.
      DEFAULT_INSTANCE = new Notification();
      PARSER = new AbstractParser<Notification>() {
        @Override
        public Notification parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Parses into a fresh builder and returns buildPartial.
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
    }

    /**
     * Case and value are copied afterwards by buildPartialOneofs.
     */
    private Notification(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Default instance: case 0 and no value.
     */
    private Notification() {
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Notification> parser() {
      return PARSER;
    }

    public static Notification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return SelectionProto.getNotificationDescriptor();
    }

    /**
     * Returns the held value only when case 1 is active, otherwise the SelectionNotification
     * default; never null.
     */
    public SelectionNotification getSelectionNotification() {
      if (notificationCase_ == 1) {
        return (SelectionNotification) notification_;
      }
      return SelectionNotification.getDefaultInstance();
    }

    /**
     * Reflects the member set last, since switching to one member replaces the other in the
     * builder.
     */
    public boolean hasMycombiNotification() {
      return notificationCase_ == 2;
    }

    public boolean hasSelectionNotification() {
      return notificationCase_ == 1;
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Cases must match before values are compared; with no member set only unknown fields decide.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Notification)) {
        return super.equals(obj);
      }
      Notification other = (Notification) obj;

      if (!getNotificationCase().equals(other.getNotificationCase())) return false;
      switch (notificationCase_) {
        case 1:
          if (!getSelectionNotification()
              .equals(other.getSelectionNotification())) return false;
          break;
        case 2:
          if (!getMycombiNotification()
              .equals(other.getMycombiNotification())) return false;
          break;
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public Parser<Notification> getParserForType() {
      return PARSER;
    }

    /**
     * Counts at most one member, since only one case can be active.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (notificationCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (SelectionNotification) notification_);
      }
      if (notificationCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (Bet) notification_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Mixes in the active member's field number and hash; with no member set only the descriptor
     * and unknown fields count.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (notificationCase_) {
        case 1:
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getSelectionNotification().hashCode();
          break;
        case 2:
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getMycombiNotification().hashCode();
          break;
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * First call caches 1.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SelectionProto.getNotificationFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Notification.class, Builder.class);
    }

    @Override
    public Notification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * At most one of the two writes runs, chosen by the case.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (notificationCase_ == 1) {
        output.writeMessage(1, (SelectionNotification) notification_);
      }
      if (notificationCase_ == 2) {
        output.writeMessage(2, (Bet) notification_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * The Bet value when case 2 is active, else the Bet default.
     */
    public Bet getMycombiNotification() {
      if (notificationCase_ == 2) {
        return (Bet) notification_;
      }
      return Bet.getDefaultInstance();
    }

    /**
     * Maps the stored number to its constant; the builder only ever stores 0, 1 or 2.
     */
    public NotificationCase getNotificationCase() {
      return NotificationCase.forNumber(
          notificationCase_);
    }

    /**
     * Builder for the oneof; the active member's value lives either in notification_ or in that
     * member's field builder, and notificationCase_ tells which member is active.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        MessageOrBuilder {
      private Object notification_;
      private int bitField0_;
      private com.google.protobuf.SingleFieldBuilder selectionNotificationBuilder_;
      private com.google.protobuf.SingleFieldBuilder mycombiNotificationBuilder_;
      private int notificationCase_ = 0;

      private Builder() {
      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * Nothing to copy: the builder keeps no plain fields outside the oneof.
       */
      private void buildPartial0(Notification result) {
      }

      /**
       * Copies case and plain value, then overrides the value with the active member's field
       * builder output when that builder exists.
       */
      private void buildPartialOneofs(Notification result) {
        result.notificationCase_ = notificationCase_;
        result.notification_ = this.notification_;
        // A field builder for the inactive member is ignored, so only the active case's value
        // reaches the message.
        if (notificationCase_ == 1 &&
            selectionNotificationBuilder_ != null) {
          result.notification_ = selectionNotificationBuilder_.build();
        }
        if (notificationCase_ == 2 &&
            mycombiNotificationBuilder_ != null) {
          result.notification_ = mycombiNotificationBuilder_.build();
        }
      }

      /**
       * Creating the field builder switches the case to 2, seeding it with the held Bet, or with
       * the Bet default when another member was active.
       */
      private com.google.protobuf.SingleFieldBuilder
          getMycombiNotificationFieldBuilder() {
        if (mycombiNotificationBuilder_ == null) {
          if (!(notificationCase_ == 2)) {
            notification_ = Bet.getDefaultInstance();
          }
          mycombiNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (Bet) notification_,
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value, so the plain slot is cleared.
          notification_ = null;
        }
        notificationCase_ = 2;
        onChanged();
        return mycombiNotificationBuilder_;
      }

      /**
       * Same switch for case 1, seeding with the held SelectionNotification or its default.
       */
      private com.google.protobuf.SingleFieldBuilder
          getSelectionNotificationFieldBuilder() {
        if (selectionNotificationBuilder_ == null) {
          if (!(notificationCase_ == 1)) {
            notification_ = SelectionNotification.getDefaultInstance();
          }
          selectionNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilder(
                  (SelectionNotification) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        notificationCase_ = 1;
        onChanged();
        return selectionNotificationBuilder_;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SelectionProto.getNotificationFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Notification.class, Builder.class);
      }

      @Override
      public Notification build() {
        Notification result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * buildPartial0 runs only when bits are set; the oneof is copied on every build.
       */
      @Override
      public Notification buildPartial() {
        Notification result = new Notification(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      @Override
      public Notification getDefaultInstanceForType() {
        return Notification.getDefaultInstance();
      }

      /**
       * Merges whichever member the other message holds; a member of the other kind replaces the
       * current one.
       */
      public Builder mergeFrom(Notification other) {
        if (other == Notification.getDefaultInstance()) return this;
        switch (other.getNotificationCase()) {
          case SELECTION_NOTIFICATION: {
            mergeSelectionNotification(other.getSelectionNotification());
            break;
          }
          case MYCOMBI_NOTIFICATION: {
            mergeMycombiNotification(other.getMycombiNotification());
            break;
          }
          default: {
            break;
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Tag 10 reads field 1 into the selection notification builder, tag 18 field 2 into the Bet
       * builder; a later different member replaces the earlier one, a repeated same member merges.
       * Example: records 10 then 18 end with case 2 holding only the Bet.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before reading.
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
                input.readMessage(
                    getSelectionNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 1;
                break;
              }
              case 18: {
                input.readMessage(
                    getMycombiNotificationFieldBuilder().getBuilder(),
                    extensionRegistry);
                notificationCase_ = 2;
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
          // Unwraps wrapped I/O failures.
          throw e.unwrapIOException();
        } finally {
          // Notifies the parent even on failure.
          onChanged();
        }
        return this;
      }

      /**
       * Other message types merge generically by descriptor.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Notification) {
          return mergeFrom((Notification) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Without a field builder, an existing non-default Bet is merged with value into a new Bet,
       * otherwise value replaces what was held; with a field builder, value merges when the case
       * is already 2 and replaces otherwise.
       */
      public Builder mergeMycombiNotification(Bet value) {
        if (mycombiNotificationBuilder_ == null) {
          if (notificationCase_ == 2 &&
              notification_ != Bet.getDefaultInstance()) {
            notification_ = Bet.newBuilder((Bet) notification_)
                .mergeFrom(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 2) {
            mycombiNotificationBuilder_.mergeFrom(value);
          } else {
            mycombiNotificationBuilder_.setMessage(value);
          }
        }
        // The case becomes 2 on every path, so merging a Bet always makes it the active member.
        notificationCase_ = 2;
        return this;
      }

      /**
       * Same rules for the selection notification, using newBuilderFrom to merge into a copy of
       * the held message.
       */
      public Builder mergeSelectionNotification(SelectionNotification value) {
        if (selectionNotificationBuilder_ == null) {
          if (notificationCase_ == 1 &&
              notification_ != SelectionNotification.getDefaultInstance()) {
            notification_ = SelectionNotification.newBuilderFrom((SelectionNotification) notification_)
                .mergeFrom(value).buildPartial();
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
        // Case 1 becomes active on every path.
        notificationCase_ = 1;
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getNotificationDescriptor();
      }
    }

    /**
     * Case constants carry the field number of the active member, 0 meaning none.
     */
    public enum NotificationCase
        implements Internal.EnumLite {
      SELECTION_NOTIFICATION(1),
      MYCOMBI_NOTIFICATION(2),
      NOTIFICATION_NOT_SET(0);
      private final int value;
      private NotificationCase(int value) {
        this.value = value;
      }

      /**
       * Returns null for any number outside 0 to 2.
       */
      public static NotificationCase forNumber(int value) {
        switch (value) {
          case 0: return NOTIFICATION_NOT_SET;
          case 1: return SELECTION_NOTIFICATION;
          case 2: return MYCOMBI_NOTIFICATION;
          default: return null;
        }
      }

      @Override
      public int getNumber() {
        return this.value;
      }
    }
  }

  /**
   * Message holding a repeated list of Notification under field 1, using the schema entry at index
   * 2; Response carries it as its second alternative.
   */
  public  static final class Notifications extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Notifications.newBuilder() to construct.
    private Notifications(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    /**
     * The default instance starts with an empty list.
     */
    private Notifications() {
      notifications_ = java.util.Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return SelectionProto.getNotificationsDescriptor();
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return SelectionProto.getNotificationsFieldAccessorTable()
          .ensureFieldAccessorsInitialized(Notifications.class, Notifications.NotificationsBuilder.class);
    }

    /**
     * Builder whose bit 1 marks the list as a private mutable copy; the list may instead live in a
     * repeated field builder.
     */
    public static final class NotificationsBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<NotificationsBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      private int bitField0;
      private java.util.List<SelectionProto.Notification> notifications_ =
        java.util.Collections.emptyList();
      /**
       * When non-null it owns the notifications and the plain list is null.
       */
      private com.google.protobuf.RepeatedFieldBuilder notificationsBuilder;
      // Construct using Notifications.newBuilder()
      private NotificationsBuilder() {
      }

      private NotificationsBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SelectionProto.getNotificationsFieldAccessorTable()
            .ensureFieldAccessorsInitialized(Notifications.class, Notifications.NotificationsBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getNotificationsDescriptor();
      }

      @Override
      public Notifications getDefaultInstanceForType() {
        return Notifications.getDefaultInstance();
      }

      @Override
      public Notifications build() {
        Notifications result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Repeated field first, which clears bit 1 for a plain list; buildPartial0 then runs only if
       * a bit remains, and it copies nothing.
       */
      @Override
      public Notifications buildPartial() {
        Notifications result = new Notifications(this);
        buildPartialRepeatedFields(result);
        if (bitField0 != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Freezes a private list and clears bit 1 so the next builder change copies it; a field
       * builder builds its own list.
       */
      private void buildPartialRepeatedFields(Notifications result) {
        if (notificationsBuilder == null) {
          if (((bitField0 & 0x00000001) != 0)) {
            notifications_ = java.util.Collections.unmodifiableList(notifications_);
            bitField0 = (bitField0 & ~0x00000001);
          }
        result.notifications_ = notifications_;
        } else {
          result.notifications_ = notificationsBuilder.build();
        }
      }

      private void buildPartial0(Notifications result) {
      }

      @Override
      public NotificationsBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Notifications) {
          return mergeFromNotifications((Notifications)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }



      /**
       * Appends the other message's notifications; an empty own list borrows the other's list by
       * reference instead.
       */
      public NotificationsBuilder mergeFromNotifications(Notifications other) {
        if (other == Notifications.getDefaultInstance()) return this;
        if (notificationsBuilder == null) {
          if (!other.notifications_.isEmpty()) {
            if (notifications_.isEmpty()) {
              notifications_ = other.notifications_;
              bitField0 = (bitField0 & ~0x00000001);
            } else {
              ensureNotificationsIsMutable();
              notifications_.addAll(other.notifications_);
            }
            onChanged();
          }
        } else {
          if (!other.notifications_.isEmpty()) {
            // An empty field builder gives way to the borrowed list and is rebuilt only under the
            // global flag.
            if (notificationsBuilder.isEmpty()) {
              notificationsBuilder.dispose();
              notificationsBuilder = null;
              notifications_ = other.notifications_;
              bitField0 = (bitField0 & ~0x00000001);
              notificationsBuilder =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getNotificationsFieldBuilder() : null;
            } else {
              notificationsBuilder.addAllMessages(other.notifications_);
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
       * Tag 10 is field 1; each record is parsed into a Notification and appended in stream order.
       */
      @Override
      public NotificationsBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Rejects a null registry.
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
                SelectionProto.Notification m =
                    (SelectionProto.Notification) input.readMessage(
                        SelectionProto.Notification.parser(),
                        extensionRegistry);
                if (notificationsBuilder == null) {
                  ensureNotificationsIsMutable();
                  notifications_.add(m);
                } else {
                  notificationsBuilder.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps wrapped I/O failures.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even on failure.
          onChanged();
        }
        return this;
      }



      /**
       * Copies the list once into an ArrayList and sets bit 1.
       */
      private void ensureNotificationsIsMutable() {
        if (!((bitField0 & 0x00000001) != 0)) {
          notifications_ = new java.util.ArrayList<SelectionProto.Notification>(notifications_);
          bitField0 |= 0x00000001;
         }
      }

      /**
       * Moves the plain list and its ownership flag into a field builder and nulls the plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilder
          getNotificationsFieldBuilder() {
        if (notificationsBuilder == null) {
          notificationsBuilder = new com.google.protobuf.RepeatedFieldBuilder(
                    notifications_,
                    ((bitField0 & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
          notifications_ = null;
        }
        return notificationsBuilder;
      }

    }

    public static Notifications getDefaultInstance() {
      return defaultInstance;
    }

    // Checks the protobuf runtime version before the default instance is created.
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Notifications.class.getName());
    }

    /**
     * Created after the version check in the static block above.
     */
    private static final Notifications defaultInstance =
        new Notifications();

    /**
     * Raw-typed parser filling a builder and returning buildPartial.
     */
    private static final com.google.protobuf.Parser
            PARSER = new com.google.protobuf.AbstractParser() {
      @Override
            public Notifications parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
          NotificationsBuilder builder =
          Notifications.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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

    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }

    @Override
    public Notifications getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Memoized; the list contributes only when non-empty.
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

    /**
     * Set by buildPartialRepeatedFields; not null on built or default messages.
     */
    private java.util.List<SelectionProto.Notification> notifications_;
    public java.util.List<SelectionProto.Notification> getNotificationsList() {
      return notifications_;
    }
    public int getNotificationsCount() {
      return notifications_.size();
    }

    /**
     * Tri-state cache starting at -1.
     */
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

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      // Elements are written in list order under field number 1, followed by the bytes of getUnknownFields().
      for (int i = 0; i < notifications_.size(); i++) {
        output.writeMessage(1, notifications_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call. Example: one Notification with a 5-byte body costs 1 tag byte,
     * 1 length byte and 5 body bytes, 7 in all.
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

    /**
     * Compares the ordered list and unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Notifications)) {
        return super.equals(obj);
      }
      Notifications other = (Notifications) obj;

      if (!getNotificationsList()
          .equals(other.getNotificationsList())) return false;
      if (!getUnknownFields()
          .equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public Notifications.NotificationsBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder from the default instance.
     */
    public static Notifications.NotificationsBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }
    /**
     * Builder preloaded with prototype's notifications; Response's merge uses it.
     */
    public static Notifications.NotificationsBuilder newBuilder(Notifications prototype) {
      return defaultInstance.toBuilder().mergeFromNotifications(prototype);
    }
    @Override
    public Notifications.NotificationsBuilder toBuilder() {
      // Non-default messages are copied into a new builder that borrows their list.
      return this == defaultInstance
          ? new Notifications.NotificationsBuilder() : new Notifications.NotificationsBuilder().mergeFromNotifications(this);
    }

    @Override
    protected Notifications.NotificationsBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
      Notifications.NotificationsBuilder builder = new Notifications.NotificationsBuilder(parent);
      return builder;
    }

  }

  /**
   * Message for the schema entry at index 1 whose single oneof holds either a SelectionGroup
   * payload, field 1, or a Notifications list, field 2.
   */
  public  static final class Response extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Response.newBuilder() to construct.
    private Response(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    /**
     * Default instance: case 0 and no value.
     */
    private Response() {
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return SelectionProto.getResponseDescriptor();
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return SelectionProto.getResponseFieldAccessorTable()
          .ensureFieldAccessorsInitialized(Response.class, Response.ResponseBuilder.class);
    }

    /**
     * Case constants carry the active member's field number; 0 means neither member is set.
     */
    public enum ResponseCase
        implements com.google.protobuf.Internal.EnumLite {
      PAYLOAD(1),
      NOTIFICATIONS(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }

      /**
       * Returns null for numbers outside 0 to 2.
       */
      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 1: return PAYLOAD;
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
     * Maps responseCase_, which the builder only sets to 0, 1 or 2.
     */
    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    /**
     * Builder for the oneof; the active member's value lives in response or in that member's field
     * builder, and responseCase says which member is active.
     */
    public static final class ResponseBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ResponseBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      private int responseCase = 0;
      private Object response;
      private int bitField0;
      private com.google.protobuf.SingleFieldBuilder payloadBuilder;
      private com.google.protobuf.SingleFieldBuilder notificationsBuilder;
      // Construct using Response.newBuilder()
      private ResponseBuilder() {
      }

      private ResponseBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SelectionProto.getResponseFieldAccessorTable()
            .ensureFieldAccessorsInitialized(Response.class, Response.ResponseBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getResponseDescriptor();
      }

      @Override
      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }

      @Override
      public Response build() {
        Response result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The oneof is copied on every build.
       */
      @Override
      public Response buildPartial() {
        Response result = new Response(this);
        if (bitField0 != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      private void buildPartial0(Response result) {
      }

      /**
       * Copies case and plain value, then replaces the value with the active member's field
       * builder output when that builder exists.
       */
      private void buildPartialOneofs(Response result) {
        result.responseCase_ = responseCase;
        result.response_ = this.response;
        if (responseCase == 1 &&
            payloadBuilder != null) {
          result.response_ = payloadBuilder.build();
        }
        if (responseCase == 2 &&
            notificationsBuilder != null) {
          result.response_ = notificationsBuilder.build();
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
       * Merges the other message's active member; a member of the other kind replaces the current
       * one.
       */
      public ResponseBuilder mergeFromResponse(Response other) {
        if (other == Response.getDefaultInstance()) return this;
        switch (other.getResponseCase()) {
          case PAYLOAD: {
            mergePayload(other.getPayload());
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
       * Tag 10 reads field 1 into the payload builder, tag 18 field 2 into the notifications
       * builder; a later different member replaces the earlier one, and a repeated same member
       * merges into it.
       */
      @Override
      public ResponseBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before reading.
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
                input.readMessage(
                    getPayloadFieldBuilder().getBuilder(),
                    extensionRegistry);
                responseCase = 1;
                break;
              } // case 10
              case 18: {
                input.readMessage(
                    getNotificationsFieldBuilder().getBuilder(),
                    extensionRegistry);
                responseCase = 2;
                break;
              } // case 18
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps wrapped I/O failures.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even on failure.
          onChanged();
        }
        return this;
      }



      /**
       * Creating the payload field builder switches the case to 1, seeding it with the held
       * SelectionGroup or, when another member was active, the SelectionGroup default.
       */
      private com.google.protobuf.SingleFieldBuilder
          getPayloadFieldBuilder() {
        if (payloadBuilder == null) {
          if (responseCase != 1) {
            response = SelectionGroup.getDefaultInstance();
          }
          payloadBuilder = new com.google.protobuf.SingleFieldBuilder(
                  (SelectionGroup) response,
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value.
          response = null;
        }
        responseCase = 1;
        onChanged();
        return payloadBuilder;
      }

        /**
         * Without a field builder, an existing non-default payload is merged with value into a new
         * SelectionGroup, otherwise value replaces it; with a field builder, value merges when
         * case 1 is active and replaces otherwise. The case is 1 afterwards.
         */
        public SelectionProto.Response.ResponseBuilder mergePayload(SelectionProto.SelectionGroup value) {
          if (payloadBuilder == null) {
            if (responseCase == 1 &&
                response != SelectionProto.SelectionGroup.getDefaultInstance()) {
              response = SelectionProto.SelectionGroup.newBuilderFrom((SelectionProto.SelectionGroup) response)
                .mergeFrom(value).buildPartial();
            } else {
              response = value;
            }
            onChanged();
          } else {
            if (responseCase == 1) {
              payloadBuilder.mergeFrom(value);
            } else {
              payloadBuilder.setMessage(value);
            }
          }
          responseCase = 1;
          return this;
        }

      /**
       * Same switch for case 2, seeding with the held Notifications or its default.
       */
      private com.google.protobuf.SingleFieldBuilder
          getNotificationsFieldBuilder() {
        if (notificationsBuilder == null) {
          if (responseCase != 2) {
            response = Notifications.getDefaultInstance();
          }
          notificationsBuilder = new com.google.protobuf.SingleFieldBuilder(
                  (Notifications) response,
                  getParentForChildren(),
                  isClean());
          response = null;
        }
        responseCase = 2;
        onChanged();
        return notificationsBuilder;
      }

        /**
         * Same merge rules for Notifications, using newBuilder(prototype) and
         * mergeFromNotifications.
         */
        public Response.ResponseBuilder mergeNotifications(Notifications value) {
          if (notificationsBuilder == null) {
            if (responseCase == 2 &&
                response != Notifications.getDefaultInstance()) {
              response = Notifications.newBuilder((Notifications) response)
                .mergeFromNotifications(value).buildPartial();
            } else {
              response = value;
            }
            onChanged();
          } else {
            if (responseCase == 2) {
              notificationsBuilder.mergeFrom(value);
            } else {
              notificationsBuilder.setMessage(value);
            }
          }
          responseCase = 2;
          return this;
        }

    }

    /**
     * Oneof case number: 0 none, 1 payload, 2 notifications.
     */
    private int responseCase_ = 0;
    /**
     * A SelectionGroup when the case is 1 and Notifications when it is 2; check the case before
     * casting.
     */
    private Object response_;

      /**
       * Returns the payload only in case 1, otherwise the SelectionGroup default; never null.
       */
      public SelectionGroup getPayload() {
        if (responseCase_ == 1) {
          return (SelectionGroup) response_;
        }
        return SelectionGroup.getDefaultInstance();
      }

      /**
       * The Notifications in case 2, otherwise the Notifications default.
       */
      public Notifications getNotifications() {
        if (responseCase_ == 2) {
          return (Notifications) response_;
        }
        return Notifications.getDefaultInstance();
      }

    /**
     * Tri-state cache starting at -1.
     */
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
     * Writes at most one member, chosen by the case, then unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (responseCase_ == 1) {
        output.writeMessage(1, (SelectionGroup) response_);
      }
      if (responseCase_ == 2) {
        output.writeMessage(2, (Notifications) response_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call; only the active member is counted.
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
          .computeMessageSize(1, (SelectionGroup) response_);
      }
      if (responseCase_ == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (Notifications) response_);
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
      if (!(obj instanceof Response)) {
        return super.equals(obj);
      }
      Response other = (Response) obj;

      // The cases must match before values are compared. With no member set, only getUnknownFields() is compared.
      if (!getResponseCase().equals(other.getResponseCase())) return false;
      switch (responseCase_) {
        case 1:
          if (!getPayload()
              .equals(other.getPayload())) return false;
          break;
        case 2:
          if (!getNotifications()
              .equals(other.getNotifications())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields()
          .equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public Response.ResponseBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder from the default instance.
     */
    public static Response.ResponseBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    @Override
    public Response.ResponseBuilder toBuilder() {
      // Non-default messages are copied in through mergeFromResponse.
      return this == defaultInstance
          ? new Response.ResponseBuilder() : new Response.ResponseBuilder().mergeFromResponse(this);
    }

    @Override
    protected Response.ResponseBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
      Response.ResponseBuilder builder = new Response.ResponseBuilder(parent);
      return builder;
    }

    public static Response getDefaultInstance() {
      return defaultInstance;
    }

    // Checks the protobuf runtime version before the default instance is created.
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Response.class.getName());
    }

    /**
     * Created after the version check above.
     */
    private static final Response defaultInstance =
        new Response();

    /**
     * Raw-typed parser filling a builder and returning buildPartial.
     */
    private static final com.google.protobuf.Parser
            PARSER = new com.google.protobuf.AbstractParser() {
      @Override
            public Response parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
          ResponseBuilder builder =
          Response.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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

    @Override
    public com.google.protobuf.Parser getParserForType() {
      return PARSER;
    }

    @Override
    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Memoized; mixes in only the active member with its field number.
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
          hash = (53 * hash) + getNotifications().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

  }

  /**
   * Message for the schema entry at index 0 holding a list of Match entries, field 1, and a
   * language string, field 2; it is built with RequestBuilder or read through PARSER.
   */
  public static final class Request extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Request.newBuilder() to construct.
    private Request(com.google.protobuf.GeneratedMessage.Builder builder) {
      super(builder);
    }
    /**
     * Default instance: empty list and empty language.
     */
    private Request() {
      payload_ = Collections.emptyList();
      language_ = "";
    }

    /**
     * No required fields; the first call caches 1.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }
    
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SelectionProto.getRequestDescriptor();
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SelectionProto.getRequestFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Request.class, RequestBuilder.class);
    }

    /**
     * Set by buildPartialRepeatedFields, frozen or borrowed; not null once built.
     */
    @SuppressWarnings("serial")
    private List<Match> payload_;

    public List<Match> getPayloadList() {
      return payload_;
    }

    public int getPayloadCount() {
      return payload_.size();
    }

    @SuppressWarnings("serial")
    private volatile Object language_ = "";

    public String getLanguage() {
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        language_ = s;
        return s;
      }
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Writes each Match as a field 1 record in list order, then a non-empty language, then unknown
     * fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < payload_.size(); i++) {
        output.writeMessage(1, payload_.get(i));
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(language_)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 2, language_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call. Example: no matches and language "en" give 1 tag byte, 1 length
     * byte and 2 bytes, 4 in all.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < payload_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, payload_.get(i));
      }
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(language_)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(2, language_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * The ordered payload list, the decoded language and unknown fields must all match.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Request)) {
        return super.equals(obj);
      }
      Request other = (Request) obj;

      if (!getPayloadList()
          .equals(other.getPayloadList())) return false;
      if (!getLanguage()
          .equals(other.getLanguage())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * The list is mixed in only when non-empty; the language always is.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getPayloadCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getPayloadList().hashCode();
      }
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getLanguage().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Fresh builder from the default instance.
     */
    public static RequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public RequestBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected RequestBuilder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
      return new RequestBuilder(parent);
    }

    /**
     * Non-default messages are copied into a new builder through mergeRequest.
     */
    @Override
    public RequestBuilder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new RequestBuilder();
      }
      return new RequestBuilder().mergeRequest(this);
    }

    /**
     * Builder with bit 1 marking payload_ as a private mutable copy and bit 2 marking language as
     * set; the payload may instead live in a repeated field builder.
     */
    public static final class RequestBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<RequestBuilder> implements
        com.google.protobuf.MessageOrBuilder {

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SelectionProto.getRequestFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Request.class, RequestBuilder.class);
      }

      // Construct using SelectionProto.Request.newBuilder()
      private RequestBuilder() {

      }

      private RequestBuilder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);

      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getRequestDescriptor();
      }

      @Override
      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }

      @Override
      public Request build() {
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Payload first, clearing bit 1 for a plain list; buildPartial0 then copies the language
       * only if bit 2 is set.
       */
      @Override
      public Request buildPartial() {
        Request result = new Request(this);
        buildPartialRepeatedFields(result);
        if (bitField0 != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Freezes a private list and clears bit 1 so the builder copies before its next change; a
       * field builder builds its own list.
       */
      private void buildPartialRepeatedFields(Request result) {
        if (payloadBuilder_ == null) {
          if (((bitField0 & 0x00000001) != 0)) {
            payload_ = Collections.unmodifiableList(payload_);
            bitField0 = (bitField0 & ~0x00000001);
          }
          result.payload_ = payload_;
        } else {
          result.payload_ = payloadBuilder_.build();
        }
      }

      /**
       * Without bit 2 the message keeps its empty language.
       */
      private void buildPartial0(Request result) {
        int from_bitField0_ = bitField0;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.language_ = language_;
        }
      }

      @Override
      public RequestBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Request) {
          return mergeRequest((Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }



      /**
       * Payload entries append, a non-empty language overwrites and unknown fields combine.
       */
      public RequestBuilder mergeRequest(Request other) {
        if (other == Request.getDefaultInstance()) return this;
        if (payloadBuilder_ == null) {
          // An empty own list borrows the other list by reference and clears bit 1.
          if (!other.payload_.isEmpty()) {
            if (payload_.isEmpty()) {
              payload_ = other.payload_;
              bitField0 = (bitField0 & ~0x00000001);
            } else {
              ensurePayloadIsMutable();
              payload_.addAll(other.payload_);
            }
            onChanged();
          }
        } else {
          if (!other.payload_.isEmpty()) {
            // An empty field builder gives way to the borrowed list and is rebuilt only under the
            // global flag.
            if (payloadBuilder_.isEmpty()) {
              payloadBuilder_.dispose();
              payloadBuilder_ = null;
              payload_ = other.payload_;
              bitField0 = (bitField0 & ~0x00000001);
              payloadBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? getPayloadFieldBuilder() : null;
            } else {
              payloadBuilder_.addAllMessages(other.payload_);
            }
          }
        }
        if (!other.getLanguage().isEmpty()) {
          // Copies the decoded String, since this builder's language field holds Strings only.
          language_ = other.getLanguage();
          bitField0 |= 0x00000002;
          onChanged();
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
       * Tag 10 is field 1, a length-delimited Match appended in stream order; tag 18 is field 2, a
       * string that must be valid UTF-8 and overwrites any earlier one.
       */
      @Override
      public RequestBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before reading.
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
                Match m =
                  (Match) input.readMessage(
                      Match.parser(),
                      extensionRegistry);
                if (payloadBuilder_ == null) {
                  ensurePayloadIsMutable();
                  payload_.add(m);
                } else {
                  payloadBuilder_.addMessage(m);
                }
                break;
              } // case 10
              case 18: {
                language_ = input.readStringRequireUtf8();
                bitField0 |= 0x00000002;
                break;
              } // case 18
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps wrapped I/O failures.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even on failure.
          onChanged();
        } // finally
        return this;
      }


      private int bitField0;

      private List<Match> payload_ =
        Collections.emptyList();
      /**
       * Copies the list once into an ArrayList and sets bit 1.
       */
      private void ensurePayloadIsMutable() {
        if (!((bitField0 & 0x00000001) != 0)) {
          payload_ = new ArrayList<Match>(payload_);
          bitField0 |= 0x00000001;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder payloadBuilder_;

      /**
       * Read-only view of the plain list or the field builder's messages.
       */
      public List<Match> getPayloadList() {
        if (payloadBuilder_ == null) {
          return Collections.unmodifiableList(payload_);
        } else {
          return payloadBuilder_.getMessageList();
        }
      }

      /**
       * Appends values in order to the private list or to the field builder.
       */
      public RequestBuilder addAllPayload(Iterable<? extends Match> values) {
        if (payloadBuilder_ == null) {
          ensurePayloadIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(values, payload_);
          onChanged();
        } else {
          payloadBuilder_.addAllMessages(values);
        }
        return this;
      }

      // Lazily switches the payload list over to a repeated field builder.
      private com.google.protobuf.RepeatedFieldBuilder getPayloadFieldBuilder() {
        if (payloadBuilder_ == null) {
          payloadBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(
              payload_, (bitField0 & 0x00000001) != 0, getParentForChildren(), isClean());
          payload_ = null;
        }
        return payloadBuilder_;
      }

      /**
       * Holds only Strings: setLanguage, mergeRequest and parsing all store String values.
       */
      private String language_ = "";

      public RequestBuilder setLanguage(
          String value) {
        // Null is rejected before any state changes.
        if (value == null) { throw new NullPointerException(); }
        language_ = value;
        // Marks bit 2 so buildPartial0 copies the language, even an empty one.
        bitField0 |= 0x00000002;
        onChanged();
        return this;
      }
    }

    private static final Request DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Request.class.getName());
      // The default instance is created after the version check.
      DEFAULT_INSTANCE = new Request();
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser filling a builder and returning buildPartial.
     */
    private static final com.google.protobuf.Parser
        PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public Request parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        RequestBuilder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partial message to the exception.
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
    public Request getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
}
