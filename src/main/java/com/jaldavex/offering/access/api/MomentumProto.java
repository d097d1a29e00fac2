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

public abstract class MomentumProto {
   private static final Descriptors.b_2 actionDescriptor;
   private static final com.google.protobuf.h0_2.g_2 actionFieldAccessorTable;
   private static final Descriptors.b_2 emptyDescriptor;
   private static final com.google.protobuf.h0_2.g_2 emptyFieldAccessorTable;
   private static Descriptors.g_2 descriptor;
   private static final Descriptors.b_2 periodDescriptor;
   private static final com.google.protobuf.h0_2.g_2 periodFieldAccessorTable;
   private static final Descriptors.b_2 sampleDescriptor;
   private static final com.google.protobuf.h0_2.g_2 sampleFieldAccessorTable;
   private static final Descriptors.b_2 stepDescriptor;
   private static final com.google.protobuf.h0_2.g_2 stepFieldAccessorTable;
   private static final Descriptors.b_2 timelineDescriptor;
   private static final com.google.protobuf.h0_2.g_2 timelineFieldAccessorTable;

   static {
      RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MomentumProto.class.getName());
      descriptor = Descriptors.g_2
         .C(
            new String[]{""},
            new Descriptors.g_2[0]
         );
      timelineDescriptor = getDescriptor().z().get(0);
      timelineFieldAccessorTable = new com.google.protobuf.h0_2.g_2(timelineDescriptor, new String[]{"Steps", "TimerLabelInterval"});
      stepDescriptor = getDescriptor().z().get(1);
      stepFieldAccessorTable = new com.google.protobuf.h0_2.g_2(stepDescriptor, new String[]{"Period", "Separator", "StepType"});
      periodDescriptor = getDescriptor().z().get(2);
      periodFieldAccessorTable = new com.google.protobuf.h0_2.g_2(periodDescriptor, new String[]{"PeriodType", "FirstMinute", "LastMinute", "Minutes"});
      emptyDescriptor = getDescriptor().z().get(3);
      emptyFieldAccessorTable = new com.google.protobuf.h0_2.g_2(emptyDescriptor, new String[0]);
      sampleDescriptor = getDescriptor().z().get(4);
      sampleFieldAccessorTable = new com.google.protobuf.h0_2.g_2(sampleDescriptor, new String[]{"Value", "ActionsHome", "ActionsAway"});
      actionDescriptor = getDescriptor().z().get(5);
      actionFieldAccessorTable = new com.google.protobuf.h0_2.g_2(actionDescriptor, new String[]{"ActionType", "Amount"});
      descriptor.E();
   }

   static Descriptors.b_2 getActionDescriptor() {
      return actionDescriptor;
   }

   static com.google.protobuf.h0_2.g_2 getActionFieldAccessorTable() {
      return actionFieldAccessorTable;
   }

   static Descriptors.b_2 getSampleDescriptor() {
      return sampleDescriptor;
   }

   static com.google.protobuf.h0_2.g_2 getSampleFieldAccessorTable() {
      return sampleFieldAccessorTable;
   }

   static Descriptors.b_2 getPeriodDescriptor() {
      return periodDescriptor;
   }

   static com.google.protobuf.h0_2.g_2 getPeriodFieldAccessorTable() {
      return periodFieldAccessorTable;
   }

   static Descriptors.b_2 getEmptyDescriptor() {
      return emptyDescriptor;
   }

   static com.google.protobuf.h0_2.g_2 getEmptyFieldAccessorTable() {
      return emptyFieldAccessorTable;
   }

   static Descriptors.b_2 getStepDescriptor() {
      return stepDescriptor;
   }

   static com.google.protobuf.h0_2.g_2 getStepFieldAccessorTable() {
      return stepFieldAccessorTable;
   }

   static Descriptors.b_2 getTimelineDescriptor() {
      return timelineDescriptor;
   }

   static com.google.protobuf.h0_2.g_2 getTimelineFieldAccessorTable() {
      return timelineFieldAccessorTable;
   }

   public static Descriptors.g_2 getDescriptor() {
      return descriptor;
   }

   public static enum MomentumActionType implements com.google.protobuf.a2_2 {
      MOMENTUM_ACTION_TYPE_UNSPECIFIED(0),
      MOMENTUM_ACTION_TYPE_FTB_CLASSICAL_GOAL(1),
      MOMENTUM_ACTION_TYPE_FTB_OWN_GOAL(2),
      UNRECOGNIZED(-1);

      private static final com.google.protobuf.k0_2.d_2 internalValueMap;

      private static final MomentumActionType[] VALUES;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MomentumActionType.class.getName());
         internalValueMap = new com.google.protobuf.k0_2.d_2() {
            @Override
            public MomentumActionType a(int number) {
               return MomentumActionType.forNumber(number);
            }
         };
         VALUES = values();
      }

      private final int value;

      MomentumActionType(int value) {
         this.value = value;
      }

      public static MomentumActionType forNumber(int value) {
         switch (value) {
            case 0:
               return MOMENTUM_ACTION_TYPE_UNSPECIFIED;
            case 1:
               return MOMENTUM_ACTION_TYPE_FTB_CLASSICAL_GOAL;
            case 2:
               return MOMENTUM_ACTION_TYPE_FTB_OWN_GOAL;
            default:
               return null;
         }
      }

      @Override
      public final int l() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   public static final class EmptyMessage extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
      private static final long serialVersionUID = 0L;
      private static final EmptyMessage defaultInstance;
      private static final com.google.protobuf.v1_2 parser;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", EmptyMessage.class.getName());
         defaultInstance = new EmptyMessage();
         parser = new com.google.protobuf.c_2() {
            @Override
            public EmptyMessage e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
               EmptyMessage.Builder builder = EmptyMessage.newBuilder();

               try {
                  builder.H(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.k(builder.i());
               } catch (UninitializedMessageException ex) {
                  throw ex.a().k(builder.i());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).k(builder.i());
               }

               return builder.i();
            }
         };
      }

      private EmptyMessage(com.google.protobuf.h0_2.b_2<?> builder) {
         super(builder);
      }

      private EmptyMessage() {
      }

      public static EmptyMessage getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.b_2 getDescriptor() {
         return MomentumProto.getEmptyDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilderForType(EmptyMessage prototype) {
         return defaultInstance.toBuilder().mergeEmpty(prototype);
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : new Builder().mergeEmpty(this);
      }

      @Override
      public EmptyMessage getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
         return new Builder(parent);
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else {
            return !(obj instanceof EmptyMessage) ? super.equals(obj) : this.S().equals(((EmptyMessage)obj).S());
         }
      }

      @Override
      public com.google.protobuf.v1_2 getParserForType() {
         return parser;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            this.memoizedSize = this.S().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            this.memoizedHashCode = 29 * hash + this.S().hashCode();
            return this.memoizedHashCode;
         }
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

      @Override
      protected com.google.protobuf.h0_2.g_2 l0() {
         return MomentumProto.getEmptyFieldAccessorTable().d(EmptyMessage.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         this.S().writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.h0_2.b_2<Builder> implements com.google.protobuf.k1_2 {
         @Override
         protected com.google.protobuf.h0_2.g_2 A0() {
            return MomentumProto.getEmptyFieldAccessorTable().d(EmptyMessage.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.a_2.b_2 parent) {
            super(parent);
         }

         @Override
         public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.K();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     default:
                        if (!super.L0(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.n();
            } finally {
               this.K0();
            }
            return this;
         }

         @Override
         public Builder l0(com.google.protobuf.e1_2 other) {
            if (other instanceof MomentumProto.EmptyMessage) {
               return this.mergeEmpty((MomentumProto.EmptyMessage)other);
            } else {
               super.l0(other);
               return this;
            }
         }

         public Builder mergeEmpty(EmptyMessage other) {
            if (other == EmptyMessage.getDefaultInstance()) {
               return this;
            } else {
               this.p0(other.S());
               this.K0();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public EmptyMessage build() {
            EmptyMessage result = this.i();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a_2.a_3.q0(result);
            } else {
               return result;
            }
         }

         @Override
         public EmptyMessage i() {
            EmptyMessage result = new EmptyMessage(this);
            this.J0();
            return result;
         }

         @Override
         public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
         }

         @Override
         public EmptyMessage getDefaultInstanceForType() {
            return EmptyMessage.getDefaultInstance();
         }

         @Override
         public Descriptors.b_2 m() {
            return MomentumProto.getEmptyDescriptor();
         }

         @Override
         public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
            return this.l0(other);
         }
      }
   }

   public static final class MomentumAction extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
      private static final long serialVersionUID = 0L;
      private static final MomentumAction defaultInstance;
      private static final com.google.protobuf.v1_2 parser;
      private int actionType_ = 0;
      private int amount_ = 0;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MomentumAction.class.getName());
         defaultInstance = new MomentumAction();
         parser = new com.google.protobuf.c_2() {
            @Override
            public MomentumAction e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
               MomentumAction.Builder builder = MomentumAction.newBuilder();

               try {
                  builder.H(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.k(builder.i());
               } catch (UninitializedMessageException ex) {
                  throw ex.a().k(builder.i());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).k(builder.i());
               }

               return builder.i();
            }
         };
      }

      private MomentumAction(com.google.protobuf.h0_2.b_2<?> builder) {
         super(builder);
      }

      private MomentumAction() {
      }

      public static MomentumAction getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.b_2 getDescriptor() {
         return MomentumProto.getActionDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static com.google.protobuf.v1_2 parser() {
         return parser;
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : new Builder().mergeAction(this);
      }

      @Override
      public MomentumAction getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
         return new Builder(parent);
      }

      public int getActionTypeValue() {
         return this.actionType_;
      }

      public int getAmount() {
         return this.amount_;
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof MomentumAction)) {
            return super.equals(obj);
         } else {
            MomentumAction other = (MomentumAction)obj;
            if (this.actionType_ != other.actionType_) {
               return false;
            } else if (this.getAmount() != other.getAmount()) {
               return false;
            } else {
               return this.S().equals(other.S());
            }
         }
      }

      @Override
      public com.google.protobuf.v1_2 getParserForType() {
         return parser;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.actionType_ != MomentumActionType.MOMENTUM_ACTION_TYPE_UNSPECIFIED.l()) {
               size += CodedOutputStream.l(1, this.actionType_);
            }

            if (this.amount_ != 0) {
               size += CodedOutputStream.x(2, this.amount_);
            }

            this.memoizedSize = size + this.S().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.actionType_;
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAmount();
            this.memoizedHashCode = 29 * hash + this.S().hashCode();
            return this.memoizedHashCode;
         }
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

      @Override
      protected com.google.protobuf.h0_2.g_2 l0() {
         return MomentumProto.getActionFieldAccessorTable().d(MomentumAction.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.actionType_ != MomentumActionType.MOMENTUM_ACTION_TYPE_UNSPECIFIED.l()) {
            output.u0(1, this.actionType_);
         }

         if (this.amount_ != 0) {
            output.G0(2, this.amount_);
         }

         this.S().writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.h0_2.b_2<Builder> implements com.google.protobuf.k1_2 {
         // Bits mark the fields assigned on this builder
         private int bitField;
         private int actionType_ = 0;
         private int amount_;

         @Override
         protected com.google.protobuf.h0_2.g_2 A0() {
            return MomentumProto.getActionFieldAccessorTable().d(MomentumAction.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.a_2.b_2 parent) {
            super(parent);
         }

         @Override
         public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.K();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        this.actionType_ = input.t();
                        this.bitField |= 1;
                        break;
                     case 16:
                        this.amount_ = input.y();
                        this.bitField |= 2;
                        break;
                     default:
                        if (!super.L0(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.n();
            } finally {
               this.K0();
            }
            return this;
         }

         @Override
         public Builder l0(com.google.protobuf.e1_2 other) {
            if (other instanceof MomentumProto.MomentumAction) {
               return this.mergeAction((MomentumProto.MomentumAction)other);
            } else {
               super.l0(other);
               return this;
            }
         }

         public Builder mergeAction(MomentumAction other) {
            if (other == MomentumAction.getDefaultInstance()) {
               return this;
            } else {
               if (other.actionType_ != 0) {
                  this.setActionType(other.getActionTypeValue());
               }

               if (other.getAmount() != 0) {
                  this.setAmount(other.getAmount());
               }

               this.p0(other.S());
               this.K0();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public MomentumAction build() {
            MomentumAction result = this.i();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a_2.a_3.q0(result);
            } else {
               return result;
            }
         }

         @Override
         public MomentumAction i() {
            MomentumAction result = new MomentumAction(this);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.J0();
            return result;
         }

         private void buildPartial0(MomentumAction result) {
            int from_bitField_ = this.bitField;
            if ((from_bitField_ & 1) != 0) {
               result.actionType_ = this.actionType_;
            }

            if ((from_bitField_ & 2) != 0) {
               result.amount_ = this.amount_;
            }
         }

         @Override
         public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
         }

         @Override
         public MomentumAction getDefaultInstanceForType() {
            return MomentumAction.getDefaultInstance();
         }

         @Override
         public Descriptors.b_2 m() {
            return MomentumProto.getActionDescriptor();
         }

         @Override
         public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
            return this.l0(other);
         }

         public Builder setActionType(int value) {
            this.actionType_ = value;
            this.bitField |= 1;
            this.K0();
            return this;
         }

         public Builder setAmount(int value) {
            this.amount_ = value;
            this.bitField |= 2;
            this.K0();
            return this;
         }
      }
   }

   public static final class MomentumPeriod extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
      private static final long serialVersionUID = 0L;
      private static final MomentumPeriod defaultInstance;
      private static final com.google.protobuf.v1_2 parser;
      private volatile Object periodType_ = "";
      private int firstMinute_ = 0;
      private int lastMinute_ = 0;
      private List<MomentumSample> minutes_;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MomentumPeriod.class.getName());
         defaultInstance = new MomentumPeriod();
         parser = new com.google.protobuf.c_2() {
            @Override
            public MomentumPeriod e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
               MomentumPeriod.Builder builder = MomentumPeriod.newBuilder();

               try {
                  builder.H(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.k(builder.i());
               } catch (UninitializedMessageException ex) {
                  throw ex.a().k(builder.i());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).k(builder.i());
               }

               return builder.i();
            }
         };
      }

      private MomentumPeriod(com.google.protobuf.h0_2.b_2<?> builder) {
         super(builder);
      }

      private MomentumPeriod() {
         this.periodType_ = "";
         this.minutes_ = Collections.emptyList();
      }

      public static MomentumPeriod getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.b_2 getDescriptor() {
         return MomentumProto.getPeriodDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilderForType(MomentumPeriod prototype) {
         return defaultInstance.toBuilder().mergePeriod(prototype);
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : new Builder().mergePeriod(this);
      }

      @Override
      public MomentumPeriod getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
         return new Builder(parent);
      }

      public String getPeriodType() {
         Object ref = this.periodType_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            com.google.protobuf.j_2 bs = (com.google.protobuf.j_2)ref;
            String s = analytics.registration.D();
            this.periodType_ = s;
            return s;
         }
      }

      public int getFirstMinute() {
         return this.firstMinute_;
      }

      public int getLastMinute() {
         return this.lastMinute_;
      }

      public List<MomentumSample> getMinutesList() {
         return this.minutes_;
      }

      public int getMinutesCount() {
         return this.minutes_.size();
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof MomentumPeriod)) {
            return super.equals(obj);
         } else {
            MomentumPeriod other = (MomentumPeriod)obj;
            if (!this.getPeriodType().equals(other.getPeriodType())) {
               return false;
            } else if (this.getFirstMinute() != other.getFirstMinute()) {
               return false;
            } else if (this.getLastMinute() != other.getLastMinute()) {
               return false;
            } else if (!this.getMinutesList().equals(other.getMinutesList())) {
               return false;
            } else {
               return this.S().equals(other.S());
            }
         }
      }

      @Override
      public com.google.protobuf.v1_2 getParserForType() {
         return parser;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!com.google.protobuf.h0_2.o0(this.periodType_)) {
               size += com.google.protobuf.h0_2.f0(1, this.periodType_);
            }

            if (this.firstMinute_ != 0) {
               size += CodedOutputStream.x(2, this.firstMinute_);
            }

            if (this.lastMinute_ != 0) {
               size += CodedOutputStream.x(3, this.lastMinute_);
            }

            for(int i = 0; i < this.minutes_.size(); ++i) {
               size += CodedOutputStream.G(4, this.minutes_.get(i));
            }

            this.memoizedSize = size + this.S().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getPeriodType().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getFirstMinute();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getLastMinute();
            if (this.getMinutesCount() > 0) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getMinutesList().hashCode();
            }

            this.memoizedHashCode = 29 * hash + this.S().hashCode();
            return this.memoizedHashCode;
         }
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

      @Override
      protected com.google.protobuf.h0_2.g_2 l0() {
         return MomentumProto.getPeriodFieldAccessorTable().d(MomentumPeriod.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (!com.google.protobuf.h0_2.o0(this.periodType_)) {
            com.google.protobuf.h0_2.s0(output, 1, this.periodType_);
         }

         if (this.firstMinute_ != 0) {
            output.G0(2, this.firstMinute_);
         }

         if (this.lastMinute_ != 0) {
            output.G0(3, this.lastMinute_);
         }

         for(int i = 0; i < this.minutes_.size(); ++i) {
            output.K0(4, this.minutes_.get(i));
         }

         this.S().writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.h0_2.b_2<Builder> implements com.google.protobuf.k1_2 {
         // Bits mark the fields assigned on this builder; bit 8 marks a mutable minutes_ list
         private int bitField;
         private Object periodType_ = "";
         private int firstMinute_;
         private int lastMinute_;
         private List<MomentumSample> minutes_ = Collections.emptyList();
         private com.google.protobuf.e2_2 minutesBuilder_;

         @Override
         protected com.google.protobuf.h0_2.g_2 A0() {
            return MomentumProto.getPeriodFieldAccessorTable().d(MomentumPeriod.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.a_2.b_2 parent) {
            super(parent);
         }

         @Override
         public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.K();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.periodType_ = input.J();
                        this.bitField |= 1;
                        break;
                     case 16:
                        this.firstMinute_ = input.y();
                        this.bitField |= 2;
                        break;
                     case 24:
                        this.lastMinute_ = input.y();
                        this.bitField |= 4;
                        break;
                     case 34:
                        MomentumSample m = (MomentumSample)input.A(MomentumSample.parser(), extensionRegistry);
                        if (this.minutesBuilder_ == null) {
                           this.ensureMinutesIsMutable();
                           this.minutes_.add(m);
                        } else {
                           this.minutesBuilder_.c(m);
                        }
                        break;
                     default:
                        if (!super.L0(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.n();
            } finally {
               this.K0();
            }
            return this;
         }

         @Override
         public Builder l0(com.google.protobuf.e1_2 other) {
            if (other instanceof MomentumProto.MomentumPeriod) {
               return this.mergePeriod((MomentumProto.MomentumPeriod)other);
            } else {
               super.l0(other);
               return this;
            }
         }

         public Builder mergePeriod(MomentumPeriod other) {
            if (other == MomentumPeriod.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getPeriodType().isEmpty()) {
                  this.periodType_ = other.periodType_;
                  this.bitField |= 1;
                  this.K0();
               }

               if (other.getFirstMinute() != 0) {
                  this.setFirstMinute(other.getFirstMinute());
               }

               if (other.getLastMinute() != 0) {
                  this.setLastMinute(other.getLastMinute());
               }

               if (this.minutesBuilder_ == null) {
                  if (!other.minutes_.isEmpty()) {
                     if (this.minutes_.isEmpty()) {
                        this.minutes_ = other.minutes_;
                        this.bitField &= -9;
                     } else {
                        this.ensureMinutesIsMutable();
                        this.minutes_.addAll(other.minutes_);
                     }

                     this.K0();
                  }
               } else if (!other.minutes_.isEmpty()) {
                  if (this.minutesBuilder_.m()) {
                     this.minutesBuilder_.f();
                     this.minutesBuilder_ = null;
                     this.minutes_ = other.minutes_;
                     this.bitField &= -9;
                     this.minutesBuilder_ = com.google.protobuf.h0_2.a_5 ? this.getMinutesFieldBuilder() : null;
                  } else {
                     this.minutesBuilder_.b(other.minutes_);
                  }
               }

               this.p0(other.S());
               this.K0();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public MomentumPeriod build() {
            MomentumPeriod result = this.i();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a_2.a_3.q0(result);
            } else {
               return result;
            }
         }

         @Override
         public MomentumPeriod i() {
            MomentumPeriod result = new MomentumPeriod(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.J0();
            return result;
         }

         private void buildPartialRepeatedFields(MomentumPeriod result) {
            if (this.minutesBuilder_ == null) {
               if ((this.bitField & 8) != 0) {
                  this.minutes_ = Collections.unmodifiableList(this.minutes_);
                  this.bitField &= -9;
               }

               result.minutes_ = this.minutes_;
            } else {
               result.minutes_ = this.minutesBuilder_.d();
            }
         }

         private void buildPartial0(MomentumPeriod result) {
            int from_bitField_ = this.bitField;
            if ((from_bitField_ & 1) != 0) {
               result.periodType_ = this.periodType_;
            }

            if ((from_bitField_ & 2) != 0) {
               result.firstMinute_ = this.firstMinute_;
            }

            if ((from_bitField_ & 4) != 0) {
               result.lastMinute_ = this.lastMinute_;
            }
         }

         @Override
         public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
         }

         @Override
         public MomentumPeriod getDefaultInstanceForType() {
            return MomentumPeriod.getDefaultInstance();
         }

         @Override
         public Descriptors.b_2 m() {
            return MomentumProto.getPeriodDescriptor();
         }

         @Override
         public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
            return this.l0(other);
         }

         public Builder setFirstMinute(int value) {
            this.firstMinute_ = value;
            this.bitField |= 2;
            this.K0();
            return this;
         }

         public Builder setLastMinute(int value) {
            this.lastMinute_ = value;
            this.bitField |= 4;
            this.K0();
            return this;
         }

         private void ensureMinutesIsMutable() {
            if ((this.bitField & 8) == 0) {
               this.minutes_ = new ArrayList<>(this.minutes_);
               this.bitField |= 8;
            }

         }

         private com.google.protobuf.e2_2 getMinutesFieldBuilder() {
            if (this.minutesBuilder_ == null) {
               this.minutesBuilder_ = new com.google.protobuf.e2_2(this.minutes_, (this.bitField & 8) != 0, this.y0(), this.F0());
               this.minutes_ = null;
            }

            return this.minutesBuilder_;
         }
      }
   }

   public static final class MomentumSample extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
      private static final long serialVersionUID = 0L;
      private static final MomentumSample defaultInstance;
      private static final com.google.protobuf.v1_2 parser;
      private double value_ = 0.0D;
      private List<MomentumAction> actionsHome_;
      private List<MomentumAction> actionsAway_;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MomentumSample.class.getName());
         defaultInstance = new MomentumSample();
         parser = new com.google.protobuf.c_2() {
            @Override
            public MomentumSample e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
               MomentumSample.Builder builder = MomentumSample.newBuilder();

               try {
                  builder.H(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.k(builder.i());
               } catch (UninitializedMessageException ex) {
                  throw ex.a().k(builder.i());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).k(builder.i());
               }

               return builder.i();
            }
         };
      }

      private MomentumSample(com.google.protobuf.h0_2.b_2<?> builder) {
         super(builder);
      }

      private MomentumSample() {
         this.actionsAway_ = this.actionsHome_ = Collections.emptyList();
      }

      public static MomentumSample getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.b_2 getDescriptor() {
         return MomentumProto.getSampleDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static com.google.protobuf.v1_2 parser() {
         return parser;
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : new Builder().mergeSample(this);
      }

      @Override
      public MomentumSample getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
         return new Builder(parent);
      }

      public double getValue() {
         return this.value_;
      }

      public List<MomentumAction> getActionsHomeList() {
         return this.actionsHome_;
      }

      public int getActionsHomeCount() {
         return this.actionsHome_.size();
      }

      public List<MomentumAction> getActionsAwayList() {
         return this.actionsAway_;
      }

      public int getActionsAwayCount() {
         return this.actionsAway_.size();
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof MomentumSample)) {
            return super.equals(obj);
         } else {
            MomentumSample other = (MomentumSample)obj;
            if (Double.doubleToLongBits(this.getValue()) != Double.doubleToLongBits(other.getValue())) {
               return false;
            } else if (!this.getActionsHomeList().equals(other.getActionsHomeList())) {
               return false;
            } else if (!this.getActionsAwayList().equals(other.getActionsAwayList())) {
               return false;
            } else {
               return this.S().equals(other.S());
            }
         }
      }

      @Override
      public com.google.protobuf.v1_2 getParserForType() {
         return parser;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (Double.doubleToRawLongBits(this.value_) != 0L) {
               size += CodedOutputStream.j(1, this.value_);
            }

            for(int i = 0; i < this.actionsHome_.size(); ++i) {
               size += CodedOutputStream.G(2, this.actionsHome_.get(i));
            }

            for(int i = 0; i < this.actionsAway_.size(); ++i) {
               size += CodedOutputStream.G(3, this.actionsAway_.get(i));
            }

            this.memoizedSize = size + this.S().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + com.google.protobuf.k0_2.h(Double.doubleToLongBits(this.getValue()));
            if (this.getActionsHomeCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getActionsHomeList().hashCode();
            }

            if (this.getActionsAwayCount() > 0) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getActionsAwayList().hashCode();
            }

            this.memoizedHashCode = 29 * hash + this.S().hashCode();
            return this.memoizedHashCode;
         }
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

      @Override
      protected com.google.protobuf.h0_2.g_2 l0() {
         return MomentumProto.getSampleFieldAccessorTable().d(MomentumSample.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (Double.doubleToRawLongBits(this.value_) != 0L) {
            output.s0(1, this.value_);
         }

         for(int i = 0; i < this.actionsHome_.size(); ++i) {
            output.K0(2, this.actionsHome_.get(i));
         }

         for(int i = 0; i < this.actionsAway_.size(); ++i) {
            output.K0(3, this.actionsAway_.get(i));
         }

         this.S().writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.h0_2.b_2<Builder> implements com.google.protobuf.k1_2 {
         // Bits mark the fields assigned on this builder; bits 2 and 4 mark mutable action lists
         private int bitField;
         private double value_;
         private List<MomentumAction> actionsHome_ = Collections.emptyList();
         private com.google.protobuf.e2_2 actionsHomeBuilder_;
         private List<MomentumAction> actionsAway_ = Collections.emptyList();
         private com.google.protobuf.e2_2 actionsAwayBuilder_;

         @Override
         protected com.google.protobuf.h0_2.g_2 A0() {
            return MomentumProto.getSampleFieldAccessorTable().d(MomentumSample.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.a_2.b_2 parent) {
            super(parent);
         }

         @Override
         public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.K();
                  MomentumAction a;
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 9:
                        this.value_ = input.s();
                        this.bitField |= 1;
                        break;
                     case 18:
                        a = (MomentumAction)input.A(MomentumAction.parser(), extensionRegistry);
                        if (this.actionsHomeBuilder_ == null) {
                           this.ensureActionsHomeIsMutable();
                           this.actionsHome_.add(a);
                        } else {
                           this.actionsHomeBuilder_.c(a);
                        }
                        break;
                     case 26:
                        a = (MomentumAction)input.A(MomentumAction.parser(), extensionRegistry);
                        if (this.actionsAwayBuilder_ == null) {
                           this.ensureActionsAwayIsMutable();
                           this.actionsAway_.add(a);
                        } else {
                           this.actionsAwayBuilder_.c(a);
                        }
                        break;
                     default:
                        if (!super.L0(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.n();
            } finally {
               this.K0();
            }
            return this;
         }

         @Override
         public Builder l0(com.google.protobuf.e1_2 other) {
            if (other instanceof MomentumProto.MomentumSample) {
               return this.mergeSample((MomentumProto.MomentumSample)other);
            } else {
               super.l0(other);
               return this;
            }
         }

         public Builder mergeSample(MomentumSample other) {
            if (other == MomentumSample.getDefaultInstance()) {
               return this;
            } else {
               if (other.getValue() != 0.0D) {
                  this.setValue(other.getValue());
               }

               if (this.actionsHomeBuilder_ == null) {
                  if (!other.actionsHome_.isEmpty()) {
                     if (this.actionsHome_.isEmpty()) {
                        this.actionsHome_ = other.actionsHome_;
                        this.bitField &= -3;
                     } else {
                        this.ensureActionsHomeIsMutable();
                        this.actionsHome_.addAll(other.actionsHome_);
                     }

                     this.K0();
                  }
               } else if (!other.actionsHome_.isEmpty()) {
                  if (this.actionsHomeBuilder_.m()) {
                     this.actionsHomeBuilder_.f();
                     this.actionsHomeBuilder_ = null;
                     this.actionsHome_ = other.actionsHome_;
                     this.bitField &= -3;
                     this.actionsHomeBuilder_ = com.google.protobuf.h0_2.a_5 ? this.getActionsHomeFieldBuilder() : null;
                  } else {
                     this.actionsHomeBuilder_.b(other.actionsHome_);
                  }
               }

               if (this.actionsAwayBuilder_ == null) {
                  if (!other.actionsAway_.isEmpty()) {
                     if (this.actionsAway_.isEmpty()) {
                        this.actionsAway_ = other.actionsAway_;
                        this.bitField &= -5;
                     } else {
                        this.ensureActionsAwayIsMutable();
                        this.actionsAway_.addAll(other.actionsAway_);
                     }

                     this.K0();
                  }
               } else if (!other.actionsAway_.isEmpty()) {
                  if (this.actionsAwayBuilder_.m()) {
                     this.actionsAwayBuilder_.f();
                     this.actionsAwayBuilder_ = null;
                     this.actionsAway_ = other.actionsAway_;
                     this.bitField &= -5;
                     this.actionsAwayBuilder_ = com.google.protobuf.h0_2.a_5 ? this.getActionsAwayFieldBuilder() : null;
                  } else {
                     this.actionsAwayBuilder_.b(other.actionsAway_);
                  }
               }

               this.p0(other.S());
               this.K0();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public MomentumSample build() {
            MomentumSample result = this.i();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a_2.a_3.q0(result);
            } else {
               return result;
            }
         }

         @Override
         public MomentumSample i() {
            MomentumSample result = new MomentumSample(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.J0();
            return result;
         }

         private void buildPartialRepeatedFields(MomentumSample result) {
            if (this.actionsHomeBuilder_ == null) {
               if ((this.bitField & 2) != 0) {
                  this.actionsHome_ = Collections.unmodifiableList(this.actionsHome_);
                  this.bitField &= -3;
               }

               result.actionsHome_ = this.actionsHome_;
            } else {
               result.actionsHome_ = this.actionsHomeBuilder_.d();
            }

            if (this.actionsAwayBuilder_ == null) {
               if ((this.bitField & 4) != 0) {
                  this.actionsAway_ = Collections.unmodifiableList(this.actionsAway_);
                  this.bitField &= -5;
               }

               result.actionsAway_ = this.actionsAway_;
            } else {
               result.actionsAway_ = this.actionsAwayBuilder_.d();
            }

         }

         private void buildPartial0(MomentumSample result) {
            int from_bitField_ = this.bitField;
            if ((from_bitField_ & 1) != 0) {
               result.value_ = this.value_;
            }

         }

         @Override
         public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
         }

         @Override
         public MomentumSample getDefaultInstanceForType() {
            return MomentumSample.getDefaultInstance();
         }

         @Override
         public Descriptors.b_2 m() {
            return MomentumProto.getSampleDescriptor();
         }

         @Override
         public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
            return this.l0(other);
         }

         public Builder setValue(double value) {
            this.value_ = value;
            this.bitField |= 1;
            this.K0();
            return this;
         }

         private void ensureActionsHomeIsMutable() {
            if ((this.bitField & 2) == 0) {
               this.actionsHome_ = new ArrayList<>(this.actionsHome_);
               this.bitField |= 2;
            }

         }

         private com.google.protobuf.e2_2 getActionsHomeFieldBuilder() {
            if (this.actionsHomeBuilder_ == null) {
               this.actionsHomeBuilder_ = new com.google.protobuf.e2_2(this.actionsHome_, (this.bitField & 2) != 0, this.y0(), this.F0());
               this.actionsHome_ = null;
            }

            return this.actionsHomeBuilder_;
         }

         private void ensureActionsAwayIsMutable() {
            if ((this.bitField & 4) == 0) {
               this.actionsAway_ = new ArrayList<>(this.actionsAway_);
               this.bitField |= 4;
            }

         }

         private com.google.protobuf.e2_2 getActionsAwayFieldBuilder() {
            if (this.actionsAwayBuilder_ == null) {
               this.actionsAwayBuilder_ = new com.google.protobuf.e2_2(this.actionsAway_, (this.bitField & 4) != 0, this.y0(), this.F0());
               this.actionsAway_ = null;
            }

            return this.actionsAwayBuilder_;
         }
      }
   }

   public static final class MomentumTimeline extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
      private static final long serialVersionUID = 0L;
      private static final MomentumTimeline defaultInstance;
      private static final com.google.protobuf.v1_2 parser;
      private List<Step> steps_;
      private int timerLabelInterval_ = 0;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", MomentumTimeline.class.getName());
         defaultInstance = new MomentumTimeline();
         parser = new com.google.protobuf.c_2() {
            @Override
            public MomentumTimeline e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
               MomentumTimeline.Builder builder = MomentumTimeline.newBuilder();

               try {
                  builder.H(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.k(builder.i());
               } catch (UninitializedMessageException ex) {
                  throw ex.a().k(builder.i());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).k(builder.i());
               }

               return builder.i();
            }
         };
      }

      private MomentumTimeline(com.google.protobuf.h0_2.b_2<?> builder) {
         super(builder);
      }

      private MomentumTimeline() {
         this.steps_ = Collections.emptyList();
      }

      public static MomentumTimeline getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.b_2 getDescriptor() {
         return MomentumProto.getTimelineDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : new Builder().mergeTimeline(this);
      }

      @Override
      public MomentumTimeline getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
         return new Builder(parent);
      }

      public List<Step> getStepsList() {
         return this.steps_;
      }

      public int getStepsCount() {
         return this.steps_.size();
      }

      public int getTimerLabelInterval() {
         return this.timerLabelInterval_;
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof MomentumTimeline)) {
            return super.equals(obj);
         } else {
            MomentumTimeline other = (MomentumTimeline)obj;
            if (!this.getStepsList().equals(other.getStepsList())) {
               return false;
            } else if (this.getTimerLabelInterval() != other.getTimerLabelInterval()) {
               return false;
            } else {
               return this.S().equals(other.S());
            }
         }
      }

      @Override
      public com.google.protobuf.v1_2 getParserForType() {
         return parser;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            int i;
            for(i = 0; i < this.steps_.size(); ++i) {
               size += CodedOutputStream.G(1, this.steps_.get(i));
            }

            i = this.timerLabelInterval_;
            if (i != 0) {
               size += CodedOutputStream.x(2, i);
            }

            this.memoizedSize = size + this.S().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            if (this.getStepsCount() > 0) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getStepsList().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getTimerLabelInterval();
            this.memoizedHashCode = 29 * hash + this.S().hashCode();
            return this.memoizedHashCode;
         }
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

      @Override
      protected com.google.protobuf.h0_2.g_2 l0() {
         return MomentumProto.getTimelineFieldAccessorTable().d(MomentumTimeline.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         for(int i = 0; i < this.steps_.size(); ++i) {
            output.K0(1, this.steps_.get(i));
         }

         int i = this.timerLabelInterval_;
         if (i != 0) {
            output.G0(2, i);
         }

         this.S().writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.h0_2.b_2<Builder> implements com.google.protobuf.k1_2 {
         // Bit 1 marks a mutable steps_ list, bit 2 an assigned timer label interval
         private int bitField;
         private List<Step> steps_ = Collections.emptyList();
         private com.google.protobuf.e2_2 stepsBuilder_;
         private int timerLabelInterval_;

         @Override
         protected com.google.protobuf.h0_2.g_2 A0() {
            return MomentumProto.getTimelineFieldAccessorTable().d(MomentumTimeline.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.a_2.b_2 parent) {
            super(parent);
         }

         @Override
         public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.K();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        Step s = (Step)input.A(Step.parser(), extensionRegistry);
                        if (this.stepsBuilder_ == null) {
                           this.ensureStepsIsMutable();
                           this.steps_.add(s);
                        } else {
                           this.stepsBuilder_.c(s);
                        }
                        break;
                     case 16:
                        this.timerLabelInterval_ = input.y();
                        this.bitField |= 2;
                        break;
                     default:
                        if (!super.L0(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.n();
            } finally {
               this.K0();
            }
            return this;
         }

         @Override
         public Builder l0(com.google.protobuf.e1_2 other) {
            if (other instanceof MomentumProto.MomentumTimeline) {
               return this.mergeTimeline((MomentumProto.MomentumTimeline)other);
            } else {
               super.l0(other);
               return this;
            }
         }

         public Builder mergeTimeline(MomentumTimeline other) {
            if (other == MomentumTimeline.getDefaultInstance()) {
               return this;
            } else {
               if (this.stepsBuilder_ == null) {
                  if (!other.steps_.isEmpty()) {
                     if (this.steps_.isEmpty()) {
                        this.steps_ = other.steps_;
                        this.bitField &= -2;
                     } else {
                        this.ensureStepsIsMutable();
                        this.steps_.addAll(other.steps_);
                     }

                     this.K0();
                  }
               } else if (!other.steps_.isEmpty()) {
                  if (this.stepsBuilder_.m()) {
                     this.stepsBuilder_.f();
                     this.stepsBuilder_ = null;
                     this.steps_ = other.steps_;
                     this.bitField &= -2;
                     this.stepsBuilder_ = com.google.protobuf.h0_2.a_5 ? this.getStepsFieldBuilder() : null;
                  } else {
                     this.stepsBuilder_.b(other.steps_);
                  }
               }

               if (other.getTimerLabelInterval() != 0) {
                  this.setTimerLabelInterval(other.getTimerLabelInterval());
               }

               this.p0(other.S());
               this.K0();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public MomentumTimeline build() {
            MomentumTimeline result = this.i();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a_2.a_3.q0(result);
            } else {
               return result;
            }
         }

         @Override
         public MomentumTimeline i() {
            MomentumTimeline result = new MomentumTimeline(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.J0();
            return result;
         }

         private void buildPartialRepeatedFields(MomentumTimeline result) {
            if (this.stepsBuilder_ == null) {
               if ((this.bitField & 1) != 0) {
                  this.steps_ = Collections.unmodifiableList(this.steps_);
                  this.bitField &= -2;
               }

               result.steps_ = this.steps_;
            } else {
               result.steps_ = this.stepsBuilder_.d();
            }

         }

         private void buildPartial0(MomentumTimeline result) {
            int from_bitField_ = this.bitField;
            if ((from_bitField_ & 2) != 0) {
               result.timerLabelInterval_ = this.timerLabelInterval_;
            }

         }

         @Override
         public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
         }

         @Override
         public MomentumTimeline getDefaultInstanceForType() {
            return MomentumTimeline.getDefaultInstance();
         }

         @Override
         public Descriptors.b_2 m() {
            return MomentumProto.getTimelineDescriptor();
         }

         @Override
         public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
            return this.l0(other);
         }

         public Builder setTimerLabelInterval(int value) {
            this.timerLabelInterval_ = value;
            this.bitField |= 2;
            this.K0();
            return this;
         }

         private void ensureStepsIsMutable() {
            if ((this.bitField & 1) == 0) {
               this.steps_ = new ArrayList<>(this.steps_);
               this.bitField |= 1;
            }

         }

         private com.google.protobuf.e2_2 getStepsFieldBuilder() {
            if (this.stepsBuilder_ == null) {
               this.stepsBuilder_ = new com.google.protobuf.e2_2(this.steps_, (this.bitField & 1) != 0, this.y0(), this.F0());
               this.steps_ = null;
            }

            return this.stepsBuilder_;
         }
      }
   }

   public static final class Step extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
      private static final long serialVersionUID = 0L;
      private static final Step defaultInstance;
      private static final com.google.protobuf.v1_2 parser;
      private Object stepType_;
      private int stepTypeCase_ = 0;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", Step.class.getName());
         defaultInstance = new Step();
         parser = new com.google.protobuf.c_2() {
            @Override
            public Step e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws InvalidProtocolBufferException {
               Step.Builder builder = Step.newBuilder();

               try {
                  builder.H(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.k(builder.i());
               } catch (UninitializedMessageException ex) {
                  throw ex.a().k(builder.i());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).k(builder.i());
               }

               return builder.i();
            }
         };
      }

      private Step(com.google.protobuf.h0_2.b_2<?> builder) {
         super(builder);
      }

      private Step() {
      }

      public static Step getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.b_2 getDescriptor() {
         return MomentumProto.getStepDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static com.google.protobuf.v1_2 parser() {
         return parser;
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : new Builder().mergeStep(this);
      }

      @Override
      public Step getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
         return new Builder(parent);
      }

      public StepTypeCase getStepTypeCase() {
         return StepTypeCase.forNumber(this.stepTypeCase_);
      }

      public MomentumPeriod getPeriod() {
         return this.stepTypeCase_ == 1 ? (MomentumPeriod)this.stepType_ : MomentumPeriod.getDefaultInstance();
      }

      public EmptyMessage getSeparator() {
         return this.stepTypeCase_ == 2 ? (EmptyMessage)this.stepType_ : EmptyMessage.getDefaultInstance();
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Step)) {
            return super.equals(obj);
         } else {
            Step other = (Step)obj;
            if (!this.getStepTypeCase().equals(other.getStepTypeCase())) {
               return false;
            } else {
               switch (this.stepTypeCase_) {
                  case 1:
                     if (!this.getPeriod().equals(other.getPeriod())) {
                        return false;
                     }
                     break;
                  case 2:
                     if (!this.getSeparator().equals(other.getSeparator())) {
                        return false;
                     }
               }

               return this.S().equals(other.S());
            }
         }
      }

      @Override
      public com.google.protobuf.v1_2 getParserForType() {
         return parser;
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.stepTypeCase_ == 1) {
               size += CodedOutputStream.G(1, (MomentumPeriod)this.stepType_);
            }

            if (this.stepTypeCase_ == 2) {
               size += CodedOutputStream.G(2, (EmptyMessage)this.stepType_);
            }

            this.memoizedSize = size + this.S().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            switch (this.stepTypeCase_) {
               case 1:
                  hash = 37 * hash + 1;
                  hash = 53 * hash + this.getPeriod().hashCode();
                  break;
               case 2:
                  hash = 37 * hash + 2;
                  hash = 53 * hash + this.getSeparator().hashCode();
            }

            this.memoizedHashCode = 29 * hash + this.S().hashCode();
            return this.memoizedHashCode;
         }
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

      @Override
      protected com.google.protobuf.h0_2.g_2 l0() {
         return MomentumProto.getStepFieldAccessorTable().d(Step.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.stepTypeCase_ == 1) {
            output.K0(1, (MomentumPeriod)this.stepType_);
         }

         if (this.stepTypeCase_ == 2) {
            output.K0(2, (EmptyMessage)this.stepType_);
         }

         this.S().writeTo(output);
      }

      public static final class Builder extends com.google.protobuf.h0_2.b_2<Builder> implements com.google.protobuf.k1_2 {
         // Case of the step type oneof currently held in stepType_
         private int stepTypeCase_ = 0;
         private Object stepType_;
         private int bitField;
         private com.google.protobuf.i2_2 periodBuilder_;
         private com.google.protobuf.i2_2 separatorBuilder_;

         @Override
         protected com.google.protobuf.h0_2.g_2 A0() {
            return MomentumProto.getStepFieldAccessorTable().d(Step.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.a_2.b_2 parent) {
            super(parent);
         }

         @Override
         public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.K();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        input.B(this.getPeriodFieldBuilder().d(), extensionRegistry);
                        this.stepTypeCase_ = 1;
                        break;
                     case 18:
                        input.B(this.getSeparatorFieldBuilder().d(), extensionRegistry);
                        this.stepTypeCase_ = 2;
                        break;
                     default:
                        if (!super.L0(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.n();
            } finally {
               this.K0();
            }
            return this;
         }

         @Override
         public Builder l0(com.google.protobuf.e1_2 other) {
            if (other instanceof MomentumProto.Step) {
               return this.mergeStep((MomentumProto.Step)other);
            } else {
               super.l0(other);
               return this;
            }
         }

         public Builder mergeStep(Step other) {
            if (other == Step.getDefaultInstance()) {
               return this;
            } else {
               switch (other.getStepTypeCase()) {
                  case PERIOD:
                     this.mergePeriod(other.getPeriod());
                     break;
                  case SEPARATOR:
                     this.mergeSeparator(other.getSeparator());
                     break;
                  default:
                     break;
               }

               this.p0(other.S());
               this.K0();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public Step build() {
            Step result = this.i();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a_2.a_3.q0(result);
            } else {
               return result;
            }
         }

         @Override
         public Step i() {
            Step result = new Step(this);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.buildPartialOneofs(result);
            this.J0();
            return result;
         }

         private void buildPartial0(Step result) {
         }

         private void buildPartialOneofs(Step result) {
            result.stepTypeCase_ = this.stepTypeCase_;
            result.stepType_ = this.stepType_;
            if (this.stepTypeCase_ == 1 && this.periodBuilder_ != null) {
               result.stepType_ = this.periodBuilder_.b();
            }

            if (this.stepTypeCase_ == 2 && this.separatorBuilder_ != null) {
               result.stepType_ = this.separatorBuilder_.b();
            }

         }

         @Override
         public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
         }

         @Override
         public Step getDefaultInstanceForType() {
            return Step.getDefaultInstance();
         }

         @Override
         public Descriptors.b_2 m() {
            return MomentumProto.getStepDescriptor();
         }

         @Override
         public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
            return this.l0(other);
         }

         public Builder mergePeriod(MomentumPeriod value) {
            if (this.periodBuilder_ == null) {
               if (this.stepTypeCase_ == 1 && this.stepType_ != MomentumPeriod.getDefaultInstance()) {
                  this.stepType_ = MomentumPeriod.newBuilderForType((MomentumPeriod)this.stepType_).mergePeriod(value).i();
               } else {
                  this.stepType_ = value;
               }

               this.K0();
            } else if (this.stepTypeCase_ == 1) {
               this.periodBuilder_.f(value);
            } else {
               this.periodBuilder_.h(value);
            }

            this.stepTypeCase_ = 1;
            return this;
         }

         public Builder mergeSeparator(EmptyMessage value) {
            if (this.separatorBuilder_ == null) {
               if (this.stepTypeCase_ == 2 && this.stepType_ != EmptyMessage.getDefaultInstance()) {
                  this.stepType_ = EmptyMessage.newBuilderForType((EmptyMessage)this.stepType_).mergeEmpty(value).i();
               } else {
                  this.stepType_ = value;
               }

               this.K0();
            } else if (this.stepTypeCase_ == 2) {
               this.separatorBuilder_.f(value);
            } else {
               this.separatorBuilder_.h(value);
            }

            this.stepTypeCase_ = 2;
            return this;
         }

         private com.google.protobuf.i2_2 getPeriodFieldBuilder() {
            if (this.periodBuilder_ == null) {
               if (this.stepTypeCase_ != 1) {
                  this.stepType_ = MomentumPeriod.getDefaultInstance();
               }

               this.periodBuilder_ = new com.google.protobuf.i2_2((MomentumPeriod)this.stepType_, this.y0(), this.F0());
               this.stepType_ = null;
            }

            this.stepTypeCase_ = 1;
            this.K0();
            return this.periodBuilder_;
         }

         private com.google.protobuf.i2_2 getSeparatorFieldBuilder() {
            if (this.separatorBuilder_ == null) {
               if (this.stepTypeCase_ != 2) {
                  this.stepType_ = EmptyMessage.getDefaultInstance();
               }

               this.separatorBuilder_ = new com.google.protobuf.i2_2((EmptyMessage)this.stepType_, this.y0(), this.F0());
               this.stepType_ = null;
            }

            this.stepTypeCase_ = 2;
            this.K0();
            return this.separatorBuilder_;
         }
      }

      public static enum StepTypeCase implements com.google.protobuf.k0_2.c_2 {
         PERIOD(1),
         SEPARATOR(2),
         STEPTYPE_NOT_SET(0);

         private final int value;

         StepTypeCase(int value) {
            this.value = value;
         }

         public static StepTypeCase forNumber(int value) {
            switch (value) {
               case 0:
                  return STEPTYPE_NOT_SET;
               case 1:
                  return PERIOD;
               case 2:
                  return SEPARATOR;
               default:
                  return null;
            }
         }

         @Override
         public int l() {
            return this.value;
         }
      }
   }
}
