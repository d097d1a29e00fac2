package com.jaldavex.offering.access.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class SelectionProto {
  // Descriptors and field accessor tables of the messages of this file.
  private static final com.google.protobuf.h0_2.g_2 notificationFieldAccessorTable;
  private static final Descriptors.Descriptor secondMessageDescriptor;
  private static final com.google.protobuf.h0_2.g_2 secondMessageFieldAccessorTable;
  private static final Descriptors.Descriptor thirdMessageDescriptor;
  private static final com.google.protobuf.h0_2.g_2 thirdMessageFieldAccessorTable;
  private static final Descriptors.Descriptor fourthMessageDescriptor;
  private static final com.google.protobuf.h0_2.g_2 fourthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor fifthMessageDescriptor;
  private static final Descriptors.Descriptor sixthMessageDescriptor;
  private static final com.google.protobuf.h0_2.g_2 sixthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor seventhMessageDescriptor;
  private static final com.google.protobuf.h0_2.g_2 seventhMessageFieldAccessorTable;
  private static final Descriptors.Descriptor eighthMessageDescriptor;

  public interface PayloadHolderOrBuilder extends
      MessageOrBuilder {

    PayloadProto.Payload getPayload();

    boolean hasPayload();
  }

  /**
   * Message holding one of the notification kinds.
   */
  public static final class Notification extends
      com.google.protobuf.h0_2 implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Notification DEFAULT_INSTANCE;
    private static final Parser<Notification> PARSER;
    /**
     * Holds the active member of the oneof, chosen by notificationCase_, where 0 means none is
     * set.
     */
    private Object notification_;
    private int notificationCase_ = 0;
    private byte memoizedIsInitialized = -1;

    static {
      // Runs before DEFAULT_INSTANCE and PARSER are created, so nothing is built if the runtime
      // check throws.
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          4,
          26,
          0,
          "",
          Notification.class.getName());
      DEFAULT_INSTANCE = new Notification();
      PARSER = new AbstractParser<Notification>() {
        @Override
        public Notification parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // Each failure carries the partially read message so callers can inspect what arrived
            // before the error.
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

    private Notification(com.google.protobuf.h0_2.b_2<?> builder) {
      super(builder);
    }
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

    public SelectionNotification getSelectionNotification() {
      // Never returns null. When member 1 is not set, the default instance is returned, so use
      // hasSelectionNotification to test presence.
      if (notificationCase_ == 1) {
        return (SelectionNotification) notification_;
      }
      return SelectionNotification.getDefaultInstance();
    }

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
      // The default instance has nothing to copy, so it gets an empty builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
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

      // Members are compared only after the cases match, and only the active one is compared.
      // Unknown fields also count.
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

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. The message is immutable, so the cached value stays
      // valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (notificationCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (SelectionNotification) notification_);
      }
      if (notificationCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (MycombiNotification) notification_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not yet computed. A hash that really computes to 0 is recomputed on
      // every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (notificationCase_) {
        case 1:
          // The field number is mixed in, so equal content under different members hashes
          // differently.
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

    @Override
    public final boolean isInitialized() {
      // The message has no required fields, so this always ends at true. A cached 0 is never
      // stored by the code shown.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected com.google.protobuf.h0_2.g_2
        internalGetFieldAccessorTable() {
      return SelectionProto.getNotificationFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Notification.class, Builder.class);
    }

    @Override
    public Notification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // At most one member is written because the case holds a single value. This must agree with
      // getSerializedSize.
      if (notificationCase_ == 1) {
        output.writeMessage(1, (SelectionNotification) notification_);
      }
      if (notificationCase_ == 2) {
        output.writeMessage(2, (MycombiNotification) notification_);
      }
      getUnknownFields().writeTo(output);
    }

    public MycombiNotification getMycombiNotification() {
      // Never returns null. When member 2 is not set, the default instance is returned, so use
      // hasMycombiNotification to test presence.
      if (notificationCase_ == 2) {
        return (MycombiNotification) notification_;
      }
      return MycombiNotification.getDefaultInstance();
    }

    public NotificationCase getNotificationCase() {
      return NotificationCase.forNumber(
          notificationCase_);
    }

    public static final class Builder extends
        com.google.protobuf.h0_2.b_2<Builder> implements
        MessageOrBuilder {
      private Object notification_;
      private int bitField0_;
      private com.google.protobuf.i2_2 selectionNotificationBuilder_;
      private com.google.protobuf.i2_2 mycombiNotificationBuilder_;
      private int notificationCase_ = 0;

      private Builder() {
      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      private void buildPartial0(Notification result) {
      }

      /**
       * When a member builder exists, its built value replaces notification_. The case decides
       * which builder counts.
       */
      private void buildPartialOneofs(Notification result) {
        result.notificationCase_ = notificationCase_;
        result.notification_ = this.notification_;
        if (notificationCase_ == 1 &&
            selectionNotificationBuilder_ != null) {
          result.notification_ = selectionNotificationBuilder_.build();
        }
        if (notificationCase_ == 2 &&
            mycombiNotificationBuilder_ != null) {
          result.notification_ = mycombiNotificationBuilder_.build();
        }
      }

      private com.google.protobuf.i2_2
          getMycombiNotificationFieldBuilder() {
        // On first use the current value moves into the new builder and notification_ is cleared,
        // so the builder alone holds the member. If another member was active, the builder starts
        // from the default instance.
        if (mycombiNotificationBuilder_ == null) {
          if (!(notificationCase_ == 2)) {
            notification_ = MycombiNotification.getDefaultInstance();
          }
          mycombiNotificationBuilder_ = new com.google.protobuf.i2_2(
                  (MycombiNotification) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        // Merely fetching this builder selects member 2 and drops whichever member was set.
        notificationCase_ = 2;
        onChanged();
        return mycombiNotificationBuilder_;
      }

      private com.google.protobuf.i2_2
          getSelectionNotificationFieldBuilder() {
        if (selectionNotificationBuilder_ == null) {
          if (!(notificationCase_ == 1)) {
            notification_ = SelectionNotification.getDefaultInstance();
          }
          selectionNotificationBuilder_ = new com.google.protobuf.i2_2(
                  (SelectionNotification) notification_,
                  getParentForChildren(),
                  isClean());
          notification_ = null;
        }
        // Merely fetching this builder selects member 1 and drops whichever member was set.
        notificationCase_ = 1;
        onChanged();
        return selectionNotificationBuilder_;
      }

      @Override
      protected com.google.protobuf.h0_2.g_2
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

      @Override
      public Notification buildPartial() {
        Notification result = new Notification(this);
        // buildPartial0 has no fields to copy, so it is skipped when no presence bits are set.
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      @Override
      public Notification getDefaultInstanceForType() {
        return Notification.getDefaultInstance();
      }

      public Builder mergeFrom(Notification other) {
        // Merging the default instance changes nothing. A source with no member set contributes
        // only its unknown fields.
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

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, even though no extension is ever looked up here.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Wire tags are (field number << 3) | wire type 2 for length-delimited, so field 1
            // reads as 10 and field 2 as 18. Tag 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Reading into the member's builder merges repeated occurrences of field 1. If
                // field 2 arrives later, the case switches and the last member read wins.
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
                // Unrecognised tags are kept as unknown fields, so they survive re-serialisation.
                // A false return ends parsing at an end-group tag.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the parse error only wraps one.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder sees the fields merged before the
          // error.
          onChanged();
        }
        return this;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Notification) {
          return mergeFrom((Notification) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeMycombiNotification(MycombiNotification value) {
        if (mycombiNotificationBuilder_ == null) {
          // With no builder, a non-default current value is merged into a new message. Otherwise
          // value is assigned as the whole member.
          if (notificationCase_ == 2 &&
              notification_ != MycombiNotification.getDefaultInstance()) {
            notification_ = MycombiNotification.newBuilder((MycombiNotification) notification_)
                .mergeFrom(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 2) {
            mycombiNotificationBuilder_.mergeFrom(value);
          } else {
            // When another member was active, the value replaces it instead of being merged.
            mycombiNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 2;
        return this;
      }

      public Builder mergeSelectionNotification(SelectionNotification value) {
        if (selectionNotificationBuilder_ == null) {
          // With no builder, a non-default current value is merged into a new message. Otherwise
          // value is assigned as the whole member.
          if (notificationCase_ == 1 &&
              notification_ != SelectionNotification.getDefaultInstance()) {
            notification_ = SelectionNotification.newBuilder((SelectionNotification) notification_)
                .mergeFrom(value).buildPartial();
          } else {
            notification_ = value;
          }
          onChanged();
        } else {
          if (notificationCase_ == 1) {
            selectionNotificationBuilder_.mergeFrom(value);
          } else {
            // When another member was active, the value replaces it instead of being merged.
            selectionNotificationBuilder_.setMessage(value);
          }
        }
        notificationCase_ = 1;
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder can always be built.
        return true;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SelectionProto.getNotificationDescriptor();
      }
    }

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
       * Returns null for numbers other than 0 to 2. notificationCase_ is only ever set to those
       * three values.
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
}
