/*
 * Defines immutable protobuf message classes for a nested sports menu: a SportsMenu holds pinned
 * Competition entries and Sport entries, each Sport holds Competition, Category and Country lists,
 * the latter two each group further Competition entries, an Envelope wraps one SportsMenu and a
 * LanguageRequest carries one string. The outer static block builds the shared file descriptor and
 * per-message accessor tables, which every nested class reads back through package-private
 * getters. Decoding runs from each class's static PARSER into its builder's tag-reading mergeFrom,
 * then buildPartial copies only the fields whose builder bits are set into a fresh message.
 * Encoding runs through getSerializedSize, which memoizes sizes, and writeTo, which emits fields
 * in field-number order. Builders and messages share lists copy-on-write, using bit flags that
 * record whether a list is privately owned.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Holder for the descriptor state shared by all nested message types; it is abstract and has no
 * instance members, so it is only used through its static members and nested classes.
 */
public abstract class AccessApiProto2 {
   private static Descriptors.FileDescriptor fileDescriptor;
   /**
    * Each message type has a descriptor and a field accessor table, filled once in the static
    * block below; the accessor tables drive reflective field access such as the library's generic
    * getField and setField paths.
    */
   private static final Descriptors.Descriptor sportDescriptor;
   private static final GeneratedMessage.FieldAccessorTable sportFieldAccessorTable;
   private static final Descriptors.Descriptor countryDescriptor;
   private static final GeneratedMessage.FieldAccessorTable countryFieldAccessorTable;
   private static final Descriptors.Descriptor categoryDescriptor;
   private static final GeneratedMessage.FieldAccessorTable categoryFieldAccessorTable;
   private static final Descriptors.Descriptor competitionDescriptor;
   private static final GeneratedMessage.FieldAccessorTable competitionFieldAccessorTable;
   private static final Descriptors.Descriptor sportsMenuDescriptor;
   private static final GeneratedMessage.FieldAccessorTable sportsMenuFieldAccessorTable;
   private static final Descriptors.Descriptor languageRequestDescriptor;
   private static final GeneratedMessage.FieldAccessorTable languageRequestFieldAccessorTable;
   private static final Descriptors.Descriptor envelopeDescriptor;
   private static final GeneratedMessage.FieldAccessorTable envelopeFieldAccessorTable;

   static {
      // Checks that the protobuf runtime on the classpath accepts the version numbers passed here;
      // an incompatible runtime throws during class initialization, before any descriptor is
      // built.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.class.getName());
      // Serialized descriptor of every message and enum type, written as escaped string chunks
      // that the library joins and reads as raw bytes; the embedded length prefixes must stay
      // consistent with the content, so a change to any message shape must also be mirrored in the
      // index lookups and field-name arrays below.
      String[] descriptorData = new String[]{"\n\034firstcommit/sport_menu.proto\022\035offering" +
      ".access.api.sportmenu\"\345\002\n\005Sport\022C\n\017tops_" +
      "and_pinned\030\001 \003(\0132*.offering.access.api.s" +
      "portmenu.Competition\022\022\n\nsport_code\030\002 \001(\t" +
      "\022\022\n\nsport_name\030\003 \001(\t\0225\n\006layout\030\004 \001(\0162%.o" +
      "ffering.access.api.sportmenu.Layout\022@\n\014c" +
      "ompetitions\030\005 \003(\0132*.offering.access.api." +
      "sportmenu.Competition\022;\n\ncategories\030\006 \003(" +
      "\0132\'.offering.access.api.sportmenu.Catego" +
      "ry\0229\n\tcountries\030\007 \003(\0132&.offering.access." +
      "api.sportmenu.Country\"g\n\007Country\022\014\n\004code" +
      "\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022@\n\014competitions\030\003 \003" +
      "(\0132*.offering.access.api.sportmenu.Compe" +
      "tition\"Z\n\010Category\022\014\n\004name\030\001 \001(\t\022@\n\014comp" +
      "etitions\030\002 \003(\0132*.offering.access.api.spo" +
      "rtmenu.Competition\"\256\003\n\013Competition\022\026\n\016co" +
      "mpetition_id\030\001 \001(\003\022\030\n\020competition_name\030\002" +
      " \001(\t\022\022\n\nsport_code\030\003 \001(\t\022\031\n\014country_code" +
      "\030\004 \001(\tH\000\210\001\001\022\032\n\rdisplay_image\030\005 \001(\010H\001\210\001\001\022" +
      "!\n\024is_multi_competition\030\006 \001(\010H\002\210\001\001\022\033\n\016st" +
      "art_date_utc\030\007 \001(\tH\003\210\001\001\022\027\n\017competition_i" +
      "ds\030\010 \003(\003\022!\n\024competition_logo_url\030\t \001(\tH\004" +
      "\210\001\001\022#\n\026multi_competition_code\030\n \001(\tH\005\210\001\001" +
      "B\017\n\r_country_codeB\020\n\016_display_imageB\027\n\025_" +
      "is_multi_competitionB\021\n\017_start_date_utcB" +
      "\027\n\025_competition_logo_urlB\031\n\027_multi_compe" +
      "tition_code\"\207\001\n\nSportsMenu\022C\n\017tops_and_p" +
      "inned\030\001 \003(\0132*.offering.access.api.sportm" +
      "enu.Competition\0224\n\006sports\030\002 \003(\0132$.offeri" +
      "ng.access.api.sportmenu.Sport\"#\n\017Languag" +
      "eRequest\022\020\n\010language\030\001 \001(\t\"F\n\010Envelope\022:" +
      "\n\007payload\030\003 \001(\0132).offering.access.api.sp" +
      "ortmenu.SportsMenu*M\n\006Layout\022\026\n\022LAYOUT_C" +
      "OMPETITION\020\000\022\024\n\020LAYOUT_COUNTRIES\020\001\022\025\n\021LA" +
      "YOUT_CATEGORIES\020\002B3\n com.jaldavex.offeri" +
      "ng.access.apiB\017AccessApiProto2b\006proto3"};
      Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{};
      // Builds the file descriptor from the chunks with an empty dependency list, so no other
      // descriptor file is imported; malformed data makes the library throw here and leaves the
      // whole class unusable.
      fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
      // Message types are fetched by their position in the descriptor: 0 Sport, 1 Country, 2
      // Category, 3 Competition, 4 SportsMenu, 5 LanguageRequest, 6 Envelope; each index must
      // match the order the types appear in the descriptor data, or a class would be bound to the
      // wrong message shape.
      sportDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      // Accessor-table names are matched by position to the descriptor's fields and later used to
      // find accessor methods by name, so there must be exactly one name per field, in field
      // order; Sport has seven.
      String[] fieldNames = new String[]{"TopsAndPinned", "SportCode", "SportName", "Layout", "Competitions", "Categories", "Countries"};
      sportFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(sportDescriptor, fieldNames);
      countryDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      fieldNames = new String[]{"Code", "Name", "Competitions"};
      countryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(countryDescriptor, fieldNames);
      categoryDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
      fieldNames = new String[]{"Name", "Competitions"};
      categoryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(categoryDescriptor, fieldNames);
      competitionDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
      // Ten names for the ten Competition fields, listed in the same order as the field numbers 1
      // to 10 used in that class's tag switch.
      fieldNames = new String[]{"CompetitionId", "CompetitionName", "SportCode", "CountryCode", "DisplayImage", "IsMultiCompetition", "StartDateUtc", "CompetitionIds", "CompetitionLogoUrl", "MultiCompetitionCode"};
      competitionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(competitionDescriptor, fieldNames);
      sportsMenuDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
      fieldNames = new String[]{"TopsAndPinned", "Sports"};
      sportsMenuFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(sportsMenuDescriptor, fieldNames);
      languageRequestDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(5);
      fieldNames = new String[]{"Language"};
      languageRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(languageRequestDescriptor, fieldNames);
      envelopeDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(6);
      fieldNames = new String[]{"Payload"};
      envelopeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(envelopeDescriptor, fieldNames);
      // Resolves the descriptor's feature settings only after all seven descriptors and tables
      // have been read, so later lookups see a fully resolved, immutable descriptor.
      fileDescriptor.resolveAllFeaturesImmutable();
   }

   /**
    * Package-private getters let nested classes reach the shared descriptors; a nested class
    * calling one of them forces this outer class's static block to run first, so the value is
    * never read before it is assigned.
    */
   static Descriptors.Descriptor getCategoryDescriptor() {
      return categoryDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getCategoryFieldAccessorTable() {
      return categoryFieldAccessorTable;
   }

   static Descriptors.Descriptor getCompetitionDescriptor() {
      return competitionDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getCompetitionFieldAccessorTable() {
      return competitionFieldAccessorTable;
   }

   static Descriptors.Descriptor getCountryDescriptor() {
      return countryDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getCountryFieldAccessorTable() {
      return countryFieldAccessorTable;
   }

   static Descriptors.Descriptor getLanguageRequestDescriptor() {
      return languageRequestDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getLanguageRequestFieldAccessorTable() {
      return languageRequestFieldAccessorTable;
   }

   static Descriptors.Descriptor getEnvelopeDescriptor() {
      return envelopeDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getEnvelopeFieldAccessorTable() {
      return envelopeFieldAccessorTable;
   }

   static Descriptors.Descriptor getSportDescriptor() {
      return sportDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getSportFieldAccessorTable() {
      return sportFieldAccessorTable;
   }

   static Descriptors.Descriptor getSportsMenuDescriptor() {
      return sportsMenuDescriptor;
   }

   static GeneratedMessage.FieldAccessorTable getSportsMenuFieldAccessorTable() {
      return sportsMenuFieldAccessorTable;
   }

   /**
    * Public entry point to the file descriptor; the Layout2 enum also uses it to find its enum
    * descriptor.
    */
   public static Descriptors.FileDescriptor getDescriptor() {
      return fileDescriptor;
   }

   /**
    * Immutable message for a single competition entry, with an int64 id, plain strings, six fields
    * whose presence is tracked separately, and a repeated int64 list written in packed form;
    * instances come only from CompetitionBuilder or the static default.
    */
   public static final class Competition extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final AccessApiProto2.Competition DEFAULT_INSTANCE;
      private static final Parser PARSER;
      /**
       * Presence bits for the fields that distinguish "unset" from "set to default": 1
       * countryCode, 2 displayImage, 4 isMultiCompetition, 8 startDateUtc, 16 competitionLogoUrl,
       * 32 multiCompetitionCode; the builder uses a different bit layout, and buildPartialFields
       * translates between the two.
       */
      private int bitField0_;
      private long competitionId_;
      /**
       * Repeated int64 values for field 8; the list handed over by the builder has been made
       * immutable, so this message never changes it after construction.
       */
      private Internal.LongList competitionIds_;
      /**
       * String fields are typed Object because they may hold either a String or a ByteString;
       * getters convert a ByteString once and store the result, and volatile makes that stored
       * String visible to other threads.
       */
      private volatile Object competitionLogoUrl_;
      private volatile Object competitionName_;
      private volatile Object countryCode_;
      private boolean displayImage_;
      private boolean isMultiCompetition_;
      private volatile Object multiCompetitionCode_;
      /**
       * Byte length of the packed competitionIds payload, filled by getSerializedSize and read by
       * writeTo to write the length prefix; -1 means not yet computed.
       */
      private int competitionIdsMemoizedSerializedSize;
      /**
       * Caches isInitialized: -1 means not yet checked, 1 means initialized; this message has no
       * required fields, so the first check stores 1.
       */
      private byte memoizedIsInitialized;
      private volatile Object sportCode_;
      private volatile Object startDateUtc_;

      static {
         // Initializes the per-class singletons after the version check: the default instance is
         // built with the no-arg constructor, and the parser wraps builder-based decoding.
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.Competition.class.getName());
         DEFAULT_INSTANCE = new AccessApiProto2.Competition();
         PARSER = new AbstractParser() {
            @Override
            public AccessApiProto2.Competition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               // Parsing always goes through a fresh builder, so field handling lives only in
               // CompetitionBuilder.mergeFrom; a successful read returns buildPartial, which for
               // this message is equivalent to build.
               AccessApiProto2.Competition.CompetitionBuilder builder = AccessApiProto2.Competition.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  // Each failure path attaches whatever had been decoded so far as the unfinished
                  // message, and converts other IO errors into InvalidProtocolBufferException, so
                  // callers see one exception type that carries partial data.
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      /**
       * Sets every field to its default; buildPartialFields then overwrites only the fields whose
       * builder bits are set, so a builder with no bits produces a message equal to the default
       * instance.
       */
      private Competition(GeneratedMessage.Builder builder) {
         super(builder);
         this.competitionId_ = 0L;
         this.competitionName_ = "";
         this.sportCode_ = "";
         this.countryCode_ = "";
         this.displayImage_ = false;
         this.isMultiCompetition_ = false;
         this.startDateUtc_ = "";
         this.competitionIds_ = GeneratedMessage.emptyLongList();
         this.competitionIdsMemoizedSerializedSize = -1;
         this.competitionLogoUrl_ = "";
         this.multiCompetitionCode_ = "";
         this.memoizedIsInitialized = -1;
      }

      /**
       * Used only for DEFAULT_INSTANCE; the string and list fields are assigned twice with the
       * same values, which leaves all fields at their defaults with no presence bits set.
       */
      private Competition() {
         this.competitionId_ = 0L;
         this.competitionName_ = "";
         this.sportCode_ = "";
         this.countryCode_ = "";
         this.displayImage_ = false;
         this.isMultiCompetition_ = false;
         this.startDateUtc_ = "";
         this.competitionIds_ = GeneratedMessage.emptyLongList();
         this.competitionIdsMemoizedSerializedSize = -1;
         this.competitionLogoUrl_ = "";
         this.multiCompetitionCode_ = "";
         this.memoizedIsInitialized = -1;
         this.competitionName_ = "";
         this.sportCode_ = "";
         this.countryCode_ = "";
         this.startDateUtc_ = "";
         this.competitionIds_ = GeneratedMessage.emptyLongList();
         this.competitionLogoUrl_ = "";
         this.multiCompetitionCode_ = "";
      }

      /**
       * Returns a new empty builder: toBuilder on the default instance skips merging and
       * constructs a fresh CompetitionBuilder.
       */
      public static CompetitionBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getCompetitionDescriptor();
      }

      public static Competition getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser getParser() {
         return PARSER;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         // Lazily binds the accessor table to this class and its builder on first reflective use;
         // the same call appears in the builder so either side can trigger the binding.
         return AccessApiProto2.getCompetitionFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Competition.class, AccessApiProto2.Competition.CompetitionBuilder.class);
      }

      @Override
      public Competition getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      @Override
      public int getSerializedSize() {
         // Returns the size cached in memoizedSize when it is not -1; since the message is
         // immutable, the first computed size stays valid for its lifetime.
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            // Fields without presence bits are counted only when they differ from their default,
            // so an id of 0 or an empty name adds nothing; for example, an id of 5 adds 2 bytes
            // (one tag byte and one varint byte).
            if (this.competitionId_ != 0L) {
               size += CodedOutputStream.computeInt64Size(1, this.competitionId_);
            }

            if (!GeneratedMessage.isStringEmpty(this.competitionName_)) {
               size += GeneratedMessage.computeStringSize(2, this.competitionName_);
            }

            if (!GeneratedMessage.isStringEmpty(this.sportCode_)) {
               size += GeneratedMessage.computeStringSize(3, this.sportCode_);
            }

            // Fields with presence bits are counted whenever the bit is set, even for empty or
            // false values; a set but empty countryCode still costs 2 bytes: one tag byte and a
            // zero length.
            if ((this.bitField0_ & 1) != 0) {
               size += GeneratedMessage.computeStringSize(4, this.countryCode_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeBoolSize(5, this.displayImage_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeBoolSize(6, this.isMultiCompetition_);
            }

            if ((this.bitField0_ & 8) != 0) {
               size += GeneratedMessage.computeStringSize(7, this.startDateUtc_);
            }

            // Packed ids sum their varint sizes, then add one tag byte and the length varint when
            // the list is non-empty; for ids [1, 300]: dataSize is 1 + 2 = 3, so the total grows
            // by 3 + 1 + 1 = 5 bytes, and an empty list adds nothing.
            int dataSize = 0;

            for(int i = 0; i < this.competitionIds_.size(); ++i) {
               dataSize += CodedOutputStream.computeInt64SizeNoTag(this.competitionIds_.getLong(i));
            }

            size += dataSize;
            if (!this.getCompetitionIdsList().isEmpty()) {
               ++size;
               size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }

            // Stored even for an empty list (as 0) because writeTo reads this value; calling
            // writeTo before this has run would write a stale -1 length.
            this.competitionIdsMemoizedSerializedSize = dataSize;
            if ((this.bitField0_ & 16) != 0) {
               size += GeneratedMessage.computeStringSize(9, this.competitionLogoUrl_);
            }

            if ((this.bitField0_ & 32) != 0) {
               size += GeneratedMessage.computeStringSize(10, this.multiCompetitionCode_);
            }

            // Unknown fields kept from parsing are counted too, so writeTo can reproduce them
            // after the known fields.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         // Equality compares every field in field-number order, then the unknown fields; a
         // presence field matches only when both sides agree on its has-state, and values are
         // compared only when both have it set.
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.Competition)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.Competition other = (AccessApiProto2.Competition)obj;
            if (this.getCompetitionId() != other.getCompetitionId()) {
               return false;
            } else if (!this.getCompetitionName().equals(other.getCompetitionName())) {
               return false;
            } else if (!this.getSportCode().equals(other.getSportCode())) {
               return false;
            } else if (this.hasCountryCode() != other.hasCountryCode()) {
               return false;
            } else if (this.hasCountryCode() && !this.getCountryCode().equals(other.getCountryCode())) {
               return false;
            } else if (this.hasDisplayImage() != other.hasDisplayImage()) {
               return false;
            } else if (this.hasDisplayImage() && this.getDisplayImage() != other.getDisplayImage()) {
               return false;
            } else if (this.hasIsMultiCompetition() != other.hasIsMultiCompetition()) {
               return false;
            } else if (this.hasIsMultiCompetition() && this.getIsMultiCompetition() != other.getIsMultiCompetition()) {
               return false;
            } else if (this.hasStartDateUtc() != other.hasStartDateUtc()) {
               return false;
            } else if (this.hasStartDateUtc() && !this.getStartDateUtc().equals(other.getStartDateUtc())) {
               return false;
            } else if (!this.getCompetitionIdsList().equals(other.getCompetitionIdsList())) {
               return false;
            } else if (this.hasCompetitionLogoUrl() != other.hasCompetitionLogoUrl()) {
               return false;
            } else if (this.hasCompetitionLogoUrl() && !this.getCompetitionLogoUrl().equals(other.getCompetitionLogoUrl())) {
               return false;
            } else if (this.hasMultiCompetitionCode() != other.hasMultiCompetitionCode()) {
               return false;
            } else if (this.hasMultiCompetitionCode() && !this.getMultiCompetitionCode().equals(other.getMultiCompetitionCode())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public int hashCode() {
         // The hash is computed once and cached in memoizedHashCode; each included field mixes in
         // its field number and then its value, so the same value in a different field gives a
         // different hash. Presence fields and an empty id list are skipped when unset, matching
         // equals.
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            int hash = 41 * seed + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(this.getCompetitionId());
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getCompetitionName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getSportCode().hashCode();
            if (this.hasCountryCode()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getCountryCode().hashCode();
            }

            if (this.hasDisplayImage()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + Internal.hashBoolean(this.getDisplayImage());
            }

            if (this.hasIsMultiCompetition()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + Internal.hashBoolean(this.getIsMultiCompetition());
            }

            if (this.hasStartDateUtc()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getStartDateUtc().hashCode();
            }

            if (this.getCompetitionIdsCount() > 0) {
               hash = 37 * hash + 8;
               hash = 53 * hash + this.getCompetitionIdsList().hashCode();
            }

            if (this.hasCompetitionLogoUrl()) {
               hash = 37 * hash + 9;
               hash = 53 * hash + this.getCompetitionLogoUrl().hashCode();
            }

            if (this.hasMultiCompetitionCode()) {
               hash = 37 * hash + 10;
               hash = 53 * hash + this.getMultiCompetitionCode().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public CompetitionBuilder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected CompetitionBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new CompetitionBuilder(parent);
      }

      @Override
      public CompetitionBuilder toBuilder() {
         // Copies this message into a new builder through mergeFromCompetition; the default
         // instance skips the merge because it has nothing to copy.
         return this == DEFAULT_INSTANCE ? new CompetitionBuilder() : (new CompetitionBuilder()).mergeFromCompetition(this);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Called first so that competitionIdsMemoizedSerializedSize holds the packed payload
         // length before it is written below as the length prefix; the size itself is not needed
         // here.
         this.getSerializedSize();
         if (this.competitionId_ != 0L) {
            output.writeInt64(1, this.competitionId_);
         }

         if (!GeneratedMessage.isStringEmpty(this.competitionName_)) {
            GeneratedMessage.writeString(output, 2, this.competitionName_);
         }

         if (!GeneratedMessage.isStringEmpty(this.sportCode_)) {
            GeneratedMessage.writeString(output, 3, this.sportCode_);
         }

         if ((this.bitField0_ & 1) != 0) {
            GeneratedMessage.writeString(output, 4, this.countryCode_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeBool(5, this.displayImage_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeBool(6, this.isMultiCompetition_);
         }

         if ((this.bitField0_ & 8) != 0) {
            GeneratedMessage.writeString(output, 7, this.startDateUtc_);
         }

         // packed field 8: tag byte, then the byte length computed by getSerializedSize()
         if (this.getCompetitionIdsList().size() > 0) {
            output.writeUInt32NoTag(66);
            output.writeUInt32NoTag(this.competitionIdsMemoizedSerializedSize);
         }

         // Elements follow the length prefix with no per-element tag, which is the packed layout;
         // an empty list writes nothing at all, not even the tag.
         for(int i = 0; i < this.competitionIds_.size(); ++i) {
            output.writeInt64NoTag(this.competitionIds_.getLong(i));
         }

         if ((this.bitField0_ & 16) != 0) {
            GeneratedMessage.writeString(output, 9, this.competitionLogoUrl_);
         }

         if ((this.bitField0_ & 32) != 0) {
            GeneratedMessage.writeString(output, 10, this.multiCompetitionCode_);
         }

         this.getUnknownFields().writeTo(output);
      }

      public long getCompetitionId() {
         return this.competitionId_;
      }

      public String getCompetitionName() {
         // If the field holds a ByteString, it is decoded as UTF-8 and written back, so later
         // calls return the same String without decoding again; the same pattern is used by every
         // string getter in this document.
         Object ref = this.competitionName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.competitionName_ = s;
            return s;
         }
      }

      public String getSportCode() {
         Object ref = this.sportCode_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.sportCode_ = s;
            return s;
         }
      }

      /**
       * Reads presence bit 1, which buildPartialFields sets only when the builder recorded a
       * country code; an explicitly set empty string still reports true.
       */
      public boolean hasCountryCode() {
         return (this.bitField0_ & 1) != 0;
      }

      public String getCountryCode() {
         Object ref = this.countryCode_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.countryCode_ = s;
            return s;
         }
      }

      public boolean hasDisplayImage() {
         return (this.bitField0_ & 2) != 0;
      }

      public boolean getDisplayImage() {
         return this.displayImage_;
      }

      public boolean hasIsMultiCompetition() {
         return (this.bitField0_ & 4) != 0;
      }

      public boolean getIsMultiCompetition() {
         return this.isMultiCompetition_;
      }

      public boolean hasStartDateUtc() {
         return (this.bitField0_ & 8) != 0;
      }

      public String getStartDateUtc() {
         Object ref = this.startDateUtc_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.startDateUtc_ = s;
            return s;
         }
      }

      /**
       * Returns the internal list directly, not a copy; callers cannot modify it because the
       * builder made it immutable before handing it over.
       */
      public List<Long> getCompetitionIdsList() {
         return this.competitionIds_;
      }

      public int getCompetitionIdsCount() {
         return this.competitionIds_.size();
      }

      public boolean hasCompetitionLogoUrl() {
         return (this.bitField0_ & 16) != 0;
      }

      public String getCompetitionLogoUrl() {
         Object ref = this.competitionLogoUrl_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.competitionLogoUrl_ = s;
            return s;
         }
      }

      public boolean hasMultiCompetitionCode() {
         return (this.bitField0_ & 32) != 0;
      }

      public String getMultiCompetitionCode() {
         Object ref = this.multiCompetitionCode_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.multiCompetitionCode_ = s;
            return s;
         }
      }

      @Override
      public final boolean isInitialized() {
         // Reads the -1/1 cache described on memoizedIsInitialized; the first call stores 1 and
         // returns true, and later calls return the cached value.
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
       * Mutable builder for Competition. Its bits mean: 1 id, 2 name, 4 sportCode, 8 countryCode,
       * 16 displayImage, 32 isMultiCompetition, 64 startDateUtc, 128 ids list present, 256
       * logoUrl, 512 multiCompetitionCode. Scalar setters and parsing set a bit, and buildPartial
       * copies only the fields whose bits are set.
       */
      public static final class CompetitionBuilder extends GeneratedMessage.Builder<CompetitionBuilder> implements MessageOrBuilder {
         private int bitField0;
         private long competitionId;
         private Internal.LongList competitionIds;
         private Object competitionLogoUrl;
         private Object competitionName;
         private Object countryCode;
         private boolean displayImage;
         private boolean isMultiCompetition;
         private Object multiCompetitionCode;
         private Object sportCode;
         private Object startDateUtc;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getCompetitionFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Competition.class, AccessApiProto2.Competition.CompetitionBuilder.class);
         }

         /**
          * Both constructors start every string at "" and the id list at the shared empty list;
          * the parent-taking variant attaches this builder to an enclosing builder so that edits
          * notify it through onChanged.
          */
         private CompetitionBuilder() {
            this.competitionName = "";
            this.sportCode = "";
            this.countryCode = "";
            this.startDateUtc = "";
            this.competitionIds = GeneratedMessage.emptyLongList();
            this.competitionLogoUrl = "";
            this.multiCompetitionCode = "";
         }

         private CompetitionBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.competitionName = "";
            this.sportCode = "";
            this.countryCode = "";
            this.startDateUtc = "";
            this.competitionIds = GeneratedMessage.emptyLongList();
            this.competitionLogoUrl = "";
            this.multiCompetitionCode = "";
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getCompetitionDescriptor();
         }

         @Override
         public AccessApiProto2.Competition getDefaultInstanceForType() {
            return AccessApiProto2.Competition.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.Competition build() {
            // Identical in effect to buildPartial because isInitialized on this message always
            // ends up true; the check stays in place as the standard build contract.
            AccessApiProto2.Competition result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.Competition buildPartial() {
            // A new message always starts from defaults through the builder constructor; when no
            // builder bit is set (for example a fresh builder), the field copy is skipped and the
            // result equals the default instance.
            AccessApiProto2.Competition result = new AccessApiProto2.Competition(this);
            if (this.bitField0 != 0) {
               buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Copies each field whose builder bit is set and maps presence fields to the message's
          * own bit layout. Example: builder bits 8 | 64 = 72 (countryCode and startDateUtc) become
          * message bits 1 | 8 = 9, so hasCountryCode and hasStartDateUtc report true and every
          * other field keeps its default.
          */
         private void buildPartialFields(AccessApiProto2.Competition result) {
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               result.competitionId_ = this.competitionId;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.competitionName_ = this.competitionName;
            }

            if ((from_bitField0_ & 4) != 0) {
               result.sportCode_ = this.sportCode;
            }

            if ((from_bitField0_ & 8) != 0) {
               result.countryCode_ = this.countryCode;
               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 16) != 0) {
               result.displayImage_ = this.displayImage;
               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 32) != 0) {
               result.isMultiCompetition_ = this.isMultiCompetition;
               to_bitField0_ |= 4;
            }

            if ((from_bitField0_ & 64) != 0) {
               result.startDateUtc_ = this.startDateUtc;
               to_bitField0_ |= 8;
            }

            if ((from_bitField0_ & 128) != 0) {
               // Freezes the list before sharing it with the message, so the built message cannot
               // change under later builder edits; ensureCompetitionIdsIsMutable then sees a
               // non-modifiable list and copies it before the next add.
               this.competitionIds.makeImmutable();
               result.competitionIds_ = this.competitionIds;
            }

            if ((from_bitField0_ & 256) != 0) {
               result.competitionLogoUrl_ = this.competitionLogoUrl;
               to_bitField0_ |= 16;
            }

            if ((from_bitField0_ & 512) != 0) {
               result.multiCompetitionCode_ = this.multiCompetitionCode;
               to_bitField0_ |= 32;
            }

            // ORs the translated bits into the result's existing bits instead of assigning them;
            // the result is brand new, so the existing value is 0.
            result.bitField0_ = result.bitField0_ | to_bitField0_;
         }

         @Override
         public CompetitionBuilder mergeFrom(Message other) {
            // Routes a Competition to the typed merge below; any other message type falls back to
            // the library's reflective merge, which goes through the accessor table.
            if (other instanceof AccessApiProto2.Competition) {
               return this.mergeFromCompetition((AccessApiProto2.Competition)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public CompetitionBuilder mergeFromCompetition(AccessApiProto2.Competition other) {
            // Merging the default instance changes nothing and returns at once. Otherwise each
            // plain field is copied only when non-default, so merging a message whose id is 0
            // leaves a builder id of 7 unchanged, while presence fields are copied whenever the
            // other side has them set.
            if (other == AccessApiProto2.Competition.getDefaultInstance()) {
               return this;
            } else {
               if (other.getCompetitionId() != 0L) {
                  this.setCompetitionId(other.getCompetitionId());
               }

               // The getter call decodes and stores the string inside other first, so the raw
               // field copied next is already a String; the same holds for sportCode below.
               if (!other.getCompetitionName().isEmpty()) {
                  this.competitionName = other.competitionName_;
                  this.bitField0 |= 2;
                  this.onChanged();
               }

               if (!other.getSportCode().isEmpty()) {
                  this.sportCode = other.sportCode_;
                  this.bitField0 |= 4;
                  this.onChanged();
               }

               // Presence fields are copied based on has-state alone, so a set but empty country
               // code in other overwrites this builder's value with "" and marks it present.
               if (other.hasCountryCode()) {
                  this.countryCode = other.countryCode_;
                  this.bitField0 |= 8;
                  this.onChanged();
               }

               if (other.hasDisplayImage()) {
                  this.setDisplayImage(other.getDisplayImage());
               }

               if (other.hasIsMultiCompetition()) {
                  this.setIsMultiCompetition(other.getIsMultiCompetition());
               }

               if (other.hasStartDateUtc()) {
                  this.startDateUtc = other.startDateUtc_;
                  this.bitField0 |= 64;
                  this.onChanged();
               }

               // Repeated ids are appended, not replaced. When this builder holds no ids, it
               // adopts other's frozen list without copying and sets bit 128; otherwise it makes
               // its own list modifiable and appends, so [1, 2] merged with [3] gives [1, 2, 3].
               if (!other.competitionIds_.isEmpty()) {
                  if (this.competitionIds.isEmpty()) {
                     this.competitionIds = other.competitionIds_;
                     this.competitionIds.makeImmutable();
                     this.bitField0 |= 128;
                  } else {
                     this.ensureCompetitionIdsIsMutable();
                     this.competitionIds.addAll(other.competitionIds_);
                  }

                  this.onChanged();
               }

               if (other.hasCompetitionLogoUrl()) {
                  this.competitionLogoUrl = other.competitionLogoUrl_;
                  this.bitField0 |= 256;
                  this.onChanged();
               }

               if (other.hasMultiCompetitionCode()) {
                  this.multiCompetitionCode = other.multiCompetitionCode_;
                  this.bitField0 |= 512;
                  this.onChanged();
               }

               // Unknown fields from other are merged in as well, and onChanged is called even
               // when only unknown fields were present.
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
         public CompetitionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected up front, before any bytes are consumed from the input.
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               // Reads tags until tag 0 (end of input) or until the library reports a tag that
               // ends the current group; each case tag equals the field number shifted left by 3,
               // ORed with the wire type.
               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tag 8 = (1 << 3) | 0: field 1 as a varint; negative ids occupy ten bytes on
                     // the wire but are read back exactly.
                     case 8:
                        this.competitionId = input.readInt64();
                        this.bitField0 |= 1;
                        break;
                     case 18:
                        this.competitionName = input.readStringRequireUtf8();
                        this.bitField0 |= 2;
                        break;
                     case 26:
                        this.sportCode = input.readStringRequireUtf8();
                        this.bitField0 |= 4;
                        break;
                     // Tag 34 = (4 << 3) | 2 is field 4, length-delimited; a parsed presence field
                     // sets its builder bit even for an empty string, so an explicitly encoded ""
                     // survives parsing as present.
                     case 34:
                        this.countryCode = input.readStringRequireUtf8();
                        this.bitField0 |= 8;
                        break;
                     case 40:
                        this.displayImage = input.readBool();
                        this.bitField0 |= 16;
                        break;
                     case 48:
                        this.isMultiCompetition = input.readBool();
                        this.bitField0 |= 32;
                        break;
                     case 58:
                        this.startDateUtc = input.readStringRequireUtf8();
                        this.bitField0 |= 64;
                        break;
                     // Tag 64 = (8 << 3) | 0 accepts an unpacked id, one value per tag, so input
                     // from encoders that do not pack repeated fields still decodes.
                     case 64:
                        long v = input.readInt64();
                        this.ensureCompetitionIdsIsMutable();
                        this.competitionIds.addLong(v);
                        break;
                     // Tag 66 = (8 << 3) | 2 is the packed form: the limit confines reading to the
                     // declared byte length, and values are read until that budget is used up;
                     // popLimit restores the outer limit, so a short or overlong payload cannot
                     // spill into the next field.
                     case 66:
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        this.ensureCompetitionIdsIsMutable();

                        while(input.getBytesUntilLimit() > 0) {
                           this.competitionIds.addLong(input.readInt64());
                        }

                        input.popLimit(limit);
                        break;
                     case 74:
                        this.competitionLogoUrl = input.readStringRequireUtf8();
                        this.bitField0 |= 256;
                        break;
                     case 82:
                        this.multiCompetitionCode = input.readStringRequireUtf8();
                        this.bitField0 |= 512;
                        break;
                     // Unknown tags are stored as unknown fields so they survive a rewrite; a
                     // false result, returned for a group-end tag, stops the loop.
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Rethrows the underlying IOException when the protobuf exception only wraps one,
               // so the parser's separate IOException branch can attach the partial message.
               throw e.unwrapIOException();
            } finally {
               // Runs even on failure, so an enclosing builder is told about fields already merged
               // before an error.
               this.onChanged();
            }

            return this;
         }

         /**
          * Setting 0 still marks bit 1, but the built message then holds id 0, which
          * getSerializedSize and writeTo skip because plain fields are written only when non-zero.
          */
         public CompetitionBuilder setCompetitionId(long value) {
            this.competitionId = value;
            this.bitField0 |= 1;
            this.onChanged();
            return this;
         }

         /**
          * Marks presence bit 16 even for false; after build, hasDisplayImage is true and field 5
          * is written with value false, unlike a builder that never called this setter.
          */
         public CompetitionBuilder setDisplayImage(boolean value) {
            this.displayImage = value;
            this.bitField0 |= 16;
            this.onChanged();
            return this;
         }

         public CompetitionBuilder setIsMultiCompetition(boolean value) {
            this.isMultiCompetition = value;
            this.bitField0 |= 32;
            this.onChanged();
            return this;
         }

         /**
          * Copies the id list only when the current one cannot be modified (the shared empty list
          * or an adopted frozen list), and always sets bit 128 so buildPartialFields hands the
          * list to the message.
          */
         private void ensureCompetitionIdsIsMutable() {
            if (!this.competitionIds.isModifiable()) {
               this.competitionIds = (Internal.LongList)GeneratedMessage.makeMutableCopy(this.competitionIds);
            }

            this.bitField0 |= 128;
         }
      }
   }

   /**
    * Immutable message for a named group of Competition entries, with a string name (field 1) and
    * a repeated Competition list (field 2); built through CategoryBuilder or the static default.
    */
   public static final class Category extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final AccessApiProto2.Category DEFAULT_INSTANCE;
      private static final Parser PARSER;
      /**
       * Set only by the no-arg constructor (default instance) or by
       * CategoryBuilder.buildPartialCompetitions; the list is always unmodifiable or shared
       * read-only by the time a message holds it.
       */
      private List<AccessApiProto2.Competition> competitions_;
      private volatile Object name_;
      private byte memoizedIsInitialized;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.Category.class.getName());
         DEFAULT_INSTANCE = new AccessApiProto2.Category();
         PARSER = new AbstractParser() {
            @Override
            public AccessApiProto2.Category parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               AccessApiProto2.Category.CategoryBuilder builder = AccessApiProto2.Category.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      /**
       * Leaves competitions_ unset; buildPartial must call buildPartialCompetitions on every path,
       * or list getters on the new message would hit a null list.
       */
      private Category(GeneratedMessage.Builder builder) {
         super(builder);
         this.name_ = "";
         this.memoizedIsInitialized = -1;
      }

      /**
       * Used only for DEFAULT_INSTANCE: empty name and an empty immutable list.
       */
      private Category() {
         this.name_ = "";
         this.memoizedIsInitialized = -1;
         this.name_ = "";
         this.competitions_ = Collections.emptyList();
      }

      public static CategoryBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getCategoryDescriptor();
      }

      public static Category getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser getParser() {
         return PARSER;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccessApiProto2.getCategoryFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Category.class, AccessApiProto2.Category.CategoryBuilder.class);
      }

      /**
       * Lazily decodes a ByteString name to a String and stores it back, as in Competition's
       * string getters.
       */
      public String getName() {
         Object ref = this.name_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.name_ = s;
            return s;
         }
      }

      /**
       * Returns the stored list directly; it cannot be modified, because buildPartialCompetitions
       * wraps owned lists and adopted lists come from other built messages.
       */
      public List<AccessApiProto2.Competition> getCompetitionsList() {
         return this.competitions_;
      }

      public int getCompetitionsCount() {
         return this.competitions_.size();
      }

      @Override
      public Category getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      /**
       * Each nested Competition costs its own memoized size plus a tag byte and a length varint;
       * an empty name and an empty list contribute nothing, so the default instance sizes to the
       * unknown-field bytes only.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!GeneratedMessage.isStringEmpty(this.name_)) {
               size += GeneratedMessage.computeStringSize(1, this.name_);
            }

            for(int i = 0; i < this.competitions_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.competitions_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * List equality is element by element, using Competition.equals, so two categories with the
       * same entries in a different order are not equal.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.Category)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.Category other = (AccessApiProto2.Category)obj;
            if (!this.getName().equals(other.getName())) {
               return false;
            } else if (!this.getCompetitionsList().equals(other.getCompetitionsList())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      /**
       * The name is always mixed in, even when empty, while the list is mixed in only when
       * non-empty, matching the fields writeTo would emit.
       */
      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            int hash = 41 * seed + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getName().hashCode();
            if (this.getCompetitionsCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getCompetitionsList().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public CategoryBuilder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected CategoryBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new CategoryBuilder(parent);
      }

      @Override
      public CategoryBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new CategoryBuilder() : (new CategoryBuilder()).mergeFromCategory(this);
      }

      /**
       * Unlike Competition, no size precomputation is needed here: each nested message's length
       * prefix comes from that child's own getSerializedSize when it is written.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (!GeneratedMessage.isStringEmpty(this.name_)) {
            GeneratedMessage.writeString(output, 1, this.name_);
         }

         for(int i = 0; i < this.competitions_.size(); ++i) {
            output.writeMessage(2, this.competitions_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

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
       * Builder for Category. Bit 1 means a name is set; bit 2 means the competitions list is a
       * private ArrayList this builder may modify in place. Without bit 2, the list is shared or
       * empty and is copied before any change.
       */
      public static final class CategoryBuilder extends GeneratedMessage.Builder<CategoryBuilder> implements MessageOrBuilder {
         private int bitField0;
         /**
          * Either competitionsBuilder or competitions is in use, never both: once the field
          * builder exists, the plain list is set to null, and every path checks
          * competitionsBuilder first.
          */
         private RepeatedFieldBuilder competitionsBuilder;
         private List competitions;
         private Object name;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getCategoryFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Category.class, AccessApiProto2.Category.CategoryBuilder.class);
         }

         private CategoryBuilder() {
            this.name = "";
            this.competitions = Collections.emptyList();
         }

         private CategoryBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.name = "";
            this.competitions = Collections.emptyList();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getCategoryDescriptor();
         }

         @Override
         public AccessApiProto2.Category getDefaultInstanceForType() {
            return AccessApiProto2.Category.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.Category build() {
            AccessApiProto2.Category result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.Category buildPartial() {
            // The list handover runs unconditionally, because the message constructor leaves
            // competitions_ unset; scalar copying is skipped when no bit is set.
            AccessApiProto2.Category result = new AccessApiProto2.Category(this);
            this.buildPartialCompetitions(result);
            if (this.bitField0 != 0) {
               this.buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * An owned list (bit 2) is wrapped as unmodifiable and the bit is cleared with &= -3,
          * which is ~2, so the builder no longer treats the list as its own; the next add copies
          * it instead of changing the list the message now holds.
          */
         private void buildPartialCompetitions(AccessApiProto2.Category result) {
            if (this.competitionsBuilder == null) {
               if ((this.bitField0 & 2) != 0) {
                  this.competitions = Collections.unmodifiableList(this.competitions);
                  this.bitField0 &= -3;
               }

               result.competitions_ = this.competitions;
            } else {
               result.competitions_ = this.competitionsBuilder.build();
            }

         }

         /**
          * Only bit 1 (name) needs copying here; the list was handled separately and bit 2 may
          * already be cleared.
          */
         private void buildPartialFields(AccessApiProto2.Category result) {
            int from_bitField0_ = this.bitField0;
            if ((from_bitField0_ & 1) != 0) {
               result.name_ = this.name;
            }

         }

         @Override
         public CategoryBuilder mergeFrom(Message other) {
            if (other instanceof AccessApiProto2.Category) {
               return this.mergeFromCategory((AccessApiProto2.Category)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * A non-empty name replaces this builder's name and an empty one is ignored; competitions
          * are appended in order after any existing ones.
          */
         public CategoryBuilder mergeFromCategory(AccessApiProto2.Category other) {
            if (other == AccessApiProto2.Category.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getName().isEmpty()) {
                  this.name = other.name_;
                  this.bitField0 |= 1;
                  this.onChanged();
               }

               if (this.competitionsBuilder == null) {
                  if (!other.competitions_.isEmpty()) {
                     // An empty builder list adopts other's list as is and clears bit 2, so no
                     // copy is made unless more entries are added later.
                     if (this.competitions.isEmpty()) {
                        this.competitions = other.competitions_;
                        this.bitField0 &= -3;
                     } else {
                        this.ensureCompetitionsIsMutable();
                        this.competitions.addAll(other.competitions_);
                     }

                     this.onChanged();
                  }
               } else if (!other.competitions_.isEmpty()) {
                  if (this.competitionsBuilder.isEmpty()) {
                     this.competitionsBuilder.dispose();
                     this.competitionsBuilder = null;
                     this.competitions = other.competitions_;
                     this.bitField0 &= -3;
                     this.competitionsBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getCompetitionsFieldBuilder() : null;
                  } else {
                     this.competitionsBuilder.addAllMessages(other.competitions_);
                  }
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
         public CategoryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.name = input.readStringRequireUtf8();
                        this.bitField0 |= 1;
                        break;
                     case 18:
                        // Tag 18 = (2 << 3) | 2: each occurrence decodes one nested Competition
                        // through that class's parser and appends it, keeping wire order; a nested
                        // decoding error propagates out of this loop.
                        AccessApiProto2.Competition m = (AccessApiProto2.Competition)input.readMessage(AccessApiProto2.Competition.getParser(), extensionRegistry);
                        if (this.competitionsBuilder == null) {
                           this.ensureCompetitionsIsMutable();
                           this.competitions.add(m);
                        } else {
                           this.competitionsBuilder.addMessage(m);
                        }
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         /**
          * Copies the current list into a new ArrayList the first time this builder changes it,
          * then sets bit 2 so later adds reuse that copy.
          */
         private void ensureCompetitionsIsMutable() {
            if ((this.bitField0 & 2) == 0) {
               this.competitions = new ArrayList(this.competitions);
               this.bitField0 |= 2;
            }

         }

         /**
          * Moves the plain list into a RepeatedFieldBuilder, telling it through bit 2 whether the
          * list is already owned and may be changed in place, and nulls the plain list so no path
          * reads the stale copy.
          */
         private RepeatedFieldBuilder getCompetitionsFieldBuilder() {
            if (this.competitionsBuilder == null) {
               this.competitionsBuilder = new RepeatedFieldBuilder(this.competitions, (this.bitField0 & 2) != 0, this.getParentForChildren(), this.isClean());
               this.competitions = null;
            }

            return this.competitionsBuilder;
         }
      }
   }

   /**
    * Immutable message for a coded, named group of Competition entries: code as field 1, name as
    * field 2, the competition list as field 3; built through CountryBuilder or the static default.
    */
   public static final class Country extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final AccessApiProto2.Country DEFAULT_INSTANCE;
      private static final Parser PARSER;
      private volatile Object code_;
      private List<AccessApiProto2.Competition> competitions_;
      private volatile Object name_;
      private byte memoizedIsInitialized;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.Country.class.getName());
         DEFAULT_INSTANCE = new AccessApiProto2.Country();
         PARSER = new AbstractParser() {
            @Override
            public AccessApiProto2.Country parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               // Uses getBuilder, this class's name for the static factory, which returns a fresh
               // empty builder as newBuilder does in the sibling classes.
               AccessApiProto2.Country.CountryBuilder builder = AccessApiProto2.Country.getBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private Country(GeneratedMessage.Builder builder) {
         super(builder);
         this.code_ = "";
         this.name_ = "";
         this.memoizedIsInitialized = -1;
      }

      /**
       * Default-instance constructor: empty code and name and an empty immutable list, with no
       * fields marked set.
       */
      private Country() {
         this.code_ = "";
         this.name_ = "";
         this.memoizedIsInitialized = -1;
         this.code_ = "";
         this.name_ = "";
         this.competitions_ = Collections.emptyList();
      }

      /**
       * Same role as newBuilder elsewhere: toBuilder on the default instance yields an empty
       * CountryBuilder; newBuilderForType calls this too.
       */
      public static CountryBuilder getBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getCountryDescriptor();
      }

      public static Country getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser getParser() {
         return PARSER;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccessApiProto2.getCountryFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Country.class, AccessApiProto2.Country.CountryBuilder.class);
      }

      public String getCode() {
         Object ref = this.code_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.code_ = s;
            return s;
         }
      }

      public String getName() {
         Object ref = this.name_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.name_ = s;
            return s;
         }
      }

      public List<AccessApiProto2.Competition> getCompetitionsList() {
         return this.competitions_;
      }

      public int getCompetitionsCount() {
         return this.competitions_.size();
      }

      @Override
      public Country getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            // Empty code and name strings are skipped, so a Country with only competitions costs
            // just their tagged, length-prefixed bytes plus unknown fields.
            if (!GeneratedMessage.isStringEmpty(this.code_)) {
               size += GeneratedMessage.computeStringSize(1, this.code_);
            }

            if (!GeneratedMessage.isStringEmpty(this.name_)) {
               size += GeneratedMessage.computeStringSize(2, this.name_);
            }

            for(int i = 0; i < this.competitions_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(3, this.competitions_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.Country)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.Country other = (AccessApiProto2.Country)obj;
            // Code, name and list are compared through their getters, so a field holding a
            // ByteString and one holding a String with the same text are still equal.
            if (!this.getCode().equals(other.getCode())) {
               return false;
            } else if (!this.getName().equals(other.getName())) {
               return false;
            } else if (!this.getCompetitionsList().equals(other.getCompetitionsList())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            int hash = 41 * seed + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getCode().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getName().hashCode();
            if (this.getCompetitionsCount() > 0) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getCompetitionsList().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public CountryBuilder newBuilderForType() {
         return getBuilder();
      }

      @Override
      protected CountryBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new CountryBuilder(parent);
      }

      @Override
      public CountryBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new CountryBuilder() : (new CountryBuilder()).mergeFromCountry(this);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (!GeneratedMessage.isStringEmpty(this.code_)) {
            GeneratedMessage.writeString(output, 1, this.code_);
         }

         if (!GeneratedMessage.isStringEmpty(this.name_)) {
            GeneratedMessage.writeString(output, 2, this.name_);
         }

         for(int i = 0; i < this.competitions_.size(); ++i) {
            output.writeMessage(3, this.competitions_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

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
       * Builder for Country. Bit 1 code, bit 2 name, bit 4 means the competitions list is
       * privately owned and may be changed in place.
       */
      public static final class CountryBuilder extends GeneratedMessage.Builder<CountryBuilder> implements MessageOrBuilder {
         private int bitField0;
         private RepeatedFieldBuilder competitionsBuilder;
         private Object code;
         private List competitions;
         private Object name;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getCountryFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Country.class, AccessApiProto2.Country.CountryBuilder.class);
         }

         private CountryBuilder() {
            this.code = "";
            this.name = "";
            this.competitions = Collections.emptyList();
         }

         private CountryBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.code = "";
            this.name = "";
            this.competitions = Collections.emptyList();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getCountryDescriptor();
         }

         @Override
         public AccessApiProto2.Country getDefaultInstanceForType() {
            return AccessApiProto2.Country.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.Country build() {
            AccessApiProto2.Country result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.Country buildPartial() {
            AccessApiProto2.Country result = new AccessApiProto2.Country(this);
            this.buildPartialCompetitions(result);
            if (this.bitField0 != 0) {
               this.buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Freezes an owned list before handing it over and clears bit 4 with &= -5 (~4), so the
          * builder copies before its next change and the built message's list stays fixed.
          */
         private void buildPartialCompetitions(AccessApiProto2.Country result) {
            if (this.competitionsBuilder == null) {
               if ((this.bitField0 & 4) != 0) {
                  this.competitions = Collections.unmodifiableList(this.competitions);
                  this.bitField0 &= -5;
               }

               result.competitions_ = this.competitions;
            } else {
               result.competitions_ = this.competitionsBuilder.build();
            }

         }

         /**
          * Copies code and name only for set bits; with no bits set this method is not reached and
          * the message keeps its empty defaults.
          */
         private void buildPartialFields(AccessApiProto2.Country result) {
            int from_bitField0_ = this.bitField0;
            if ((from_bitField0_ & 1) != 0) {
               result.code_ = this.code;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.name_ = this.name;
            }

         }

         @Override
         public CountryBuilder mergeFrom(Message other) {
            if (other instanceof AccessApiProto2.Country) {
               return this.mergeFromCountry((AccessApiProto2.Country)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Non-empty code and name overwrite this builder's values and empty ones are ignored, so
          * merging {code "", name "X"} keeps the current code and sets the name to "X";
          * competitions are appended.
          */
         public CountryBuilder mergeFromCountry(AccessApiProto2.Country other) {
            if (other == AccessApiProto2.Country.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getCode().isEmpty()) {
                  this.code = other.code_;
                  this.bitField0 |= 1;
                  this.onChanged();
               }

               if (!other.getName().isEmpty()) {
                  this.name = other.name_;
                  this.bitField0 |= 2;
                  this.onChanged();
               }

               if (this.competitionsBuilder == null) {
                  if (!other.competitions_.isEmpty()) {
                     if (this.competitions.isEmpty()) {
                        this.competitions = other.competitions_;
                        this.bitField0 &= -5;
                     } else {
                        this.ensureCompetitionsIsMutable();
                        this.competitions.addAll(other.competitions_);
                     }

                     this.onChanged();
                  }
               } else if (!other.competitions_.isEmpty()) {
                  if (this.competitionsBuilder.isEmpty()) {
                     this.competitionsBuilder.dispose();
                     this.competitionsBuilder = null;
                     this.competitions = other.competitions_;
                     this.bitField0 &= -5;
                     this.competitionsBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getCompetitionsFieldBuilder() : null;
                  } else {
                     this.competitionsBuilder.addAllMessages(other.competitions_);
                  }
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
         public CountryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited; strings
                     // must be valid UTF-8, or readStringRequireUtf8 throws.
                     case 10:
                        this.code = input.readStringRequireUtf8();
                        this.bitField0 |= 1;
                        break;
                     case 18:
                        this.name = input.readStringRequireUtf8();
                        this.bitField0 |= 2;
                        break;
                     case 26:
                        AccessApiProto2.Competition m = (AccessApiProto2.Competition)input.readMessage(AccessApiProto2.Competition.getParser(), extensionRegistry);
                        if (this.competitionsBuilder == null) {
                           this.ensureCompetitionsIsMutable();
                           this.competitions.add(m);
                        } else {
                           this.competitionsBuilder.addMessage(m);
                        }
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         /**
          * Copy-on-first-write for the competitions list, marked by bit 4, as in CategoryBuilder.
          */
         private void ensureCompetitionsIsMutable() {
            if ((this.bitField0 & 4) == 0) {
               this.competitions = new ArrayList(this.competitions);
               this.bitField0 |= 4;
            }

         }

         private RepeatedFieldBuilder getCompetitionsFieldBuilder() {
            if (this.competitionsBuilder == null) {
               this.competitionsBuilder = new RepeatedFieldBuilder(this.competitions, (this.bitField0 & 4) != 0, this.getParentForChildren(), this.isClean());
               this.competitions = null;
            }

            return this.competitionsBuilder;
         }
      }
   }

   /**
    * Immutable top-level menu holding two repeated message lists: pinned Competition entries as
    * field 1 and Sport entries as field 2.
    */
   public static final class SportsMenu extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final AccessApiProto2.SportsMenu DEFAULT_INSTANCE;
      private static final Parser PARSER;
      private List<AccessApiProto2.Sport> sports_;
      private List<AccessApiProto2.Competition> topsAndPinned_;
      private byte memoizedIsInitialized;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.SportsMenu.class.getName());
         DEFAULT_INSTANCE = new AccessApiProto2.SportsMenu();
         PARSER = new AbstractParser() {
            @Override
            public AccessApiProto2.SportsMenu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               AccessApiProto2.SportsMenu.SportsMenuBuilder builder = AccessApiProto2.SportsMenu.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      /**
       * Leaves both lists unset; buildPartialRepeatedFields always assigns them, so every built
       * menu has non-null lists.
       */
      private SportsMenu(GeneratedMessage.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private SportsMenu() {
         this.memoizedIsInitialized = -1;
         this.topsAndPinned_ = Collections.emptyList();
         this.sports_ = Collections.emptyList();
      }

      public static SportsMenuBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getSportsMenuDescriptor();
      }

      public static SportsMenu getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccessApiProto2.getSportsMenuFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.SportsMenu.class, AccessApiProto2.SportsMenu.SportsMenuBuilder.class);
      }

      public List<AccessApiProto2.Competition> getTopsAndPinnedList() {
         return this.topsAndPinned_;
      }

      public int getTopsAndPinnedCount() {
         return this.topsAndPinned_.size();
      }

      public List<AccessApiProto2.Sport> getSportsList() {
         return this.sports_;
      }

      public int getSportsCount() {
         return this.sports_.size();
      }

      @Override
      public SportsMenu getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      /**
       * Sums the tagged, length-prefixed size of every pinned competition, then every sport; an
       * empty menu sizes to its unknown fields alone.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            int i;
            for(i = 0; i < this.topsAndPinned_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.topsAndPinned_.get(i));
            }

            for(i = 0; i < this.sports_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.sports_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.SportsMenu)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.SportsMenu other = (AccessApiProto2.SportsMenu)obj;
            if (!this.getTopsAndPinnedList().equals(other.getTopsAndPinnedList())) {
               return false;
            } else if (!this.getSportsList().equals(other.getSportsList())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      /**
       * Only non-empty lists are mixed in, so two empty menus with no unknown fields hash alike,
       * consistent with equals.
       */
      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            int hash = 41 * seed + getDescriptor().hashCode();
            if (this.getTopsAndPinnedCount() > 0) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getTopsAndPinnedList().hashCode();
            }

            if (this.getSportsCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getSportsList().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public SportsMenuBuilder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected SportsMenuBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new SportsMenuBuilder(parent);
      }

      @Override
      public SportsMenuBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SportsMenuBuilder() : (new SportsMenuBuilder()).mergeFromSportsMenu(this);
      }

      /**
       * Writes all field-1 entries before any field-2 entries, so field numbers appear in
       * ascending order on the wire.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         int i;
         for(i = 0; i < this.topsAndPinned_.size(); ++i) {
            output.writeMessage(1, this.topsAndPinned_.get(i));
         }

         for(i = 0; i < this.sports_.size(); ++i) {
            output.writeMessage(2, this.sports_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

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
       * Builder for SportsMenu. Bit 1 marks an owned topsAndPinned list and bit 2 an owned sports
       * list; each list is alternatively managed by its RepeatedFieldBuilder, and the plain list
       * is null while that builder exists.
       */
      public static final class SportsMenuBuilder extends GeneratedMessage.Builder<SportsMenuBuilder> implements MessageOrBuilder {
         private int bitField0;
         private RepeatedFieldBuilder sportsBuilder;
         private List topsAndPinned;
         private List sports;
         private RepeatedFieldBuilder topsAndPinnedBuilder;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getSportsMenuFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.SportsMenu.class, AccessApiProto2.SportsMenu.SportsMenuBuilder.class);
         }

         private SportsMenuBuilder() {
            this.topsAndPinned = Collections.emptyList();
            this.sports = Collections.emptyList();
         }

         private SportsMenuBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.topsAndPinned = Collections.emptyList();
            this.sports = Collections.emptyList();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getSportsMenuDescriptor();
         }

         @Override
         public AccessApiProto2.SportsMenu getDefaultInstanceForType() {
            return AccessApiProto2.SportsMenu.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.SportsMenu build() {
            AccessApiProto2.SportsMenu result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.SportsMenu buildPartial() {
            AccessApiProto2.SportsMenu result = new AccessApiProto2.SportsMenu(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField0 != 0) {
               this.buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Hands both lists to the message in the same way: owned lists are wrapped unmodifiable
          * and their bits cleared (&= -2 is ~1, &= -3 is ~2), and field builders build their own
          * immutable list.
          */
         private void buildPartialRepeatedFields(AccessApiProto2.SportsMenu result) {
            if (this.topsAndPinnedBuilder == null) {
               if ((this.bitField0 & 1) != 0) {
                  this.topsAndPinned = Collections.unmodifiableList(this.topsAndPinned);
                  this.bitField0 &= -2;
               }

               result.topsAndPinned_ = this.topsAndPinned;
            } else {
               result.topsAndPinned_ = this.topsAndPinnedBuilder.build();
            }

            if (this.sportsBuilder == null) {
               if ((this.bitField0 & 2) != 0) {
                  this.sports = Collections.unmodifiableList(this.sports);
                  this.bitField0 &= -3;
               }

               result.sports_ = this.sports;
            } else {
               result.sports_ = this.sportsBuilder.build();
            }

         }

         /**
          * Empty because both of this builder's bits concern lists, which
          * buildPartialRepeatedFields has already handed over.
          */
         private void buildPartialFields(AccessApiProto2.SportsMenu result) {
         }

         @Override
         public SportsMenuBuilder mergeFrom(Message other) {
            if (other instanceof AccessApiProto2.SportsMenu) {
               return this.mergeFromSportsMenu((AccessApiProto2.SportsMenu)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Appends other's pinned entries and sports after this builder's own, adopting other's
          * lists as they are when this side is empty.
          */
         public SportsMenuBuilder mergeFromSportsMenu(AccessApiProto2.SportsMenu other) {
            if (other == AccessApiProto2.SportsMenu.getDefaultInstance()) {
               return this;
            } else {
               if (this.topsAndPinnedBuilder == null) {
                  if (!other.topsAndPinned_.isEmpty()) {
                     if (this.topsAndPinned.isEmpty()) {
                        this.topsAndPinned = other.topsAndPinned_;
                        this.bitField0 &= -2;
                     } else {
                        this.ensureTopsAndPinnedIsMutable();
                        this.topsAndPinned.addAll(other.topsAndPinned_);
                     }

                     this.onChanged();
                  }
               } else if (!other.topsAndPinned_.isEmpty()) {
                  if (this.topsAndPinnedBuilder.isEmpty()) {
                     this.topsAndPinnedBuilder.dispose();
                     this.topsAndPinnedBuilder = null;
                     this.topsAndPinned = other.topsAndPinned_;
                     this.bitField0 &= -2;
                     this.topsAndPinnedBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getTopsAndPinnedFieldBuilder() : null;
                  } else {
                     this.topsAndPinnedBuilder.addAllMessages(other.topsAndPinned_);
                  }
               }

               if (this.sportsBuilder == null) {
                  if (!other.sports_.isEmpty()) {
                     if (this.sports.isEmpty()) {
                        this.sports = other.sports_;
                        this.bitField0 &= -3;
                     } else {
                        this.ensureSportsIsMutable();
                        this.sports.addAll(other.sports_);
                     }

                     this.onChanged();
                  }
               } else if (!other.sports_.isEmpty()) {
                  if (this.sportsBuilder.isEmpty()) {
                     this.sportsBuilder.dispose();
                     this.sportsBuilder = null;
                     this.sports = other.sports_;
                     this.bitField0 &= -3;
                     this.sportsBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getSportsFieldBuilder() : null;
                  } else {
                     this.sportsBuilder.addAllMessages(other.sports_);
                  }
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
         public SportsMenuBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tag 10 is field 1 (a pinned Competition) and tag 18 is field 2 (a Sport);
                     // interleaved occurrences are appended to their own lists in arrival order.
                     case 10:
                        AccessApiProto2.Competition m = (AccessApiProto2.Competition)input.readMessage(AccessApiProto2.Competition.getParser(), extensionRegistry);
                        if (this.topsAndPinnedBuilder == null) {
                           this.ensureTopsAndPinnedIsMutable();
                           this.topsAndPinned.add(m);
                        } else {
                           this.topsAndPinnedBuilder.addMessage(m);
                        }
                        break;
                     case 18:
                        AccessApiProto2.Sport m1 = (AccessApiProto2.Sport)input.readMessage(AccessApiProto2.Sport.getParser(), extensionRegistry);
                        if (this.sportsBuilder == null) {
                           this.ensureSportsIsMutable();
                           this.sports.add(m1);
                        } else {
                           this.sportsBuilder.addMessage(m1);
                        }
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         /**
          * First change copies the shared pinned list into an owned ArrayList and sets bit 1.
          */
         private void ensureTopsAndPinnedIsMutable() {
            if ((this.bitField0 & 1) == 0) {
               this.topsAndPinned = new ArrayList(this.topsAndPinned);
               this.bitField0 |= 1;
            }

         }

         /**
          * Wraps the pinned list in a field builder, passing ownership through bit 1, then drops
          * the plain list reference.
          */
         private RepeatedFieldBuilder getTopsAndPinnedFieldBuilder() {
            if (this.topsAndPinnedBuilder == null) {
               this.topsAndPinnedBuilder = new RepeatedFieldBuilder(this.topsAndPinned, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
               this.topsAndPinned = null;
            }

            return this.topsAndPinnedBuilder;
         }

         private void ensureSportsIsMutable() {
            if ((this.bitField0 & 2) == 0) {
               this.sports = new ArrayList(this.sports);
               this.bitField0 |= 2;
            }

         }

         /**
          * Same handover for the sports list, using bit 2 as the ownership flag.
          */
         private RepeatedFieldBuilder getSportsFieldBuilder() {
            if (this.sportsBuilder == null) {
               this.sportsBuilder = new RepeatedFieldBuilder(this.sports, (this.bitField0 & 2) != 0, this.getParentForChildren(), this.isClean());
               this.sports = null;
            }

            return this.sportsBuilder;
         }
      }
   }

   /**
    * Immutable message for one sport: pinned competitions (field 1), code and name strings (2, 3),
    * a layout enum stored as its raw number (4), and competition, category and country lists (5,
    * 6, 7).
    */
   public static final class Sport extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final AccessApiProto2.Sport DEFAULT_INSTANCE;
      private static final Parser PARSER;
      private List<AccessApiProto2.Category> categories_;
      private List<AccessApiProto2.Competition> competitions_;
      private List<AccessApiProto2.Country> countries_;
      /**
       * Raw enum number, kept as an int so values unknown to Layout2 survive parsing and
       * re-encoding unchanged.
       */
      private int layout_;
      private byte memoizedIsInitialized;
      private volatile Object sportCode_;
      private volatile Object sportName_;
      private List<AccessApiProto2.Competition> topsAndPinned_;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.Sport.class.getName());
         DEFAULT_INSTANCE = new AccessApiProto2.Sport();
         PARSER = new AbstractParser() {
            @Override
            public AccessApiProto2.Sport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               AccessApiProto2.Sport.SportBuilder builder = AccessApiProto2.Sport.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      /**
       * Leaves all four lists unset; buildPartialRepeatedFields assigns each of them on every
       * build.
       */
      private Sport(GeneratedMessage.Builder builder) {
         super(builder);
         this.sportCode_ = "";
         this.sportName_ = "";
         this.layout_ = 0;
         this.memoizedIsInitialized = -1;
      }

      private Sport() {
         this.sportCode_ = "";
         this.sportName_ = "";
         this.layout_ = 0;
         this.memoizedIsInitialized = -1;
         this.topsAndPinned_ = Collections.emptyList();
         this.sportCode_ = "";
         this.sportName_ = "";
         this.layout_ = 0;
         this.competitions_ = Collections.emptyList();
         this.categories_ = Collections.emptyList();
         this.countries_ = Collections.emptyList();
      }

      public static SportBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getSportDescriptor();
      }

      public static Sport getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser getParser() {
         return PARSER;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccessApiProto2.getSportFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Sport.class, AccessApiProto2.Sport.SportBuilder.class);
      }

      public List<AccessApiProto2.Competition> getTopsAndPinnedList() {
         return this.topsAndPinned_;
      }

      public int getTopsAndPinnedCount() {
         return this.topsAndPinned_.size();
      }

      public String getSportCode() {
         Object ref = this.sportCode_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.sportCode_ = s;
            return s;
         }
      }

      public String getSportName() {
         Object ref = this.sportName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.sportName_ = s;
            return s;
         }
      }

      /**
       * Returns the stored number even when Layout2 has no constant for it, for example 7.
       */
      public int getLayoutValue() {
         return this.layout_;
      }

      /**
       * Maps the raw number through forNumber; a number with no constant, such as 7, becomes
       * UNRECOGNIZED instead of null.
       */
      public Layout2 getLayout() {
         Layout2 result = AccessApiProto2.Layout2.forNumber(this.layout_);
         return result == null ? AccessApiProto2.Layout2.UNRECOGNIZED : result;
      }

      public List<AccessApiProto2.Competition> getCompetitionsList() {
         return this.competitions_;
      }

      public int getCompetitionsCount() {
         return this.competitions_.size();
      }

      public List<AccessApiProto2.Category> getCategoriesList() {
         return this.categories_;
      }

      public int getCategoriesCount() {
         return this.categories_.size();
      }

      public List<AccessApiProto2.Country> getCountriesList() {
         return this.countries_;
      }

      public int getCountriesCount() {
         return this.countries_.size();
      }

      @Override
      public Sport getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      /**
       * The layout is skipped when it equals LAYOUT_COMPETITION's number, 0, so the first enum
       * value costs no bytes; other layouts cost one tag byte plus the varint, 2 bytes for value 1
       * or 2.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            int i;
            for(i = 0; i < this.topsAndPinned_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.topsAndPinned_.get(i));
            }

            if (!GeneratedMessage.isStringEmpty(this.sportCode_)) {
               size += GeneratedMessage.computeStringSize(2, this.sportCode_);
            }

            if (!GeneratedMessage.isStringEmpty(this.sportName_)) {
               size += GeneratedMessage.computeStringSize(3, this.sportName_);
            }

            if (this.layout_ != AccessApiProto2.Layout2.LAYOUT_COMPETITION.getNumber()) {
               size += CodedOutputStream.computeEnumSize(4, this.layout_);
            }

            for(i = 0; i < this.competitions_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(5, this.competitions_.get(i));
            }

            for(i = 0; i < this.categories_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(6, this.categories_.get(i));
            }

            for(i = 0; i < this.countries_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(7, this.countries_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Compares the raw layout numbers, so two unrecognized layouts with different numbers are
       * unequal even though both getLayout calls return UNRECOGNIZED.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.Sport)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.Sport other = (AccessApiProto2.Sport)obj;
            if (!this.getTopsAndPinnedList().equals(other.getTopsAndPinnedList())) {
               return false;
            } else if (!this.getSportCode().equals(other.getSportCode())) {
               return false;
            } else if (!this.getSportName().equals(other.getSportName())) {
               return false;
            } else if (this.layout_ != other.layout_) {
               return false;
            } else if (!this.getCompetitionsList().equals(other.getCompetitionsList())) {
               return false;
            } else if (!this.getCategoriesList().equals(other.getCategoriesList())) {
               return false;
            } else if (!this.getCountriesList().equals(other.getCountriesList())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      /**
       * Code, name and layout are always mixed in, even at defaults, while each list is mixed in
       * only when non-empty, keeping the hash in line with equals.
       */
      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            int hash = 41 * seed + getDescriptor().hashCode();
            if (this.getTopsAndPinnedCount() > 0) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getTopsAndPinnedList().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getSportCode().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getSportName().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.layout_;
            if (this.getCompetitionsCount() > 0) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getCompetitionsList().hashCode();
            }

            if (this.getCategoriesCount() > 0) {
               hash = 37 * hash + 6;
               hash = 53 * hash + this.getCategoriesList().hashCode();
            }

            if (this.getCountriesCount() > 0) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getCountriesList().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public SportBuilder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected SportBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new SportBuilder(parent);
      }

      @Override
      public SportBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SportBuilder() : (new SportBuilder()).mergeFromSport(this);
      }

      /**
       * Emits fields 1 to 7 in ascending order: pinned list, code, name, layout when non-zero,
       * then the competitions, categories and countries lists.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         int i;
         for(i = 0; i < this.topsAndPinned_.size(); ++i) {
            output.writeMessage(1, this.topsAndPinned_.get(i));
         }

         if (!GeneratedMessage.isStringEmpty(this.sportCode_)) {
            GeneratedMessage.writeString(output, 2, this.sportCode_);
         }

         if (!GeneratedMessage.isStringEmpty(this.sportName_)) {
            GeneratedMessage.writeString(output, 3, this.sportName_);
         }

         if (this.layout_ != AccessApiProto2.Layout2.LAYOUT_COMPETITION.getNumber()) {
            output.writeEnum(4, this.layout_);
         }

         for(i = 0; i < this.competitions_.size(); ++i) {
            output.writeMessage(5, this.competitions_.get(i));
         }

         for(i = 0; i < this.categories_.size(); ++i) {
            output.writeMessage(6, this.categories_.get(i));
         }

         for(i = 0; i < this.countries_.size(); ++i) {
            output.writeMessage(7, this.countries_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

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
       * Builder for Sport. Bits: 1 owned pinned list, 2 sportCode, 4 sportName, 8 layout, 16 owned
       * competitions list, 32 owned categories list, 64 owned countries list. Each list may
       * instead be managed by its RepeatedFieldBuilder.
       */
      public static final class SportBuilder extends GeneratedMessage.Builder<SportBuilder> implements MessageOrBuilder {
         private int bitField0;
         private RepeatedFieldBuilder categoriesBuilder;
         private RepeatedFieldBuilder competitionsBuilder;
         private RepeatedFieldBuilder countriesBuilder;
         private int layout;
         private Object sportCode;
         private Object sportName;
         private RepeatedFieldBuilder topsAndPinnedBuilder;
         private List categories;
         private List competitions;
         private List countries;
         private List topsAndPinned;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getSportFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Sport.class, AccessApiProto2.Sport.SportBuilder.class);
         }

         private SportBuilder() {
            this.topsAndPinned = Collections.emptyList();
            this.sportCode = "";
            this.sportName = "";
            this.layout = 0;
            this.competitions = Collections.emptyList();
            this.categories = Collections.emptyList();
            this.countries = Collections.emptyList();
         }

         private SportBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.topsAndPinned = Collections.emptyList();
            this.sportCode = "";
            this.sportName = "";
            this.layout = 0;
            this.competitions = Collections.emptyList();
            this.categories = Collections.emptyList();
            this.countries = Collections.emptyList();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getSportDescriptor();
         }

         @Override
         public AccessApiProto2.Sport getDefaultInstanceForType() {
            return AccessApiProto2.Sport.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.Sport build() {
            AccessApiProto2.Sport result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.Sport buildPartial() {
            AccessApiProto2.Sport result = new AccessApiProto2.Sport(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField0 != 0) {
               this.buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Hands each of the four lists over in field order; owned lists are frozen and their bits
          * cleared with the complement masks -2, -17, -33 and -65 (~1, ~16, ~32, ~64).
          */
         private void buildPartialRepeatedFields(AccessApiProto2.Sport result) {
            if (this.topsAndPinnedBuilder == null) {
               if ((this.bitField0 & 1) != 0) {
                  this.topsAndPinned = Collections.unmodifiableList(this.topsAndPinned);
                  this.bitField0 &= -2;
               }

               result.topsAndPinned_ = this.topsAndPinned;
            } else {
               result.topsAndPinned_ = this.topsAndPinnedBuilder.build();
            }

            if (this.competitionsBuilder == null) {
               if ((this.bitField0 & 16) != 0) {
                  this.competitions = Collections.unmodifiableList(this.competitions);
                  this.bitField0 &= -17;
               }

               result.competitions_ = this.competitions;
            } else {
               result.competitions_ = this.competitionsBuilder.build();
            }

            if (this.categoriesBuilder == null) {
               if ((this.bitField0 & 32) != 0) {
                  this.categories = Collections.unmodifiableList(this.categories);
                  this.bitField0 &= -33;
               }

               result.categories_ = this.categories;
            } else {
               result.categories_ = this.categoriesBuilder.build();
            }

            if (this.countriesBuilder == null) {
               if ((this.bitField0 & 64) != 0) {
                  this.countries = Collections.unmodifiableList(this.countries);
                  this.bitField0 &= -65;
               }

               result.countries_ = this.countries;
            } else {
               result.countries_ = this.countriesBuilder.build();
            }

         }

         /**
          * Copies only bits 2, 4 and 8; after buildPartialRepeatedFields has cleared the list
          * bits, a builder holding only owned lists still reaches this method, which then copies
          * nothing.
          */
         private void buildPartialFields(AccessApiProto2.Sport result) {
            int from_bitField0_ = this.bitField0;
            if ((from_bitField0_ & 2) != 0) {
               result.sportCode_ = this.sportCode;
            }

            if ((from_bitField0_ & 4) != 0) {
               result.sportName_ = this.sportName;
            }

            if ((from_bitField0_ & 8) != 0) {
               result.layout_ = this.layout;
            }

         }

         @Override
         public SportBuilder mergeFrom(Message other) {
            if (other instanceof AccessApiProto2.Sport) {
               return this.mergeFromSport((AccessApiProto2.Sport)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Appends all four lists in turn, while non-empty strings and a non-zero layout overwrite
          * this builder's values, so merging a Sport with layout 0 keeps the current layout.
          */
         public SportBuilder mergeFromSport(AccessApiProto2.Sport other) {
            if (other == AccessApiProto2.Sport.getDefaultInstance()) {
               return this;
            } else {
               if (this.topsAndPinnedBuilder == null) {
                  if (!other.topsAndPinned_.isEmpty()) {
                     if (this.topsAndPinned.isEmpty()) {
                        this.topsAndPinned = other.topsAndPinned_;
                        this.bitField0 &= -2;
                     } else {
                        this.ensureTopsAndPinnedIsMutable();
                        this.topsAndPinned.addAll(other.topsAndPinned_);
                     }

                     this.onChanged();
                  }
               } else if (!other.topsAndPinned_.isEmpty()) {
                  if (this.topsAndPinnedBuilder.isEmpty()) {
                     this.topsAndPinnedBuilder.dispose();
                     this.topsAndPinnedBuilder = null;
                     this.topsAndPinned = other.topsAndPinned_;
                     this.bitField0 &= -2;
                     this.topsAndPinnedBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getTopsAndPinnedFieldBuilder() : null;
                  } else {
                     this.topsAndPinnedBuilder.addAllMessages(other.topsAndPinned_);
                  }
               }

               if (!other.getSportCode().isEmpty()) {
                  this.sportCode = other.sportCode_;
                  this.bitField0 |= 2;
                  this.onChanged();
               }

               if (!other.getSportName().isEmpty()) {
                  this.sportName = other.sportName_;
                  this.bitField0 |= 4;
                  this.onChanged();
               }

               // A layout of 0 is treated as unset and never copied; an unrecognized number such
               // as 7 is copied as is.
               if (other.getLayoutValue() != 0) {
                  this.setLayoutValue(other.getLayoutValue());
               }

               if (this.competitionsBuilder == null) {
                  if (!other.competitions_.isEmpty()) {
                     if (this.competitions.isEmpty()) {
                        this.competitions = other.competitions_;
                        this.bitField0 &= -17;
                     } else {
                        this.ensureCompetitionsIsMutable();
                        this.competitions.addAll(other.competitions_);
                     }

                     this.onChanged();
                  }
               } else if (!other.competitions_.isEmpty()) {
                  if (this.competitionsBuilder.isEmpty()) {
                     this.competitionsBuilder.dispose();
                     this.competitionsBuilder = null;
                     this.competitions = other.competitions_;
                     this.bitField0 &= -17;
                     this.competitionsBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getCompetitionsFieldBuilder() : null;
                  } else {
                     this.competitionsBuilder.addAllMessages(other.competitions_);
                  }
               }

               if (this.categoriesBuilder == null) {
                  if (!other.categories_.isEmpty()) {
                     if (this.categories.isEmpty()) {
                        this.categories = other.categories_;
                        this.bitField0 &= -33;
                     } else {
                        this.ensureCategoriesIsMutable();
                        this.categories.addAll(other.categories_);
                     }

                     this.onChanged();
                  }
               } else if (!other.categories_.isEmpty()) {
                  if (this.categoriesBuilder.isEmpty()) {
                     this.categoriesBuilder.dispose();
                     this.categoriesBuilder = null;
                     this.categories = other.categories_;
                     this.bitField0 &= -33;
                     this.categoriesBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getCategoriesFieldBuilder() : null;
                  } else {
                     this.categoriesBuilder.addAllMessages(other.categories_);
                  }
               }

               if (this.countriesBuilder == null) {
                  if (!other.countries_.isEmpty()) {
                     if (this.countries.isEmpty()) {
                        this.countries = other.countries_;
                        this.bitField0 &= -65;
                     } else {
                        this.ensureCountriesIsMutable();
                        this.countries.addAll(other.countries_);
                     }

                     this.onChanged();
                  }
               } else if (!other.countries_.isEmpty()) {
                  if (this.countriesBuilder.isEmpty()) {
                     this.countriesBuilder.dispose();
                     this.countriesBuilder = null;
                     this.countries = other.countries_;
                     this.bitField0 &= -65;
                     this.countriesBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getCountriesFieldBuilder() : null;
                  } else {
                     this.countriesBuilder.addAllMessages(other.countries_);
                  }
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
         public SportBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        AccessApiProto2.Competition m = (AccessApiProto2.Competition)input.readMessage(AccessApiProto2.Competition.getParser(), extensionRegistry);
                        if (this.topsAndPinnedBuilder == null) {
                           this.ensureTopsAndPinnedIsMutable();
                           this.topsAndPinned.add(m);
                        } else {
                           this.topsAndPinnedBuilder.addMessage(m);
                        }
                        break;
                     case 18:
                        this.sportCode = input.readStringRequireUtf8();
                        this.bitField0 |= 2;
                        break;
                     case 26:
                        this.sportName = input.readStringRequireUtf8();
                        this.bitField0 |= 4;
                        break;
                     // Tag 32 = (4 << 3) | 0: readEnum returns the raw number without validation,
                     // so unknown layout numbers are kept instead of going to the unknown fields.
                     case 32:
                        this.layout = input.readEnum();
                        this.bitField0 |= 8;
                        break;
                     case 42:
                        AccessApiProto2.Competition m1 = (AccessApiProto2.Competition)input.readMessage(AccessApiProto2.Competition.getParser(), extensionRegistry);
                        if (this.competitionsBuilder == null) {
                           this.ensureCompetitionsIsMutable();
                           this.competitions.add(m1);
                        } else {
                           this.competitionsBuilder.addMessage(m1);
                        }
                        break;
                     case 50:
                        AccessApiProto2.Category m2 = (AccessApiProto2.Category)input.readMessage(AccessApiProto2.Category.getParser(), extensionRegistry);
                        if (this.categoriesBuilder == null) {
                           this.ensureCategoriesIsMutable();
                           this.categories.add(m2);
                        } else {
                           this.categoriesBuilder.addMessage(m2);
                        }
                        break;
                     case 58:
                        AccessApiProto2.Country m3 = (AccessApiProto2.Country)input.readMessage(AccessApiProto2.Country.getParser(), extensionRegistry);
                        if (this.countriesBuilder == null) {
                           this.ensureCountriesIsMutable();
                           this.countries.add(m3);
                        } else {
                           this.countriesBuilder.addMessage(m3);
                        }
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         private void ensureTopsAndPinnedIsMutable() {
            if ((this.bitField0 & 1) == 0) {
               this.topsAndPinned = new ArrayList(this.topsAndPinned);
               this.bitField0 |= 1;
            }

         }

         private RepeatedFieldBuilder getTopsAndPinnedFieldBuilder() {
            if (this.topsAndPinnedBuilder == null) {
               this.topsAndPinnedBuilder = new RepeatedFieldBuilder(this.topsAndPinned, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
               this.topsAndPinned = null;
            }

            return this.topsAndPinnedBuilder;
         }

         /**
          * Stores any int without checking it against Layout2 and marks bit 8, so the built
          * message carries it even when it is 0.
          */
         public SportBuilder setLayoutValue(int value) {
            this.layout = value;
            this.bitField0 |= 8;
            this.onChanged();
            return this;
         }

         /**
          * Copy-on-first-write for the competitions list, marked by bit 16; the categories and
          * countries helpers below follow the same pattern with bits 32 and 64.
          */
         private void ensureCompetitionsIsMutable() {
            if ((this.bitField0 & 16) == 0) {
               this.competitions = new ArrayList(this.competitions);
               this.bitField0 |= 16;
            }

         }

         /**
          * Moves the competitions list into a field builder, passing bit 16 as the ownership flag,
          * then nulls the plain list.
          */
         private RepeatedFieldBuilder getCompetitionsFieldBuilder() {
            if (this.competitionsBuilder == null) {
               this.competitionsBuilder = new RepeatedFieldBuilder(this.competitions, (this.bitField0 & 16) != 0, this.getParentForChildren(), this.isClean());
               this.competitions = null;
            }

            return this.competitionsBuilder;
         }

         private void ensureCategoriesIsMutable() {
            if ((this.bitField0 & 32) == 0) {
               this.categories = new ArrayList(this.categories);
               this.bitField0 |= 32;
            }

         }

         private RepeatedFieldBuilder getCategoriesFieldBuilder() {
            if (this.categoriesBuilder == null) {
               this.categoriesBuilder = new RepeatedFieldBuilder(this.categories, (this.bitField0 & 32) != 0, this.getParentForChildren(), this.isClean());
               this.categories = null;
            }

            return this.categoriesBuilder;
         }

         private void ensureCountriesIsMutable() {
            if ((this.bitField0 & 64) == 0) {
               this.countries = new ArrayList(this.countries);
               this.bitField0 |= 64;
            }

         }

         private RepeatedFieldBuilder getCountriesFieldBuilder() {
            if (this.countriesBuilder == null) {
               this.countriesBuilder = new RepeatedFieldBuilder(this.countries, (this.bitField0 & 64) != 0, this.getParentForChildren(), this.isClean());
               this.countries = null;
            }

            return this.countriesBuilder;
         }
      }
   }

   /**
    * Immutable wrapper that carries one optional SportsMenu as field 3; presence is tracked
    * explicitly, so an empty menu that is set is still written.
    */
   public static final class Envelope extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final AccessApiProto2.Envelope DEFAULT_INSTANCE;
      private static final Parser PARSER;
      /**
       * Only bit 1 is used: it marks the payload as present, independently of whether payload_
       * holds the default menu.
       */
      private int bitField0_;
      private AccessApiProto2.SportsMenu payload_;
      private byte memoizedIsInitialized;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.Envelope.class.getName());
         DEFAULT_INSTANCE = new AccessApiProto2.Envelope();
         PARSER = new AbstractParser() {
            @Override
            public AccessApiProto2.Envelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               AccessApiProto2.Envelope.EnvelopeBuilder builder = AccessApiProto2.Envelope.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private Envelope(GeneratedMessage.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Envelope() {
         this.memoizedIsInitialized = -1;
      }

      public static EnvelopeBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getEnvelopeDescriptor();
      }

      public static Envelope getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccessApiProto2.getEnvelopeFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Envelope.class, AccessApiProto2.Envelope.EnvelopeBuilder.class);
      }

      public boolean hasPayload() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Never returns null: an unset payload reads as the empty default SportsMenu, so hasPayload
       * is the only way to tell unset from empty.
       */
      public SportsMenu getPayload() {
         return this.payload_ == null ? AccessApiProto2.SportsMenu.getDefaultInstance() : this.payload_;
      }

      @Override
      public Envelope getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               // A set payload costs its own size plus a tag byte and a length varint, so even an
               // empty menu adds 2 bytes once bit 1 is set.
               size += CodedOutputStream.computeMessageSize(3, this.getPayload());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.Envelope)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.Envelope other = (AccessApiProto2.Envelope)obj;
            // Payloads are compared only when both envelopes have one; two envelopes without a
            // payload compare on unknown fields alone.
            if (this.hasPayload() != other.hasPayload()) {
               return false;
            } else if (this.hasPayload() && !this.getPayload().equals(other.getPayload())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            int hash = 41 * seed + getDescriptor().hashCode();
            if (this.hasPayload()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getPayload().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public EnvelopeBuilder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected EnvelopeBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new EnvelopeBuilder(parent);
      }

      @Override
      public EnvelopeBuilder toBuilder() {
         // Non-default envelopes go through mergeFromEnvelope, which merges the payload instead of
         // assigning it, into an empty builder, so the result matches this message.
         return this == DEFAULT_INSTANCE ? new EnvelopeBuilder() : (new EnvelopeBuilder()).mergeFromEnvelope(this);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(3, this.getPayload());
         }

         this.getUnknownFields().writeTo(output);
      }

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
       * Builder for Envelope. The payload is held either as a plain SportsMenu in payload or
       * inside payloadBuilder; once payloadBuilder exists, payload is set to null, and bit 1 marks
       * the payload as present.
       */
      public static final class EnvelopeBuilder extends GeneratedMessage.Builder<EnvelopeBuilder> implements MessageOrBuilder {
         private int bitField0;
         private SingleFieldBuilder payloadBuilder;
         private AccessApiProto2.SportsMenu payload;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getEnvelopeFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.Envelope.class, AccessApiProto2.Envelope.EnvelopeBuilder.class);
         }

         private EnvelopeBuilder() {
            this.maybeForceBuilderInitialization();
         }

         private EnvelopeBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         /**
          * Creates the payload field builder eagerly only when the library's
          * alwaysUseFieldBuilders flag is set; otherwise it is created on first need.
          */
         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getPayloadFieldBuilder();
            }

         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getEnvelopeDescriptor();
         }

         @Override
         public AccessApiProto2.Envelope getDefaultInstanceForType() {
            return AccessApiProto2.Envelope.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.Envelope build() {
            AccessApiProto2.Envelope result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.Envelope buildPartial() {
            AccessApiProto2.Envelope result = new AccessApiProto2.Envelope(this);
            if (this.bitField0 != 0) {
               this.buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartialFields(AccessApiProto2.Envelope result) {
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               // Takes the payload from the field builder when one exists, building it there,
               // otherwise the plain reference, and marks message bit 1.
               result.payload_ = this.payloadBuilder == null ? this.payload : (AccessApiProto2.SportsMenu)this.payloadBuilder.build();
               to_bitField0_ |= 1;
            }

            result.bitField0_ = result.bitField0_ | to_bitField0_;
         }

         @Override
         public EnvelopeBuilder mergeFrom(Message other) {
            if (other instanceof AccessApiProto2.Envelope) {
               return this.mergeFromEnvelope((AccessApiProto2.Envelope)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Merges other's payload into this builder's payload field by field through mergePayload
          * instead of replacing it; an envelope without a payload leaves the current payload
          * untouched.
          */
         public EnvelopeBuilder mergeFromEnvelope(AccessApiProto2.Envelope other) {
            if (other == AccessApiProto2.Envelope.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasPayload()) {
                  this.mergePayload(other.getPayload());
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
         public EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tag 26 = (3 << 3) | 2: reads the nested menu straight into the payload's
                     // sub-builder, so several field-3 records on the wire are merged into one
                     // menu instead of the last replacing the others.
                     case 26:
                        input.readMessage(this.getPayloadFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0 |= 1;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         /**
          * Mirrors the message getter: a missing plain payload reads as the default menu, and a
          * field builder returns its current message.
          */
         public SportsMenu getPayload() {
            if (this.payloadBuilder == null) {
               return this.payload == null ? AccessApiProto2.SportsMenu.getDefaultInstance() : this.payload;
            } else {
               return (SportsMenu)this.payloadBuilder.getMessage();
            }
         }

         /**
          * With no field builder, an existing non-default payload is merged with value through a
          * sub-builder, while an absent or default payload is simply replaced by value. The final
          * check sets the presence bit when a plain payload was stored; the sub-builder path sets
          * it in getPayloadBuilder.
          */
         public EnvelopeBuilder mergePayload(SportsMenu value) {
            if (this.payloadBuilder == null) {
               if ((this.bitField0 & 1) != 0 && this.payload != null && this.payload != AccessApiProto2.SportsMenu.getDefaultInstance()) {
                  this.getPayloadBuilder().mergeFromSportsMenu(value);
               } else {
                  this.payload = value;
               }
            } else {
               this.payloadBuilder.mergeFrom(value);
            }

            if (this.payload != null) {
               this.bitField0 |= 1;
               this.onChanged();
            }

            return this;
         }

         /**
          * Marks the payload present before returning its mutable sub-builder, so changes made
          * through the sub-builder are included in the next build.
          */
         public SportsMenu.SportsMenuBuilder getPayloadBuilder() {
            this.bitField0 |= 1;
            this.onChanged();
            return (SportsMenu.SportsMenuBuilder)this.getPayloadFieldBuilder().getBuilder();
         }

         /**
          * Seeds the field builder with the current payload, or the default menu when none is set,
          * and clears the plain reference, keeping the two holders exclusive.
          */
         private SingleFieldBuilder getPayloadFieldBuilder() {
            if (this.payloadBuilder == null) {
               this.payloadBuilder = new SingleFieldBuilder(this.getPayload(), this.getParentForChildren(), this.isClean());
               this.payload = null;
            }

            return this.payloadBuilder;
         }
      }
   }

   /**
    * Immutable message carrying one language string as field 1; an empty string is the default and
    * is not written.
    */
   public static final class LanguageRequest extends GeneratedMessage implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final LanguageRequest DEFAULT_INSTANCE;
      private static final Parser PARSER;
      private volatile Object language_;
      private byte memoizedIsInitialized;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", LanguageRequest.class.getName());
         DEFAULT_INSTANCE = new LanguageRequest();
         PARSER = new AbstractParser() {
            @Override
            public LanguageRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               LanguageRequestBuilder builder = AccessApiProto2.LanguageRequest.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private LanguageRequest(GeneratedMessage.Builder builder) {
         super(builder);
         this.language_ = "";
         this.memoizedIsInitialized = -1;
      }

      /**
       * Default-instance constructor: the language is empty and nothing is marked set.
       */
      private LanguageRequest() {
         this.language_ = "";
         this.memoizedIsInitialized = -1;
         this.language_ = "";
      }

      public static LanguageRequestBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AccessApiProto2.getLanguageRequestDescriptor();
      }

      public static LanguageRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccessApiProto2.getLanguageRequestFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.LanguageRequest.class, AccessApiProto2.LanguageRequest.LanguageRequestBuilder.class);
      }

      public String getLanguage() {
         Object ref = this.language_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.language_ = s;
            return s;
         }
      }

      @Override
      public LanguageRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser getParserForType() {
         return PARSER;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            // Only a non-empty language contributes bytes; for "en" that is one tag byte, one
            // length byte and two content bytes, 4 in total.
            if (!GeneratedMessage.isStringEmpty(this.language_)) {
               size += GeneratedMessage.computeStringSize(1, this.language_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof AccessApiProto2.LanguageRequest)) {
            return super.equals(obj);
         } else {
            AccessApiProto2.LanguageRequest other = (AccessApiProto2.LanguageRequest)obj;
            if (!this.getLanguage().equals(other.getLanguage())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 19;
            // The language is always mixed in, even when empty, so the default instance's hash
            // depends only on the descriptor hash and its unknown fields.
            int hash = 41 * seed + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getLanguage().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public LanguageRequestBuilder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected LanguageRequestBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new LanguageRequestBuilder(parent);
      }

      @Override
      public LanguageRequestBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new LanguageRequestBuilder() : (new LanguageRequestBuilder()).mergeFromLanguageRequest(this);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Writes field 1 only when the language is non-empty, matching the size computed above.
         if (!GeneratedMessage.isStringEmpty(this.language_)) {
            GeneratedMessage.writeString(output, 1, this.language_);
         }

         this.getUnknownFields().writeTo(output);
      }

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
       * Builder for LanguageRequest; bit 1 marks that a language was set by parsing, merging or
       * setLanguage, and only then is it copied into the built message.
       */
      public static final class LanguageRequestBuilder extends GeneratedMessage.Builder<LanguageRequestBuilder> implements MessageOrBuilder {
         private int bitField0;
         private Object language;

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccessApiProto2.getLanguageRequestFieldAccessorTable().ensureFieldAccessorsInitialized(AccessApiProto2.LanguageRequest.class, AccessApiProto2.LanguageRequest.LanguageRequestBuilder.class);
         }

         private LanguageRequestBuilder() {
            this.language = "";
         }

         private LanguageRequestBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.language = "";
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return AccessApiProto2.getLanguageRequestDescriptor();
         }

         @Override
         public AccessApiProto2.LanguageRequest getDefaultInstanceForType() {
            return AccessApiProto2.LanguageRequest.getDefaultInstance();
         }

         @Override
         public AccessApiProto2.LanguageRequest build() {
            AccessApiProto2.LanguageRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AccessApiProto2.LanguageRequest buildPartial() {
            AccessApiProto2.LanguageRequest result = new AccessApiProto2.LanguageRequest(this);
            if (this.bitField0 != 0) {
               this.buildPartialFields(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartialFields(AccessApiProto2.LanguageRequest result) {
            int from_bitField0_ = this.bitField0;
            if ((from_bitField0_ & 1) != 0) {
               result.language_ = this.language;
            }

         }

         @Override
         public LanguageRequestBuilder mergeFrom(Message other) {
            if (other instanceof AccessApiProto2.LanguageRequest) {
               return this.mergeFromLanguageRequest((AccessApiProto2.LanguageRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * An empty language in other is ignored, so merging the default or an empty request keeps
          * this builder's value.
          */
         public LanguageRequestBuilder mergeFromLanguageRequest(AccessApiProto2.LanguageRequest other) {
            if (other == AccessApiProto2.LanguageRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getLanguage().isEmpty()) {
                  this.language = other.language_;
                  this.bitField0 |= 1;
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
         public LanguageRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        // Tag 10 is field 1, length-delimited; a later occurrence of the field
                        // overwrites an earlier one.
                        this.language = input.readStringRequireUtf8();
                        this.bitField0 |= 1;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         /**
          * Rejects null before changing anything; an empty string is accepted and marks bit 1, but
          * the built message then treats it as unset and writes nothing for it.
          */
         public LanguageRequestBuilder setLanguage(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.language = value;
               this.bitField0 |= 1;
               this.onChanged();
               return this;
            }
         }
      }
   }

   /**
    * Enum for Sport's layout field; UNRECOGNIZED (-1) stands in for any wire number without a
    * constant, and Sport keeps the actual number separately in its raw field.
    */
   public static enum Layout2 implements com.google.protobuf.ProtocolMessageEnum {
      LAYOUT_COMPETITION(0),
      LAYOUT_COUNTRIES(1),
      LAYOUT_CATEGORIES(2),
      UNRECOGNIZED(-1);

      private static final Internal.EnumLiteMap internalValueMap;
      private static final Layout2[] VALUES;
      private final int value;

      /**
       * Throws for UNRECOGNIZED because it has no real wire number; code that must handle unknown
       * layouts reads the raw value through Sport.getLayoutValue instead.
       */
      @Override
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Maps only 0, 1 and 2 to constants and returns null for any other number, including -1;
       * callers such as Sport.getLayout turn that null into UNRECOGNIZED.
       */
      public static Layout2 forNumber(int value) {
         switch (value) {
            case 0:
               return LAYOUT_COMPETITION;
            case 1:
               return LAYOUT_COUNTRIES;
            case 2:
               return LAYOUT_CATEGORIES;
            default:
               return null;
         }
      }

      private Layout2(int value) {
         this.value = value;
      }

      /**
       * Picks the descriptor value by ordinal, which relies on the three real constants being
       * declared in the same order as the values in the enum descriptor; UNRECOGNIZED has no
       * descriptor entry and throws instead.
       */
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         }
         return getDescriptor().getValues().get(ordinal());
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * The layout enum is the first and only enum type in the file descriptor, hence index 0.
       */
      public static Descriptors.EnumDescriptor getDescriptor() {
         return AccessApiProto2.getDescriptor().getEnumTypes().get(0);
      }

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", AccessApiProto2.Layout2.class.getName());
         // Number-to-constant lookup in the library's enum-map interface, delegating to forNumber,
         // so an unknown number yields null here too.
         internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public Layout2 findValueByNumber(int number) {
               return AccessApiProto2.Layout2.forNumber(number);
            }
         };
         VALUES = values();
      }
   }
}
