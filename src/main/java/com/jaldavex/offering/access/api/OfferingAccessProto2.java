/*
 * Defines four protobuf message types, CompetitionMenu, Response, CompetitionRequest and
 * Notifications, each with an immutable message class, a mutable builder and a parser, all
 * described by one file descriptor that the outer class builds once when it is loaded. Data comes
 * in through a builder's setters or through a parser, which feeds wire bytes into a fresh
 * builder's mergeFrom and then calls buildPartial. Data goes out through writeTo, and
 * getSerializedSize must count exactly the bytes that writeTo emits. Builders record field
 * presence and list ownership in an int bitField0_, and buildPartial turns those bits into the
 * message's own presence bits. Response carries either a CompetitionMenu or a Notifications in a
 * single oneof slot, while the nested element types come from AccessApiProto and
 * NotificationProto.
 */
package com.jaldavex.offering.access.api;

import com.google.protobuf.AbstractMessageLite;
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
 * Holds the file descriptor and the per-message descriptors and accessor tables. The nested
 * classes reach them through the package-level getters below, so each descriptor is resolved once,
 * in the static block, and then shared.
 */
public abstract class OfferingAccessProto2 {
  /**
   * Set once in the static block. It is not final only because it is assigned there rather than at
   * its declaration; every getter below depends on it being set first.
   */
  private static Descriptors.FileDescriptor fileDescriptor;
  private static final Descriptors.Descriptor notificationsDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
          notificationsFieldTable;
  private static final Descriptors.Descriptor requestDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
          requestFieldTable;
  private static final Descriptors.Descriptor responseDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
          responseFieldTable;
  private static final Descriptors.Descriptor menuDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
          menuFieldTable;

  static {
    // Checks at class load that the protobuf runtime on the classpath can run code built against
    // the gencode version given here, and throws otherwise, so a mismatched runtime fails early
    // instead of at the first parse.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "",
        OfferingAccessProto2.class.getName());
    // A serialized schema descriptor split into string chunks. It must be kept byte for byte: any
    // change alters the schema that reflection, parsing and the accessor tables below rely on.
    String[] descriptorData = {"\n\037firstcommit/virtual_match.proto\022\033offer" +
      "ing.access.api.virtual\032\020access_api.proto" +
      "\032\036firstcommit/notification.proto\032!firstc" +
      "ommit/offering_access.proto\"K\n\rNotificat" +
      "ions\022:\n\rnotifications\030\001 \003(\0132#.offering.n" +
      "otification.Notification\"\314\001\n\022Competition" +
      "Request\022\020\n\010language\030\001 \001(\t\022$\n\027multi_compe" +
      "titions_code\030\002 \001(\tH\000\210\001\001\022\033\n\016competition_i" +
      "d\030\003 \001(\003H\001\210\001\001\022\035\n\020market_type_code\030\004 \001(\tH\002" +
      "\210\001\001B\032\n\030_multi_competitions_codeB\021\n\017_comp" +
      "etition_idB\023\n\021_market_type_code\"\234\001\n\010Resp" +
      "onse\022?\n\007payload\030\001 \001(\0132,.offering.access." +
      "api.virtual.CompetitionMenuH\000\022C\n\rnotific" +
      "ations\030\002 \001(\0132*.offering.access.api.virtu" +
      "al.NotificationsH\000B\n\n\010response\"\303\002\n\017Compe" +
      "titionMenu\0227\n\004menu\030\001 \001(\0132).offering.acce" +
      "ss.api.MultiCompetitionMenu\022%\n\030default_m" +
      "arket_type_code\030\002 \001(\tH\000\210\001\001\022>\n\021market_typ" +
      "e_codes\030\003 \003(\0132#.offering.access.api.Mark" +
      "etTypeCode\022+\n\007matches\030\004 \003(\0132\032.offering.a" +
      "ccess.api.Match\022,\n\007widgets\030\005 \003(\0132\033.offer" +
      "ing.access.api.Widget\022\030\n\020competition_nam" +
      "e\030\006 \001(\tB\033\n\031_default_market_type_codeB8\n " +
      "com.jaldavex.offering.access.apiB\024Offeri" +
      "ngAccessProto2b\006proto3"};
    // Parses the serialized descriptor and links it to the descriptors of the three dependency
    // files. Calling their getDescriptor here also forces those classes to initialise before this
    // file's types are used.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{AccessApiProto.getDescriptor(), NotificationProto.getDescriptor(), OfferingAccessProto.getDescriptor()});
    // Message types are fetched by their position in the descriptor, so indexes 0 to 3 must match
    // the order of the messages in the serialized data and the classes that read these fields.
    notificationsDescriptor = getDescriptor().getMessageTypes().get(0);// Notifications
    String[] notificationFieldNames = {"Notifications"};
    // The accessor table takes one camel-case name per field, in descriptor order.
    // ensureFieldAccessorsInitialized later uses these names to bind reflective get, set and has
    // methods on the message and builder classes, so a name that does not match a real method
    // makes that binding fail.
    notificationsFieldTable = new GeneratedMessage.FieldAccessorTable(notificationsDescriptor, notificationFieldNames);
    requestDescriptor = getDescriptor().getMessageTypes().get(1); //CompetitionRequest
    // Four names for the request's four fields, in field-number order 1 to 4, which matches the
    // tags read in CompetitionRequestBuilder.mergeFrom.
    String[] competitionRequestFieldNames = {"Language", "MultiCompetitionsCode", "CompetitionId", "MarketTypeCode"};
    requestFieldTable = new GeneratedMessage.FieldAccessorTable(requestDescriptor, competitionRequestFieldNames); //CompetitionRequest
    responseDescriptor = getDescriptor().getMessageTypes().get(2);  //Response
    // The two field names come first, in field-number order, followed by the name that groups
    // them, which the Response class exposes as getResponseCase.
    String[] response = {"Payload", "Notifications", "Response"};
    responseFieldTable = new GeneratedMessage.FieldAccessorTable(responseDescriptor, response); //Response
    menuDescriptor = getDescriptor().getMessageTypes().get(3);  //CompetitionMenu
    String[] menu = {"Menu", "DefaultMarketTypeCode", "MarketTypeCodes", "Matches", "Widgets", "CompetitionName"}; //CompetitionMenu
    menuFieldTable = new GeneratedMessage.FieldAccessorTable(menuDescriptor, menu); //CompetitionMenu
    // Resolves feature settings for every descriptor in the file in a single pass. It runs after
    // all four tables are built, so each later lookup sees a finished descriptor.
    fileDescriptor.resolveAllFeaturesImmutable();
    // These three calls return values that are ignored. Their only effect is to make sure the
    // dependency classes have finished their own static set-up.
    AccessApiProto.getDescriptor();
    NotificationProto.getDescriptor();
    OfferingAccessProto.getDescriptor();
  }

  /**
   * Public entry point to the file descriptor. Each message's static getDescriptor reaches its own
   * type through the package-level getters below.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * The package-level getters below return the descriptors and accessor tables set in the static
   * block, and the nested message and builder classes call them from getDescriptor and
   * internalGetFieldAccessorTable.
   */
  static Descriptors.Descriptor getNotificationsDescriptor() {
    return notificationsDescriptor;
  }

  static GeneratedMessage.FieldAccessorTable
      getNotificationsFieldTable(){
    return notificationsFieldTable;
  }

  static GeneratedMessage.FieldAccessorTable getResponseFieldTable(){
    return responseFieldTable;
  }

  static GeneratedMessage.FieldAccessorTable getMenuFieldTable(){
    return menuFieldTable;
  }

  static GeneratedMessage.FieldAccessorTable getRequestFieldTable(){
    return requestFieldTable;
  }

  static Descriptors.Descriptor getMenuDescriptor() {
    return menuDescriptor;
  }

  static Descriptors.Descriptor getRequestDescriptor() {
    return requestDescriptor;
  }

  static Descriptors.Descriptor getResponseDescriptor() {
    return responseDescriptor;
  }

  /**
   * An immutable menu message with six fields. Field 1 is an optional nested MultiCompetitionMenu
   * and field 2 an optional default market type code, and both carry presence bits. Fields 3, 4
   * and 5 are repeated lists of MarketTypeCode, Match and Widget, and field 6 is a plain
   * competition name whose presence is judged only by whether it is non-empty.
   */
  public static final class CompetitionMenu extends
      GeneratedMessage implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * The shared empty instance. newBuilder starts from it, getDefaultInstance returns it, and
     * other messages return it in place of an unset CompetitionMenu.
     */
    private static final CompetitionMenu DEFAULT_INSTANCE;
    private static final Parser<CompetitionMenu> PARSER;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "",
          CompetitionMenu.class.getName());
      DEFAULT_INSTANCE = new CompetitionMenu();
      // Parses by merging the wire bytes into a new builder. Every failure path attaches whatever
      // was read so far, so a caller can still inspect the partial message through the exception.
      PARSER = new AbstractParser<CompetitionMenu>() {
        @Override
        public CompetitionMenu parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          MenuBuilder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // The partially filled builder is built without checks and attached to the exception
            // before it is rethrown.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // This is rethrown as an InvalidProtocolBufferException, so callers of the parser only
            // have to handle one exception type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Any other I/O failure from the stream is wrapped the same way, with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // Returns without the isInitialized check that build performs. AbstractParser's
          // parseFrom methods run that check after parsePartialFrom returns.
          return builder.buildPartial();
        }
      };
    }

    // Use CompetitionMenu.newBuilder() to construct.
    private CompetitionMenu(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts every field at its wire default: empty strings and shared immutable empty lists.
     * menu_ stays null, which means unset, and getMenu then answers with the MultiCompetitionMenu
     * default instance.
     */
    private CompetitionMenu() {
      defaultMarketTypeCode_ = "";
      marketTypeCodes_ = Collections.emptyList();
      matches_ = Collections.emptyList();
      widgets_ = Collections.emptyList();
      competitionName_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return getMenuDescriptor();
    }
    public static CompetitionMenu getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static MenuBuilder newBuilder() {
      // For the default instance, toBuilder returns a bare builder, so newBuilder never copies any
      // fields.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static MenuBuilder newBuilder(CompetitionMenu prototype) {
      // Starts from a bare builder and merges the prototype in, so the prototype's lists are
      // shared rather than copied until the builder mutates them.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public MenuBuilder newBuilderForType() {
      return newBuilder();
    }
    @Override
    public MenuBuilder toBuilder() {
      // A non-default message is copied into its builder through mergeFrom. The empty-list
      // branches there let the builder adopt this message's read-only lists without copying them.
      return this == DEFAULT_INSTANCE
          ? new MenuBuilder() : new MenuBuilder().mergeFrom(this);
    }

    @Override
    protected MenuBuilder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged whenever this nested builder changes, so an
      // enclosing builder knows it must rebuild.
      MenuBuilder builder = new MenuBuilder(parent);
      return builder;
    }
    @Override
    public CompetitionMenu getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the reflective accessors to this class and its builder on first use and returns the
      // same table on later calls.
      return OfferingAccessProto2.getMenuFieldTable()
              .ensureFieldAccessorsInitialized(
                      CompetitionMenu.class, MenuBuilder.class);
    }

    public boolean hasMenu() {
      // Presence of field 1 comes from bit 0x1, which buildPartial0 copies over from the builder.
      return ((bitField0_ & 0x00000001) != 0);
    }

    public AccessApiProto.MultiCompetitionMenu getMenu() {
      // Never returns null: an unset menu reads as the MultiCompetitionMenu default instance.
      return menu_ == null ? AccessApiProto.MultiCompetitionMenu.getDefaultInstance() : menu_;
    }

    /**
     * Mutable builder for CompetitionMenu. In bitField0_, 0x1 marks the menu as set, 0x2 the
     * default market type code and 0x20 the competition name. Bits 0x4, 0x8 and 0x10 mean that the
     * market type code, match and widget lists are private ArrayLists this builder may change in
     * place. Each list, and the menu, is held either in a plain field or in a field builder; the
     * getXFieldBuilder methods move the value into the field builder and null the plain field.
     */
    public static final class MenuBuilder extends
        GeneratedMessage.Builder<MenuBuilder> implements
        MessageOrBuilder {

      // Construct using com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionMenu.newBuilder()
      private MenuBuilder() {
        marketTypeCodes_ = Collections.emptyList();
        matches_ = Collections.emptyList();
        widgets_ = Collections.emptyList();
        competitionName_ = "";
        // Creates the field builders up front only when the global flag asks for it; otherwise
        // they are created lazily on first need.
        maybeForceBuilderInitialization();
      }

      private MenuBuilder(
          BuilderParent parent) {
        super(parent);
        marketTypeCodes_ = Collections.emptyList();
        matches_ = Collections.emptyList();
        widgets_ = Collections.emptyList();
        competitionName_ = "";
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // alwaysUseFieldBuilders is a static GeneratedMessage switch. When it is on, every nested
        // field goes through its field builder from the start.
        if (GeneratedMessage
                .alwaysUseFieldBuilders) {
          getMenuFieldBuilder();
          getMarketTypeCodesFieldBuilder();
          getMatchesFieldBuilder();
          getWidgetsFieldBuilder();
        }
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return OfferingAccessProto2.getMenuFieldTable()
                .ensureFieldAccessorsInitialized(
                        CompetitionMenu.class, MenuBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return OfferingAccessProto2.getMenuDescriptor();
      }

      @Override
      public CompetitionMenu getDefaultInstanceForType() {
        return CompetitionMenu.getDefaultInstance();
      }

      @Override
      public CompetitionMenu build() {
        CompetitionMenu result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public CompetitionMenu buildPartial() {
        // Lists are handed over first, and that step clears their ownership bits. The bitField0_
        // test then skips buildPartial0 when nothing else is set. onBuilt marks the builder clean,
        // so the next change notifies the parent again.
        CompetitionMenu result = new CompetitionMenu(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(CompetitionMenu result) {
        // Hands each list to the result and gives up ownership of it. For example, if the builder
        // owns an ArrayList holding two matches (bit 0x8), the list is wrapped read-only, 0x8 is
        // cleared, and the message shares it. A later addMatches makes ensureMatchesIsMutable copy
        // into a fresh ArrayList, so the built message never sees the change.
        if (marketTypeCodesBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            marketTypeCodes_ = Collections.unmodifiableList(marketTypeCodes_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.marketTypeCodes_ = marketTypeCodes_;
        } else {
          // In field-builder mode the list is produced by the RepeatedFieldBuilder instead of a
          // plain list.
          result.marketTypeCodes_ = marketTypeCodesBuilder_.build();
        }
        if (matchesBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            matches_ = Collections.unmodifiableList(matches_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.matches_ = matches_;
        } else {
          result.matches_ = matchesBuilder_.build();
        }
        if (widgetsBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0)) {
            widgets_ = Collections.unmodifiableList(widgets_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.widgets_ = widgets_;
        } else {
          result.widgets_ = widgetsBuilder_.build();
        }
      }

      private void buildPartial0(CompetitionMenu result) {
        // Builder bits 0x1 and 0x2 carry over as the message's presence bits 0x1 and 0x2. Bit 0x20
        // only gates copying the name, because the message has no presence bit for it.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // The menu comes from the plain field unless a field builder has taken it over, in which
          // case the builder's built message is used.
          result.menu_ = menuFieldBuilder == null
                  ? menu
                  : (AccessApiProto.MultiCompetitionMenu) menuFieldBuilder.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.defaultMarketTypeCode_ = defaultMarketTypeCode_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.competitionName_ = competitionName_;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public MenuBuilder mergeFrom(Message other) {
        // Another CompetitionMenu takes the typed fast path. Any other message type is merged
        // reflectively by the superclass through the descriptor.
        if (other instanceof CompetitionMenu) {
          return mergeFrom((CompetitionMenu)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public MenuBuilder mergeFrom(CompetitionMenu other) {
        // Merging the default instance changes nothing, so it returns early without firing
        // onChanged.
        if (other == getDefaultInstance()) return this;
        if (other.hasMenu()) {
          // A present menu is merged field by field into any menu already held, not simply
          // replaced.
          mergeMenu(other.getMenu());
        }
        if (other.hasDefaultMarketTypeCode()) {
          // The String or ByteString reference is shared as it is, so no UTF-8 decoding happens
          // during the merge.
          defaultMarketTypeCode_ = other.defaultMarketTypeCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (marketTypeCodesBuilder_ == null) {
          if (!other.marketTypeCodes_.isEmpty()) {
            // An empty local list adopts the other message's read-only list without copying, and
            // the ownership bit is cleared. For example, merging [B, C] into an empty builder
            // shares that list. Merging the same into [A] first copies A into an owned ArrayList
            // and then appends, giving [A, B, C].
            if (marketTypeCodes_.isEmpty()) {
              marketTypeCodes_ = other.marketTypeCodes_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureMarketTypeCodesIsMutable();
              marketTypeCodes_.addAll(other.marketTypeCodes_);
            }
            onChanged();
          }
        } else {
          if (!other.getMarketTypeCodesList().isEmpty()) {
            // An empty field builder is dropped and the other list is adopted as a plain list. The
            // builder is recreated only if the global flag requires field builders.
            if (marketTypeCodesBuilder_.isEmpty()) {
              marketTypeCodesBuilder_.dispose();
              marketTypeCodesBuilder_ = null;
              marketTypeCodes_ = other.getMarketTypeCodesList();
              bitField0_ = (bitField0_ & ~0x00000004);
              marketTypeCodesBuilder_ =
                      GeneratedMessage.alwaysUseFieldBuilders ? getMarketTypeCodesFieldBuilder() : null;
            } else {
              marketTypeCodesBuilder_.addAllMessages(other.getMarketTypeCodesList());
            }
          }
        }
        if (matchesBuilder_ == null) {
          if (!other.matches_.isEmpty()) {
            if (matches_.isEmpty()) {
              matches_ = other.matches_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureMatchesIsMutable();
              matches_.addAll(other.matches_);
            }
            onChanged();
          }
        } else {
          if (!other.getMatchesList().isEmpty()) {
            if (matchesBuilder_.isEmpty()) {
              matchesBuilder_.dispose();
              matchesBuilder_ = null;
              matches_ = other.getMatchesList();
              bitField0_ = (bitField0_ & ~0x00000008);
              matchesBuilder_ =
                      GeneratedMessage.alwaysUseFieldBuilders ? getMatchesFieldBuilder() : null;
            } else {
              matchesBuilder_.addAllMessages(other.getMatchesList());
            }
          }
        }
        if (widgetsBuilder_ == null) {
          if (!other.widgets_.isEmpty()) {
            if (widgets_.isEmpty()) {
              widgets_ = other.widgets_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureWidgetsIsMutable();
              widgets_.addAll(other.widgets_);
            }
            onChanged();
          }
        } else {
          if (!other.getWidgetsList().isEmpty()) {
            if (widgetsBuilder_.isEmpty()) {
              widgetsBuilder_.dispose();
              widgetsBuilder_ = null;
              widgets_ = other.getWidgetsList();
              bitField0_ = (bitField0_ & ~0x00000010);
              widgetsBuilder_ =
                      GeneratedMessage.alwaysUseFieldBuilders ? getWidgetsFieldBuilder() : null;
            } else {
              widgetsBuilder_.addAllMessages(other.getWidgetsList());
            }
          }
        }
        // An empty name in the other message never clears this builder's name, since an empty name
        // cannot be told apart from an unset one.
        if (!other.getCompetitionName().isEmpty()) {
          competitionName_ = other.competitionName_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        // Unknown fields from the other message are kept and merged into this builder's
        // unknown-field set.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field of this message is required, so the builder always counts as initialized.
        return true;
      }

      @Override
      public MenuBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        // A null extension registry is rejected before any byte is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left by three, OR'd with the wire type. Tag 10
            // is field 1, and 18, 26, 34, 42 and 50 are fields 2 to 6, all length-delimited (wire
            // type 2).
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input, which ends the loop.
              case 0:
                done = true;
                break;
              case 10: {
                // Reads into the nested builder, so a field 1 that appears more than once on the
                // wire is merged into the same menu rather than replacing it.
                input.readMessage(
                        getMenuFieldBuilder().getBuilder(),
                        extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                // Keeps the raw bytes. The String is decoded only when a getter asks for it.
                defaultMarketTypeCode_ = input.readBytes();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                // Each occurrence of field 3 is parsed on its own and appended, so repeated tags
                // build up the list in wire order.
                AccessApiProto.MarketTypeCode m =
                        input.readMessage(
                                AccessApiProto.MarketTypeCode.parser(),
                                extensionRegistry);
                if (marketTypeCodesBuilder_ == null) {
                  ensureMarketTypeCodesIsMutable();
                  marketTypeCodes_.add(m);
                } else {
                  marketTypeCodesBuilder_.addMessage(m);
                }
                break;
              } // case 26
              case 34: {
                AccessApiProto.Match m =
                        input.readMessage(
                                AccessApiProto.Match.parser(),
                                extensionRegistry);
                if (matchesBuilder_ == null) {
                  ensureMatchesIsMutable();
                  matches_.add(m);
                } else {
                  matchesBuilder_.addMessage(m);
                }
                break;
              } // case 34
              case 42: {
                AccessApiProto.Widget m =
                        input.readMessage(
                                AccessApiProto.Widget.parser(),
                                extensionRegistry);
                if (widgetsBuilder_ == null) {
                  ensureWidgetsIsMutable();
                  widgets_.add(m);
                } else {
                  widgetsBuilder_.addMessage(m);
                }
                break;
              } // case 42
              case 50: {
                competitionName_ = input.readBytes();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              default: {
                // An unrecognised tag is stored in the unknown fields. parseUnknownField returns
                // false only on an end-group tag, and that ends the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the parse exception wraps a real I/O error, that error is rethrown in its original
          // form.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder still learns about any fields merged
          // before the failure.
          onChanged();
        } // finally
        return this;
      }
      private int bitField0_;
      /**
       * Plain holder for the menu, used while menuFieldBuilder is null. It stays null until a menu
       * is set or merged.
       */
      private AccessApiProto.MultiCompetitionMenu menu;
      private SingleFieldBuilder menuFieldBuilder;
      /**
       * Holds either a String or a ByteString. Parsing stores bytes and the setters store Strings.
       */
      private Object defaultMarketTypeCode_ = "";
      private List<AccessApiProto.MarketTypeCode> marketTypeCodes_;
      private RepeatedFieldBuilder marketTypeCodesBuilder_;
      private List<AccessApiProto.Match> matches_;
      private RepeatedFieldBuilder matchesBuilder_;
      private List<AccessApiProto.Widget> widgets_;
      private RepeatedFieldBuilder widgetsBuilder_;
      private Object competitionName_;

      private void ensureMarketTypeCodesIsMutable() {
        // Copies into a private ArrayList only once. The ownership bit stops further copies until
        // buildPartial hands the list away.
        if (!((bitField0_ & 0x00000004) != 0)) {
          marketTypeCodes_ = new ArrayList<>(marketTypeCodes_);
          bitField0_ |= 0x00000004;
        }
      }

      private void ensureMatchesIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          matches_ = new ArrayList<>(matches_);
          bitField0_ |= 0x00000008;
        }
      }

      private void ensureWidgetsIsMutable() {
        if (!((bitField0_ & 0x00000010) != 0)) {
          widgets_ = new ArrayList<>(widgets_);
          bitField0_ |= 0x00000010;
        }
      }

      private RepeatedFieldBuilder getMarketTypeCodesFieldBuilder() {
        if (marketTypeCodesBuilder_ == null) {
          // Passes the current list and whether this builder owns it. isClean tells the field
          // builder whether the parent must be told about its next change.
          marketTypeCodesBuilder_ = new RepeatedFieldBuilder(
                  marketTypeCodes_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulling the plain list leaves the field builder as the only holder, and every accessor
          // checks for the field builder first.
          marketTypeCodes_ = null;
        }
        return marketTypeCodesBuilder_;
      }

      private RepeatedFieldBuilder getMatchesFieldBuilder() {
        if (matchesBuilder_ == null) {
          matchesBuilder_ = new RepeatedFieldBuilder(
                  matches_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          matches_ = null;
        }
        return matchesBuilder_;
      }

      private RepeatedFieldBuilder getWidgetsFieldBuilder() {
        if (widgetsBuilder_ == null) {
          widgetsBuilder_ = new RepeatedFieldBuilder(
                  widgets_,
                  ((bitField0_ & 0x00000010) != 0),
                  getParentForChildren(),
                  isClean());
          widgets_ = null;
        }
        return widgetsBuilder_;
      }

      private SingleFieldBuilder getMenuFieldBuilder() {
        if (menuFieldBuilder == null) {
          // Seeds the single-field builder with the current menu, or the default instance when
          // unset, then drops the plain field.
          menuFieldBuilder = new SingleFieldBuilder(
                  getMenu(),
                  getParentForChildren(),
                  isClean());
          menu = null;
        }
        return menuFieldBuilder;
      }

      public List<AccessApiProto.Match> getMatchesList() {
        // The plain list is returned as a read-only view, so callers cannot bypass the ownership
        // bit.
        if (matchesBuilder_ == null) {
          return Collections.unmodifiableList(matches_);
        } else {
          return matchesBuilder_.getMessageList();
        }
      }

      public MenuBuilder addAllMatches(
              Iterable<? extends AccessApiProto.Match> values) {
        if (matchesBuilder_ == null) {
          ensureMatchesIsMutable();
          // Adds each value to the owned list. The library helper rejects null elements.
          AbstractMessageLite.Builder.addAll(
                  values, matches_);
          onChanged();
        } else {
          matchesBuilder_.addAllMessages(values);
        }
        return this;
      }

      public MenuBuilder clearMatches() {
        // Resets to the shared empty list and clears ownership, so the next add copies into a new
        // ArrayList.
        if (matchesBuilder_ == null) {
          matches_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          matchesBuilder_.clear();
        }
        return this;
      }

      public AccessApiProto.MultiCompetitionMenu getMenu() {
        // While no field builder exists, a null plain field reads as the default instance, the
        // same as in the message.
        if (menuFieldBuilder == null) {
          return menu == null ? AccessApiProto.MultiCompetitionMenu.getDefaultInstance() : menu;
        }
        return (AccessApiProto.MultiCompetitionMenu) menuFieldBuilder.getMessage();
      }

      public AccessApiProto.MultiCompetitionMenu.Builder getMenuBuilder() {
        // Marks the menu as present even if the caller never edits the returned builder, so an
        // empty menu will then be written.
        bitField0_ |= 0x00000001;
        onChanged();
        return (AccessApiProto.MultiCompetitionMenu.Builder) getMenuFieldBuilder().getBuilder();
      }

      /**
       * If a non-default menu is already set, the value is merged into it field by field;
       * otherwise the value replaces it. For example, an existing menu with one entry merged with
       * a value holding another ends up with both, whereas on an unset builder the value is taken
       * as it is.
       */
      public MenuBuilder mergeMenu(AccessApiProto.MultiCompetitionMenu value) {
        if (menuFieldBuilder == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
                  menu != null &&
                  menu != AccessApiProto.MultiCompetitionMenu.getDefaultInstance()) {
            getMenuBuilder().mergeFrom(value);
          } else {
            menu = value;
          }
        } else {
          menuFieldBuilder.mergeFrom(value);
        }
        if (menu != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }

      public boolean hasMenu() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      public MenuBuilder setMenu(AccessApiProto.MultiCompetitionMenu value) {
        // Goes through the field builder, so afterwards the menu is held there and the plain field
        // is null.
        getMenuFieldBuilder().setMessage(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public MenuBuilder clearMenu() {
        // Clears presence and discards both holders, so a later getMenuFieldBuilder starts again
        // from the default instance.
        bitField0_ = (bitField0_ & ~0x00000001);
        menu = null;
        if (menuFieldBuilder != null) {
          menuFieldBuilder.dispose();
          menuFieldBuilder = null;
        }
        onChanged();
        return this;
      }

      public boolean hasDefaultMarketTypeCode() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public String getDefaultMarketTypeCode() {
        Object ref = defaultMarketTypeCode_;
        // Decodes bytes on every call without caching, unlike the message getter, because the
        // builder's value can still change.
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
      }

      public MenuBuilder setDefaultMarketTypeCode(String value) {
        // A null value is rejected; clearDefaultMarketTypeCode is the way to unset the field.
        if (value == null) { throw new NullPointerException(); }
        defaultMarketTypeCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public MenuBuilder setDefaultMarketTypeCodeBytes(ByteString value) {
        // Throws IllegalArgumentException when the bytes are not valid UTF-8, so invalid text
        // never reaches the field.
        checkByteStringIsUtf8(value);
        defaultMarketTypeCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public MenuBuilder clearDefaultMarketTypeCode() {
        // Puts back the default instance's value, an empty string, and clears presence so the
        // field is not written.
        defaultMarketTypeCode_ = getDefaultInstance().getDefaultMarketTypeCode();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public List<AccessApiProto.MarketTypeCode> getMarketTypeCodesList() {
        // Reads from whichever holder is active: a read-only view of the plain list, or the field
        // builder's message list.
        return marketTypeCodesBuilder_ == null ? Collections.unmodifiableList(marketTypeCodes_) : marketTypeCodesBuilder_.getMessageList();
      }

      public int getMarketTypeCodesCount() {
        return marketTypeCodesBuilder_ == null ? marketTypeCodes_.size() : marketTypeCodesBuilder_.getCount();
      }

      /**
       * An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the underlying
       * list or field builder.
       */
      public AccessApiProto.MarketTypeCode getMarketTypeCodes(int index) {
        return marketTypeCodesBuilder_ == null ? marketTypeCodes_.get(index) : (AccessApiProto.MarketTypeCode) marketTypeCodesBuilder_.getMessage(index);
      }

      public MenuBuilder setMarketTypeCodes(int index, AccessApiProto.MarketTypeCode value) {
        // Every setter, adder and clearer below switches the field into field-builder mode first,
        // and the field builder then tracks the changes.
        getMarketTypeCodesFieldBuilder().setMessage(index, value);
        return this;
      }

      public MenuBuilder addMarketTypeCodes(AccessApiProto.MarketTypeCode value) {
        getMarketTypeCodesFieldBuilder().addMessage(value);
        return this;
      }

      public MenuBuilder clearMarketTypeCodes() {
        getMarketTypeCodesFieldBuilder().clear();
        return this;
      }

      public AccessApiProto.MarketTypeCode.Builder getMarketTypeCodesBuilder(int index) {
        return (AccessApiProto.MarketTypeCode.Builder) getMarketTypeCodesFieldBuilder().getBuilder(index);
      }

      public int getMatchesCount() {
        return matchesBuilder_ == null ? matches_.size() : matchesBuilder_.getCount();
      }

      public AccessApiProto.Match getMatches(int index) {
        return matchesBuilder_ == null ? matches_.get(index) : (AccessApiProto.Match) matchesBuilder_.getMessage(index);
      }

      public MenuBuilder setMatches(int index, AccessApiProto.Match value) {
        getMatchesFieldBuilder().setMessage(index, value);
        return this;
      }

      public MenuBuilder addMatches(AccessApiProto.Match value) {
        getMatchesFieldBuilder().addMessage(value);
        return this;
      }

      public AccessApiProto.Match.Builder getMatchesBuilder(int index) {
        return (AccessApiProto.Match.Builder) getMatchesFieldBuilder().getBuilder(index);
      }

      public List<AccessApiProto.Widget> getWidgetsList() {
        return widgetsBuilder_ == null ? Collections.unmodifiableList(widgets_) : widgetsBuilder_.getMessageList();
      }

      public int getWidgetsCount() {
        return widgetsBuilder_ == null ? widgets_.size() : widgetsBuilder_.getCount();
      }

      public AccessApiProto.Widget getWidgets(int index) {
        return widgetsBuilder_ == null ? widgets_.get(index) : (AccessApiProto.Widget) widgetsBuilder_.getMessage(index);
      }

      public MenuBuilder setWidgets(int index, AccessApiProto.Widget value) {
        getWidgetsFieldBuilder().setMessage(index, value);
        return this;
      }

      public MenuBuilder addWidgets(AccessApiProto.Widget value) {
        getWidgetsFieldBuilder().addMessage(value);
        return this;
      }

      public MenuBuilder clearWidgets() {
        getWidgetsFieldBuilder().clear();
        return this;
      }

      public AccessApiProto.Widget.Builder getWidgetsBuilder(int index) {
        return (AccessApiProto.Widget.Builder) getWidgetsFieldBuilder().getBuilder(index);
      }

      public String getCompetitionName() {
        Object ref = competitionName_;
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
      }

      public MenuBuilder setCompetitionName(String value) {
        if (value == null) { throw new NullPointerException(); }
        competitionName_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      public MenuBuilder setCompetitionNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        competitionName_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      public MenuBuilder clearCompetitionName() {
        competitionName_ = getDefaultInstance().getCompetitionName();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
    }

    /**
     * The message-level list accessors return the stored list itself, which buildPartial set to a
     * read-only or shared empty list.
     */
    public int getMatchesCount() {
      return matches_.size();
    }

    public List<AccessApiProto.MarketTypeCode> getMarketTypeCodesList() {
      return marketTypeCodes_;
    }

    public int getMarketTypeCodesCount() {
      return marketTypeCodes_.size();
    }

    public AccessApiProto.MarketTypeCode getMarketTypeCodes(int index) {
      return marketTypeCodes_.get(index);
    }

    public boolean hasDefaultMarketTypeCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * Decodes stored bytes once and writes the String back into the volatile field. Later calls,
     * even from other threads, then skip decoding, and a race only repeats the same work.
     */
    public String getDefaultMarketTypeCode() {
      Object ref = defaultMarketTypeCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        defaultMarketTypeCode_ = s;
        return s;
      }
    }

    /**
     * Encodes the String again on every call instead of keeping the bytes.
     */
    public ByteString getDefaultMarketTypeCodeBytes() {
      return ByteString.copyFromUtf8(getDefaultMarketTypeCode());
    }

    public List<AccessApiProto.Match> getMatchesList() {
      return matches_;
    }

    public AccessApiProto.Match getMatches(int index) {
      return matches_.get(index);
    }

    public int getWidgetsCount() {
      return widgets_.size();
    }

    public List<AccessApiProto.Widget> getWidgetsList() {
      return widgets_;
    }

    public AccessApiProto.Widget getWidgets(int index) {
      return widgets_.get(index);
    }

    /**
     * Bit 0x1 marks the menu as present and 0x2 the default market type code, as set by
     * buildPartial0.
     */
    private int bitField0_;

    private AccessApiProto.MultiCompetitionMenu menu_;
    /**
     * Volatile so that a String cached by one thread's getter is seen in full by other threads.
     */
    private volatile Object defaultMarketTypeCode_ = "";
    private List<AccessApiProto.MarketTypeCode> marketTypeCodes_ = Collections.emptyList();
    private List<AccessApiProto.Match> matches_ = Collections.emptyList();
    private List<AccessApiProto.Widget> widgets_ = Collections.emptyList();
    private volatile Object competitionName_ = "";
    /**
     * -1 means not yet computed, 1 initialized and 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    public String getCompetitionName() {
      Object ref = competitionName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        competitionName_ = s;
        return s;
      }
    }

    public ByteString getCompetitionNameBytes() {
      return ByteString.copyFromUtf8(getCompetitionName());
    }

    @Override
    public final boolean isInitialized() {
      // The result is remembered after the first call. With no required fields, the first call
      // always stores 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields are written in ascending field-number order, and only the optional ones whose
      // presence bit is set.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getMenu());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessage.writeString(output, 2, defaultMarketTypeCode_);
      }
      for (int i = 0; i < marketTypeCodes_.size(); i++) {
        output.writeMessage(3, marketTypeCodes_.get(i));
      }
      for (int i = 0; i < matches_.size(); i++) {
        output.writeMessage(4, matches_.get(i));
      }
      for (int i = 0; i < widgets_.size(); i++) {
        output.writeMessage(5, widgets_.get(i));
      }
      // The name has no presence bit, so an empty name is treated as unset and nothing is written
      // for it.
      if (!GeneratedMessage.isStringEmpty(competitionName_)) {
        GeneratedMessage.writeString(output, 6, competitionName_);
      }
      // Unknown fields kept from parsing are written back unchanged after the known fields.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1. Once computed, the size is reused, which is valid only because
      // the message never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each branch mirrors writeTo. For example, a default market type code "ab" adds 4 bytes:
      // one tag byte, one length byte and two content bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(1, getMenu());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessage.computeStringSize(2, defaultMarketTypeCode_);
      }
      for (int i = 0; i < marketTypeCodes_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, marketTypeCodes_.get(i));
      }
      for (int i = 0; i < matches_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(4, matches_.get(i));
      }
      for (int i = 0; i < widgets_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(5, widgets_.get(i));
      }
      if (!GeneratedMessage.isStringEmpty(competitionName_)) {
        size += GeneratedMessage.computeStringSize(6, competitionName_);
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
      // A non-CompetitionMenu argument falls back to the superclass's descriptor-based comparison.
      if (!(obj instanceof CompetitionMenu)) {
        return super.equals(obj);
      }
      CompetitionMenu other = (CompetitionMenu) obj;

      // Presence is compared first, so a field set to its default value is not equal to the same
      // field left unset.
      if (hasMenu() != other.hasMenu()) return false;
      if (hasMenu()) {
        if (!getMenu()
            .equals(other.getMenu())) return false;
      }
      if (hasDefaultMarketTypeCode() != other.hasDefaultMarketTypeCode()) return false;
      if (hasDefaultMarketTypeCode()) {
        if (!getDefaultMarketTypeCode()
            .equals(other.getDefaultMarketTypeCode())) return false;
      }
      // Lists are compared element by element and in order, so the same elements in a different
      // order are unequal.
      if (!getMarketTypeCodesList()
          .equals(other.getMarketTypeCodesList())) return false;
      if (!getMatchesList()
          .equals(other.getMatchesList())) return false;
      if (!getWidgetsList()
          .equals(other.getWidgetsList())) return false;
      // Names are compared by value, so an empty name and an unset name count as equal.
      if (!getCompetitionName()
          .equals(other.getCompetitionName())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed. A message whose hash really comes out as 0 is recomputed on each
      // call but gives the same answer.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41 and mixes in the descriptor. Each present field then adds 37 times the
      // running hash plus its field number, followed by 53 times the running hash plus the value's
      // hash. Absent optional fields and empty lists are skipped, matching equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasMenu()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMenu().hashCode();
      }
      if (hasDefaultMarketTypeCode()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getDefaultMarketTypeCode().hashCode();
      }
      if (getMarketTypeCodesCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getMarketTypeCodesList().hashCode();
      }
      if (getMatchesCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getMatchesList().hashCode();
      }
      if (getWidgetsCount() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getWidgetsList().hashCode();
      }
      // The name is always mixed in, with no presence test, because equals also compares it
      // unconditionally.
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getCompetitionName().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Parser<CompetitionMenu> getParserForType() {
      return PARSER;
    }
  }
  /**
   * An immutable message that holds at most one of two alternatives: a CompetitionMenu payload as
   * field 1 or a Notifications as field 2. responseCase_ records which one is held, 0 meaning
   * neither, and response_ holds the value.
   */
  public static final class Response extends
      GeneratedMessage implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    private Response() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return getResponseDescriptor();
    }

    public static ResponseBuilder newBuilder() {
      // Relies on DEFAULT_INSTANCE, which the static block further down sets before any method of
      // this class can run.
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public ResponseBuilder newBuilderForType() {
      return newBuilder();
    }
    @Override
    public ResponseBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ResponseBuilder() : new ResponseBuilder().mergeFrom(this);
    }

    @Override
    protected ResponseBuilder newBuilderForType(BuilderParent parent) {
      ResponseBuilder builder = new ResponseBuilder(parent);
      return builder;
    }
    @Override
    public Response getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static Response getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    /**
     * The three cases of the oneof, numbered by the field number they stand for, with 0 meaning
     * nothing is set.
     */
    public enum ResponseCase
        implements Internal.EnumLite {
      PAYLOAD(1),
      NOTIFICATIONS(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }

      /**
       * Returns null for any number other than 0, 1 or 2, rather than throwing.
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
    }

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
              responseCase_);
    }

    public boolean hasPayload() {
      return responseCase_ == 1;
    }

    public boolean hasNotifications() {
      return responseCase_ == 2;
    }

    /**
     * When the notifications case is active or nothing is set, this returns the empty default menu
     * instead of null.
     */
    public CompetitionMenu getPayload() {
      if (responseCase_ == 1) {
        return (CompetitionMenu) response_;
      }
      return CompetitionMenu.getDefaultInstance();
    }

    public Notifications getNotifications() {
      if (responseCase_ == 2) {
        return (Notifications) response_;
      }
      return Notifications.getDefaultInstance();
    }

    /**
     * Mutable builder for Response. The active alternative is held either as a plain value in
     * response_ or, once a nested builder has been requested, in that case's SingleFieldBuilder.
     * Both are selected by responseCase_.
     */
    public static final class ResponseBuilder extends
            GeneratedMessage.Builder<ResponseBuilder> implements
        MessageOrBuilder {
      // Construct using com.jaldavex.offering.access.api.OfferingAccessProto2.Response.newBuilder()
      private ResponseBuilder() {
      }

      private ResponseBuilder(
              BuilderParent parent) {
        super(parent);
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return OfferingAccessProto2.getResponseFieldTable()
                .ensureFieldAccessorsInitialized(
                        Response.class, ResponseBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return OfferingAccessProto2.getResponseDescriptor();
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

      @Override
      public Response buildPartial() {
        Response result = new Response(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Copies the case and the plain value, then lets the active case's field builder, if one
        // exists, replace that value.
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      private void buildPartial0(Response result) {
      }

      private void buildPartialOneofs(Response result) {
        result.responseCase_ = responseCase_;
        result.response_ = this.response_;
        // After the field builder takes over, response_ is null, so the built value must come from
        // the field builder.
        if (responseCase_ == 1 &&
                payloadBuilder != null) {
          result.response_ = payloadBuilder.build();
        }

        if (responseCase_ == 2 &&
            notificationsBuilder_ != null) {
          result.response_ = notificationsBuilder_.build();
        }
      }

      @Override
      public ResponseBuilder mergeFrom(Message other) {
        if (other instanceof Response) {
          return mergeFrom((Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ResponseBuilder mergeFrom(Response other) {
        if (other == Response.getDefaultInstance()) return this;
        // Only the other message's active alternative is merged, and doing so switches this
        // builder to that case.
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
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public ResponseBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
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
                // Reading into the payload builder switches the case to 1. If the wire holds field
                // 1 and then field 2, the notifications builder starts from an empty Notifications
                // and the case ends as 2, so the last alternative on the wire wins.
                input.readMessage(
                        getPayloadFieldBuilder().getBuilder(),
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
        } // finally
        return this;
      }
      /**
       * 0 means neither alternative is set. 1 and 2 are the field numbers of payload and
       * notifications.
       */
      private int responseCase_ = 0;
      private Object response_;

      private int bitField0_;

      /**
       * These are created on demand by the getXFieldBuilder methods; until then the value lives in
       * response_.
       */
      private SingleFieldBuilder payloadBuilder;
      private SingleFieldBuilder notificationsBuilder_;

      /**
       * If a non-default payload is already active, the value is merged into a copy of it;
       * otherwise the value replaces whatever the oneof held. For example, with the notifications
       * case active, mergePayload drops the notifications and simply stores the menu.
       */
      public ResponseBuilder mergePayload(CompetitionMenu value) {
        if (payloadBuilder == null) {
          if (responseCase_ == 1 &&
                  response_ != CompetitionMenu.getDefaultInstance()) {
            response_ = CompetitionMenu.newBuilder((CompetitionMenu) response_)
                    .mergeFrom(value).buildPartial();
          } else {
            response_ = value;
          }
          onChanged();
        } else {
          // With a field builder present, the value is merged only into a payload that is already
          // active; otherwise setMessage replaces the builder's contents.
          if (responseCase_ == 1) {
            payloadBuilder.mergeFrom(value);
          } else {
            payloadBuilder.setMessage(value);
          }
        }
        responseCase_ = 1;
        return this;
      }

      private SingleFieldBuilder
          getPayloadFieldBuilder() {
        // If another case or nothing was active, it seeds an empty menu, so switching alternatives
        // starts from defaults rather than from the old value.
        if (payloadBuilder == null) {
          if (!(responseCase_ == 1)) {
            response_ = CompetitionMenu.getDefaultInstance();
          }
          payloadBuilder = new SingleFieldBuilder(
                  (CompetitionMenu) response_,
                  getParentForChildren(),
                  isClean());
          response_ = null;
        }
        // The case is set on every call, so even asking for the builder selects the payload
        // alternative.
        responseCase_ = 1;
        onChanged();
        return payloadBuilder;
      }

      public ResponseBuilder mergeNotifications(Notifications value) {
        if (notificationsBuilder_ == null) {
          if (responseCase_ == 2 &&
                  response_ != Notifications.getDefaultInstance()) {
            response_ = Notifications.newBuilder((Notifications) response_)
                    .mergeFrom(value).buildPartial();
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

      private SingleFieldBuilder
          getNotificationsFieldBuilder() {
        if (notificationsBuilder_ == null) {
          if (!(responseCase_ == 2)) {
            response_ = Notifications.getDefaultInstance();
          }
          notificationsBuilder_ = new SingleFieldBuilder(
                  (Notifications) response_,
                  getParentForChildren(),
                  isClean());
          response_ = null;
        }
        responseCase_ = 2;
        onChanged();
        return notificationsBuilder_;
      }

      public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(responseCase_);
      }

      /**
       * Resets the case to 0 and drops the plain value, so the message builds with neither
       * alternative and writes nothing for them.
       */
      public ResponseBuilder clearResponse() {
        responseCase_ = 0;
        response_ = null;
        onChanged();
        return this;
      }

      public boolean hasPayload() {
        return responseCase_ == 1;
      }

      /**
       * When another case is active, this returns the default menu whichever holder is in use.
       */
      public CompetitionMenu getPayload() {
        if (payloadBuilder == null) {
          return responseCase_ == 1 ? (CompetitionMenu) response_ : CompetitionMenu.getDefaultInstance();
        }
        return responseCase_ == 1 ? (CompetitionMenu) payloadBuilder.getMessage() : CompetitionMenu.getDefaultInstance();
      }

      public ResponseBuilder setPayload(CompetitionMenu value) {
        // Switches the case to 1 through getPayloadFieldBuilder before storing the value.
        getPayloadFieldBuilder().setMessage(value);
        return this;
      }

      public ResponseBuilder clearPayload() {
        // Clears the case only if the payload is the active alternative, so an active
        // notifications value is left alone.
        if (responseCase_ == 1) {
          responseCase_ = 0;
          response_ = null;
          onChanged();
        }
        if (payloadBuilder != null) {
          payloadBuilder.clear();
        }
        return this;
      }

      public CompetitionMenu.MenuBuilder getPayloadBuilder() {
        // Returns the nested menu builder and selects the payload alternative, discarding any
        // notifications held.
        return (CompetitionMenu.MenuBuilder) getPayloadFieldBuilder().getBuilder();
      }

      public boolean hasNotifications() {
        return responseCase_ == 2;
      }

      public Notifications getNotifications() {
        if (notificationsBuilder_ == null) {
          return responseCase_ == 2 ? (Notifications) response_ : Notifications.getDefaultInstance();
        }
        return responseCase_ == 2 ? (Notifications) notificationsBuilder_.getMessage() : Notifications.getDefaultInstance();
      }

      public ResponseBuilder setNotifications(Notifications value) {
        getNotificationsFieldBuilder().setMessage(value);
        return this;
      }

      public ResponseBuilder clearNotifications() {
        if (responseCase_ == 2) {
          responseCase_ = 0;
          response_ = null;
          onChanged();
        }
        if (notificationsBuilder_ != null) {
          notificationsBuilder_.clear();
        }
        return this;
      }

      public Notifications.NotificationsBuilder getNotificationsBuilder() {
        return (Notifications.NotificationsBuilder) getNotificationsFieldBuilder().getBuilder();
      }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return OfferingAccessProto2.getResponseFieldTable()
              .ensureFieldAccessorsInitialized(
                      Response.class, ResponseBuilder.class);
    }

    /**
     * Set by buildPartialOneofs and read by writeTo, equals and hashCode to decide which
     * alternative to use.
     */
    private int responseCase_ = 0;
    private Object response_;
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
      // Only the active alternative is written. With case 0 the message writes nothing but its
      // unknown fields.
      if (responseCase_ == 1) {
        output.writeMessage(1, (CompetitionMenu) response_);
      }
      if (responseCase_ == 2) {
        output.writeMessage(2, (Notifications) response_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Mirrors writeTo, counting the active alternative's tag, length prefix and contents.
      if (responseCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (CompetitionMenu) response_);
      }
      if (responseCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (Notifications) response_);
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

      // Different cases make the messages unequal before any value is compared.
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
      // Only the active alternative contributes, using its field number as the mixing constant,
      // which matches equals.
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

    @Override
    public Parser<Response> getParserForType() {
      return PARSER;
    }

    /**
     * Assigned in the static block below, right after the runtime version check.
     */
    private static final Response DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "",
          Response.class.getName());
      DEFAULT_INSTANCE = new Response();
    }

    /**
     * Parses through a new builder in the same way as the CompetitionMenu parser, attaching the
     * partial result to any exception.
     */
    private static final Parser<Response>
        PARSER = new AbstractParser<Response>() {
      @Override
      public Response parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        ResponseBuilder builder = newBuilder();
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
   * An immutable request with four fields. Language (field 1) has no presence and counts as set
   * only when non-empty. The multi-competitions code (2), the int64 competition id (3) and the
   * market type code (4) each carry a presence bit, so an explicit empty string or 0 is still
   * sent.
   */
  public static final class CompetitionRequest extends
      GeneratedMessage implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use CompetitionRequest.newBuilder() to construct.
    private CompetitionRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts the string fields as empty strings; competitionId_ stays 0 and no presence bits are
     * set.
     */
    private CompetitionRequest() {
      language_ = "";
      multiCompetitionsCode_ = "";
      marketTypeCode_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return getRequestDescriptor();
    }
    public static CompetitionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static CompetitionRequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public CompetitionRequestBuilder newBuilderForType() {
      return newBuilder();
    }
    @Override
    public CompetitionRequestBuilder toBuilder() {
      // For a non-default message, copies fields into a new builder through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new CompetitionRequestBuilder() : new CompetitionRequestBuilder().mergeFrom(this);
    }

    @Override
    protected CompetitionRequestBuilder newBuilderForType(
        BuilderParent parent) {
      CompetitionRequestBuilder builder = new CompetitionRequestBuilder(parent);
      return builder;
    }
    @Override
    public CompetitionRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return OfferingAccessProto2.getRequestFieldTable()
              .ensureFieldAccessorsInitialized(
                      CompetitionRequest.class, CompetitionRequestBuilder.class);
    }

    /**
     * Builder for CompetitionRequest. bitField0_ uses 0x1 for language and 0x2, 0x4 and 0x8 for
     * fields 2 to 4.
     */
    public static final class CompetitionRequestBuilder extends
        GeneratedMessage.Builder<CompetitionRequestBuilder> implements
        MessageOrBuilder {
      // Construct using com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionRequest.newBuilder()
      private CompetitionRequestBuilder() {
      }

      private CompetitionRequestBuilder(
          BuilderParent parent) {
        super(parent);
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return OfferingAccessProto2.getRequestFieldTable()
                .ensureFieldAccessorsInitialized(
                        CompetitionRequest.class, CompetitionRequestBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return OfferingAccessProto2.getRequestDescriptor();
      }

      @Override
      public CompetitionRequest getDefaultInstanceForType() {
        return CompetitionRequest.getDefaultInstance();
      }

      @Override
      public CompetitionRequest build() {
        CompetitionRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public CompetitionRequest buildPartial() {
        CompetitionRequest result = new CompetitionRequest(this);
        // buildPartial0 runs only when some builder bit is set; otherwise the new message keeps
        // its constructor defaults.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      // Builder bits 0x2, 0x4, 0x8 become message presence bits 0x1, 0x2, 0x4
      private void buildPartial0(CompetitionRequest result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Language is copied without setting a message bit, because the message judges its
          // presence by non-emptiness.
          result.language_ = language_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.multiCompetitionsCode_ = multiCompetitionsCode_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.competitionId_ = competitionId_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.marketTypeCode_ = marketTypeCode_;
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public CompetitionRequestBuilder mergeFrom(Message other) {
        if (other instanceof CompetitionRequest) {
          return mergeFrom((CompetitionRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public CompetitionRequestBuilder mergeFrom(CompetitionRequest other) {
        if (other == CompetitionRequest.getDefaultInstance()) return this;
        // An empty language in the other request never overwrites this builder's language.
        if (!other.getLanguage().isEmpty()) {
          language_ = other.language_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        // Present optional fields are copied even when empty. For example, a request with the
        // market type code explicitly set to "" still marks this builder's field as present.
        if (other.hasMultiCompetitionsCode()) {
          multiCompetitionsCode_ = other.multiCompetitionsCode_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (other.hasCompetitionId()) {
          // Goes through the setter, so an explicit id of 0 is kept as present.
          setCompetitionId(other.getCompetitionId());
        }
        if (other.hasMarketTypeCode()) {
          marketTypeCode_ = other.marketTypeCode_;
          bitField0_ |= 0x00000008;
          onChanged();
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
      public CompetitionRequestBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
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
                // Stores raw bytes for lazy decoding, the same as for the other string fields.
                language_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                multiCompetitionsCode_ = input.readBytes();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 24 is field 3 with wire type 0, a varint holding the int64 id.
              case 24: {
                competitionId_ = input.readInt64();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 34: {
                marketTypeCode_ = input.readBytes();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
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
        } // finally
        return this;
      }
      private int bitField0_;

      /**
       * Holds a String or a ByteString; the setters store Strings and parsing stores bytes.
       */
      private Object language_ = "";
      /**
       * <code>string Language = 1;</code>
       */
      public CompetitionRequestBuilder setLanguage(
              String value) {
        // A null value is rejected; clearLanguage resets the field instead.
        if (value == null) { throw new NullPointerException(); }
        language_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      private Object multiCompetitionsCode_ = "";
      /**
       * Stays 0 while unset. Bit 0x4, not the value, tells whether it was set.
       */
      private long competitionId_ ;
      private Object marketTypeCode_ = "";
      /**
       * <code>string MultiCompetitionsCode = 2;</code>
       */
      public CompetitionRequestBuilder setMultiCompetitionsCode(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        multiCompetitionsCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <code>int64 CompetitionId = 3;</code>
       */
      public CompetitionRequestBuilder setCompetitionId(long value) {
        {
          // Any long is accepted, including 0 and negative ids, and the field is marked present.
          competitionId_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }
      }

      /**
       * <code>string MarketTypeCode = 4;</code>
       */
      public CompetitionRequestBuilder setMarketTypeCode(
              String value) {
        {
          // A null value is rejected; clearMarketTypeCode is the way to unset the field.
          if (value == null) { throw new NullPointerException(); }
          marketTypeCode_ = value;
          bitField0_ |= 0x00000008;
          onChanged();
          return this;
        }
      }

      public String getLanguage() {
        Object ref = language_;
        // Decodes on every call and caches nothing in the builder.
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
      }

      public CompetitionRequestBuilder setLanguageBytes(ByteString value) {
        // Throws IllegalArgumentException when the bytes are not valid UTF-8.
        checkByteStringIsUtf8(value);
        language_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public CompetitionRequestBuilder clearLanguage() {
        // Restores the empty default and clears bit 0x1, so the field is neither copied nor
        // written.
        language_ = getDefaultInstance().getLanguage();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      public boolean hasMultiCompetitionsCode() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public String getMultiCompetitionsCode() {
        Object ref = multiCompetitionsCode_;
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
      }

      public CompetitionRequestBuilder setMultiCompetitionsCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        multiCompetitionsCode_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public CompetitionRequestBuilder clearMultiCompetitionsCode() {
        // Restores the empty default and removes presence, so field 2 is no longer written.
        multiCompetitionsCode_ = getDefaultInstance().getMultiCompetitionsCode();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public boolean hasCompetitionId() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      /**
       * Returns 0 when unset; only hasCompetitionId can tell an explicit 0 from an unset id.
       */
      public long getCompetitionId() {
        return competitionId_;
      }

      public CompetitionRequestBuilder clearCompetitionId() {
        // Sets the value back to 0 and clears presence, so field 3 is no longer written.
        competitionId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }

      public boolean hasMarketTypeCode() {
        return ((bitField0_ & 0x00000008) != 0);
      }

      public String getMarketTypeCode() {
        Object ref = marketTypeCode_;
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
      }

      public CompetitionRequestBuilder setMarketTypeCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        marketTypeCode_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      public CompetitionRequestBuilder clearMarketTypeCode() {
        // Restores the empty default and removes presence, so field 4 is no longer written.
        marketTypeCode_ = getDefaultInstance().getMarketTypeCode();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
    }


    /**
     * Message presence bits are one position lower than the builder's: 0x1 for the
     * multi-competitions code, 0x2 for the competition id and 0x4 for the market type code.
     */
    private int bitField0_;
    private volatile Object language_ = "";
    /**
     * <code>string Language = 1;</code>
     * @return The language.
     */
    public String getLanguage() {
      // Decodes stored bytes once and caches the String in the volatile field for later calls.
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        language_ = s;
        return s;
      }
    }

    public ByteString getLanguageBytes() {
      return ByteString.copyFromUtf8(getLanguage());
    }

    private volatile Object multiCompetitionsCode_ = "";
    /**
     * <code>string MultiCompetitionsCode = 2;</code>
     * @return Whether the multiCompetitionsCode field is set.
     */
    public boolean hasMultiCompetitionsCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>string MultiCompetitionsCode = 2;</code>
     * @return The multiCompetitionsCode.
     */
    public String getMultiCompetitionsCode() {
      Object ref = multiCompetitionsCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        multiCompetitionsCode_ = s;
        return s;
      }
    }

    public ByteString getMultiCompetitionsCodeBytes() {
      return ByteString.copyFromUtf8(getMultiCompetitionsCode());
    }

    private long competitionId_ = 0L;
    /**
     * <code>int64 CompetitionId = 3;</code>
     * @return Whether the competitionId field is set.
     */
    public boolean hasCompetitionId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>int64 CompetitionId = 3;</code>
     * @return The competitionId.
     */
    public long getCompetitionId() {
      return competitionId_;
    }

    private volatile Object marketTypeCode_ = "";
    /**
     * <code>string MarketTypeCode = 4;</code>
     * @return Whether the marketTypeCode field is set.
     */
    public boolean hasMarketTypeCode() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>string MarketTypeCode = 4;</code>
     * @return The marketTypeCode.
     */
    public String getMarketTypeCode() {
      Object ref = marketTypeCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        marketTypeCode_ = s;
        return s;
      }
    }

    public ByteString getMarketTypeCodeBytes() {
      return ByteString.copyFromUtf8(getMarketTypeCode());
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
      // Language is written only when non-empty, since it has no presence bit.
      if (!GeneratedMessage.isStringEmpty(language_)) {
        GeneratedMessage.writeString(output, 1, language_);
      }

      // Optional fields are written whenever their bit is set, even with empty or zero values.
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessage.writeString(output, 2, multiCompetitionsCode_);
      }
      
      // For example, an explicit id of 0 is written as two bytes: tag 24 and a varint 0. A
      // negative id takes ten varint bytes.
      if(((bitField0_ & 0x00000002) != 0)){
        output.writeInt64(3, competitionId_);
      }
      if(((bitField0_ & 0x00000004) != 0)){
        GeneratedMessage.writeString(output, 4, marketTypeCode_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(language_)) {
        size += GeneratedMessage.computeStringSize(1, language_);
      }
      // Each branch mirrors writeTo exactly, so the memoized size matches the bytes emitted.
      if (((bitField0_ & 0x0000001) != 0)) {
        size += computeStringSize(2, multiCompetitionsCode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeInt64Size(3, competitionId_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += computeStringSize(4, marketTypeCode_);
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
      if (!(obj instanceof CompetitionRequest)) {
        return super.equals(obj);
      }
      CompetitionRequest other = (CompetitionRequest) obj;

      // Language is compared by value alone, so an empty language equals an unset one.
      if (!getLanguage()
          .equals(other.getLanguage())) return false;
      // For optional fields, presence must match before values are compared, so an explicit empty
      // or zero value differs from unset.
      if (hasMultiCompetitionsCode() != other.hasMultiCompetitionsCode()) return false;
      if (hasMultiCompetitionsCode()) {
        if (!getMultiCompetitionsCode()
            .equals(other.getMultiCompetitionsCode())) return false;
      }
      if (hasCompetitionId() != other.hasCompetitionId()) return false;
      if (hasCompetitionId()) {
        if (getCompetitionId()!=other.getCompetitionId()) return false;
      }
      if (hasMarketTypeCode() != other.hasMarketTypeCode()) return false;
      if (hasMarketTypeCode()) {
        if (!getMarketTypeCode()
            .equals(other.getMarketTypeCode())) return false;
      }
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
      // Language is always mixed into the hash, matching its unconditional comparison in equals.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getLanguage().hashCode();
      if (hasMultiCompetitionsCode()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getMultiCompetitionsCode().hashCode();
      }
      if (hasCompetitionId()) {
        hash = (37 * hash) + 3;
        // Internal.hashLong folds the 64-bit id into an int by XOR-ing its upper and lower halves.
        hash = (53 * hash) + Internal.hashLong(
            getCompetitionId());
      }
      if (hasMarketTypeCode()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getMarketTypeCode().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Parser<CompetitionRequest> getParserForType() {
      return PARSER;
    }

    private static final CompetitionRequest DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "",
          CompetitionRequest.class.getName());
      DEFAULT_INSTANCE = new CompetitionRequest();
    }

    /**
     * Parses through a new builder and attaches partial results to failures, the same as the other
     * parsers.
     */
    private static final Parser<CompetitionRequest>
            PARSER = new AbstractParser<CompetitionRequest>() {
    @Override
    public CompetitionRequest parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      CompetitionRequestBuilder builder = newBuilder();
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
   * An immutable wrapper around one repeated field of NotificationProto.Notification messages with
   * field number 1. Response carries it as its second alternative.
   */
  public static final class Notifications extends
          GeneratedMessage implements MessageOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Notifications.newBuilder() to construct.
    private Notifications(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts with the shared immutable empty list until buildPartial supplies one.
     */
    private Notifications() {
      notifications_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return getNotificationsDescriptor();
    }

    public static Notifications getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static NotificationsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static NotificationsBuilder newBuilder(Notifications prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public NotificationsBuilder newBuilderForType() {
      return newBuilder();
    }
    @Override
    public NotificationsBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new NotificationsBuilder() : new NotificationsBuilder().mergeFrom(this);
    }

    @Override
    protected NotificationsBuilder newBuilderForType(
            BuilderParent parent) {
      NotificationsBuilder builder = new NotificationsBuilder(parent);
      return builder;
    }
    @Override
    public Notifications getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set by buildPartialRepeatedFields to a read-only list that may be shared with a builder or
     * another message.
     */
    private List<NotificationProto.Notification> notifications_;

    public List<NotificationProto.Notification> getNotificationsList() {
      return notifications_;
    }

    public int getNotificationsCount() {
      return notifications_.size();
    }

    public NotificationProto.Notification getNotifications(int index) {
      return notifications_.get(index);
    }

    /**
     * Builder for Notifications, where bit 0x1 of bitField0_ means the builder owns a private,
     * mutable notifications list.
     */
    public static final class NotificationsBuilder extends
            GeneratedMessage.Builder<NotificationsBuilder> implements
            MessageOrBuilder {
      // Construct using com.jaldavex.offering.access.api.OfferingAccessProto2.Notifications.newBuilder()
      private NotificationsBuilder() {
      }

      private NotificationsBuilder(
              BuilderParent parent) {
        super(parent);
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return OfferingAccessProto2.getNotificationsFieldTable()
                .ensureFieldAccessorsInitialized(
                        Notifications.class, NotificationsBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return OfferingAccessProto2.getNotificationsDescriptor();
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

      @Override
      public Notifications buildPartial() {
        Notifications result = new Notifications(this);
        // The list is handed over first; buildPartial0 does nothing for this type.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(Notifications result) {
        if (notificationsBuilder_ == null) {
          // Wraps the owned list read-only and gives up ownership, so a later add copies into a
          // fresh ArrayList instead of changing the built message.
          if (((bitField0_ & 0x00000001) != 0)) {
            notifications_ = Collections.unmodifiableList(notifications_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.notifications_ = notifications_;
        } else {
          result.notifications_ = notificationsBuilder_.build();
        }
      }

      private void buildPartial0(Notifications result) {
      }

      @Override
      public NotificationsBuilder mergeFrom(Message other) {
        if (other instanceof Notifications) {
          return mergeFrom((Notifications)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Same adoption rule as the menu lists. An empty local list shares the other message's list,
       * and a non-empty one is copied and then appended to.
       */
      public NotificationsBuilder mergeFrom(Notifications other) {
        if (other == Notifications.getDefaultInstance()) return this;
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
                      GeneratedMessage.alwaysUseFieldBuilders ? getNotificationsFieldBuilder() : null;
            } else {
              notificationsBuilder_.addAllMessages(other.notifications_);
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
      public NotificationsBuilder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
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
                // Each field-1 entry is parsed on its own and appended in wire order.
                NotificationProto.Notification m =
                        input.readMessage(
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
        } // finally
        return this;
      }
      private int bitField0_;
      private List<NotificationProto.Notification> notifications_ = Collections.emptyList();

      private RepeatedFieldBuilder notificationsBuilder_;


      /**
       * Makes the single copy into an owned ArrayList, then sets bit 0x1 so later adds skip the
       * copy.
       */
      private void ensureNotificationsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          notifications_ = new ArrayList<>(notifications_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * <code>repeated .jaldavex.notification.api.Notification Notifications = 1;</code>
       */
      private RepeatedFieldBuilder
      getNotificationsFieldBuilder() {
        // Transfers the list and its ownership flag to the field builder and nulls the plain list,
        // leaving the field builder as the only holder.
        if (notificationsBuilder_ == null) {
          notificationsBuilder_ = new RepeatedFieldBuilder(
                  notifications_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          notifications_ = null;
        }
        return notificationsBuilder_;
      }

      public List<NotificationProto.Notification> getNotificationsList() {
        // Reads from whichever holder is active; the plain list is returned as a read-only view.
        return notificationsBuilder_ == null ? Collections.unmodifiableList(notifications_) : notificationsBuilder_.getMessageList();
      }

      public int getNotificationsCount() {
        return notificationsBuilder_ == null ? notifications_.size() : notificationsBuilder_.getCount();
      }

      public NotificationProto.Notification getNotifications(int index) {
        return notificationsBuilder_ == null ? notifications_.get(index) : (NotificationProto.Notification) notificationsBuilder_.getMessage(index);
      }

      public NotificationsBuilder setNotifications(int index, NotificationProto.Notification value) {
        // The setters and adders switch to field-builder mode first; an index out of range throws
        // from the field builder.
        getNotificationsFieldBuilder().setMessage(index, value);
        return this;
      }

      public NotificationsBuilder addNotifications(NotificationProto.Notification value) {
        getNotificationsFieldBuilder().addMessage(value);
        return this;
      }

      public NotificationsBuilder clearNotifications() {
        getNotificationsFieldBuilder().clear();
        return this;
      }

      public NotificationProto.Notification.Builder getNotificationsBuilder(int index) {
        return (NotificationProto.Notification.Builder) getNotificationsFieldBuilder().getBuilder(index);
      }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return OfferingAccessProto2.getNotificationsFieldTable()
              .ensureFieldAccessorsInitialized(
                      Notifications.class, NotificationsBuilder.class);
    }


    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Each element is written as its own field-1 entry, followed by any unknown fields.
      for (int i = 0; i < notifications_.size(); i++) {
        output.writeMessage(1, notifications_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Mirrors writeTo; the total is cached in memoizedSize on the first call.
      for (int i = 0; i < notifications_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, notifications_.get(i));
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
      if (!(obj instanceof Notifications)) {
        return super.equals(obj);
      }
      Notifications other = (Notifications) obj;

      // Order-sensitive element-by-element comparison, followed by comparison of the unknown
      // fields.
      if (!getNotificationsList()
              .equals(other.getNotificationsList())) return false;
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
      // An empty list contributes nothing, so all empty instances hash the same, which matches
      // equals.
      if (getNotificationsCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getNotificationsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Parser<Notifications> getParserForType() {
      return PARSER;
    }

    private static final Notifications DEFAULT_INSTANCE;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "",
          Notifications.class.getName());
      DEFAULT_INSTANCE = new Notifications();
    }

    /**
     * Parses through a new builder, attaching any partial list to the exception on failure.
     */
    private static final Parser<Notifications>
            PARSER = new AbstractParser<Notifications>() {
      @Override
      public Notifications parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        NotificationsBuilder builder = newBuilder();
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
