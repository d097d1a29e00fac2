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
  private static final Descriptors.b_2
      selectionDescriptor;
  private static final
      com.google.protobuf.h0_2.g_2
      selectionFieldAccessorTable;
  private static final Descriptors.b_2
      selectionDescriptor2;
  private static final
      com.google.protobuf.h0_2.g_2
      betFieldAccessorTable;
  private static final Descriptors.b_2
      betDescriptor;
  private static final
      com.google.protobuf.h0_2.g_2
      marketFieldAccessorTable;
  private static final Descriptors.b_2
      marketDescriptor;
  private static final
      com.google.protobuf.h0_2.g_2
      eventFieldAccessorTable;
  private static final Descriptors.b_2
      outcomeDescriptor;
  private static final Descriptors.b_2
      oddsDescriptor;
  private static final
      com.google.protobuf.h0_2.g_2
      eventFieldAccessorTable2;
  private static final Descriptors.b_2
      descriptor6;
  private static final
      com.google.protobuf.h0_2.g_2
      couponFieldAccessorTable;
  private static final Descriptors.b_2
      couponDescriptor;
  private static final Descriptors.b_2
      lastMessageDescriptor;

  public interface SelectionOrBuilder extends
      com.google.protobuf.k1_2 {

    boolean hasContext();

    AccessApiProto.ErrorInfo getContext();
  }

  public static final class Request extends
      com.google.protobuf.h0_2 implements
      com.google.protobuf.k1_2 {
    private static final long serialVersionUID = 0L;
    // Use Request.newBuilder() to construct.
    private Request(com.google.protobuf.h0_2.b_2 builder) {
      super(builder);
    }
    /**
     * Defaults are an empty list and an empty string, never null, so getters and writeTo need no
     * null checks.
     */
    private Request() {
      payload_ = Collections.emptyList();
      language_ = "";
    }

    @Override
    public final boolean isInitialized() {
      // Tri-state cache: -1 unknown, 0 false, 1 true. Request has no required fields, so it is
      // always valid.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }
    
    public static final Descriptors.b_2
        getDescriptor() {
      return SelectionProto.getRequestDescriptor();
    }

    @Override
    protected com.google.protobuf.h0_2.g_2
        l0() {
      return SelectionProto.getRequestFieldTable()
          .d(
              Request.class, RequestBuilder.class);
    }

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
      // The field may hold either a String or a byte form. The first read stores a String here, so
      // later reads return it directly.
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.j_2 bs = 
            (com.google.protobuf.j_2) ref;
        String s = analytics.registration.D();
        language_ = s;
        return s;
      }
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(CodedOutputStream output) {
      // Payload entries are written in list order as field 1. Language, field 2, is skipped when
      // empty, so the default instance serialises to zero bytes.
      for (int i = 0; i < payload_.size(); i++) {
        output.K0(1, payload_.get(i));
      }
      if (!com.google.protobuf.h0_2.o0(language_)) {
        com.google.protobuf.h0_2.s0(output, 2, language_);
      }
      S().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until first computed. The fields counted here must match exactly what
      // writeTo emits, or length-prefixed output is corrupted.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < payload_.size(); i++) {
        size += CodedOutputStream
          .G(1, payload_.get(i));
      }
      if (!com.google.protobuf.h0_2.o0(language_)) {
        size += com.google.protobuf.h0_2.f0(2, language_);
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
      // Objects of other types are left to the superclass comparison rather than answered false
      // here.
      if (!(obj instanceof Request)) {
        return super.equals(obj);
      }
      Request other = (Request) obj;

      if (!getPayloadList()
          .equals(other.getPayloadList())) return false;
      if (!getLanguage()
          .equals(other.getLanguage())) return false;
      if (!S().equals(other.S())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A value of 0 means not yet computed. A hash that really equals 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Payload is mixed in only when non-empty, while language is always mixed in. Equal messages
      // therefore still hash equally, because equals compares both fields.
      if (getPayloadCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getPayloadList().hashCode();
      }
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getLanguage().hashCode();
      hash = (29 * hash) + S().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static RequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public RequestBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected RequestBuilder Y(com.google.protobuf.a_2.b_2 parent) {
      return new RequestBuilder(parent);
    }

    @Override
    public RequestBuilder toBuilder() {
      // The default instance has nothing to merge, so a fresh builder is returned without copying.
      if (this == DEFAULT_INSTANCE) {
        return new RequestBuilder();
      }
      return new RequestBuilder().mergeRequest(this);
    }

    public static final class RequestBuilder extends
        com.google.protobuf.h0_2.b_2 implements
        com.google.protobuf.k1_2 {

      @Override
      protected com.google.protobuf.h0_2.g_2
          A0() {
        return SelectionProto.getRequestFieldTable()
            .d(
                Request.class, RequestBuilder.class);
      }

      // Construct using SelectionProto.Request.newBuilder()
      private RequestBuilder() {

      }

      private RequestBuilder(
          com.google.protobuf.a_2.b_2 parent) {
        super(parent);

      }

      @Override
      public Descriptors.b_2
          m() {
        return SelectionProto.getRequestDescriptor();
      }

      @Override
      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }

      @Override
      public Request build() {
        Request result = i();
        // Never throws for this type, since Request.isInitialized always returns true.
        if (!result.isInitialized()) {
          throw com.google.protobuf.a_2.a_3.q0(result);
        }
        return result;
      }

      @Override
      public Request i() {
        Request result = new Request(this);
        buildPartialRepeatedFields(result);
        if (bitField0 != 0) { buildPartial0(result); }
        J0();
        return result;
      }

      /**
       * The list is handed to the message read-only and bit 0x1 is cleared. A later edit on this
       * builder then copies it first, so the built message never changes under its holder.
       */
      private void buildPartialRepeatedFields(Request result) {
        if (payloadBuilder_ == null) {
          if (((bitField0 & 0x00000001) != 0)) {
            payload_ = Collections.unmodifiableList(payload_);
            bitField0 = (bitField0 & ~0x00000001);
          }
          result.payload_ = payload_;
        } else {
          result.payload_ = payloadBuilder_.d();
        }
      }

      private void buildPartial0(Request result) {
        int from_bitField0_ = bitField0;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.language_ = language_;
        }
      }

      @Override
      public RequestBuilder l0(com.google.protobuf.e1_2 other) {
        if (other instanceof Request) {
          return mergeRequest((Request)other);
        } else {
          super.l0(other);
          return this;
        }
      }

      @Override
      public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
        return l0(other);
      }

      public RequestBuilder mergeRequest(Request other) {
        // Merging the shared default instance is a no-op.
        if (other == Request.getDefaultInstance()) return this;
        if (payloadBuilder_ == null) {
          if (!other.payload_.isEmpty()) {
            // When this builder holds nothing yet, it shares the other message's list without
            // copying. Clearing bit 0x1 forces a copy before any later add.
            if (payload_.isEmpty()) {
              payload_ = other.payload_;
              bitField0 = (bitField0 & ~0x00000001);
            } else {
              ensurePayloadIsMutable();
              payload_.addAll(other.payload_);
            }
            K0();
          }
        } else {
          if (!other.payload_.isEmpty()) {
            if (payloadBuilder_.m()) {
              payloadBuilder_.f();
              payloadBuilder_ = null;
              payload_ = other.payload_;
              bitField0 = (bitField0 & ~0x00000001);
              payloadBuilder_ = 
                com.google.protobuf.h0_2.a_5 ? getPayloadFieldBuilder() : null;
            } else {
              payloadBuilder_.b(other.payload_);
            }
          }
        }
        // An empty language is the proto3 default and cannot be told apart from unset, so it never
        // overwrites a value already in this builder.
        if (!other.getLanguage().isEmpty()) {
          language_ = other.getLanguage();
          bitField0 |= 0x00000002;
          K0();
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
      public RequestBuilder H(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, before any bytes are consumed.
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
              // Tags pack field number and wire type as (field << 3) | type, so 10 is field 1 and
              // 18 is field 2, both length-delimited (type 2). Tag 0 ends the input.
              case 10: {
                Match m =
                  (Match) input.A(
                      Match.getParser(),
                      extensionRegistry);
                if (payloadBuilder_ == null) {
                  ensurePayloadIsMutable();
                  payload_.add(m);
                } else {
                  payloadBuilder_.c(m);
                }
                break;
              } // case 10
              case 18: {
                language_ = input.J();
                bitField0 |= 0x00000002;
                break;
              } // case 18
              default: {
                // Unrecognised tags go to the superclass. A false return ends the loop, like
                // reaching the end of input.
                if (!super.L0(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.n();
        } finally {
          K0();
        } // finally
        return this;
      }

      @Override
      public com.google.protobuf.b_2.a_2 c0(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws IOException {
        return H(input, extensionRegistry);
      }
      private int bitField0;

      private List<Match> payload_ =
        Collections.emptyList();
      /**
       * Bit 0x1 means payload_ is a private ArrayList owned by this builder. Any other list may be
       * shared and is copied once, on the first write.
       */
      private void ensurePayloadIsMutable() {
        if (!((bitField0 & 0x00000001) != 0)) {
          payload_ = new ArrayList<Match>(payload_);
          bitField0 |= 0x00000001;
         }
      }

      private com.google.protobuf.e2_2 payloadBuilder_;

      public List<Match> getPayloadList() {
        if (payloadBuilder_ == null) {
          return Collections.unmodifiableList(payload_);
        } else {
          return payloadBuilder_.k();
        }
      }

      public RequestBuilder addAllPayload(Iterable<? extends Match> values) {
        if (payloadBuilder_ == null) {
          ensurePayloadIsMutable();
          com.google.protobuf.b_2.a_2.W(values, payload_);
          K0();
        } else {
          payloadBuilder_.b(values);
        }
        return this;
      }

      // Lazily switches the payload list over to a repeated field builder.
      private com.google.protobuf.e2_2 getPayloadFieldBuilder() {
        // Once the field builder exists, payload_ is null and every payload access must go through
        // payloadBuilder_. The ownership bit tells it whether the list may be changed in place.
        if (payloadBuilder_ == null) {
          payloadBuilder_ = new com.google.protobuf.e2_2(
              payload_, (bitField0 & 0x00000001) != 0, y0(), F0());
          payload_ = null;
        }
        return payloadBuilder_;
      }

      private String language_ = "";

      public RequestBuilder setLanguage(
          String value) {
        // Null is rejected; clear the language with an empty string instead.
        if (value == null) { throw new NullPointerException(); }
        language_ = value;
        bitField0 |= 0x00000002;
        K0();
        return this;
      }
    }

    private static final Request DEFAULT_INSTANCE;
    static {
      // The runtime compatibility check must run before DEFAULT_INSTANCE is created, because every
      // builder and parser starts from that instance.
      RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", Request.class.getName());
      DEFAULT_INSTANCE = new Request();
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.v1_2
        PARSER = new com.google.protobuf.c_2() {
      @Override
      public Request e(
          com.google.protobuf.k_2 input,
          com.google.protobuf.x_2 extensionRegistry)
          throws InvalidProtocolBufferException {
        RequestBuilder builder = newBuilder();
        // Every failure leaves as an InvalidProtocolBufferException built together with the
        // builder's contents at that point. Plain I/O errors are wrapped the same way.
        try {
          builder.H(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.k(builder.i());
        } catch (UninitializedMessageException e) {
          throw e.a().k(builder.i());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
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
    public Request getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

}
