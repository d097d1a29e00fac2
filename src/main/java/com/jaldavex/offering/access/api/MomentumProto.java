/*
 * Defines protobuf message classes for a momentum timeline and builds their descriptors from an
 * embedded serialized file descriptor when the outer class loads. A MomentumTimeline holds an
 * ordered list of Step messages and an integer timer label interval. Each Step holds one of a
 * MomentumPeriod or an EmptyMessage separator; a period holds a type string, a first and last
 * minute and a list of MomentumSample, and each sample holds a double value with home and away
 * lists of MomentumAction. Parsing goes from a static parser into a fresh Builder, whose mergeFrom
 * reads wire tags, and then buildPartial copies the builder state into a new message; writing goes
 * through writeTo and a memoized getSerializedSize, both of which skip default scalars. Every
 * nested class reaches its descriptor and accessor table through the outer class's static getters,
 * so the outer static initializer must finish before any message is built or reflected on.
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
 * Serves only as a static holder: it declares no instance members and, being abstract, cannot be
 * instantiated. Its descriptors are shared by every nested message and enum class.
 */
public abstract class MomentumProto {
   /**
    * Each Descriptor and FieldAccessorTable pair belongs to one message type and is assigned once
    * in the static block below; the accessor tables drive reflective get and set by field name for
    * the matching message and builder classes.
    */
   private static final Descriptors.Descriptor actionDescriptor;
   private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable actionFieldAccessorTable;
   private static final Descriptors.Descriptor emptyDescriptor;
   private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable emptyFieldAccessorTable;
   /**
    * Root of the descriptors here; it is assigned in the static block, and each per-message
    * descriptor and the enum descriptor are looked up from it by index.
    */
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor periodDescriptor;
   private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable periodFieldAccessorTable;
   private static final Descriptors.Descriptor sampleDescriptor;
   private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable sampleFieldAccessorTable;
   private static final Descriptors.Descriptor stepDescriptor;
   private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable stepFieldAccessorTable;
   private static final Descriptors.Descriptor timelineDescriptor;
   private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable timelineFieldAccessorTable;

   static {
      // Checks that the protobuf runtime loaded at class initialization accepts the version this
      // class declares; an incompatible runtime makes this throw, class initialization fails, and
      // no descriptor below is built.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MomentumProto.class.getName());
      // Builds the file descriptor from the embedded serialized descriptor string; the empty
      // dependency array means no other descriptor file has to be built first.
      descriptor = Descriptors.FileDescriptor
         .internalBuildGeneratedFileFrom(
            new String[]{"\n\032firstcommit/momentum.proto\022\021offering.m" +
      "omentum\"X\n\020MomentumTimeline\022&\n\005steps\030\001 \003" +
      "(\0132\027.offering.momentum.Step\022\034\n\024timer_lab" +
      "el_interval\030\002 \001(\005\"~\n\004Step\0223\n\006period\030\001 \001(" +
      "\0132!.offering.momentum.MomentumPeriodH\000\0224" +
      "\n\tseparator\030\002 \001(\0132\037.offering.momentum.Em" +
      "ptyMessageH\000B\013\n\tstep_type\"\204\001\n\016MomentumPe" +
      "riod\022\023\n\013period_type\030\001 \001(\t\022\024\n\014first_minut" +
      "e\030\002 \001(\005\022\023\n\013last_minute\030\003 \001(\005\0222\n\007minutes\030" +
      "\004 \003(\0132!.offering.momentum.MomentumSample" +
      "\"\016\n\014EmptyMessage\"\221\001\n\016MomentumSample\022\r\n\005v" +
      "alue\030\001 \001(\001\0227\n\014actions_home\030\002 \003(\0132!.offer" +
      "ing.momentum.MomentumAction\0227\n\014actions_a" +
      "way\030\003 \003(\0132!.offering.momentum.MomentumAc" +
      "tion\"\\\n\016MomentumAction\022:\n\013action_type\030\001 " +
      "\001(\0162%.offering.momentum.MomentumActionTy" +
      "pe\022\016\n\006amount\030\002 \001(\005*\216\001\n\022MomentumActionTyp" +
      "e\022$\n MOMENTUM_ACTION_TYPE_UNSPECIFIED\020\000\022" +
      "+\n\'MOMENTUM_ACTION_TYPE_FTB_CLASSICAL_GO" +
      "AL\020\001\022%\n!MOMENTUM_ACTION_TYPE_FTB_OWN_GOA" +
      "L\020\002B1\n com.jaldavex.offering.access.apiB" +
      "\rMomentumProtob\006proto3"},
            new Descriptors.FileDescriptor[0]
         );
      // Message types are fetched by position in the file descriptor, so indexes 0 to 5 must stay
      // aligned with the declaration order inside the serialized descriptor, or a descriptor is
      // attached to the wrong nested class. Each string array names the fields in field-number
      // order, and for Step the trailing "StepType" names the oneof that groups Period and
      // Separator.
      timelineDescriptor = getDescriptor().getMessageTypes().get(0);
      timelineFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(timelineDescriptor, new String[]{"Steps", "TimerLabelInterval"});
      stepDescriptor = getDescriptor().getMessageTypes().get(1);
      stepFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(stepDescriptor, new String[]{"Period", "Separator", "StepType"});
      periodDescriptor = getDescriptor().getMessageTypes().get(2);
      periodFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(periodDescriptor, new String[]{"PeriodType", "FirstMinute", "LastMinute", "Minutes"});
      emptyDescriptor = getDescriptor().getMessageTypes().get(3);
      // The empty array matches a message with no declared fields; EmptyMessage carries unknown
      // fields and nothing else.
      emptyFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(emptyDescriptor, new String[0]);
      sampleDescriptor = getDescriptor().getMessageTypes().get(4);
      sampleFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(sampleDescriptor, new String[]{"Value", "ActionsHome", "ActionsAway"});
      actionDescriptor = getDescriptor().getMessageTypes().get(5);
      actionFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(actionDescriptor, new String[]{"ActionType", "Amount"});
      // Resolves the features of the file and its nested types in one pass after all the lookups
      // above, leaving them fixed for later readers.
      descriptor.resolveAllFeaturesImmutable();
   }

   /**
    * Package-private getters like this one are how nested classes reach their descriptor and
    * accessor table; they return the values captured by the static block and never rebuild them.
    */
   static Descriptors.Descriptor getActionDescriptor() {
      return actionDescriptor;
   }

   static com.google.protobuf.GeneratedMessage.FieldAccessorTable getActionFieldAccessorTable() {
      return actionFieldAccessorTable;
   }

   static Descriptors.Descriptor getSampleDescriptor() {
      return sampleDescriptor;
   }

   static com.google.protobuf.GeneratedMessage.FieldAccessorTable getSampleFieldAccessorTable() {
      return sampleFieldAccessorTable;
   }

   static Descriptors.Descriptor getPeriodDescriptor() {
      return periodDescriptor;
   }

   static com.google.protobuf.GeneratedMessage.FieldAccessorTable getPeriodFieldAccessorTable() {
      return periodFieldAccessorTable;
   }

   static Descriptors.Descriptor getEmptyDescriptor() {
      return emptyDescriptor;
   }

   static com.google.protobuf.GeneratedMessage.FieldAccessorTable getEmptyFieldAccessorTable() {
      return emptyFieldAccessorTable;
   }

   static Descriptors.Descriptor getStepDescriptor() {
      return stepDescriptor;
   }

   static com.google.protobuf.GeneratedMessage.FieldAccessorTable getStepFieldAccessorTable() {
      return stepFieldAccessorTable;
   }

   static Descriptors.Descriptor getTimelineDescriptor() {
      return timelineDescriptor;
   }

   static com.google.protobuf.GeneratedMessage.FieldAccessorTable getTimelineFieldAccessorTable() {
      return timelineFieldAccessorTable;
   }

   /**
    * Public root used by each nested getDescriptor, including the enum's, which reads the enum
    * type at index 0 from it.
    */
   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Maps the action type wire numbers 0, 1 and 2 to constants; UNRECOGNIZED carries -1 and stands
    * for a number outside that set, though forNumber itself returns null rather than UNRECOGNIZED
    * for such numbers.
    */
   public static enum MomentumActionType implements com.google.protobuf.ProtocolMessageEnum {
      MOMENTUM_ACTION_TYPE_UNSPECIFIED(0),
      MOMENTUM_ACTION_TYPE_FTB_CLASSICAL_GOAL(1),
      MOMENTUM_ACTION_TYPE_FTB_OWN_GOAL(2),
      UNRECOGNIZED(-1);

      /**
       * Lets the protobuf runtime turn a number into a constant without knowing this enum, by
       * delegating each lookup to forNumber.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap;

      private static final MomentumActionType[] VALUES;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MomentumActionType.class.getName());
         internalValueMap = new com.google.protobuf.Internal.EnumLiteMap() {
            @Override
            public MomentumActionType findValueByNumber(int number) {
               return MomentumActionType.forNumber(number);
            }
         };
         VALUES = values();
      }

      private final int value;

      MomentumActionType(int value) {
         this.value = value;
      }

      /**
       * Resolves a wire number by exact match, so 2 gives MOMENTUM_ACTION_TYPE_FTB_OWN_GOAL, while
       * a number such as 7 or -1 gives null; a caller that converts
       * MomentumAction.getActionTypeValue into a constant must handle null.
       */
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

      /**
       * UNRECOGNIZED has no real wire number, so asking for its number throws instead of letting
       * the -1 marker reach serialized data.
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
       * The descriptor's value list is indexed with ordinal(), so the declaration order of the
       * three real constants must match the value order in the file descriptor; UNRECOGNIZED is
       * declared last, has no entry there and is rejected first.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
         if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         }
         return getDescriptor().getValues().get(ordinal());
      }

      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * The action type enum is read as the enum type at index 0 of the file descriptor.
       */
      public static com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
         return MomentumProto.getDescriptor().getEnumTypes().get(0);
      }
   }

   /**
    * A message with no declared fields, used as Step's separator alternative, where being present
    * is what marks a separator; it still keeps any unknown fields it was parsed with.
    */
   public static final class EmptyMessage extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Shared instance returned for an absent separator and used as the starting point for
       * newBuilder; identity checks against it let merges return early.
       */
      private static final EmptyMessage defaultInstance;
      private static final com.google.protobuf.Parser parser;
      /**
       * Cached answer of isInitialized: -1 means not computed yet and 1 means initialized.
       */
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", EmptyMessage.class.getName());
         defaultInstance = new EmptyMessage();
         // Parses by merging into a fresh builder; whichever failure occurs, the partially read
         // message is attached to the thrown InvalidProtocolBufferException so a caller can
         // inspect what was decoded before the error. Plain IOException is wrapped and
         // UninitializedMessageException is converted, so all three caught kinds surface as
         // InvalidProtocolBufferException.
         parser = new com.google.protobuf.AbstractParser() {
            @Override
            public EmptyMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               EmptyMessage.Builder builder = EmptyMessage.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException ex) {
                  throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      /**
       * Called by Builder.buildPartial; the superclass takes the builder's unknown fields into the
       * new message.
       */
      private EmptyMessage(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
         super(builder);
      }

      /**
       * Used for the default instance.
       */
      private EmptyMessage() {
      }

      public static EmptyMessage getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return MomentumProto.getEmptyDescriptor();
      }

      /**
       * Because the default instance takes the fast path in toBuilder, this returns an empty
       * builder with no merge work.
       */
      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      /**
       * Starts from an empty builder and merges the prototype's unknown fields;
       * Step.Builder.mergeSeparator uses it to combine two separators.
       */
      public static Builder newBuilderForType(EmptyMessage prototype) {
         return defaultInstance.toBuilder().mergeEmpty(prototype);
      }

      @Override
      public Builder toBuilder() {
         // Copies this message into a new builder through mergeEmpty, unless it is the default
         // instance, which has nothing to copy.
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
      protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
         return new Builder(parent);
      }

      /**
       * With no declared fields, two EmptyMessage instances are equal exactly when their unknown
       * fields are equal; an object of another type is left to the superclass comparison.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else {
            return !(obj instanceof EmptyMessage) ? super.equals(obj) : this.getUnknownFields().equals(((EmptyMessage)obj).getUnknownFields());
         }
      }

      @Override
      public com.google.protobuf.Parser getParserForType() {
         return parser;
      }

      /**
       * memoizedSize starts at -1, and the first call stores the computed size, so later calls,
       * such as those made while a parent writes a length prefix, return it without recomputing;
       * this relies on a built message not being changed afterwards.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            this.memoizedSize = this.getUnknownFields().getSerializedSize();
            return this.memoizedSize;
         }
      }

      /**
       * A stored hash of 0 counts as not yet computed. The descriptor's hash seeds the value, so
       * equal content in different message types tends to hash differently, and the unknown fields
       * are folded in last.
       */
      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            this.memoizedHashCode = 29 * hash + this.getUnknownFields().hashCode();
            return this.memoizedHashCode;
         }
      }

      /**
       * No field here is required, so the first call caches 1 and returns true, and later calls
       * return the cached value.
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

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         // Binds the shared accessor table to this message class and its builder class on first
         // use, so reflective field access works; later calls reuse the bound table.
         return MomentumProto.getEmptyFieldAccessorTable().ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Only unknown fields exist to write, so an EmptyMessage without any serializes to zero
         // bytes and is recognized on the wire purely by the tag that encloses it.
         this.getUnknownFields().writeTo(output);
      }

      /**
       * Accumulates unknown fields for a future EmptyMessage; it holds no declared field state.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         @Override
         protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentumProto.getEmptyFieldAccessorTable().ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // Dereferencing the registry makes a null registry fail at once with
            // NullPointerException, before any input is consumed.
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  // readTag returns 0 at end of input, which ends the loop; every other tag is
                  // kept as an unknown field, and reading also stops when parseUnknownField
                  // returns false, as for an end-group tag.
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               // Unwraps a wrapped IOException so callers see the underlying I/O failure; the
               // finally block still calls onChanged, so a parent builder learns of whatever was
               // merged before the failure.
               throw ex.unwrapIOException();
            } finally {
               this.onChanged();
            }
            return this;
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.Message other) {
            // A message of the same type takes the typed path; any other message is merged
            // reflectively by the superclass through descriptors.
            if (other instanceof MomentumProto.EmptyMessage) {
               return this.mergeEmpty((MomentumProto.EmptyMessage)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Merging the shared default does nothing; otherwise the unknown fields are combined and
          * a change is signalled.
          */
         public Builder mergeEmpty(EmptyMessage other) {
            if (other == EmptyMessage.getDefaultInstance()) {
               return this;
            } else {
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
         public EmptyMessage build() {
            EmptyMessage result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public EmptyMessage buildPartial() {
            // onBuilt marks the builder clean, so its next change notifies any parent builder
            // again.
            EmptyMessage result = new EmptyMessage(this);
            this.onBuilt();
            return result;
         }


         @Override
         public EmptyMessage getDefaultInstanceForType() {
            return EmptyMessage.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return MomentumProto.getEmptyDescriptor();
         }

      }
   }

   /**
    * Holds one action, with its action type as a raw enum number and an integer amount; it is the
    * element type of both action lists in MomentumSample.
    */
   public static final class MomentumAction extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final MomentumAction defaultInstance;
      private static final com.google.protobuf.Parser parser;
      /**
       * Kept as the raw int rather than the enum, so numbers unknown to MomentumActionType survive
       * a parse and are written back unchanged.
       */
      private int actionType_ = 0;
      private int amount_ = 0;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MomentumAction.class.getName());
         defaultInstance = new MomentumAction();
         parser = new com.google.protobuf.AbstractParser() {
            @Override
            public MomentumAction parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               // Same parse flow as EmptyMessage: merge into a new builder and attach the partial
               // result to any failure.
               MomentumAction.Builder builder = MomentumAction.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException ex) {
                  throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private MomentumAction(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
         super(builder);
      }

      private MomentumAction() {
      }

      public static MomentumAction getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return MomentumProto.getActionDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      /**
       * Static parser access that MomentumSample.Builder uses to read each nested action.
       */
      public static com.google.protobuf.Parser parser() {
         return parser;
      }

      @Override
      public Builder toBuilder() {
         // The default instance skips mergeAction; any other instance has its non-zero fields and
         // unknown fields copied into a new builder.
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
      protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
         return new Builder(parent);
      }

      /**
       * Returns the stored number unfiltered: a parsed 5 comes back as 5, and
       * MomentumActionType.forNumber(5) yields null.
       */
      public int getActionTypeValue() {
         return this.actionType_;
      }

      public int getAmount() {
         return this.amount_;
      }

      /**
       * Compares the raw action numbers, so two unknown numbers are equal only if identical, then
       * the amounts and the unknown fields.
       */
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
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public com.google.protobuf.Parser getParserForType() {
         return parser;
      }

      /**
       * Zero-valued fields are omitted and cost nothing. For example, action type 1 and amount 3
       * give 2 + 2 = 4 bytes, one tag byte and one varint byte each; a negative amount such as -1
       * is sign-extended to ten varint bytes, so that field alone costs 11.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            // The UNSPECIFIED constant's number is 0, so this is the same zero-skip rule as for
            // the amount, and it must match the condition in writeTo.
            if (this.actionType_ != MomentumActionType.MOMENTUM_ACTION_TYPE_UNSPECIFIED.getNumber()) {
               size += CodedOutputStream.computeEnumSize(1, this.actionType_);
            }

            if (this.amount_ != 0) {
               size += CodedOutputStream.computeInt32Size(2, this.amount_);
            }

            this.memoizedSize = size + this.getUnknownFields().getSerializedSize();
            return this.memoizedSize;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            // Mixes each field number (times 37) and its value (times 53) into the running hash,
            // so equal values in different fields hash differently; both fields are mixed even
            // when zero, which keeps the hash consistent with equals.
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.actionType_;
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAmount();
            this.memoizedHashCode = 29 * hash + this.getUnknownFields().hashCode();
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
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return MomentumProto.getActionFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumAction.class, Builder.class);
      }

      /**
       * Writes fields in ascending field-number order and skips zeros under the same conditions
       * getSerializedSize uses; any difference would make a parent's length prefix disagree with
       * the bytes written.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.actionType_ != MomentumActionType.MOMENTUM_ACTION_TYPE_UNSPECIFIED.getNumber()) {
            output.writeEnum(1, this.actionType_);
         }

         if (this.amount_ != 0) {
            output.writeInt32(2, this.amount_);
         }

         this.getUnknownFields().writeTo(output);
      }

      /**
       * Collects an action before build; bit 1 flags an assigned action type and bit 2 an assigned
       * amount, and buildPartial0 copies only flagged fields.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         // Bits mark the fields assigned on this builder
         private int bitField;
         private int actionType_ = 0;
         private int amount_;

         @Override
         protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentumProto.getActionFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumAction.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
         }

         /**
          * A tag is the field number times 8 plus the wire type, so 8 is field 1 as a varint and
          * 16 is field 2 as a varint; when the same tag repeats, the later value overwrites the
          * earlier one.
          */
         @Override
         public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        // readEnum keeps the raw number, so an unlisted action type is stored here
                        // rather than moved to the unknown fields.
                        this.actionType_ = input.readEnum();
                        this.bitField |= 1;
                        break;
                     case 16:
                        this.amount_ = input.readInt32();
                        this.bitField |= 2;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.unwrapIOException();
            } finally {
               this.onChanged();
            }
            return this;
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof MomentumProto.MomentumAction) {
               return this.mergeAction((MomentumProto.MomentumAction)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Only non-zero fields of other overwrite this builder, so a zero cannot clear a value: a
          * builder holding amount 5 merged with an action whose amount is 0 keeps 5, while merging
          * an amount of 7 leaves 7.
          */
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
         public MomentumAction build() {
            MomentumAction result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * A bitField of 0 means no setter or parse assigned anything, and the result keeps the
          * zero defaults from its field initializers.
          */
         @Override
         public MomentumAction buildPartial() {
            MomentumAction result = new MomentumAction(this);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Copies only flagged fields, so a field never assigned keeps the result's zero default.
          */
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
         public MomentumAction getDefaultInstanceForType() {
            return MomentumAction.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return MomentumProto.getActionDescriptor();
         }


         /**
          * Accepts any int, including numbers MomentumActionType does not list; the flag makes
          * buildPartial copy it even when it is 0.
          */
         public Builder setActionType(int value) {
            this.actionType_ = value;
            this.bitField |= 1;
            this.onChanged();
            return this;
         }

         /**
          * Sets bit 2 even for 0, so an explicit zero is copied into the result but still omitted
          * on the wire.
          */
         public Builder setAmount(int value) {
            this.amount_ = value;
            this.bitField |= 2;
            this.onChanged();
            return this;
         }
      }
   }

   /**
    * One period of the timeline: a period type string, a first and last minute, and the per-minute
    * MomentumSample list; it is the period alternative of Step.
    */
   public static final class MomentumPeriod extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final MomentumPeriod defaultInstance;
      private static final com.google.protobuf.Parser parser;
      /**
       * Holds either a String or a ByteString; getPeriodType converts a ByteString on its first
       * read and caches the String, and volatile makes that swap visible to other threads.
       */
      private volatile Object periodType_ = "";
      private int firstMinute_ = 0;
      private int lastMinute_ = 0;
      /**
       * Has no initializer: the builder path assigns it in buildPartialRepeatedFields and the
       * default instance in its constructor, and both must do so before the list is read.
       */
      private List<MomentumSample> minutes_;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MomentumPeriod.class.getName());
         defaultInstance = new MomentumPeriod();
         parser = new com.google.protobuf.AbstractParser() {
            @Override
            public MomentumPeriod parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               MomentumPeriod.Builder builder = MomentumPeriod.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException ex) {
                  throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private MomentumPeriod(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
         super(builder);
      }

      /**
       * The default instance is built through here, so the empty string and the shared empty list
       * are its field values.
       */
      private MomentumPeriod() {
         this.periodType_ = "";
         this.minutes_ = Collections.emptyList();
      }

      public static MomentumPeriod getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return MomentumProto.getPeriodDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      /**
       * Returns a fresh builder seeded from the prototype; Step.Builder.mergePeriod uses it to
       * merge into a period it already holds.
       */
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
      protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
         return new Builder(parent);
      }

      /**
       * For a ByteString the bytes are decoded as UTF-8 and the String is stored back, so later
       * calls take the instanceof String branch.
       */
      public String getPeriodType() {
         Object ref = this.periodType_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
            String s = bs.toStringUtf8();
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

      /**
       * Returns the list the message holds: after buildPartial it is an unmodifiable wrapper, a
       * list shared with a message it was merged from, a list built by a field builder, or the
       * empty list.
       */
      public List<MomentumSample> getMinutesList() {
         return this.minutes_;
      }

      public int getMinutesCount() {
         return this.minutes_.size();
      }

      /**
       * Compares the decoded period type strings, the two minutes, then the samples element by
       * element in order through MomentumSample.equals, and the unknown fields last.
       */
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
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public com.google.protobuf.Parser getParserForType() {
         return parser;
      }

      /**
       * Example: period type "ab", first minute 45, last minute 0 and one sample of 11 bytes give
       * 4 (tag, length, two chars) + 2 + 0 + 13 (tag, length byte, body) = 19 bytes before unknown
       * fields. Each sample is length-prefixed, which is why nested sizes are memoized.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            // isStringEmpty accepts both the String and ByteString forms without decoding.
            if (!com.google.protobuf.GeneratedMessage.isStringEmpty(this.periodType_)) {
               size += com.google.protobuf.GeneratedMessage.computeStringSize(1, this.periodType_);
            }

            if (this.firstMinute_ != 0) {
               size += CodedOutputStream.computeInt32Size(2, this.firstMinute_);
            }

            if (this.lastMinute_ != 0) {
               size += CodedOutputStream.computeInt32Size(3, this.lastMinute_);
            }

            for(int i = 0; i < this.minutes_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(4, this.minutes_.get(i));
            }

            this.memoizedSize = size + this.getUnknownFields().getSerializedSize();
            return this.memoizedSize;
         }
      }

      /**
       * The sample list is mixed in only when non-empty, while the scalars are mixed in even at
       * zero; equal messages still hash alike because equals compares the same fields.
       */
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

            this.memoizedHashCode = 29 * hash + this.getUnknownFields().hashCode();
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
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return MomentumProto.getPeriodFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumPeriod.class, Builder.class);
      }

      /**
       * Must write exactly what getSerializedSize counted, in the same order: period type, first
       * minute, last minute, then each sample as its own length-delimited entry under field 4.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (!com.google.protobuf.GeneratedMessage.isStringEmpty(this.periodType_)) {
            com.google.protobuf.GeneratedMessage.writeString(output, 1, this.periodType_);
         }

         if (this.firstMinute_ != 0) {
            output.writeInt32(2, this.firstMinute_);
         }

         if (this.lastMinute_ != 0) {
            output.writeInt32(3, this.lastMinute_);
         }

         for(int i = 0; i < this.minutes_.size(); ++i) {
            output.writeMessage(4, this.minutes_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

      /**
       * Builds a period; bits 1, 2 and 4 flag an assigned period type, first minute and last
       * minute for buildPartial0.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         // Bits mark the fields assigned on this builder; bit 8 marks a mutable minutes_ list
         private int bitField;
         private Object periodType_ = "";
         private int firstMinute_;
         private int lastMinute_;
         /**
          * Starts as the shared empty list or as a list borrowed from another message;
          * ensureMinutesIsMutable copies it before the first add, so the source list is never
          * modified. While minutesBuilder_ is non-null it owns the elements and this field is
          * null.
          */
         private List<MomentumSample> minutes_ = Collections.emptyList();
         private com.google.protobuf.RepeatedFieldBuilder minutesBuilder_;

         @Override
         protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentumProto.getPeriodFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumPeriod.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
         }

         /**
          * Tag 10 is field 1 length-delimited, 16 and 24 are fields 2 and 3 as varints, and 34 is
          * field 4 length-delimited; readStringRequireUtf8 throws on a period type that is not
          * valid UTF-8.
          */
         @Override
         public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.periodType_ = input.readStringRequireUtf8();
                        this.bitField |= 1;
                        break;
                     case 16:
                        this.firstMinute_ = input.readInt32();
                        this.bitField |= 2;
                        break;
                     case 24:
                        this.lastMinute_ = input.readInt32();
                        this.bitField |= 4;
                        break;
                     case 34:
                        // Each occurrence of tag 34 is one sample, parsed as a nested message and
                        // appended, so the samples keep their wire order.
                        MomentumSample m = (MomentumSample)input.readMessage(MomentumSample.parser(), extensionRegistry);
                        if (this.minutesBuilder_ == null) {
                           this.ensureMinutesIsMutable();
                           this.minutes_.add(m);
                        } else {
                           this.minutesBuilder_.addMessage(m);
                        }
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.unwrapIOException();
            } finally {
               this.onChanged();
            }
            return this;
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof MomentumProto.MomentumPeriod) {
               return this.mergePeriod((MomentumProto.MomentumPeriod)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Scalars are overwritten only by non-default values, and the period type object is
          * copied as held, String or ByteString, without decoding. For the sample list, an empty
          * list here adopts other's list by reference and clears bit 8, so a later add copies it
          * first: with this list empty and other holding 3 samples, one more parsed sample leaves
          * 4 here while other still holds 3.
          */
         public Builder mergePeriod(MomentumPeriod other) {
            if (other == MomentumPeriod.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getPeriodType().isEmpty()) {
                  this.periodType_ = other.periodType_;
                  this.bitField |= 1;
                  this.onChanged();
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

                     this.onChanged();
                  }
               } else if (!other.minutes_.isEmpty()) {
                  // A field builder with no elements is discarded so that other's list can be
                  // adopted by reference; it is recreated only when the library-wide
                  // alwaysUseFieldBuilders flag is set.
                  if (this.minutesBuilder_.isEmpty()) {
                     this.minutesBuilder_.dispose();
                     this.minutesBuilder_ = null;
                     this.minutes_ = other.minutes_;
                     this.bitField &= -9;
                     this.minutesBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? this.getMinutesFieldBuilder() : null;
                  } else {
                     this.minutesBuilder_.addAllMessages(other.minutes_);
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
         public MomentumPeriod build() {
            MomentumPeriod result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Repeated fields come first, and that step clears bit 8, so a builder whose only flag
          * was the list bit then skips buildPartial0.
          */
         @Override
         public MomentumPeriod buildPartial() {
            MomentumPeriod result = new MomentumPeriod(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Freezing the list and clearing bit 8 hands the result an unmodifiable view while
          * forcing this builder to copy before any further add. For example, building with 2
          * samples, adding one and building again leaves the first result with 2 and the second
          * with 3.
          */
         private void buildPartialRepeatedFields(MomentumPeriod result) {
            if (this.minutesBuilder_ == null) {
               if ((this.bitField & 8) != 0) {
                  this.minutes_ = Collections.unmodifiableList(this.minutes_);
                  this.bitField &= -9;
               }

               result.minutes_ = this.minutes_;
            } else {
               result.minutes_ = this.minutesBuilder_.build();
            }
         }

         /**
          * Copies only the scalars whose bits are set; the list bit plays no part here.
          */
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
         public MomentumPeriod getDefaultInstanceForType() {
            return MomentumPeriod.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return MomentumProto.getPeriodDescriptor();
         }


         /**
          * Sets the flag even for 0, so buildPartial0 copies the value; setLastMinute below does
          * the same with bit 4.
          */
         public Builder setFirstMinute(int value) {
            this.firstMinute_ = value;
            this.bitField |= 2;
            this.onChanged();
            return this;
         }

         public Builder setLastMinute(int value) {
            this.lastMinute_ = value;
            this.bitField |= 4;
            this.onChanged();
            return this;
         }

         /**
          * Copy-on-write: the first add after an adoption or a build copies the current elements
          * into a private ArrayList and sets bit 8; later calls do nothing.
          */
         private void ensureMinutesIsMutable() {
            if ((this.bitField & 8) == 0) {
               this.minutes_ = new ArrayList<>(this.minutes_);
               this.bitField |= 8;
            }

         }

         /**
          * Moves the elements into a RepeatedFieldBuilder, telling it whether this builder owns
          * the list, and sets minutes_ to null so all later access goes through the field builder.
          * mergePeriod reaches it only when alwaysUseFieldBuilders is set.
          */
         private com.google.protobuf.RepeatedFieldBuilder getMinutesFieldBuilder() {
            if (this.minutesBuilder_ == null) {
               this.minutesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(this.minutes_, (this.bitField & 8) != 0, this.getParentForChildren(), this.isClean());
               this.minutes_ = null;
            }

            return this.minutesBuilder_;
         }
      }
   }

   /**
    * One minute of momentum: a double value and the actions on the home and away sides, with each
    * action length-prefixed on the wire.
    */
   public static final class MomentumSample extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final MomentumSample defaultInstance;
      private static final com.google.protobuf.Parser parser;
      private double value_ = 0.0D;
      private List<MomentumAction> actionsHome_;
      private List<MomentumAction> actionsAway_;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MomentumSample.class.getName());
         defaultInstance = new MomentumSample();
         parser = new com.google.protobuf.AbstractParser() {
            @Override
            public MomentumSample parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               MomentumSample.Builder builder = MomentumSample.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException ex) {
                  throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private MomentumSample(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
         super(builder);
      }

      /**
       * Both lists start as the same immutable empty list; the default instance never adds to
       * them.
       */
      private MomentumSample() {
         this.actionsAway_ = this.actionsHome_ = Collections.emptyList();
      }

      public static MomentumSample getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return MomentumProto.getSampleDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      /**
       * MomentumPeriod.Builder uses this parser to read each nested sample.
       */
      public static com.google.protobuf.Parser parser() {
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
      protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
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

      /**
       * doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==; the two
       * action lists are compared element by element in order, so the same actions in another
       * order are unequal.
       */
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
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public com.google.protobuf.Parser getParserForType() {
         return parser;
      }

      /**
       * The value is skipped only when its raw bits are all zero, so 0.0 costs nothing but -0.0 is
       * written; a written double costs 9 bytes, one tag byte plus eight fixed bytes. Each home or
       * away action adds its tag, length and body.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (Double.doubleToRawLongBits(this.value_) != 0L) {
               size += CodedOutputStream.computeDoubleSize(1, this.value_);
            }

            for(int i = 0; i < this.actionsHome_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.actionsHome_.get(i));
            }

            for(int i = 0; i < this.actionsAway_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(3, this.actionsAway_.get(i));
            }

            this.memoizedSize = size + this.getUnknownFields().getSerializedSize();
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
            // hashLong folds the 64-bit pattern into an int, matching the bit-level comparison in
            // equals.
            hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getValue()));
            if (this.getActionsHomeCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getActionsHomeList().hashCode();
            }

            if (this.getActionsAwayCount() > 0) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getActionsAwayList().hashCode();
            }

            this.memoizedHashCode = 29 * hash + this.getUnknownFields().hashCode();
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
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return MomentumProto.getSampleFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumSample.class, Builder.class);
      }

      /**
       * Writes the value as fixed 64-bit field 1, then every home action under field 2 and every
       * away action under field 3, under the same conditions getSerializedSize uses.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (Double.doubleToRawLongBits(this.value_) != 0L) {
            output.writeDouble(1, this.value_);
         }

         for(int i = 0; i < this.actionsHome_.size(); ++i) {
            output.writeMessage(2, this.actionsHome_.get(i));
         }

         for(int i = 0; i < this.actionsAway_.size(); ++i) {
            output.writeMessage(3, this.actionsAway_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

      /**
       * Builds a sample; bit 1 flags an assigned value for buildPartial0.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         // Bits mark the fields assigned on this builder; bits 2 and 4 mark mutable action lists
         private int bitField;
         private double value_;
         private List<MomentumAction> actionsHome_ = Collections.emptyList();
         private com.google.protobuf.RepeatedFieldBuilder actionsHomeBuilder_;
         private List<MomentumAction> actionsAway_ = Collections.emptyList();
         private com.google.protobuf.RepeatedFieldBuilder actionsAwayBuilder_;

         @Override
         protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentumProto.getSampleFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumSample.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
         }

         /**
          * Tag 9 is field 1 with the fixed 64-bit wire type that carries the double; 18 and 26 are
          * fields 2 and 3 length-delimited, and each occurrence is one action appended to its own
          * side's list.
          */
         @Override
         public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  MomentumAction a;
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 9:
                        this.value_ = input.readDouble();
                        this.bitField |= 1;
                        break;
                     case 18:
                        // Actions are read with MomentumAction's own parser, so unknown action
                        // numbers inside them are kept.
                        a = (MomentumAction)input.readMessage(MomentumAction.parser(), extensionRegistry);
                        if (this.actionsHomeBuilder_ == null) {
                           this.ensureActionsHomeIsMutable();
                           this.actionsHome_.add(a);
                        } else {
                           this.actionsHomeBuilder_.addMessage(a);
                        }
                        break;
                     case 26:
                        a = (MomentumAction)input.readMessage(MomentumAction.parser(), extensionRegistry);
                        if (this.actionsAwayBuilder_ == null) {
                           this.ensureActionsAwayIsMutable();
                           this.actionsAway_.add(a);
                        } else {
                           this.actionsAwayBuilder_.addMessage(a);
                        }
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.unwrapIOException();
            } finally {
               this.onChanged();
            }
            return this;
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof MomentumProto.MomentumSample) {
               return this.mergeSample((MomentumProto.MomentumSample)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * The value is copied only when it is not 0.0; each action list is then merged on its own
          * with the adopt-or-append rule of MomentumPeriod.Builder.mergePeriod, using bit 2 for
          * home and bit 4 for away.
          */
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

                     this.onChanged();
                  }
               } else if (!other.actionsHome_.isEmpty()) {
                  if (this.actionsHomeBuilder_.isEmpty()) {
                     this.actionsHomeBuilder_.dispose();
                     this.actionsHomeBuilder_ = null;
                     this.actionsHome_ = other.actionsHome_;
                     this.bitField &= -3;
                     this.actionsHomeBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? this.getActionsHomeFieldBuilder() : null;
                  } else {
                     this.actionsHomeBuilder_.addAllMessages(other.actionsHome_);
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

                     this.onChanged();
                  }
               } else if (!other.actionsAway_.isEmpty()) {
                  if (this.actionsAwayBuilder_.isEmpty()) {
                     this.actionsAwayBuilder_.dispose();
                     this.actionsAwayBuilder_ = null;
                     this.actionsAway_ = other.actionsAway_;
                     this.bitField &= -5;
                     this.actionsAwayBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? this.getActionsAwayFieldBuilder() : null;
                  } else {
                     this.actionsAwayBuilder_.addAllMessages(other.actionsAway_);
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
         public MomentumSample build() {
            MomentumSample result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Lists go first; clearing their mutable bits can leave bitField at 0, so buildPartial0
          * is skipped when no value was set.
          */
         @Override
         public MomentumSample buildPartial() {
            MomentumSample result = new MomentumSample(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Freezes each owned list before the result shares it, so later adds copy first and leave
          * the built sample unchanged; home and away are handled apart, and one may be frozen
          * while the other is borrowed.
          */
         private void buildPartialRepeatedFields(MomentumSample result) {
            if (this.actionsHomeBuilder_ == null) {
               if ((this.bitField & 2) != 0) {
                  this.actionsHome_ = Collections.unmodifiableList(this.actionsHome_);
                  this.bitField &= -3;
               }

               result.actionsHome_ = this.actionsHome_;
            } else {
               result.actionsHome_ = this.actionsHomeBuilder_.build();
            }

            if (this.actionsAwayBuilder_ == null) {
               if ((this.bitField & 4) != 0) {
                  this.actionsAway_ = Collections.unmodifiableList(this.actionsAway_);
                  this.bitField &= -5;
               }

               result.actionsAway_ = this.actionsAway_;
            } else {
               result.actionsAway_ = this.actionsAwayBuilder_.build();
            }

         }

         /**
          * Only the value, flagged by bit 1, is copied; the list bits play no part here.
          */
         private void buildPartial0(MomentumSample result) {
            int from_bitField_ = this.bitField;
            if ((from_bitField_ & 1) != 0) {
               result.value_ = this.value_;
            }

         }


         @Override
         public MomentumSample getDefaultInstanceForType() {
            return MomentumSample.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return MomentumProto.getSampleDescriptor();
         }


         /**
          * The flag makes buildPartial0 copy the value even when it is 0.0 or -0.0.
          */
         public Builder setValue(double value) {
            this.value_ = value;
            this.bitField |= 1;
            this.onChanged();
            return this;
         }

         /**
          * Copy-on-write for home actions, flagged by bit 2; after the copy, later adds go
          * straight to the private list.
          */
         private void ensureActionsHomeIsMutable() {
            if ((this.bitField & 2) == 0) {
               this.actionsHome_ = new ArrayList<>(this.actionsHome_);
               this.bitField |= 2;
            }

         }

         /**
          * Moves the home actions into a RepeatedFieldBuilder and sets the plain list to null;
          * mergeSample reaches it only when alwaysUseFieldBuilders is set.
          */
         private com.google.protobuf.RepeatedFieldBuilder getActionsHomeFieldBuilder() {
            if (this.actionsHomeBuilder_ == null) {
               this.actionsHomeBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(this.actionsHome_, (this.bitField & 2) != 0, this.getParentForChildren(), this.isClean());
               this.actionsHome_ = null;
            }

            return this.actionsHomeBuilder_;
         }

         /**
          * Away-side counterpart of ensureActionsHomeIsMutable, using bit 4.
          */
         private void ensureActionsAwayIsMutable() {
            if ((this.bitField & 4) == 0) {
               this.actionsAway_ = new ArrayList<>(this.actionsAway_);
               this.bitField |= 4;
            }

         }

         /**
          * Away-side counterpart of getActionsHomeFieldBuilder.
          */
         private com.google.protobuf.RepeatedFieldBuilder getActionsAwayFieldBuilder() {
            if (this.actionsAwayBuilder_ == null) {
               this.actionsAwayBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(this.actionsAway_, (this.bitField & 4) != 0, this.getParentForChildren(), this.isClean());
               this.actionsAway_ = null;
            }

            return this.actionsAwayBuilder_;
         }
      }
   }

   /**
    * Top-level message: the ordered steps of the timeline and an integer interval for timer
    * labels, with each step length-prefixed on the wire in list order.
    */
   public static final class MomentumTimeline extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final MomentumTimeline defaultInstance;
      private static final com.google.protobuf.Parser parser;
      private List<Step> steps_;
      private int timerLabelInterval_ = 0;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MomentumTimeline.class.getName());
         defaultInstance = new MomentumTimeline();
         parser = new com.google.protobuf.AbstractParser() {
            @Override
            public MomentumTimeline parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               MomentumTimeline.Builder builder = MomentumTimeline.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException ex) {
                  throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private MomentumTimeline(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
         super(builder);
      }

      /**
       * Gives the default instance an empty list; built instances get theirs from
       * buildPartialRepeatedFields.
       */
      private MomentumTimeline() {
         this.steps_ = Collections.emptyList();
      }

      public static MomentumTimeline getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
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
      protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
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

      /**
       * Steps are compared in order through Step.equals, which also checks which alternative each
       * step holds.
       */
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
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public com.google.protobuf.Parser getParserForType() {
         return parser;
      }

      /**
       * Steps come first, as field 1, and i is reused to hold the interval. Example: two separator
       * steps of 2 bytes each cost 2 × (1 tag + 1 length + 2) = 8, and an interval of 5 adds 2,
       * for 10 in all.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            int i;
            for(i = 0; i < this.steps_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.steps_.get(i));
            }

            i = this.timerLabelInterval_;
            if (i != 0) {
               size += CodedOutputStream.computeInt32Size(2, i);
            }

            this.memoizedSize = size + this.getUnknownFields().getSerializedSize();
            return this.memoizedSize;
         }
      }

      /**
       * Steps are mixed in only when present and the interval always, each keyed by its field
       * number as in the other messages.
       */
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
            this.memoizedHashCode = 29 * hash + this.getUnknownFields().hashCode();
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
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return MomentumProto.getTimelineFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumTimeline.class, Builder.class);
      }

      /**
       * Same order and zero-skip as getSerializedSize; an interval of 0 is not written and reads
       * back as 0.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         for(int i = 0; i < this.steps_.size(); ++i) {
            output.writeMessage(1, this.steps_.get(i));
         }

         int i = this.timerLabelInterval_;
         if (i != 0) {
            output.writeInt32(2, i);
         }

         this.getUnknownFields().writeTo(output);
      }

      /**
       * Builds a timeline; buildPartial0 looks only at bit 2, while bit 1 is managed by
       * ensureStepsIsMutable and buildPartialRepeatedFields.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         // Bit 1 marks a mutable steps_ list, bit 2 an assigned timer label interval
         private int bitField;
         private List<Step> steps_ = Collections.emptyList();
         private com.google.protobuf.RepeatedFieldBuilder stepsBuilder_;
         private int timerLabelInterval_;

         @Override
         protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentumProto.getTimelineFieldAccessorTable().ensureFieldAccessorsInitialized(MomentumTimeline.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
         }

         /**
          * Tag 10 is field 1 length-delimited, with one Step per occurrence appended in order; tag
          * 16 is field 2 as a varint.
          */
         @Override
         public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        // Each step is read by Step's own parser, which settles its alternative
                        // before the step is appended.
                        Step s = (Step)input.readMessage(Step.parser(), extensionRegistry);
                        if (this.stepsBuilder_ == null) {
                           this.ensureStepsIsMutable();
                           this.steps_.add(s);
                        } else {
                           this.stepsBuilder_.addMessage(s);
                        }
                        break;
                     case 16:
                        this.timerLabelInterval_ = input.readInt32();
                        this.bitField |= 2;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.unwrapIOException();
            } finally {
               this.onChanged();
            }
            return this;
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof MomentumProto.MomentumTimeline) {
               return this.mergeTimeline((MomentumProto.MomentumTimeline)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Steps follow the adopt-or-append rule with bit 1 as the mutable flag, so an empty list
          * here adopts other's by reference. The interval is copied only when non-zero, so a merge
          * cannot reset it to 0.
          */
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

                     this.onChanged();
                  }
               } else if (!other.steps_.isEmpty()) {
                  if (this.stepsBuilder_.isEmpty()) {
                     this.stepsBuilder_.dispose();
                     this.stepsBuilder_ = null;
                     this.steps_ = other.steps_;
                     this.bitField &= -2;
                     this.stepsBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? this.getStepsFieldBuilder() : null;
                  } else {
                     this.stepsBuilder_.addAllMessages(other.steps_);
                  }
               }

               if (other.getTimerLabelInterval() != 0) {
                  this.setTimerLabelInterval(other.getTimerLabelInterval());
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
         public MomentumTimeline build() {
            MomentumTimeline result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Clearing bit 1 in buildPartialRepeatedFields may leave bitField at 0, which skips
          * buildPartial0 when no interval was set.
          */
         @Override
         public MomentumTimeline buildPartial() {
            MomentumTimeline result = new MomentumTimeline(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         /**
          * Freezes the owned steps list before the result shares it; a later add copies first, so
          * the built timeline's steps never change through this builder.
          */
         private void buildPartialRepeatedFields(MomentumTimeline result) {
            if (this.stepsBuilder_ == null) {
               if ((this.bitField & 1) != 0) {
                  this.steps_ = Collections.unmodifiableList(this.steps_);
                  this.bitField &= -2;
               }

               result.steps_ = this.steps_;
            } else {
               result.steps_ = this.stepsBuilder_.build();
            }

         }

         /**
          * Only bit 2 matters here; an unset interval leaves the result at 0.
          */
         private void buildPartial0(MomentumTimeline result) {
            int from_bitField_ = this.bitField;
            if ((from_bitField_ & 2) != 0) {
               result.timerLabelInterval_ = this.timerLabelInterval_;
            }

         }


         @Override
         public MomentumTimeline getDefaultInstanceForType() {
            return MomentumTimeline.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return MomentumProto.getTimelineDescriptor();
         }


         /**
          * Flags the interval so that even 0 is copied into the result.
          */
         public Builder setTimerLabelInterval(int value) {
            this.timerLabelInterval_ = value;
            this.bitField |= 2;
            this.onChanged();
            return this;
         }

         /**
          * Copy-on-write for steps, using bit 1.
          */
         private void ensureStepsIsMutable() {
            if ((this.bitField & 1) == 0) {
               this.steps_ = new ArrayList<>(this.steps_);
               this.bitField |= 1;
            }

         }

         /**
          * Moves the steps into a RepeatedFieldBuilder and sets the plain list to null;
          * mergeTimeline reaches it only when alwaysUseFieldBuilders is set.
          */
         private com.google.protobuf.RepeatedFieldBuilder getStepsFieldBuilder() {
            if (this.stepsBuilder_ == null) {
               this.stepsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder(this.steps_, (this.bitField & 1) != 0, this.getParentForChildren(), this.isClean());
               this.steps_ = null;
            }

            return this.stepsBuilder_;
         }
      }
   }

   /**
    * One timeline entry holding at most one alternative: a MomentumPeriod under field 1 or an
    * EmptyMessage separator under field 2. stepTypeCase_ records which one is held (0 none, 1
    * period, 2 separator), and stepType_ holds the message.
    */
   public static final class Step extends com.google.protobuf.GeneratedMessage implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final Step defaultInstance;
      private static final com.google.protobuf.Parser parser;
      /**
       * Typed as Object because it holds either alternative; readers cast it only after checking
       * stepTypeCase_.
       */
      private Object stepType_;
      private int stepTypeCase_ = 0;
      private byte memoizedIsInitialized = -1;

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", Step.class.getName());
         defaultInstance = new Step();
         parser = new com.google.protobuf.AbstractParser() {
            @Override
            public Step parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               Step.Builder builder = Step.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException ex) {
                  throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException ex) {
                  throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      private Step(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
         super(builder);
      }

      /**
       * The default instance has case 0 and a null stepType_, which is never read because each
       * accessor checks the case first.
       */
      private Step() {
      }

      public static Step getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return MomentumProto.getStepDescriptor();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static com.google.protobuf.Parser parser() {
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
      protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
         return new Builder(parent);
      }

      /**
       * Maps the stored case number to the enum; the builder stores only 0, 1 or 2, so the result
       * is not null.
       */
      public StepTypeCase getStepTypeCase() {
         return StepTypeCase.forNumber(this.stepTypeCase_);
      }

      /**
       * Returns the default period instead of null when the step is a separator or unset, so
       * chained reads need no null check.
       */
      public MomentumPeriod getPeriod() {
         return this.stepTypeCase_ == 1 ? (MomentumPeriod)this.stepType_ : MomentumPeriod.getDefaultInstance();
      }

      /**
       * Same rule for the separator: a period or unset step yields the shared default
       * EmptyMessage.
       */
      public EmptyMessage getSeparator() {
         return this.stepTypeCase_ == 2 ? (EmptyMessage)this.stepType_ : EmptyMessage.getDefaultInstance();
      }

      /**
       * Steps holding different alternatives are unequal outright; otherwise only the held
       * alternative is compared, and two unset steps go straight to the unknown field check.
       */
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

               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public com.google.protobuf.Parser getParserForType() {
         return parser;
      }

      /**
       * At most one branch adds bytes, since the case has a single value. Unlike a scalar, a held
       * alternative is written even when empty: a separator costs 2 bytes, its tag and a zero
       * length, which is what lets a reader tell a separator from an unset step.
       */
      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.stepTypeCase_ == 1) {
               size += CodedOutputStream.computeMessageSize(1, (MomentumPeriod)this.stepType_);
            }

            if (this.stepTypeCase_ == 2) {
               size += CodedOutputStream.computeMessageSize(2, (EmptyMessage)this.stepType_);
            }

            this.memoizedSize = size + this.getUnknownFields().getSerializedSize();
            return this.memoizedSize;
         }
      }

      /**
       * Keys the hash by the held alternative's field number, so a period and a separator with
       * equal-hashing content tend to hash differently.
       */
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

            this.memoizedHashCode = 29 * hash + this.getUnknownFields().hashCode();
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
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return MomentumProto.getStepFieldAccessorTable().ensureFieldAccessorsInitialized(Step.class, Builder.class);
      }

      /**
       * Writes the held alternative only, under its case's field number; an unset step writes just
       * its unknown fields.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.stepTypeCase_ == 1) {
            output.writeMessage(1, (MomentumPeriod)this.stepType_);
         }

         if (this.stepTypeCase_ == 2) {
            output.writeMessage(2, (EmptyMessage)this.stepType_);
         }

         this.getUnknownFields().writeTo(output);
      }

      /**
       * Builds a step; the held alternative lives directly in stepType_ or, once a field builder
       * exists for it, in periodBuilder_ or separatorBuilder_.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {
         // Case of the step type oneof currently held in stepType_
         private int stepTypeCase_ = 0;
         /**
          * Holds the alternative's message while the matching field builder is null, and is set to
          * null once that builder takes it over.
          */
         private Object stepType_;
         private int bitField;
         /**
          * Created lazily by getPeriodFieldBuilder and getSeparatorFieldBuilder; once created they
          * remain, and buildPartialOneofs reads from them when their case is current.
          */
         private com.google.protobuf.SingleFieldBuilder periodBuilder_;
         private com.google.protobuf.SingleFieldBuilder separatorBuilder_;

         @Override
         protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentumProto.getStepFieldAccessorTable().ensureFieldAccessorsInitialized(Step.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
         }

         /**
          * Tag 10 reads into the period builder and tag 18 into the separator builder, so a period
          * repeated on the wire merges into the earlier one. The last alternative read sets the
          * case: a period followed by a separator yields a separator step.
          */
         @Override
         public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            extensionRegistry.getClass();
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        input.readMessage(this.getPeriodFieldBuilder().getBuilder(), extensionRegistry);
                        this.stepTypeCase_ = 1;
                        break;
                     case 18:
                        input.readMessage(this.getSeparatorFieldBuilder().getBuilder(), extensionRegistry);
                        this.stepTypeCase_ = 2;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               }
            } catch (InvalidProtocolBufferException ex) {
               throw ex.unwrapIOException();
            } finally {
               this.onChanged();
            }
            return this;
         }

         @Override
         public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof MomentumProto.Step) {
               return this.mergeStep((MomentumProto.Step)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Dispatches on the other step's case; an unset other leaves this builder's alternative
          * untouched and only merges unknown fields.
          */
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
         public Step build() {
            Step result = this.buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * The oneof is copied on every call through buildPartialOneofs, whatever bitField holds.
          */
         @Override
         public Step buildPartial() {
            Step result = new Step(this);
            if (this.bitField != 0) {
               this.buildPartial0(result);
            }

            this.buildPartialOneofs(result);
            this.onBuilt();
            return result;
         }

         private void buildPartial0(Step result) {
         }

         /**
          * Copies the case and the raw object first, then replaces the object with a freshly built
          * message when a field builder exists for the current case, because stepType_ is null
          * once a builder holds the value.
          */
         private void buildPartialOneofs(Step result) {
            result.stepTypeCase_ = this.stepTypeCase_;
            result.stepType_ = this.stepType_;
            if (this.stepTypeCase_ == 1 && this.periodBuilder_ != null) {
               result.stepType_ = this.periodBuilder_.build();
            }

            if (this.stepTypeCase_ == 2 && this.separatorBuilder_ != null) {
               result.stepType_ = this.separatorBuilder_.build();
            }

         }


         @Override
         public Step getDefaultInstanceForType() {
            return Step.getDefaultInstance();
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return MomentumProto.getStepDescriptor();
         }


         /**
          * Merging into a held non-default period goes field by field; otherwise value replaces
          * whatever was held, a separator included. Example: a held period with first minute 0 and
          * last minute 45, merged with first minute 46 and last minute 0, gives first 46 and last
          * 45. The case becomes 1 in every branch.
          */
         public Builder mergePeriod(MomentumPeriod value) {
            if (this.periodBuilder_ == null) {
               if (this.stepTypeCase_ == 1 && this.stepType_ != MomentumPeriod.getDefaultInstance()) {
                  this.stepType_ = MomentumPeriod.newBuilderForType((MomentumPeriod)this.stepType_).mergePeriod(value).buildPartial();
               } else {
                  this.stepType_ = value;
               }

               this.onChanged();
            } else if (this.stepTypeCase_ == 1) {
               this.periodBuilder_.mergeFrom(value);
            } else {
               this.periodBuilder_.setMessage(value);
            }

            this.stepTypeCase_ = 1;
            return this;
         }

         /**
          * Separator counterpart of mergePeriod: a held non-default separator has value's unknown
          * fields combined into it, any other state is replaced, and the case becomes 2.
          */
         public Builder mergeSeparator(EmptyMessage value) {
            if (this.separatorBuilder_ == null) {
               if (this.stepTypeCase_ == 2 && this.stepType_ != EmptyMessage.getDefaultInstance()) {
                  this.stepType_ = EmptyMessage.newBuilderForType((EmptyMessage)this.stepType_).mergeEmpty(value).buildPartial();
               } else {
                  this.stepType_ = value;
               }

               this.onChanged();
            } else if (this.stepTypeCase_ == 2) {
               this.separatorBuilder_.mergeFrom(value);
            } else {
               this.separatorBuilder_.setMessage(value);
            }

            this.stepTypeCase_ = 2;
            return this;
         }

         /**
          * Seeds the field builder with the held period when the case is 1, or with the default
          * period otherwise, then hands the value over and sets stepType_ to null. Each call
          * switches the case to 1 and signals a change; mergeFrom calls it for each tag 10.
          */
         private com.google.protobuf.SingleFieldBuilder getPeriodFieldBuilder() {
            if (this.periodBuilder_ == null) {
               if (this.stepTypeCase_ != 1) {
                  this.stepType_ = MomentumPeriod.getDefaultInstance();
               }

               this.periodBuilder_ = new com.google.protobuf.SingleFieldBuilder((MomentumPeriod)this.stepType_, this.getParentForChildren(), this.isClean());
               this.stepType_ = null;
            }

            this.stepTypeCase_ = 1;
            this.onChanged();
            return this.periodBuilder_;
         }

         /**
          * Separator counterpart that switches the case to 2; mergeFrom calls it for each tag 18.
          */
         private com.google.protobuf.SingleFieldBuilder getSeparatorFieldBuilder() {
            if (this.separatorBuilder_ == null) {
               if (this.stepTypeCase_ != 2) {
                  this.stepType_ = EmptyMessage.getDefaultInstance();
               }

               this.separatorBuilder_ = new com.google.protobuf.SingleFieldBuilder((EmptyMessage)this.stepType_, this.getParentForChildren(), this.isClean());
               this.stepType_ = null;
            }

            this.stepTypeCase_ = 2;
            this.onChanged();
            return this.separatorBuilder_;
         }
      }

      /**
       * Case numbers equal the field numbers of the alternatives, with 0 for an unset step, which
       * lets stepTypeCase_ be stored as a plain int.
       */
      public static enum StepTypeCase implements com.google.protobuf.Internal.EnumLite {
         PERIOD(1),
         SEPARATOR(2),
         STEPTYPE_NOT_SET(0);

         private final int value;

         StepTypeCase(int value) {
            this.value = value;
         }

         /**
          * Any number other than 0, 1 or 2 gives null.
          */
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
         public int getNumber() {
            return this.value;
         }
      }
   }
}
