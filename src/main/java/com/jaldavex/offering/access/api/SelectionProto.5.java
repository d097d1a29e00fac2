package com.jaldavex.offering.access.api;

public abstract class SelectionProto {

  private static final com.google.protobuf.Descriptors.Descriptor
    selectionDescriptor;

  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    selectionFieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    selectionDetailsDescriptor;

  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    selectionDetailsFieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    eventDescriptor;

  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    eventFieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    suggestionDescriptor;

  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    suggestionFieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    betDescriptor;

  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    betFieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    comboSelectionDescriptor;

  private static final com.google.protobuf.Descriptors.Descriptor
    outcomeDescriptor;

  private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    outcomeFieldAccessorTable;

  private static final com.google.protobuf.Descriptors.Descriptor
    oddsDescriptor;

  public static final class SelectionGroup extends
      com.google.protobuf.GeneratedMessage implements
      com.google.protobuf.MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    public static final class Builder
      extends com.google.protobuf.GeneratedMessage.Builder<Builder>
      implements
      com.google.protobuf.MessageOrBuilder {

      private Builder() {
      }

      /**
       * A builder created with a parent reports its changes to that parent through onChanged.
       */
      private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * Wrapping the list and then clearing its bit hands the list to the built message. The next
       * write through this builder copies it again, so the message just built never changes
       * afterwards.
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
        return SelectionProto.getSuggestionFieldTable()
          .ensureFieldAccessorsInitialized(
            SelectionGroup.class, Builder.class
          );
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return SelectionProto.getSuggestionDescriptor();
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

      @java.lang.Override
      public SelectionGroup buildPartial() {
        SelectionGroup result =
          new SelectionGroup(this);
        buildPartialRepeatedFields(result);
        // After buildPartialRepeatedFields, bits are left set only where a field builder is in
        // use. buildPartialBits has nothing to copy either way.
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

      public Builder mergeFrom(SelectionGroup other) {
        // Merging the shared default instance cannot add anything, so it returns at once without
        // calling onChanged.
        if (other == SelectionGroup.getDefaultInstance()) {
          return this;
        }
        if (selectionsBuilder_ == null) {
          if (!other.selections_.isEmpty()) {
            // When nothing is held yet, the other message's list is shared without copying. The
            // bit is cleared so that a later add copies the list first and never touches the other
            // message.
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
            // An empty field builder is dropped and the other message's list is adopted directly,
            // as in the plain-list branch. The field builder is only recreated straight away when
            // alwaysUseFieldBuilders is set.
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

      /**
       * With no required fields, a builder can always be built. build therefore never throws
       * newUninitializedMessageException here.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry
      )
          throws java.io.IOException {
        // A null registry is rejected up front, even though it would only be used once a nested
        // message is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits plus the wire type, so 10, 18 and
            // 26 are fields 1, 2 and 3 with wire type 2 (length-delimited): 1*8+2 = 10, 2*8+2 =
            // 18, 3*8+2 = 26. A tag of 0 marks the end of the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                Selection m =
                  input.readMessage(
                    Selection.getParser(),
                    extensionRegistry);
                if (selectionsBuilder_ == null) {
                  ensureSelectionsIsMutable();
                  selections_.add(m);
                } else {
                  selectionsBuilder_.addMessage(m);
                }
                break;
              } // case 10
              case 18: {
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
              // Unrecognised fields are kept in the unknown-field set, so they survive a later
              // writeTo. parseUnknownField returns false on an end-group tag, which stops this
              // message.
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
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      /**
       * Bit 0x1 covers selections_, 0x2 comboSelections_ and 0x4 suggestedSelection_. A set bit
       * means the builder owns a private ArrayList it may change in place. A clear bit means the
       * list may be shared with a built message or with the empty default, so it must be copied
       * before any write.
       */
      private int bitField0_;

      private java.util.List<Selection> selections_ =
        java.util.Collections.emptyList();

      /**
       * Copies a shared list into an ArrayList once. After that, later adds write to it in place
       * until the bit is cleared again.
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

      private com.google.protobuf.RepeatedFieldBuilder
        getSelectionsFieldBuilder() {
        if (selectionsBuilder_ == null) {
          // From here on the field builder alone owns the elements. selections_ is nulled so that
          // no code reads a stale copy, and the current bit tells the field builder whether the
          // list it takes over may be changed in place.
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

    private static final SelectionGroup DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE =
        new SelectionGroup();
    }

    private static final com.google.protobuf.Parser<SelectionGroup>
      PARSER =
      new com.google.protobuf.AbstractParser<SelectionGroup>() {
        @java.lang.Override
        public SelectionGroup parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // On any failure the exception carries whatever was parsed up to that point. Plain
          // IOExceptions are wrapped, so callers only have to catch
          // InvalidProtocolBufferException.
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
      return SelectionProto.getSuggestionDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return SelectionProto.getSuggestionFieldTable()
        .ensureFieldAccessorsInitialized(
          SelectionGroup.class, SelectionGroup.Builder.class
        );
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true. No field is required, so the
     * first call always stores 1.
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

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Fields are written in field-number order, with unknown fields last. Each element of a
      // repeated field is written as its own tagged entry.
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

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. Caching is possible because a built message does not change.
      // The per-field sums must follow the same fields as writeTo, or the length prefixes written
      // for nested messages will be wrong.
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

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects of other types are handed to the superclass comparison instead of simply returning
      // false.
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

    @Override
    public int hashCode() {
      // A value of 0 counts as not yet computed, so a message whose hash works out to exactly 0
      // recomputes it on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // A field number is mixed in only for non-empty lists. This keeps the hash in line with
      // equals, which treats an empty list the same whatever it was built from.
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

    public static Builder newBuilderInstance() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The new builder starts empty, so the result holds exactly the prototype's lists and unknown
     * fields.
     */
    public static Builder newBuilderFrom(SelectionGroup prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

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

    @java.lang.Override
    public Builder toBuilder() {
      // The default instance holds only empty lists, so a fresh builder is already equivalent and
      // the merge is skipped.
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
     * Used only for the default instance. Every list starts empty, so the getters and the size and
     * hash code never meet a null.
     */
    private SelectionGroup() {
      selections_ = java.util.Collections.emptyList();
      comboSelections_ = java.util.Collections.emptyList();
      suggestedSelection_ = java.util.Collections.emptyList();
    }

    static {
      // Class initialisation fails if the protobuf runtime in use is older than the version
      // declared here.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 26,
        /* patch= */ 0,
        /* suffix= */ "",
        SelectionGroup.class.getName());
    }

  }

  public interface SelectionOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasContext();

    AccessApiProto.ErrorInfo getContext();

  }
}
