package com.jaldavex.offering.access.api;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.RuntimeVersion;

public abstract class SelectionProto {

  private static final Descriptors.b_2 selectionDescriptor;
  private static final com.google.protobuf.h0_2.g_2
    selectionFieldAccessorTable;
  private static final Descriptors.b_2 selectionDescriptor2;
  private static final com.google.protobuf.h0_2.g_2 betFieldAccessorTable;
  private static final Descriptors.b_2 betDescriptor;
  private static final com.google.protobuf.h0_2.g_2 marketFieldAccessorTable;
  private static final Descriptors.b_2 marketDescriptor;
  private static final com.google.protobuf.h0_2.g_2 eventFieldAccessorTable;
  private static final Descriptors.b_2 outcomeDescriptor;
  private static final Descriptors.b_2 oddsDescriptor;
  private static final com.google.protobuf.h0_2.g_2 eventFieldAccessorTable2;
  private static final Descriptors.b_2 responseDescriptor;
  private static final com.google.protobuf.h0_2.g_2 couponFieldAccessorTable;
  private static final Descriptors.b_2 couponDescriptor;
  private static final Descriptors.b_2 sportDescriptor;
  private static final com.google.protobuf.h0_2.g_2 enumFieldAccessorTable;

  public interface SelectionOrBuilder extends
      com.google.protobuf.k1_2 {

    boolean hasContext();

    AccessApiProto.ErrorInfo getContext();
  }

  public  static final class Notifications extends
      com.google.protobuf.h0_2 implements
      com.google.protobuf.k1_2 {
  private static final long serialVersionUID = 0L;
    // Use Notifications.newBuilder() to construct.
    private Notifications(com.google.protobuf.h0_2.b_2 builder) {
      super(builder);
    }
    private Notifications() {
      notifications_ = java.util.Collections.emptyList();
    }

    public static final Descriptors.b_2
        getDescriptor() {
      return SelectionProto.builderDescriptor();
    }

    @Override
    protected com.google.protobuf.h0_2.g_2 l0() {
      return SelectionProto.getNotificationsFieldAccessorTable()
          .d(Notifications.class, Notifications.NotificationsBuilder.class);
    }

    public static final class NotificationsBuilder extends
        com.google.protobuf.h0_2.b_2 implements
        com.google.protobuf.k1_2 {

      /**
       * Bit 0x1 set means notifications_ is a private ArrayList this builder may change. Clear
       * means the list may be the empty list or shared with a built or merged message, so it must
       * be copied before any change.
       */
      private int bitField0;
      private java.util.List<SelectionProto.Notification> notifications_ =
        java.util.Collections.emptyList();
      private com.google.protobuf.e2_2 notificationsBuilder;
      // Construct using Notifications.newBuilder()
      private NotificationsBuilder() {
      }

      private NotificationsBuilder(
          com.google.protobuf.a_2.b_2 parent) {
        super(parent);
      }

      @Override
      protected com.google.protobuf.h0_2.g_2 A0() {
        return SelectionProto.getNotificationsFieldAccessorTable()
            .d(Notifications.class, Notifications.NotificationsBuilder.class);
      }

      @Override
      public Descriptors.b_2
          m() {
        return SelectionProto.builderDescriptor();
      }

      @Override
      public Notifications getDefaultInstanceForType() {
        return Notifications.getDefaultInstance();
      }

      @Override
      public Notifications build() {
        Notifications result = i();
        if (!result.isInitialized()) {
          throw com.google.protobuf.a_2.a_3.q0(result);
        }
        return result;
      }

      @Override
      public Notifications i() {
        Notifications result = new Notifications(this);
        buildPartialRepeatedFields(result);
        if (bitField0 != 0) { buildPartial0(result); }
        J0();
        return result;
      }

      /**
       * Hands the list over without copying. It is wrapped read-only and the ownership bit is
       * cleared, so a later add on this builder copies first instead of changing the list the
       * built message now holds.
       */
      private void buildPartialRepeatedFields(Notifications result) {
        if (notificationsBuilder == null) {
          if (((bitField0 & 0x00000001) != 0)) {
            notifications_ = java.util.Collections.unmodifiableList(notifications_);
            bitField0 = (bitField0 & ~0x00000001);
          }
        result.notifications_ = notifications_;
        } else {
          result.notifications_ = notificationsBuilder.d();
        }
      }

      private void buildPartial0(Notifications result) {
      }

      @Override
      public NotificationsBuilder l0(com.google.protobuf.e1_2 other) {
        if (other instanceof Notifications) {
          return mergeFromNotifications((Notifications)other);
        } else {
          super.l0(other);
          return this;
        }
      }

      @Override
      public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
        return l0(other);
      }

      /**
       * Merging the default instance does nothing. With a plain list, an empty local list adopts
       * other's list as is and stays marked unowned. Otherwise the local list is made mutable and
       * other's elements are appended after the existing ones, keeping their order.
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
            K0();
          }
        } else {
          // Once a field builder exists, notifications_ is null and every list change must go
          // through notificationsBuilder.
          if (!other.notifications_.isEmpty()) {
            if (notificationsBuilder.m()) {
              notificationsBuilder.f();
              notificationsBuilder = null;
              notifications_ = other.notifications_;
              bitField0 = (bitField0 & ~0x00000001);
              notificationsBuilder =
                com.google.protobuf.h0_2.a_5 ?
                   getNotificationsFieldBuilder() : null;
            } else {
              notificationsBuilder.b(other.notifications_);
            }
          }
        }
        // Runs on every non-default merge, even when other's list is empty.
        p0(other.S());
        K0();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public NotificationsBuilder H(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits, joined with the wire type. So 10
            // is field 1 with wire type 2 (length-delimited), and tag 0 ends the loop.
            int tag = input.K();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                SelectionProto.Notification m =
                    (SelectionProto.Notification) input.A(
                        SelectionProto.Notification.parser(),
                        extensionRegistry);
                // Each parsed element is appended, so repeated occurrences of field 1 accumulate
                // in wire order.
                if (notificationsBuilder == null) {
                  ensureNotificationsIsMutable();
                  notifications_.add(m);
                } else {
                  notificationsBuilder.c(m);
                }
                break;
              } // case 10
              default: {
                // Tags other than 0 and 10 go to super.L0, and a false result stops parsing.
                if (!super.L0(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.n();
        } finally {
          // Runs on both the normal and the exception path.
          K0();
        }
        return this;
      }

      @Override
      public com.google.protobuf.b_2.a_2 c0(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws java.io.IOException {
        return H(input, extensionRegistry);
      }

      /**
       * Copy-on-write: the first change after sharing copies the list once and takes ownership.
       * Later calls do nothing until the bit is cleared again.
       */
      private void ensureNotificationsIsMutable() {
        if (!((bitField0 & 0x00000001) != 0)) {
          notifications_ = new java.util.ArrayList<SelectionProto.Notification>(notifications_);
          bitField0 |= 0x00000001;
         }
      }

      /**
       * Gives the list and its ownership bit to the field builder and nulls notifications_. From
       * then on the field builder is the only holder of the elements.
       */
      private com.google.protobuf.e2_2
          getNotificationsFieldBuilder() {
        if (notificationsBuilder == null) {
          notificationsBuilder = new com.google.protobuf.e2_2(
                    notifications_,
                    ((bitField0 & 0x00000001) != 0),
                    y0(),
                    F0());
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
      RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", Notifications.class.getName());
    }

    private static final Notifications defaultInstance =
        new Notifications();

    /**
     * Every failure path builds a partial message from what was read so far before rethrowing. A
     * plain IOException is wrapped as InvalidProtocolBufferException.
     */
    private static final com.google.protobuf.v1_2
            PARSER = new com.google.protobuf.c_2() {
      @Override
            public Notifications e(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
          NotificationsBuilder builder =
          Notifications.newBuilder();
        try {
          builder.H(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.k(builder.i());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.a().k(builder.i());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .k(builder.i());
        }
        return builder.i();
      }
    };

    @Override
    public com.google.protobuf.v1_2 getParserForType() {
      return PARSER;
    }

    @Override
    public Notifications getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public int hashCode() {
      // Zero marks the hash as not computed, so a hash that comes out as zero is recomputed on
      // each call. The cached value assumes the fields do not change after building.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getNotificationsCount() > 0) {
        // The field number is mixed in before the list, and only when the list is non-empty. So an
        // empty list hashes the same as an unset field.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getNotificationsList().hashCode();
      }
      hash = (29 * hash) + S().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    private java.util.List<SelectionProto.Notification> notifications_;
    public java.util.List<SelectionProto.Notification> getNotificationsList() {
      return notifications_;
    }
    public int getNotificationsCount() {
      return notifications_.size();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked, 1 means true and 0 means false. With no required fields the
      // answer here is always true.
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
      // Elements are written in list order under field number 1, followed by the bytes of S().
      for (int i = 0; i < notifications_.size(); i++) {
        output.K0(1, notifications_.get(i));
      }
      S().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed; later calls reuse the cached value.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      for (int i = 0; i < notifications_.size(); i++) {
        size += CodedOutputStream
          .G(1, notifications_.get(i));
      }
      size += S().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Notifications)) {
        // Objects of other types fall back to super.equals.
        return super.equals(obj);
      }
      Notifications other = (Notifications) obj;

      if (!getNotificationsList()
          .equals(other.getNotificationsList())) return false;
      if (!S()
          .equals(other.S())) return false;
      return true;
    }

    @Override
    public Notifications.NotificationsBuilder newBuilderForType() { return newBuilder(); }
    public static Notifications.NotificationsBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }
    public static Notifications.NotificationsBuilder newBuilder(Notifications prototype) {
      return defaultInstance.toBuilder().mergeFromNotifications(prototype);
    }
    @Override
    public Notifications.NotificationsBuilder toBuilder() {
      // The default instance needs no merge, so it gets a fresh empty builder. Any other message
      // is copied in through mergeFromNotifications.
      return this == defaultInstance
          ? new Notifications.NotificationsBuilder() : new Notifications.NotificationsBuilder().mergeFromNotifications(this);
    }

    @Override
    protected Notifications.NotificationsBuilder Y(com.google.protobuf.a_2.b_2 parent) {
      Notifications.NotificationsBuilder builder = new Notifications.NotificationsBuilder(parent);
      return builder;
    }

  }

  public  static final class Response extends
      com.google.protobuf.h0_2 implements
      com.google.protobuf.k1_2 {
  private static final long serialVersionUID = 0L;
    // Use Response.newBuilder() to construct.
    private Response(com.google.protobuf.h0_2.b_2 builder) {
      super(builder);
    }
    private Response() {
    }

    public static final Descriptors.b_2
        getDescriptor() {
      return SelectionProto.getResponseDescriptor();
    }

    @Override
    protected com.google.protobuf.h0_2.g_2 l0() {
      return SelectionProto.getResponseFieldAccessorTable()
          .d(Response.class, Response.ResponseBuilder.class);
    }

    /**
     * Case numbers match the field numbers of the oneof members; 0 means neither member is set.
     */
    public enum ResponseCase
        implements com.google.protobuf.k0_2.c_2 {
      PAYLOAD(1),
      NOTIFICATIONS(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 1: return PAYLOAD;
          case 2: return NOTIFICATIONS;
          case 0: return RESPONSE_NOT_SET;
          // Unknown numbers yield null. The shown code only ever stores 0, 1 or 2 in the case
          // fields.
          default: return null;
        }
      }
      @Override
      public int l() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    public static final class ResponseBuilder extends
        com.google.protobuf.h0_2.b_2 implements
        com.google.protobuf.k1_2 {

      /**
       * Records which oneof member is active. While a field builder exists for the active member,
       * response is null and the value lives in that builder.
       */
      private int responseCase = 0;
      private Object response;
      private int bitField0;
      private com.google.protobuf.i2_2 payloadBuilder;
      private com.google.protobuf.i2_2 notificationsBuilder;
      // Construct using Response.newBuilder()
      private ResponseBuilder() {
      }

      private ResponseBuilder(
          com.google.protobuf.a_2.b_2 parent) {
        super(parent);
      }

      @Override
      protected com.google.protobuf.h0_2.g_2 A0() {
        return SelectionProto.getResponseFieldAccessorTable()
            .d(Response.class, Response.ResponseBuilder.class);
      }

      @Override
      public Descriptors.b_2
          m() {
        return SelectionProto.getResponseDescriptor();
      }

      @Override
      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }

      @Override
      public Response build() {
        Response result = i();
        if (!result.isInitialized()) {
          throw com.google.protobuf.a_2.a_3.q0(result);
        }
        return result;
      }

      @Override
      public Response i() {
        Response result = new Response(this);
        if (bitField0 != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        J0();
        return result;
      }

      private void buildPartial0(Response result) {
      }

      /**
       * The raw value is copied first and then replaced by the field builder's result for the
       * active case. This order matters because response is null once a field builder has taken it
       * over. A builder left over for the inactive case is ignored.
       */
      private void buildPartialOneofs(Response result) {
        result.responseCase_ = responseCase;
        result.response_ = this.response;
        if (responseCase == 1 &&
            payloadBuilder != null) {
          result.response_ = payloadBuilder.b();
        }
        if (responseCase == 2 &&
            notificationsBuilder != null) {
          result.response_ = notificationsBuilder.b();
        }
      }

      @Override
      public ResponseBuilder l0(com.google.protobuf.e1_2 other) {
        if (other instanceof Response) {
          return mergeFromResponse((Response)other);
        } else {
          super.l0(other);
          return this;
        }
      }

      @Override
      public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
        return l0(other);
      }

      public ResponseBuilder mergeFromResponse(Response other) {
        if (other == Response.getDefaultInstance()) return this;
        // Copies whichever member other has set. Setting it replaces any other member already
        // active here.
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
        p0(other.S());
        K0();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public ResponseBuilder H(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws java.io.IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.K();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Parsed bytes merge into the payload field builder, so a repeated field 1 merges
                // into the earlier value instead of replacing it.
                input.B(
                    getPayloadFieldBuilder().d(),
                    extensionRegistry);
                responseCase = 1;
                break;
              } // case 10
              // Tag 18 is field 2 with wire type 2. Reading it switches the oneof to
              // notifications, dropping a payload read earlier.
              case 18: {
                input.B(
                    getNotificationsFieldBuilder().d(),
                    extensionRegistry);
                responseCase = 2;
                break;
              } // case 18
              default: {
                if (!super.L0(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.n();
        } finally {
          K0();
        }
        return this;
      }

      @Override
      public com.google.protobuf.b_2.a_2 c0(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws java.io.IOException {
        return H(input, extensionRegistry);
      }

      private com.google.protobuf.i2_2
          getPayloadFieldBuilder() {
        if (payloadBuilder == null) {
          // When payload is not the active member, whatever response held is dropped and the field
          // builder starts from the default SelectionGroup.
          if (responseCase != 1) {
            response = SelectionGroup.getDefaultInstance();
          }
          payloadBuilder = new com.google.protobuf.i2_2(
                  (SelectionGroup) response,
                  y0(),
                  F0());
          response = null;
        }
        // Calling this alone makes payload the active member, even if nothing is then set on the
        // returned builder.
        responseCase = 1;
        K0();
        return payloadBuilder;
      }

        public SelectionProto.Response.ResponseBuilder mergePayload(SelectionProto.SelectionGroup value) {
          if (payloadBuilder == null) {
            // A merge happens only into an existing payload that is not the default instance,
            // compared by identity. Otherwise value replaces the current contents, including a
            // notifications member.
            if (responseCase == 1 &&
                response != SelectionProto.SelectionGroup.getDefaultInstance()) {
              response = SelectionProto.SelectionGroup.newBuilder((SelectionProto.SelectionGroup) response)
                .mergeFromGroup(value).i();
            } else {
              response = value;
            }
            K0();
          } else {
            // With a field builder present, f is used when payload is already active and h
            // otherwise.
            if (responseCase == 1) {
              payloadBuilder.f(value);
            } else {
              payloadBuilder.h(value);
            }
          }
          responseCase = 1;
          return this;
        }

      /**
       * Same rules as getPayloadFieldBuilder, but for member 2, seeding with the default
       * Notifications.
       */
      private com.google.protobuf.i2_2
          getNotificationsFieldBuilder() {
        if (notificationsBuilder == null) {
          if (responseCase != 2) {
            response = Notifications.getDefaultInstance();
          }
          notificationsBuilder = new com.google.protobuf.i2_2(
                  (Notifications) response,
                  y0(),
                  F0());
          response = null;
        }
        responseCase = 2;
        K0();
        return notificationsBuilder;
      }

        public Response.ResponseBuilder mergeNotifications(Notifications value) {
          if (notificationsBuilder == null) {
            if (responseCase == 2 &&
                response != Notifications.getDefaultInstance()) {
              response = Notifications.newBuilder((Notifications) response)
                .mergeFromNotifications(value).i();
            } else {
              response = value;
            }
            K0();
          } else {
            if (responseCase == 2) {
              notificationsBuilder.f(value);
            } else {
              notificationsBuilder.h(value);
            }
          }
          responseCase = 2;
          return this;
        }

    }

    private int responseCase_ = 0;
    private Object response_;

      /**
       * Never returns null: when another member is active, the default instance is returned.
       */
      public SelectionGroup getPayload() {
        if (responseCase_ == 1) {
          return (SelectionGroup) response_;
        }
        return SelectionGroup.getDefaultInstance();
      }

      public Notifications getNotifications() {
        if (responseCase_ == 2) {
          return (Notifications) response_;
        }
        return Notifications.getDefaultInstance();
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

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      // At most one member is written, because responseCase_ holds a single value.
      if (responseCase_ == 1) {
        output.K0(1, (SelectionGroup) response_);
      }
      if (responseCase_ == 2) {
        output.K0(2, (Notifications) response_);
      }
      S().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (responseCase_ == 1) {
        size += CodedOutputStream
          .G(1, (SelectionGroup) response_);
      }
      if (responseCase_ == 2) {
        size += CodedOutputStream
          .G(2, (Notifications) response_);
      }
      size += S().getSerializedSize();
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

      // The cases must match before values are compared. With no member set, only S() is compared.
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
      if (!S()
          .equals(other.S())) return false;
      return true;
    }

    @Override
    public Response.ResponseBuilder newBuilderForType() { return newBuilder(); }
    public static Response.ResponseBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }


    @Override
    public Response.ResponseBuilder toBuilder() {
      return this == defaultInstance
          ? new Response.ResponseBuilder() : new Response.ResponseBuilder().mergeFromResponse(this);
    }

    @Override
    protected Response.ResponseBuilder Y(com.google.protobuf.a_2.b_2 parent) {
      Response.ResponseBuilder builder = new Response.ResponseBuilder(parent);
      return builder;
    }


    public static Response getDefaultInstance() {
      return defaultInstance;
    }

    // Checks the protobuf runtime version before the default instance is created.
    static {
      RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", Response.class.getName());
    }

    private static final Response defaultInstance =
        new Response();

    private static final com.google.protobuf.v1_2
            PARSER = new com.google.protobuf.c_2() {
      @Override
            public Response e(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
          ResponseBuilder builder =
          Response.newBuilder();
        try {
          builder.H(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.k(builder.i());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.a().k(builder.i());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .k(builder.i());
        }
        return builder.i();
      }
    };

    @Override
    public com.google.protobuf.v1_2 getParserForType() {
      return PARSER;
    }

    @Override
    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // As in Notifications, the field number is mixed in before the member's hash, so equal
      // values under different members hash differently.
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
      hash = (29 * hash) + S().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

  }

}
