package com.jaldavex.offering.access.api;

import com.jaldavex.offering.access.api.ErrorInfoProto.ErrorInfo;
import com.jaldavex.offering.access.api.SelectionStatusProto.SelectionStatus;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class SelectionProto {

	// Descriptors and field accessor tables of the messages declared in this file
	private static final com.google.protobuf.h0_2.g_2 firstMessageFieldTable;
	private static final Descriptors.b_2 secondMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 secondMessageFieldTable;
	private static final Descriptors.b_2 thirdMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 thirdMessageFieldTable;
	private static final Descriptors.b_2 fourthMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 fourthMessageFieldTable;
	private static final Descriptors.b_2 fifthMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 fifthMessageFieldTable;
	private static final Descriptors.b_2 sixthMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 sixthMessageFieldTable;
	private static final Descriptors.b_2 seventhMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 seventhMessageFieldTable;
	private static final Descriptors.b_2 eighthMessageDescriptor;
	private static final Descriptors.b_2 ninthMessageDescriptor;
	private static final Descriptors.b_2 tenthMessageDescriptor;
	private static final com.google.protobuf.h0_2.g_2 tenthMessageFieldTable;
	private static final Descriptors.b_2 selectionDescriptor;
	private static final com.google.protobuf.h0_2.g_2 selectionFieldTable;

	/**
	 * Exposes the context of a selection and whether it is present.
	 */
	public interface SelectionOrBuilder extends com.google.protobuf.k1_2 {
		boolean hasContext();

		ErrorInfo getContext();
	}

	/**
	 * Immutable selection message built only through Builder; a fresh one carries zero ids and
	 * odds, the unspecified status and isLive false.
	 */
	public static final class Selection3 extends com.google.protobuf.h0_2 implements com.google.protobuf.k1_2 {
		private static final long serialVersionUID = 0L;
		private long marketId_ = 0L;
		private long selectionId_ = 0L;
		private double odds_ = 0.0D;
		private int status_ = 0;
		private long matchId_ = 0L;
		private boolean isLive_ = false;
		private byte memoizedIsInitialized;

		private Selection3(com.google.protobuf.h0_2.b_2 builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private Selection3() {
			this.memoizedIsInitialized = -1;
			this.matchId_ = 0L;
			this.isLive_ = false;
			this.status_ = 0;
		}

		public static final Descriptors.b_2 getDescriptor() {
			return SelectionProto.getSelectionDescriptor();
		}

		public static Selection3 getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilderFrom(Selection3 from) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(from);
		}

		@Override
		protected Builder Y(com.google.protobuf.a_2.b_2 parent) {
			return new Builder(parent);
		}

		@Override
		public Builder toBuilder() {
			// The default instance has only default values, so a fresh builder is equivalent and
			// the merge is skipped.
			if (this == DEFAULT_INSTANCE) {
				return new Builder();
			}
			return new Builder().mergeFrom(this);
		}

		public Selection3 getDefaultInstanceForType() {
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
		 * Numbers with no known constant map to UNRECOGNIZED; getStatusValue still returns the raw
		 * number, which is kept so it survives a round trip.
		 */
		public SelectionStatus getStatus() {
			SelectionStatus result = SelectionStatus.forNumber(this.status_);
			return result == null ? SelectionStatus.UNRECOGNIZED : result;
		}

		public final boolean isInitialized() {
			// 1 means true, 0 means false and -1 means not checked yet; no field is required here,
			// so the first check always stores and returns true.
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

		public void writeTo(CodedOutputStream output) {
			// Zero, false and the unspecified status are never written, in ascending field-number
			// order; getSerializedSize must test the same conditions or the computed size will not
			// match the bytes written.
			if (0L != this.marketId_) {
				output.I0(1, this.marketId_);
			}

			if (0L != this.selectionId_) {
				output.I0(2, this.selectionId_);
			}

			// Raw bits are tested so that -0.0, whose bits are not zero, is still written while
			// +0.0 is skipped.
			if (Double.doubleToRawLongBits(this.odds_) != 0L) {
				output.s0(3, this.odds_);
			}

			if (this.status_ != SelectionStatus.SELECTION_STATUS_UNSPECIFIED.l()) {
				output.u0(4, this.status_);
			}

			if (0L != this.matchId_) {
				output.I0(5, this.matchId_);
			}

			if (this.isLive_) {
				output.m0(6, this.isLive_);
			}

			this.S().writeTo(output);
		}

		public int getSerializedSize() {
			// -1 means not yet computed; the cached size is valid only while the fields stay
			// unchanged after the first call.
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (0L != this.marketId_) {
					size += CodedOutputStream.z(1, this.marketId_);
				}

				if (0L != this.selectionId_) {
					size += CodedOutputStream.z(2, this.selectionId_);
				}

				if (Double.doubleToRawLongBits(this.odds_) != 0L) {
					size += CodedOutputStream.j(3, this.odds_);
				}

				if (this.status_ != SelectionStatus.SELECTION_STATUS_UNSPECIFIED.l()) {
					size += CodedOutputStream.l(4, this.status_);
				}

				if (0L != this.matchId_) {
					size += CodedOutputStream.z(5, this.matchId_);
				}

				if (this.isLive_) {
					size += CodedOutputStream.e(6, this.isLive_);
				}

				size += this.S().getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof Selection3)) {
				return super.equals(obj);
			} else {
				Selection3 other = (Selection3) obj;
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
					return this.S().equals(other.S());
				}
			}
		}

		@Override
		public com.google.protobuf.v1_2 getParserForType() {
			return PARSER;
		}

		public int hashCode() {
			int memoizedHashCode = this.memoizedHashCode;
			// 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on
			// every call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			} else {
				int hash = 779 + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + com.google.protobuf.k0_2.h(this.getMarketId());
				hash = 37 * hash + 2;
				hash = 53 * hash + com.google.protobuf.k0_2.h(this.getSelectionId());
				hash = 37 * hash + 3;
				hash = 53 * hash + com.google.protobuf.k0_2.h(Double.doubleToLongBits(this.getOdds()));
				hash = 37 * hash + 4;
				hash = 53 * hash + this.status_;
				hash = 37 * hash + 5;
				hash = 53 * hash + com.google.protobuf.k0_2.h(this.getMatchId());
				hash = 37 * hash + 6;
				hash = 53 * hash + com.google.protobuf.k0_2.c(this.isLive());
				hash = hash * 29 + this.S().hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		static int getStatusOf(Selection3 message) {
			return message.status_;
		}

		static void setMarketId(Selection3 message, long value) {
			message.marketId_ = value;
		}

		static void setMatchId(Selection3 message, long value) {
			message.matchId_ = value;
		}

		static void setSelectionId(Selection3 message, long value) {
			message.selectionId_ = value;
		}

		static void setOdds(Selection3 message, double value) {
			message.odds_ = value;
		}

		static void setIsLive(Selection3 message, boolean value) {
			message.isLive_ = value;
		}

		static void setStatus(Selection3 message, int value) {
			message.status_ = value;
		}

		@Override
		protected com.google.protobuf.h0_2.g_2 l0() {
			return SelectionProto.getSelectionFieldTable().d(Selection3.class, Builder.class);
		}

		/**
		 * Shared default instance that builders start from and that mergeFrom compares against by
		 * identity.
		 */
		private static final Selection3 DEFAULT_INSTANCE = new Selection3();
		/**
		 * Parses by merging into a new builder, so repeated fields in the input resolve
		 * last-one-wins.
		 */
		private static final com.google.protobuf.v1_2 PARSER =
			new com.google.protobuf.c_2() {
				@Override
				public Selection3 e(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry)
						throws InvalidProtocolBufferException {
					Builder builder = newBuilder();

					try {
						// Lets the checked handlers below compile, the merge does not declare them
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						// On failure, builder.i() below captures whatever fields were read before
						// the error.
						builder.H(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						throw e.k(builder.i());
					} catch (UninitializedMessageException e) {
						throw e.a().k(builder.i());
					} catch (IOException e) {
						throw new InvalidProtocolBufferException(e).k(builder.i());
					}

					return builder.i();
				}
			};

		static {
			RuntimeVersion.b(
				RuntimeVersion.a_2.PUBLIC,
				4,
				26,
				0,
				"",
				Selection3.class.getName());
		}

		public static final class Builder extends com.google.protobuf.h0_2.b_2 implements com.google.protobuf.k1_2 {
			/**
			 * Bits 1, 2, 4, 8, 16 and 32 mark marketId, selectionId, odds, status, matchId and
			 * isLive as set.
			 */
			private int bitField0;
			private boolean isLive;
			private long marketId;
			private long matchId;
			private double odds;
			private long selectionId;
			private int status;

			private Builder() {
				this.status = 0;
			}

			private Builder(com.google.protobuf.a_2.b_2 parent) {
				super(parent);
			}

			@Override
			public Descriptors.b_2 m() {
				return SelectionProto.getSelectionDescriptor();
			}

			@Override
			protected com.google.protobuf.h0_2.g_2 A0() {
				return SelectionProto.getSelectionFieldTable().d(Selection3.class, Builder.class);
			}

			/**
			 * Only fields whose bit is set are copied; the rest keep the defaults from the message
			 * constructor.
			 */
			private void buildPartial0(Selection3 result) {
				int bitField0 = this.bitField0;
				if ((bitField0 & 1) != 0) {
					Selection3.setMarketId(result, this.marketId);
				}

				if ((bitField0 & 2) != 0) {
					Selection3.setSelectionId(result, this.selectionId);
				}

				if ((bitField0 & 4) != 0) {
					Selection3.setOdds(result, this.odds);
				}

				if ((bitField0 & 8) != 0) {
					Selection3.setStatus(result, this.status);
				}

				if ((bitField0 & 16) != 0) {
					Selection3.setMatchId(result, this.matchId);
				}

				if ((bitField0 & 32) != 0) {
					Selection3.setIsLive(result, this.isLive);
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder l0(com.google.protobuf.e1_2 other) {
				if (other instanceof Selection3) {
					return this.mergeFrom((Selection3)other);
				} else {
					super.l0(other);
					return this;
				}
			}

			@Override
			public com.google.protobuf.e1_2.a_2 s2(com.google.protobuf.e1_2 other) {
				return this.l0(other);
			}

			/**
			 * Fields equal to their default in the source never overwrite values already in this
			 * builder; merging the default instance changes nothing.
			 */
			public Builder mergeFrom(Selection3 other) {
				if (other == Selection3.getDefaultInstance()) {
					return this;
				} else {
					if (other.getMarketId() != 0L) {
						this.setMarketId(other.getMarketId());
					}

					if (other.getSelectionId() != 0L) {
						this.setSelectionId(other.getSelectionId());
					}

					if (other.getOdds() != 0.0D) {
						this.setOdds(other.getOdds());
					}

					// Compares the raw number, so an unrecognized status is still merged.
					if (Selection3.getStatusOf(other) != 0) {
						this.setStatusValue(other.getStatusValue());
					}

					if (other.getMatchId() != 0L) {
						this.setMatchId(other.getMatchId());
					}

					if (other.isLive()) {
						this.setIsLive(other.isLive());
					}

					this.p0(other.S());
					this.K0();
					return this;
				}
			}

			@Override
			public Builder H(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
				try {
					// Fails with a NullPointerException on a null registry before any input is
					// read.
					extensionRegistry.getClass();

					try {
						boolean done = false;

						while (!done) {
							try {
								// Lets the handler below compile, the reads do not declare it
								if (false) {
									throw (InvalidProtocolBufferException) null;
								}
								// Each tag is the field number shifted left by 3 plus the wire
								// type, e.g. 8 = 1<<3|0 for marketId and 25 = 3<<3|1 for the
								// 64-bit odds; tag 0 marks the end of input.
								int tag = input.K();
								switch (tag) {
									case 0:
										done = true;
										break;
									case 8:
										this.marketId = input.z();
										this.bitField0 |= 1;
										break;
									case 16:
										this.selectionId = input.z();
										this.bitField0 |= 2;
										break;
									case 25:
										this.odds = input.s();
										this.bitField0 |= 4;
										break;
									case 32:
										this.status = input.t();
										this.bitField0 |= 8;
										break;
									case 40:
										this.matchId = input.z();
										this.bitField0 |= 16;
										break;
									case 48:
										this.isLive = input.q();
										this.bitField0 |= 32;
										break;
									default:
										// A false return from the fallback for other tags ends the
										// loop.
										if (!super.L0(input, extensionRegistry, tag)) {
											done = true;
										}
								}
							} catch (InvalidProtocolBufferException e) {
								throw e.n();
							}
						}

						return this;
					} finally {
						this.K0();
					}
				} catch (Throwable thrown) {
					// Lets IOException and other checked exceptions escape without a throws clause
					// on H.
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public com.google.protobuf.b_2.a_2 c0(com.google.protobuf.k_2 input, com.google.protobuf.x_2 extensionRegistry) {
				return this.H(input, extensionRegistry);
			}

			public Builder setMarketId(long value) {
				this.marketId = value;
				this.bitField0 |= 1;
				this.K0();
				return this;
			}

			public Builder setMatchId(long value) {
				this.matchId = value;
				this.bitField0 |= 16;
				this.K0();
				return this;
			}

			public Builder setSelectionId(long value) {
				this.selectionId = value;
				this.bitField0 |= 2;
				this.K0();
				return this;
			}

			public Builder setOdds(double value) {
				this.odds = value;
				this.bitField0 |= 4;
				this.K0();
				return this;
			}

			public Builder setIsLive(boolean value) {
				this.isLive = value;
				this.bitField0 |= 32;
				this.K0();
				return this;
			}

			public Builder setStatusValue(int value) {
				this.status = value;
				this.bitField0 |= 8;
				this.K0();
				return this;
			}

			public Selection3 build() {
				Selection3 result = this.i();
				if (!result.isInitialized()) {
					throw com.google.protobuf.a_2.a_3.q0(result);
				} else {
					return result;
				}
			}

			@Override
			public Selection3 i() {
				Selection3 result = new Selection3(this);
				// With no bits set there is nothing to copy, so the result holds only default
				// values.
				if (this.bitField0 != 0) {
					this.buildPartial0(result);
				}

				this.J0();
				return result;
			}

			public Selection3 getDefaultInstanceForType() {
				return Selection3.getDefaultInstance();
			}

			// Rethrows a checked exception without declaring it
			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}
}
