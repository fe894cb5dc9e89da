/*
 * Collects helpers for a two-dimensional focus search, an MMS PDU parser, several Compose UI
 * functions, packed-float arithmetic, and Nostr event parsing and hashing. The focus search starts
 * at searchFocusHierarchy and moves into searchChildrenForFocus or searchFocusInSubtree. Those
 * walk the modifier-node tree to collect FocusTargetNode candidates and hand them to
 * findNearestCandidate, which ranks them with isInDirection, overlapsInDirection,
 * isStrictlyBetterCandidate and getWeightedDistance. parseMmsPdu moves a BufferCursor through the
 * header fields, and then through the body parts for type 132, using readIntegerValue, skipValue
 * and getWapMimeType. The composables keep state in composer slots that must be read in the same
 * order on every pass, and several pack two 32-bit values into one long, high word first.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;

import kotlin.Result;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;

import androidx.compose.ui.text.input.OffsetMapping;

import com.alriria.messages.R;
import com.alriria.messages.link.LinkService;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUtils {

	/**
	 * findNearestCandidate passes the new candidate's rect, then the current best rect, then the
	 * focused rect, so source is the newcomer and best is the focused rect. The newcomer can win
	 * only if it lies in the direction. It then wins outright when the current best does not lie
	 * in the direction, or when it strictly beats the best on cross-axis overlap. Failing that, it
	 * wins when the best does not strictly beat it and its weighted distance to the focused rect
	 * is smaller. Equal distances keep the current best.
	 */
	public static final boolean isBetterCandidate(FocusRect source, FocusRect candidate, FocusRect best, int direction) {
		boolean firstCandidate = isInDirection(direction, source, best);
		if (firstCandidate && (!isInDirection(direction, candidate, best) || isStrictlyBetterCandidate(best, source, candidate, direction) || (!isStrictlyBetterCandidate(best, candidate, source, direction) && getWeightedDistance(direction, best, source) < getWeightedDistance(direction, best, candidate)))) {
			return true;
		}
		return false;
	}

	/**
	 * Tests whether candidate lies past focused in the search direction: 3 toward smaller x, 4
	 * toward larger x, 5 toward smaller y, 6 toward larger y. Example for 3: focused left 100 and
	 * right 200, with candidate left 0 and right 50, gives 200 > 50 and 100 > 0, so true. A
	 * candidate with left 100 and right 150 fails because 100 > 100 is false. Any other direction
	 * goes to CoroutineErrors.fail and then returns false if that call returns.
	 */
	public static final boolean isInDirection(int direction, FocusRect candidate, FocusRect focused) {
		if (direction == 3) {
			float right = focused.right;
			float left = focused.left;
			float candidateRight = candidate.right;
			return (right > candidateRight || left >= candidateRight) && left > candidate.left;
		}
		if (direction == 4) {
			float left = focused.left;
			float right = focused.right;
			float candidateLeft = candidate.left;
			return (left < candidateLeft || right <= candidateLeft) && right < candidate.right;
		}
		if (direction == 5) {
			float bottom = focused.bottom;
			float top = focused.top;
			float candidateBottom = candidate.bottom;
			return (bottom > candidateBottom || top >= candidateBottom) && top > candidate.top;
		}
		if (direction == 6) {
			float top = focused.top;
			float bottom = focused.bottom;
			float candidateTop = candidate.top;
			return (top < candidateTop || bottom <= candidateTop) && bottom < candidate.bottom;
		}
		CoroutineErrors.fail("This function should only be used for 2-D focus search");
		return false;
	}

	/**
	 * Combines two parts. The first is the gap along the search axis, from the focused rect's
	 * leading edge to the candidate's facing edge. The second is the offset between the two
	 * centres across that axis. Both are truncated to long before squaring. Example for direction
	 * 3: focused left 100 and candidate right 60 give a major gap of 40, and centres at y 50 and y
	 * 20 give a minor offset of 30. The result is 30*30 + 13*40*40 = 21700. Only directions 3 to 6
	 * are valid.
	 */
	public static final long getWeightedDistance(int direction, FocusRect focused, FocusRect candidate) {
		float from;
		float to;
		if (direction == 3) {
			from = focused.left;
			to = candidate.right;
		} else if (direction == 4) {
			from = candidate.left;
			to = focused.right;
		} else if (direction == 5) {
			from = focused.top;
			to = candidate.bottom;
		} else {
			if (direction != 6) {
				CoroutineErrors.fail("This function should only be used for 2-D focus search");
				return 0L;
			}
			from = candidate.top;
			to = focused.bottom;
		}
		// A candidate that overlaps or passes the focused edge gives a negative gap, which is
		// clamped so it counts as touching.
		float majorGap = from - to;
		long majorDistance = (long) (majorGap < 0.0F ? 0.0F : majorGap);
		float focusedCenter;
		float candidateStart;
		float candidateEnd;
		if (direction == 3 || direction == 4) {
			float focusedTop = focused.top;
			focusedCenter = (focused.bottom - focusedTop) / 2.0F + focusedTop;
			candidateStart = candidate.top;
			candidateEnd = candidate.bottom;
		} else {
			if (direction != 5 && direction != 6) {
				CoroutineErrors.fail("This function should only be used for 2-D focus search");
				return 0L;
			}
			float focusedLeft = focused.left;
			focusedCenter = (focused.right - focusedLeft) / 2.0F + focusedLeft;
			candidateStart = candidate.left;
			candidateEnd = candidate.right;
		}
		// The sign of the centre offset does not matter, because only its square is used.
		long minorDistance = (long) (focusedCenter - ((candidateEnd - candidateStart) / 2.0F + candidateStart));
		// the distance along the search direction weighs 13 times more than the offset across it
		return minorDistance * minorDistance + 13L * majorDistance * majorDistance;
	}

	/**
	 * Compares by identity with the shared CoroutineRunner.SENTINEL object, so equals is never
	 * consulted.
	 */
	public static final boolean isSentinel(Object obj) {
		return obj == CoroutineRunner.SENTINEL;
	}

	/**
	 * Creates the holder that rememberStateHolder and BackupRestoreSection store in composer slots
	 * and then use as MutableState. StructuralPolicy.INSTANCE is passed as its policy.
	 */
	public static FlagState wrapValue(Object obj) {
		StructuralPolicy policy = StructuralPolicy.INSTANCE;
		return new FlagState(obj, policy);
	}

	/**
	 * Does nothing unless update is true. It maps the selection start through transform into
	 * layout offsets, takes the cursor rect there, moves its top-left corner into root coordinates
	 * and reports a rect of the same size. The report goes out only while session is still the
	 * service's current session, so a replaced session does not move the platform's focus rect.
	 */
	public static void applyCursorSelection(SelectionRequest request, TextLayoutState state, TextLayoutResult layoutResult, TextEditState coordinates, TextInputSession session, boolean update, OffsetMapping transform) {
		if (update) {
			int offset = transform.originalToTransformed(TextRangeUtils.start(request.range));
			FocusRect cursorRect;
			// An offset inside the text uses its own cursor rect. At the end of non-empty text,
			// for example offset 3 in "abc", the rect of offset 2 is used instead. With empty text
			// at offset 0 there is no layout rect, so a rect 1 wide is built from the default text
			// measure.
			if (offset < layoutResult.layoutInput.text.text.length()) {
				cursorRect = layoutResult.getCursorRect(offset);
			} else if (offset != 0) {
				offset--;
				cursorRect = layoutResult.getCursorRect(offset);
			} else {
				long defaultSize = TextLayoutUtils.measureDefaultText((TextStyle) state.textStyle, (Density) state.density, (FontResolver) state.fontResolver);
				// The rect height is taken from the low 32 bits of the packed default text
				// measure.
				cursorRect = new FocusRect(0.0F, 0.0F, 1.0F, (int) (defaultSize & 0xffffffffL));
			}
			float top = cursorRect.top;
			float left = cursorRect.left;
			// Positions travel as longs that hold x's raw float bits in the high 32 bits and y's
			// in the low 32 bits. localToRoot takes that form and its result is unpacked the same
			// way.
			long rootOffset = coordinates.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
			float x = Float.intBitsToFloat((int) (rootOffset >> 32));
			float y = Float.intBitsToFloat((int) (rootOffset & 0xffffffffL));
			long xBits = Float.floatToRawIntBits(x);
			long packedOffset = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
			float width = cursorRect.right - left;
			float height = cursorRect.bottom - top;
			// rectOf takes the packed root offset and a width and height packed in the same
			// layout, so the reported rect keeps the cursor's size.
			FocusRect rootRect = ComposeUtils.rectOf(packedOffset, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
			if (CommonHelpers.areEqual(session.service.currentSession.get(), session)) {
				session.platformService.notifyFocusedRect(rootRect);
			}
		}
	}

	/**
	 * Puts f's raw bits into the low 32 bits and ORs in high unchanged, so high must have zero low
	 * bits or they mix with the float. doubleToPackedFloat and intToPackedFloat pass 1 << 32,
	 * which sets bit 32 and lets the result pass checkSpecified.
	 */
	public static final long packFloatIntoLong(float f, long high) {
		long packed = high | Float.floatToRawIntBits(f) & 0xffffffffL;
		TextUnitKind[] kinds = TextUnitValue.KINDS;
		return packed;
	}

	/**
	 * Returns null in each of these cases: an empty array, a header byte without the top bit, a
	 * content-type header reached before a message-type header, a message-type header with no
	 * value, a value skipValue cannot skip, or data that ends before any message type is set.
	 * Headers are read first and the body only afterwards. The reader position must therefore stay
	 * at the first body byte when the header loop ends.
	 */
	public static MmsPdu parseMmsPdu(byte[] bytes) {
		if (bytes.length != 0) {
			BufferCursor reader = new BufferCursor();
			reader.buffer = bytes;
			reader.position = 0;
			MmsNotificationBuilder headers = new MmsNotificationBuilder();
			headerLoop:
			while (true) {
				Integer header;
				if (reader.position < bytes.length && (header = reader.readByte()) != null) {
					int headerId = header;
					// A byte without the top bit is not handled as a header code, so it falls
					// through to the null result below the switch.
					if ((headerId & 0x80) != 0) {
						// Reset for every header, so a missing date or size is stored as 0 rather
						// than a value left over from an earlier header.
						long value = 0L;
						switch (headerId) {
							// Bcc, Cc and To addresses
							case 129:
							case 130:
							case 151: {
								String address = reader.readEncodedString();
								if (address != null) {
									// Keeps only the text before the first '/' and drops a blank
									// result, so recipients holds no empty entries. An address
									// with no '/' is kept whole.
									String recipient = StringsKt.substringBefore(address, '/', address);
									if (StringsKt.isBlank(recipient)) {
										recipient = null;
									}
									if (recipient != null) {
										headers.recipients.add(recipient);
									}
								}
								continue;
							}
							case 131:
								headers.contentLocation = reader.readTextString();
								continue;
							case 132: {
								// A first byte of 128 or more is a one-byte content type. Anything
								// lower starts a value-length field, which is skipped whole.
								Integer contentType = reader.peekByte();
								if (contentType != null) {
									if (contentType.intValue() >= 128) {
										reader.readByte();
									} else {
										Long length = reader.readValueLength();
										if (length != null) {
											reader.skip((int) length.longValue());
										}
									}
								}
								// the content type is the last header, the body follows it
								if (headers.messageType != -1) {
									break headerLoop;
								}
								break;
							}
							case 133: {
								Long date = reader.readLongInteger();
								if (date != null) {
									value = date;
								}
								// The value is multiplied by 1000, so 1000 becomes 1000000, and a
								// missing value gives 0.
								headers.date = value * 1000L;
								continue;
							}
							case 134:
							case 138:
							case 141:
							case 143:
							case 144:
							case 145:
							case 146:
							case 148:
							case 149: {
								// Each of these header codes is treated as having a one-byte
								// value, which is read and dropped.
								reader.readByte();
								continue;
							}
							case 135: {
								// Parsed only to move the reader past the field; the result is
								// discarded.
								readIntegerValue(reader);
								continue;
							}
							case 136:
								headers.expiry = readIntegerValue(reader);
								continue;
							case 137: {
								Long length = reader.readValueLength();
								String from;
								if (length != null) {
									// The field's end is computed before reading and capped at the
									// array length, and the reader is moved there afterwards. A
									// token other than 128, or an address shorter than the field,
									// therefore still leaves the reader at the next header.
									int fieldLength = (int) length.longValue();
									int end = reader.position + fieldLength;
									int limit = bytes.length;
									if (end > limit) {
										end = limit;
									}
									Integer token = reader.readByte();
									String address;
									if (token == null || token.intValue() != 128) {
										address = null;
									} else {
										address = reader.readEncodedString();
									}
									reader.position = end;
									if (address != null) {
										from = StringsKt.substringBefore(address, '/', address);
									} else {
										from = null;
									}
								} else {
									from = null;
								}
								headers.from = from;
								continue;
							}
							case 139:
								headers.messageId = reader.readTextString();
								continue;
							case 140: {
								Integer type = reader.readByte();
								if (type != null) {
									// Stored as the raw byte; after the loop this value chooses
									// between the two result types.
									headers.messageType = type;
									continue;
								}
								break;
							}
							case 142: {
								Long size = reader.readLongInteger();
								if (size != null) {
									value = size;
								}
								headers.messageSize = value;
								continue;
							}
							case 147: {
								reader.readEncodedString();
								continue;
							}
							case 150:
								headers.subject = reader.readEncodedString();
								continue;
							case 152:
								headers.transactionId = reader.readTextString();
								continue;
							default:
								// An unknown header code has its value skipped according to its
								// encoding. If the value cannot be skipped, the whole PDU is
								// rejected.
								if (skipValue(reader) == null) {
									break;
								}
								continue;
						}
					}
				} else if (headers.messageType != -1) {
					break;
				}
				headers = null;
				break;
			}
			if (headers == null) {
				return null;
			}
			// Only type 130, returned as MmsNotification, and type 132, returned as MmsRetrieveConf
			// with parts, are accepted; any other type returns null.
			int messageType = headers.messageType;
			if (messageType != 130) {
				if (messageType != 132) {
					return null;
				}
				String messageId = headers.messageId;
				String transactionId = headers.transactionId;
				String from = headers.from;
				ArrayList recipients = headers.recipients;
				String subject = headers.subject;
				long date = headers.date;
				// The body starts with a part count. A missing count gives an empty list. A count
				// of 0, a negative count or one above 64 also gives an empty list, and no part is
				// read.
				Long partCount = reader.readUintvar();
				EmptyList empty = EmptyList.INSTANCE;
				List parts;
				if (partCount != null) {
					int count = (int) partCount.longValue();
					if (count > 0 && count <= 64) {
						ArrayList partList = new ArrayList<>();
						for (int index = 0; index < count; index++) {
							// A part whose lengths or content type cannot be read ends the loop,
							// but parts already collected are kept.
							Long headersLengthValue = reader.readUintvar();
							if (headersLengthValue == null) {
								break;
							}
							int headersLength = (int) headersLengthValue.longValue();
							Long dataLengthValue = reader.readUintvar();
							if (dataLengthValue == null) {
								break;
							}
							int dataLength = (int) dataLengthValue.longValue();
							// A length above Integer.MAX_VALUE turns negative in the int cast and
							// stops the loop here.
							if (headersLength < 0 || dataLength < 0) {
								break;
							}
							// headersEnd bounds both the content-type field and the part headers.
							// The reader is moved to it afterwards, however much was consumed.
							int headersEnd = reader.position + headersLength;
							Integer typeByte = reader.peekByte();
							ValueTriple partInfo;
							partHeader: {
								if (typeByte != null) {
									int typeValue = typeByte;
									String mimeType;
									int typeEnd;
									// Short form: one byte with the top bit set, whose low 7 bits
									// are looked up in getWapMimeType. No parameters follow it.
									if (typeValue >= 128) {
										reader.readByte();
										mimeType = getWapMimeType(typeValue & 0x7f);
										typeEnd = reader.position;
									} else {
										Long typeLength = reader.readValueLength();
										if (typeLength == null) {
											partInfo = null;
											break partHeader;
										}
										int typeFieldLength = (int) typeLength.longValue();
										typeEnd = reader.position + typeFieldLength;
										// The content-type field is not allowed to run past the
										// part's headers.
										if (typeEnd > headersEnd) {
											typeEnd = headersEnd;
										}
										Integer mediaByte = reader.peekByte();
										if (mediaByte == null) {
											partInfo = null;
											break partHeader;
										}
										int mediaValue = mediaByte;
										if (mediaValue >= 128) {
											reader.readByte();
											mimeType = getWapMimeType(mediaValue & 0x7f);
										} else {
											mimeType = reader.readTextString();
											if (mimeType == null) {
												mimeType = "application/octet-stream";
											}
										}
									}
									String fileName = null;
									// Parameters are read until the content-type field ends. Code
									// 129, and any other code from 128 up apart from 133 and 134,
									// takes an integer value that is dropped. Codes 133 and 134
									// take a file name, and the last one read wins. Codes below
									// 128 take a text value that is dropped.
									while (reader.position < typeEnd) {
										Integer parameter = reader.readByte();
										if (parameter == null) {
											break;
										}
										int parameterId = parameter;
										if (parameterId != 129) {
											if (parameterId != 133 && parameterId != 134) {
												if (parameterId >= 128) {
													reader.readLongInteger();
												} else {
													reader.readTextString();
												}
											} else {
												fileName = reader.readTextString();
											}
										} else {
											reader.readLongInteger();
										}
									}
									// Skips any parameter bytes not consumed, so a parameter loop
									// that stopped early still leaves the reader at the part
									// headers.
									reader.skip(typeEnd - reader.position);
									String contentId = null;
									while (reader.position < headersEnd) {
										Integer partHeaderByte = reader.readByte();
										if (partHeaderByte == null) {
											break;
										}
										int partHeaderId = partHeaderByte;
										// Codes 142 and 192 carry a content id. Only the first one
										// found is kept, and later ones are read and ignored.
										// Other part headers are skipped, and a value that cannot
										// be skipped ends the header scan.
										if (partHeaderId != 142 && partHeaderId != 192) {
											if (skipValue(reader) == null) {
												break;
											}
										} else {
											String rawId = reader.readTextString();
											if (contentId == null) {
												if (rawId != null) {
													// strip the surrounding angle brackets
													char[] trimChars = {'<', '>'};
													// First, start moves right past any '<' or '>'
													// characters; then end moves left past them, and the
													// text between is kept. "<abc>" gives "abc", "<<a>"
													// gives "a", and "<>" gives an empty string rather
													// than null.
													int end = rawId.length() - 1;
													int startFound = 0;
													int start = 0;
													int last;
													while (true) {
														last = end;
														if (start > end) {
															break;
														}
														if (startFound == 0) {
															end = start;
														}
														char ch = rawId.charAt(end);
														int match = 0;
														while (true) {
															if (match >= 2) {
																match = -1;
																break;
															}
															if (ch == trimChars[match]) {
																break;
															}
															match++;
														}
														int matches;
														if (match >= 0) {
															matches = 1;
														} else {
															matches = 0;
														}
														if (startFound == 0) {
															if (matches == 0) {
																startFound = 1;
															} else {
																start++;
															}
															end = last;
														} else {
															if (matches == 0) {
																break;
															}
															end = last - 1;
														}
													}
													contentId = rawId.subSequence(start, last + 1).toString();
													continue;
												}
												contentId = null;
											}
										}
									}
									partInfo = new ValueTriple(mimeType, fileName, contentId, (byte) 16);
								} else {
									partInfo = null;
								}
							}
							if (partInfo == null) {
								break;
							}
							// Moves past any part-header bytes not consumed above, so the data
							// starts exactly at headersEnd.
							reader.skip(headersEnd - reader.position);
							int dataStart = reader.position;
							// A data length that runs past the array is cut to the bytes that
							// remain. The data is copied into its own array and the reader is
							// moved past it.
							int dataEnd = CoreUtils.coerceIn(dataStart + dataLength, dataStart, bytes.length);
							byte[] data = ArraysKt.copyOfRange(bytes, reader.position, dataEnd);
							reader.position = dataEnd;
							String partMimeType = (String) partInfo.first;
							String partFileName = (String) partInfo.second;
							String partContentId = (String) partInfo.third;
							partList.add(new MmsPart(partMimeType, partFileName, partContentId, data));
						}
						parts = partList;
					} else {
						parts = empty;
					}
				} else {
					parts = null;
				}
				// A null list is replaced by the empty list, so MmsRetrieveConf always receives a list.
				List resolvedParts = parts == null ? empty : parts;
				return new MmsRetrieveConf(messageId, transactionId, from, recipients, subject, date, resolvedParts);
			}
			String transactionId = headers.transactionId;
			String from = headers.from;
			String subject = headers.subject;
			String contentLocation = headers.contentLocation;
			long messageSize = headers.messageSize;
			long expiry = headers.expiry;
			return new MmsNotification(transactionId, from, subject, contentLocation, messageSize, expiry);
		}
		return null;
	}

	/**
	 * Reads a value-length field holding one token byte and then a long integer, and leaves the
	 * reader at the field's end however much of the field was used. The token is read and dropped.
	 * With no readable length the result is 0 and nothing after the length is read. A missing
	 * integer also gives 0.
	 */
	public static long readIntegerValue(BufferCursor reader) {
		Long length = reader.readValueLength();
		long value = 0L;
		if (length != null) {
			int fieldLength = (int) length.longValue();
			int end = reader.position + fieldLength;
			reader.readByte();
			Long parsed = reader.readLongInteger();
			if (parsed != null) {
				value = parsed;
			}
			reader.skip(end - reader.position);
		}
		return value;
	}

	/**
	 * The holder is created only on the first pass, when the slot holds
	 * ByteConstants.TWENTY_THREE, the marker that every remember step in this file treats as an
	 * empty slot. value is written on every call, so the state always holds the latest argument
	 * without a new holder being made.
	 */
	public static final MutableState rememberStateHolder(Object value, Composer composer) {
		Object remembered = composer.rememberedValue();
		if (remembered == ByteConstants.TWENTY_THREE) {
			remembered = wrapValue(value);
			composer.updateRememberedValue(remembered);
		}
		MutableState state = (MutableState) remembered;
		state.setValue(value);
		return state;
	}

	/**
	 * The painter is rebuilt when the slot is empty or the composer reports a change in one long
	 * key. That key holds genId's float bits in the high 32 bits and the density in the low 32
	 * bits. Otherwise the stored painter is returned unchanged. A rebuild copies the whole vector
	 * tree into a fresh builder.
	 */
	public static final VectorPainterState rememberImageVectorPainter(ImageVector imageVectorInfo, Composer composer) {
		Density density = (Density) composer.consume(CompositionLocals.DENSITY);
		float genId = imageVectorInfo.genId;
		float densityValue = density.getDensity();
		long highBits = Float.floatToRawIntBits(genId);
		boolean changed = composer.changedLong(Float.floatToRawIntBits(densityValue) & 0xffffffffL | highBits << 32);
		Object remembered = composer.rememberedValue();
		if (changed || remembered == ByteConstants.TWENTY_THREE) {
			ImageVectorBuilder root = new ImageVectorBuilder();
			copyVectorGroup(root, imageVectorInfo.root);
			float defaultWidth = imageVectorInfo.defaultWidth;
			float defaultHeight = imageVectorInfo.defaultHeight;
			float widthPx = density.toPx(defaultWidth);
			float heightPx = density.toPx(defaultHeight);
			// defaultWidth and defaultHeight are converted to pixels with the current density and
			// packed with width high and height low.
			long defaultSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
			float viewportWidth = imageVectorInfo.viewportWidth;
			float viewportHeight = imageVectorInfo.viewportHeight;
			// A NaN viewport dimension falls back to the matching converted default size. For
			// example, a NaN viewport width with a converted width of 48 gives a viewport width of
			// 48.
			float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
			float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : viewportHeight;
			long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | 0xffffffffL & Float.floatToRawIntBits(resolvedHeight);
			VectorPainterState painter = new VectorPainterState(root);
			String name = imageVectorInfo.name;
			long tintColor = imageVectorInfo.tintColor;
			int tintBlendMode = imageVectorInfo.tintBlendMode;
			// 16 marks an unspecified tint color
			TintFilter tintFilter = tintColor != 16L ? new TintFilter(tintBlendMode, tintColor) : null;
			boolean autoMirror = imageVectorInfo.autoMirror;
			PackedSize size = new PackedSize(defaultSize);
			painter.size.setValue(size);
			painter.autoMirror.setValue(autoMirror);
			VectorComponent vector = painter.vector;
			vector.tintFilter.setValue(tintFilter);
			vector.viewportSize.setValue(new PackedSize(viewportSize));
			vector.name = name;
			composer.updateRememberedValue(painter);
			remembered = painter;
		}
		return (VectorPainterState) remembered;
	}

	/**
	 * Returns false when the PowerManager service is unavailable. Otherwise it returns whether
	 * this app's package is exempt from battery optimizations.
	 */
	public static boolean isIgnoringBatteryOptimizations(Context context) {
		PowerManager systemService = context.getSystemService(PowerManager.class);
		return systemService != null && systemService.isIgnoringBatteryOptimizations(context.getPackageName());
	}

	/**
	 * Walks focusedChild's modifier subtree depth first with an explicit stack and collects the
	 * attached FocusTargetNodes nearest to it. Once a chain node carries the focus-target bit,
	 * that chain is resolved and its children are not pushed. Candidates are then tried nearest
	 * first. A candidate that can take focus decides the result through visitor. One that cannot
	 * is searched inside, and if that search fails it is removed before the next round. Returns
	 * false when no candidate succeeds.
	 */
	public static final boolean searchChildrenForFocus(int direction, FocusVisitor visitor, FocusTargetNode focusedChild, FocusRect focusedRect) {
		NodeVector candidates = new NodeVector(new FocusTargetNode[16]);
		if (!focusedChild.node.isAttached) {
			Assertions.fail("visitChildren called on an unattached node");
		}
		NodeVector nodeVector = new NodeVector(new ModifierNode[16]);
		ModifierNode root = focusedChild.node;
		ModifierNode parent = root.child;
		if (parent == null) {
			NodeTreeUtils.addChildren(nodeVector, root);
		} else {
			nodeVector.add(parent);
		}
		while (true) {
			int size = nodeVector.size;
			if (size == 0) {
				break;
			}
			size--;
			ModifierNode node = (ModifierNode) nodeVector.removeAt(size);
			// 0x400 is the focus target node kind
			if ((node.aggregateChildKindSet & 0x400) == 0) {
				// When this node's aggregate kind set lacks the focus-target bit, its children are
				// pushed instead of its chain being walked.
				NodeTreeUtils.addChildren(nodeVector, node);
				continue;
			}
			// Follows the child chain to the first node carrying the focus-target bit. That node
			// and its delegates are resolved in the inner loop, and the walk then leaves this
			// chain.
			for (; node != null; node = node.child) {
				if ((node.kindSet & 0x400) != 0) {
					NodeVector branches = null;
					while (node != null) {
						if (node instanceof FocusTargetNode) {
							ModifierNode target = (FocusTargetNode) node;
							if (target.isAttached) {
								candidates.add(target);
							}
						} else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
							ModifierNode delegate = ((DelegatingNode) node).delegate;
							int count = 0;
							for (; delegate != null; delegate = delegate.child) {
								if ((delegate.kindSet & 0x400) != 0) {
									if (++count == 1) {
										node = delegate;
									} else {
										if (branches == null) {
											branches = new NodeVector(new ModifierNode[16]);
										}
										// The delegate kept from the first match is also moved
										// onto branches, so no match is lost once a second one
										// appears.
										if (node != null) {
											branches.add(node);
											node = null;
										}
										branches.add(delegate);
									}
								}
							}
							if (count == 1) {
								continue;
							}
						}
						node = NodeTreeUtils.pop(branches);
					}
					break;
				}
			}
		}
		// findNearestCandidate returns null once no remaining eligible candidate lies in the
		// direction, which ends this loop even if candidates is not empty.
		while (candidates.size != 0) {
			FocusTargetNode nearestCandidate = findNearestCandidate(candidates, focusedRect, direction);
			if (nearestCandidate == null) {
				break;
			}
			// A focusable candidate ends the search with the visitor's answer, even when that
			// answer is false.
			if (nearestCandidate.getFocusProperties().canFocus) {
				return visitor.invoke(nearestCandidate);
			}
			if (searchFocusCandidates(direction, visitor, nearestCandidate, focusedRect)) {
				return true;
			}
			// Removing the failed candidate keeps findNearestCandidate from picking it again.
			candidates.remove(nearestCandidate);
		}
		return false;
	}

	/**
	 * Skips one header value according to its first byte. A byte of 128 or more is a one-byte
	 * value. A byte from 0 to 31 starts a value-length, and that many bytes are skipped. Anything
	 * else is read as a text string. Returns Unit.INSTANCE on success and null when a needed read
	 * returns null. parseMmsPdu then either rejects the PDU or stops scanning part headers.
	 */
	public static Unit skipValue(BufferCursor reader) {
		Integer next = reader.peekByte();
		if (next != null) {
			int value = next;
			Unit done = Unit.INSTANCE;
			if (value >= 128) {
				if (reader.readByte() == null) {
					return null;
				}
			} else {
				if (value <= 30 || value == 31) {
					Long length = reader.readValueLength();
					if (length != null) {
						reader.skip((int) length.longValue());
						return done;
					}
					return null;
				}
				if (reader.readTextString() == null) {
					return null;
				}
			}
			return done;
		}
		return null;
	}

	/**
	 * Starts LinkService only when the link settings are enabled. If the app is exempt from
	 * battery optimizations, a plain startService is used. Otherwise the service is started as a
	 * foreground service with the boolean extra "foreground" set to true. Any Throwable from
	 * either start is caught and dropped, so callers get no sign of failure.
	 */
	public static void startLinkService(Context context) {
		if (new ContactLinkManager(context).settings.isEnabled()) {
			Intent intent = new Intent(context, LinkService.class);
			try {
				if (isIgnoringBatteryOptimizations(context)) {
					context.startService(intent);
					return;
				}
				context.startForegroundService(intent.putExtra("foreground", true));
			} catch (Throwable unused) {
			}
		}
	}

	/**
	 * Returns normally for any value that is not a Result.Failure. For a failure, its stored
	 * exception, checked or not, is rethrown unwrapped through sneakyThrow.
	 */
	public static final void throwIfFailed(Object obj) {
		try {
			if (obj instanceof Result.Failure) {
				throw ((Result.Failure) obj).exception;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Multiplies two packed float pairs component by component, high with high and low with low.
	 * Example: (2, 3) times (4, 0.5) gives (8, 1.5), packed the same way.
	 */
	public static final long multiplyFloatPairs(long first, long second) {
		float firstX = Float.intBitsToFloat((int) (first >> 32));
		float x = Float.intBitsToFloat((int) (second >> 32)) * firstX;
		float firstY = Float.intBitsToFloat((int) (first & 0xffffffffL));
		float y = Float.intBitsToFloat((int) (second & 0xffffffffL)) * firstY;
		long xBits = Float.floatToRawIntBits(x);
		return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
	}

	/**
	 * A new SuspendHolder is made when the slot is empty, or when the composer reports a change in
	 * composeHolder or in the constant 0. Otherwise the stored one is returned.
	 */
	public static final SuspendHolder rememberHolder(ComposeHolder composeHolder, Composer composer) {
		boolean changed = composer.changed(composeHolder) | composer.changed(0);
		Object remembered = composer.rememberedValue();
		if (changed || remembered == ByteConstants.TWENTY_THREE) {
			remembered = new SuspendHolder(composeHolder);
			composer.updateRememberedValue(remembered);
		}
		return (SuspendHolder) remembered;
	}

	/**
	 * Each 32-bit half is read as an int, converted to a float by value and stored back as raw
	 * float bits in the same half. Example: halves 3 and 5 become the bit patterns of 3.0f and
	 * 5.0f, so the long changes even though the numbers do not.
	 */
	public static final long toRawFloatPair(long value) {
		long rawIntBits = Float.floatToRawIntBits((int) (value >> 32));
		return Float.floatToRawIntBits((int) (value & 0xffffffffL)) & 0xffffffffL | rawIntBits << 32;
	}

	/**
	 * Dispatches on the ordinal of focusTarget's focus state. Ordinals 0 and 2 search the whole
	 * subtree. Ordinal 3 visits the target itself when it can take focus, and otherwise searches
	 * its children, starting from rect when one is given. Ordinal 1 needs an active child and
	 * recurses into it first when that child is also ordinal 1. It then falls back to a search
	 * among focusTarget's children. A null result comes from an error path or from a null passed
	 * up by the recursion.
	 */
	public static final Boolean searchFocusHierarchy(int direction, FocusVisitor visitor, FocusTargetNode focusTarget, FocusRect rect) {
		int ordinal = focusTarget.getFocusState().ordinal();
		if (ordinal != 0) {
			if (ordinal == 1) {
				FocusTargetNode activeChild = UiHelpers.activeChild(focusTarget);
				if (activeChild != null) {
					int childOrdinal = activeChild.getFocusState().ordinal();
					if (childOrdinal != 0) {
						if (childOrdinal == 1) {
							Boolean childResult = searchFocusHierarchy(direction, visitor, activeChild, rect);
							// Any result other than Boolean.FALSE, null included, is passed up
							// unchanged; only a definite false lets this level try its own
							// candidates.
							if (!CommonHelpers.areEqual(childResult, Boolean.FALSE)) {
								return childResult;
							}
							// With no rect given, the search starts from the rect of the focused
							// node found below the active child.
							if (rect == null) {
								if (activeChild.getFocusState() != FocusState.ActiveParent) {
									CoroutineErrors.fail("Searching for active node in inactive hierarchy");
									return null;
								}
								FocusTargetNode focusedNode = UiHelpers.findActiveFocusNode(activeChild);
								if (focusedNode == null) {
									CoroutineErrors.fail("ActiveParent must have a focusedChild");
									return null;
								}
								rect = UiHelpers.focusRect(focusedNode);
							}
							return searchFocusCandidates(direction, visitor, focusTarget, rect);
						}
						if (childOrdinal != 2) {
							if (childOrdinal != 3) {
								ErrorHandler.handleError();
								return null;
							}
							CoroutineErrors.fail("ActiveParent must have a focusedChild");
							return null;
						}
					}
					// Child ordinals 0 and 2 search from rect, or from the active child's own rect
					// when rect is null.
					return searchFocusCandidates(direction, visitor, focusTarget, rect == null ? UiHelpers.focusRect(activeChild) : rect);
				}
				CoroutineErrors.fail("ActiveParent must have a focusedChild");
				return null;
			}
			if (ordinal != 2) {
				if (ordinal == 3) {
					if (focusTarget.getFocusProperties().canFocus) {
						return visitor.invoke(focusTarget);
					}
					if (rect == null) {
						return searchFocusInSubtree(focusTarget, direction, visitor);
					}
					return searchChildrenForFocus(direction, visitor, focusTarget, rect);
				}
				ErrorHandler.handleError();
				return null;
			}
		}
		return searchFocusInSubtree(focusTarget, direction, visitor);
	}

	/**
	 * Maps the low 7 bits of a one-byte content type to a MIME string. Any code not listed gives
	 * application/octet-stream, the same fallback used when a part's type text is missing.
	 */
	public static String getWapMimeType(int mimeCode) {
		return switch (mimeCode) {
			case 0x3 -> "text/plain";
			case 0x07 -> "text/x-vCard";
			case 0x06 -> "text/x-vCalendar";
			case 0x1D -> "image/gif";
			case 0x1E -> "image/jpeg";
			case 0x20 -> "image/png";
			case 0x21 -> "image/vnd.wap.wbmp";
			case 0x4F -> "audio/*";
			case 0x50 -> "video/*";
			case 0x22 ->
					"application/vnd.wap.multipart.*";
			case 0x23 -> "application/vnd.wap.multipart.mixed";
			case 0x24 -> "application/vnd.wap.multipart.form-data";
			case 0x25 -> "application/vnd.wap.multipart.byteranges";
			case 0x33 -> "application/vnd.wap.multipart.related";
			case 0x1F -> "image/tiff";
			default -> "application/octet-stream";
		};
	}

	/**
	 * Emits one layout node that paints content, clipped, with an empty measure policy, and adds a
	 * content description when text is non-null. The alignment, an alpha of 1.0 and a null color
	 * filter are fixed but still take change slots. flags carries a three-bit slot per parameter.
	 * When the caller leaves a slot at 0, the composer is asked, and the slot becomes 4 for
	 * changed or 2 for unchanged.
	 */
	public static final void DrawLabeledContent(ContentHolder content, String text, Modifier modifier, ContentScales contentScale, Composer composer, int flags) {
		AlignmentSpec alignment = UiConstants.CENTER;
		composer.startRestartGroup(1142754848);
		int dirty;
		if ((flags & 6) == 0) {
			// Bit 8 in flags makes content compare by instance instead of by equals;
			// DrawImageContent sets this bit.
			dirty = (((flags & 8) == 0 ? composer.changed(content) : composer.changedInstance(content)) ? 4 : 2) | flags;
		} else {
			dirty = flags;
		}
		if ((flags & 0x30) == 0) {
			dirty |= composer.changed(text) ? 32 : 16;
		}
		if ((flags & 0x180) == 0) {
			dirty |= composer.changed(modifier) ? 256 : 128;
		}
		if ((flags & 0xc00) == 0) {
			dirty |= composer.changed(alignment) ? 2048 : 1024;
		}
		if ((flags & 0x6000) == 0) {
			dirty |= composer.changed(contentScale) ? 16384 : 8192;
		}
		if ((0x30000 & flags) == 0) {
			dirty |= composer.changedFloat(1.0F) ? 131072 : 65536;
		}
		if ((0x180000 & flags) == 0) {
			dirty |= composer.changed(null) ? 1048576 : 524288;
		}
		// The mask 0x92493 keeps bit 0 and each slot's unchanged bit. Only the value 0x92492,
		// which is 599186, lets the composer skip; it means bit 0 is clear and every slot reads
		// unchanged. A slot that reads 4 makes the body run.
		if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
			Modifier semanticsModifier = BaseModifier.INSTANCE;
			ByteKey empty = ByteConstants.TWENTY_THREE;
			// Both branches open a replace group with its own key. The remembered setter therefore
			// sits in its own group, and switching between null and non-null text does not shift
			// later slots.
			if (text != null) {
				composer.startReplaceGroup(1899222916);
				// (dirty & 0x70) == 32 means the text slot reads changed, so the description
				// setter is rebuilt only for new text.
				int textChanged = (dirty & 0x70) == 32 ? 1 : 0;
				Object remembered = composer.rememberedValue();
				if (textChanged != 0 || remembered == empty) {
					remembered = new DescriptionSetter(text, (byte) 4);
					composer.updateRememberedValue(remembered);
				}
				semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, (Function1) remembered);
				composer.end(false);
			} else {
				composer.startReplaceGroup(1899381698);
				composer.end(false);
			}
			Modifier painted = MiscHelpers.paint(ComposeFactories.clip(modifier.then(semanticsModifier)), content, contentScale, null, 2);
			// The measure policy is remembered once and reused on every later pass.
			Object policy = composer.rememberedValue();
			if (policy == empty) {
				policy = MeasurePolicies.EMPTY;
				composer.updateRememberedValue(policy);
			}
			MeasureSpecPolicy measurePolicy = (MeasureSpecPolicy) policy;
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			Modifier materialized = ModifierHelpers.materialize(composer, painted);
			LocalMap localMap = composer.currentLocalMap();
			composer.startReusableNode();
			// A new node is created while inserting and reused otherwise. The set calls that
			// follow then apply its measure policy, locals, modifier and key hash.
			if (composer.inserting) {
				composer.createNode(NodeFactories.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy);
			ComposeUtils.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
			ComposeUtils.applyCompositeKey(composer);
			ComposeUtils.set(UiConstants.SET_MODIFIER, composer, materialized);
			Integer keyHashValue = keyHash;
			ComposeUtils.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			restartScope.block = new ContentRestart(content, text, modifier, contentScale, flags);
		}
	}

	/**
	 * Bit 0x10 in defaults selects ContentScales.FIT over contentScale, and bit 0x80 sets filter
	 * quality 1 instead of 0. The holder is remembered per content. The call forwards every slot
	 * of flags except the first, which is replaced with 8, so DrawLabeledContent compares the
	 * holder by instance.
	 */
	public static final void DrawImageContent(ImageContent content, String text, Modifier modifier, ContentScales contentScale, Composer composer, int flags, int defaults) {
		ContentScales scale = (defaults & 0x10) != 0 ? ContentScales.FIT : contentScale;
		int filterQuality = (defaults & 0x80) != 0 ? 1 : 0;
		boolean changed = composer.changed(content);
		Object remembered = composer.rememberedValue();
		if (changed || remembered == ByteConstants.TWENTY_THREE) {
			// Integer pixel dimensions are packed here, not float bits: width in the high 32 bits
			// and height in the low.
			long size = (long) content.bitmap.getWidth() << 32 | content.bitmap.getHeight() & 0xffffffffL;
			ImageContentHolder holder = new ImageContentHolder(content, size);
			holder.filterQuality = filterQuality;
			composer.updateRememberedValue(holder);
			remembered = holder;
		}
		DrawLabeledContent((ImageContentHolder) remembered, text, modifier, scale, composer, flags & 0x70 | 8 | flags & 0x380 | flags & 0x1c00 | 0xe000 & flags | 0x70000 & flags | 0x380000 & flags);
	}

	public static final long intToHighBits(int value) {
		return (long) value << 32;
	}

	/**
	 * Fills in defaults, then draws ToggleIcon with one of four colors chosen by enabled and
	 * checked, and a radius of 6 when checked or 0 otherwise. Only checked is compared with the
	 * composer; the other slots get constant bits from 0x32d80. On the default path, modifier
	 * becomes BaseModifier.INSTANCE, enabled becomes true and the colors come from the palette.
	 */
	public static final void ThemedToggleIcon(boolean checked, Modifier modifier, boolean enabled, ToggleColors colors, Composer composer, int flags) {
		composer.startRestartGroup(408580840);
		int dirty = flags | (composer.changedBoolean(checked) ? 4 : 2) | 0x32d80;
		ToggleColors resolvedColors;
		Modifier resolvedModifier;
		// Runs unless bit 0 is clear and every slot kept by the mask 0x12493 reads unchanged,
		// which is the value 0x12492, or 74898.
		if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
			composer.startDefaults();
			int iconFlags;
			// When bit 0 of flags is set and the composer's defaults are still valid, the passed
			// colors and modifier are kept and the default block is skipped.
			if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				resolvedColors = colors;
				iconFlags = dirty & ~0xe000;
				resolvedModifier = modifier;
			} else {
				ColorPalette palette = ((ThemeValues) composer.consume(ThemeLocals.COLORS)).palette;
				ToggleColors cached = palette.toggleColors;
				// The default ToggleColors are built once per palette and cached in
				// palette.toggleColors. Both disabled colors use token 17 at alpha 0.38.
				resolvedColors = cached == null
						? (palette.toggleColors = new ToggleColors(ColorTokens.fromToken(palette, 25), ColorTokens.fromToken(palette, 18), ColorValue.withAlpha(0.38F, ColorTokens.fromToken(palette, 17)),
						ColorValue.withAlpha(0.38F, ColorTokens.fromToken(palette, 17)))) : cached;
				iconFlags = dirty & ~0xe000;
				resolvedModifier = BaseModifier.INSTANCE;
				enabled = true;
			}
			composer.endDefaults();
			ToggleIcon(checked, resolvedModifier, enabled, enabled && checked ? resolvedColors.checkedColor : enabled && !checked ? resolvedColors.uncheckedColor : !enabled && checked ? resolvedColors.disabledCheckedColor : resolvedColors.disabledUncheckedColor, checked ? 6.0F : 0.0F, composer,
					iconFlags & 0x1ffe | 0x180000);
		} else {
			composer.skipToGroupEnd();
			resolvedModifier = modifier;
			resolvedColors = colors;
		}
		RecomposeScope restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			restartScope.block = new ToggleRestart(checked, resolvedModifier, enabled, resolvedColors, flags);
		}
	}

	public static final void ToggleIcon(boolean checked, Modifier modifier, boolean enabled, long tint, float radius, Composer composer, int flags) {
		composer.startRestartGroup(-1062082816);
		int dirty;
		if ((flags & 6) == 0) {
			dirty = (composer.changedBoolean(checked) ? 4 : 2) | flags;
		} else {
			dirty = flags;
		}
		if ((flags & 0x30) == 0) {
			dirty |= composer.changedInstance(null) ? 32 : 16;
		}
		if ((flags & 0x180) == 0) {
			dirty |= composer.changed(modifier) ? 256 : 128;
		}
		if ((flags & 0xc00) == 0) {
			dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
		}
		if ((flags & 0x6000) == 0) {
			dirty |= composer.changedLong(tint) ? 16384 : 8192;
		}
		if ((0x30000 & flags) == 0) {
			dirty |= composer.changedFloat(radius) ? 131072 : 65536;
		}
		if ((0x180000 & flags) == 0) {
			dirty |= composer.changed(null) ? 1048576 : 524288;
		}
		// Same skip test as DrawLabeledContent: the body runs unless bit 0 is clear and all seven
		// slots read unchanged.
		if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
			// dirty >> 15 & 0xe moves the radius slot, bits 16 to 18, into the first slot position
			// of the animation call, so its change bits are passed on. The tint slot is moved the
			// same way with >> 12.
			State radiusState = Animations.animateFloat(radius, AnimationSpecs.spec(1, composer), composer, dirty >> 15 & 0xe, 12);
			State colorState;
			if (enabled) {
				// Each branch has its own replace-group key, so a change in enabled swaps between
				// the animation and the plain remembered holder without disturbing later slots.
				// While disabled, the tint jumps straight to its new value.
				composer.startReplaceGroup(515408562);
				colorState = ColorAnimations.animateColor(tint, AnimationSpecs.spec(3, composer), null, composer, dirty >> 12 & 0xe, 12);
				composer.end(false);
			} else {
				composer.startReplaceGroup(515589447);
				colorState = rememberStateHolder(new ColorValue(tint), composer);
				composer.end(false);
			}
			// The canvas is fixed at 20 by 20 after wrapContent and 2 of padding.
			Modifier canvasModifier = UiHelpers.padding(LayoutModifiers.wrapContent(modifier.then(BaseModifier.INSTANCE)), 2.0F).then(new SizeElement(20.0F, 20.0F, 20.0F, 20.0F, false));
			boolean changed = composer.changed(colorState) | composer.changed(radiusState);
			Object remembered = composer.rememberedValue();
			if (changed || remembered == ByteConstants.TWENTY_THREE) {
				remembered = new DrawIndicator(colorState, radiusState, (byte) 29);
				composer.updateRememberedValue(remembered);
			}
			UiHelpers.drawCanvas(0, (Function1) remembered, composer, canvasModifier);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			restartScope.block = new ToggleIconRestart(checked, modifier, enabled, tint, radius, flags);
		}
	}

	/**
	 * Shows the backup screen and, over it, a password dialog while an export or restore URI is
	 * pending. Each launcher's result callback is built on its own remembered URI state. A
	 * non-null value in that state opens the matching dialog. The dialog's dismiss and confirm
	 * actions are built on the same state. Export uses handler tag 0 and passes true to the
	 * dialog; restore uses tag 1 and passes false.
	 */
	public static final void BackupRestoreSection(BackupState backupState, MessagesViewModel conversationActions, boolean enabled, Action onBack, Composer composer, int flags) {
		composer.startRestartGroup(354421035);
		int dirty = flags | (composer.changedInstance(backupState) ? 4 : 2) | (composer.changedInstance(conversationActions) ? 32 : 16) | (composer.changedBoolean(enabled) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024);
		// Skips only when bit 0 is clear and all four slots read unchanged. The mask 0x493 keeps
		// bit 0 and each slot's unchanged bit, and 1170 is 0x492.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
			Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
			boolean noDefaultApp = backupState.getDefaultApp() == null;
			String needDefaultAppText = ScreenHelpers.stringResource(R.string.need_default_app, composer);
			// The remember calls below run in the same order on every pass. The two dialog blocks
			// sit in replace groups with distinct keys, so showing or hiding a dialog does not
			// shift any other slot.
			Object exportRemembered = composer.rememberedValue();
			ByteKey empty = ByteConstants.TWENTY_THREE;
			if (exportRemembered == empty) {
				exportRemembered = wrapValue(null);
				composer.updateRememberedValue(exportRemembered);
			}
			MutableState exportUri = (MutableState) exportRemembered;
			Object restoreRemembered = composer.rememberedValue();
			if (restoreRemembered == empty) {
				restoreRemembered = wrapValue(null);
				composer.updateRememberedValue(restoreRemembered);
			}
			MutableState restoreUri = (MutableState) restoreRemembered;
			NodeTreeUtils createContract = new NodeTreeUtils((byte) 0);
			Object exportCallback = composer.rememberedValue();
			if (exportCallback == empty) {
				exportCallback = new UriResultHandler(exportUri, (byte) 10);
				composer.updateRememberedValue(exportCallback);
			}
			Launcher exportLauncher = ComposeFactories.rememberLauncher(createContract, (Function1) exportCallback, composer, 48);
			NodeTreeUtils openContract = new NodeTreeUtils((byte) 1);
			Object restoreCallback = composer.rememberedValue();
			if (restoreCallback == empty) {
				restoreCallback = new UriResultHandler(restoreUri, (byte) 11);
				composer.updateRememberedValue(restoreCallback);
			}
			Launcher restoreLauncher = ComposeFactories.rememberLauncher(openContract, (Function1) restoreCallback, composer, 48);
			long containerColor = ((ThemeValues) composer.consume(ThemeLocals.COLORS)).palette.containerColor;
			ScreenHelpers.scaffold(null, ComposableLambdas.composableLambda(1792034031, new TopBarContent(conversationActions, R.string.backup_title), composer), null, null, null, 0, containerColor, 0L, null,
					ComposableLambdas.composableLambda(-1439821062, new BackupContent(enabled, context, onBack, backupState, exportLauncher, restoreLauncher, needDefaultAppText, conversationActions, noDefaultApp), composer), composer, 805306416, 445);
			// Read after the scaffold is composed, so a dialog is composed after the screen
			// content.
			Uri pendingExport = (Uri) exportUri.getValue();
			if (pendingExport == null) {
				composer.startReplaceGroup(1538816343);
				composer.end(false);
			} else {
				composer.startReplaceGroup(1538816344);
				String title = ScreenHelpers.stringResource(R.string.encrypt_backup, composer);
				String confirmLabel = ScreenHelpers.stringResource(R.string.encrypt, composer);
				Object dismissRemembered = composer.rememberedValue();
				MutableState pendingState;
				if (dismissRemembered == empty) {
					dismissRemembered = new ClearStateAction(pendingState = exportUri, (byte) 10);
					composer.updateRememberedValue(dismissRemembered);
				} else {
					pendingState = exportUri;
				}
				Action onDismiss = (Action) dismissRemembered;
				// When the slot already reads changed, the instance check is skipped. The confirm
				// handler is therefore rebuilt when either the view model or the pending URI
				// changes.
				boolean actionsChanged = (dirty & 0x70) == 32 || composer.changedInstance(conversationActions);
				boolean changed = composer.changedInstance(pendingExport) | actionsChanged;
				Object confirmRemembered = composer.rememberedValue();
				if (changed || confirmRemembered == empty) {
					confirmRemembered = new BackupPasswordHandler(conversationActions, pendingExport, pendingState, (byte) 0);
					composer.updateRememberedValue(confirmRemembered);
				}
				ComposeUtils.PasswordDialog(title, confirmLabel, true, onDismiss, (Function1) confirmRemembered, composer, 3456);
				composer.end(false);
			}
			Uri pendingRestore = (Uri) restoreUri.getValue();
			if (pendingRestore == null) {
				composer.startReplaceGroup(1539216119);
				composer.end(false);
			} else {
				composer.startReplaceGroup(1539216120);
				String title = ScreenHelpers.stringResource(R.string.open_backup, composer);
				String confirmLabel = ScreenHelpers.stringResource(R.string.restore, composer);
				Object dismissRemembered = composer.rememberedValue();
				MutableState pendingState;
				if (dismissRemembered == empty) {
					dismissRemembered = new ClearStateAction(pendingState = restoreUri, (byte) 11);
					composer.updateRememberedValue(dismissRemembered);
				} else {
					pendingState = restoreUri;
				}
				Action onDismiss = (Action) dismissRemembered;
				boolean actionsChanged = (dirty & 0x70) == 32 || composer.changedInstance(conversationActions);
				boolean changed = composer.changedInstance(pendingRestore) | actionsChanged;
				Object confirmRemembered = composer.rememberedValue();
				if (changed || confirmRemembered == empty) {
					confirmRemembered = new BackupPasswordHandler(conversationActions, pendingRestore, pendingState, (byte) 1);
					composer.updateRememberedValue(confirmRemembered);
				}
				ComposeUtils.PasswordDialog(title, confirmLabel, false, onDismiss, (Function1) confirmRemembered, composer, 3456);
				composer.end(false);
			}
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			restartScope.block = new BackupRestart(backupState, conversationActions, enabled, onBack, flags);
		}
	}

	/**
	 * When defaults apply, enabled becomes true. The remembered order is the scope holder, the tracker
	 * with both indices at -1, two scroll lambdas, then the handler. The handler is rebuilt when
	 * content, the tracker or the flag slots read changed.
	 */
	public static final void SettingsCard(Modifier modifier, boolean enabled, Function1 content, Composer composer, int flags) {
		composer.startRestartGroup(1843357976);
		int dirty;
		if ((flags & 6) == 0) {
			dirty = (composer.changed(modifier) ? 4 : 2) | flags;
		} else {
			dirty = flags;
		}
		// The flag slot chosen by bits 0x180 is filled with 0x30 or 0xb0, and 0xc00 is ORed in, so
		// those slots are not compared with the composer.
		int dirtyWithDefaults = ((flags & 0x180) == 0 ? dirty | 0xb0 : dirty | 0x30) | 0xc00;
		if ((flags & 0x6000) == 0) {
			dirtyWithDefaults |= composer.changedInstance(content) ? 16384 : 8192;
		}
		// Skips when the composer allows skipping, bit 0 is clear and every slot kept by 0x2493
		// reads unchanged, which is the value 0x2492, or 9362.
		if ((dirtyWithDefaults & 0x2493) == 9362 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startDefaults();
			boolean alwaysTrue = true;
			int resolvedFlags;
			if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				resolvedFlags = dirtyWithDefaults & ~0x380;
			} else {
				resolvedFlags = dirtyWithDefaults & ~0x380;
				enabled = true;
			}
			composer.endDefaults();
			Object scopeRemembered = composer.rememberedValue();
			ByteKey empty = ByteConstants.TWENTY_THREE;
			if (scopeRemembered == empty) {
				ComposeScope newScope = CommonHelpers.createCompositionScope(composer);
				ScopeHolder holder = new ScopeHolder(newScope);
				composer.updateRememberedValue(holder);
				scopeRemembered = holder;
			}
			ComposeScope scope = ((ScopeHolder) scopeRemembered).scope;
			Object trackerRemembered = composer.rememberedValue();
			if (trackerRemembered == empty) {
				ScrollTracker newTracker = new ScrollTracker(scope);
				trackerRemembered = newTracker;
				newTracker.startIndex = -1;
				newTracker.endIndex = -1;
				composer.updateRememberedValue(trackerRemembered);
			}
			ScrollTracker tracker = (ScrollTracker) trackerRemembered;
			Object firstRemembered = composer.rememberedValue();
			if (firstRemembered == empty) {
				firstRemembered = new ScrollLambda((byte) 10);
				composer.updateRememberedValue(firstRemembered);
			}
			Function1 firstLambda = (Function1) firstRemembered;
			Object secondRemembered = composer.rememberedValue();
			if (secondRemembered == empty) {
				secondRemembered = new ScrollLambda((byte) 11);
				composer.updateRememberedValue(secondRemembered);
			}
			Function1 secondLambda = (Function1) secondRemembered;
			boolean changed = (0xe000 & resolvedFlags) == 16384 | composer.changedInstance(tracker) | composer.changedLong(0L) | (resolvedFlags & 0x70) == 32
					| ((resolvedFlags & 0x1c00) != 2048 ? false : alwaysTrue);
			Object handlerRemembered = composer.rememberedValue();
			if (changed || handlerRemembered == empty) {
				handlerRemembered = new ScrollHandler(tracker, content, enabled);
				composer.updateRememberedValue(handlerRemembered);
			}
			// resolvedFlags << 3 & 0x70 moves the modifier slot, bits 1 to 3, into the second slot
			// of ScrollableContent, matching modifier's position there.
			CoroutineRunner.ScrollableContent(firstLambda, modifier, secondLambda, null, (Function1) handlerRemembered, composer, resolvedFlags << 3 & 0x70 | 0x186);
		}
		RecomposeScope restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			restartScope.block = new SettingsCardRestart(modifier, enabled, content, flags);
		}
	}

	/**
	 * Appends transform's result when transform is given. Otherwise it appends by type: null and
	 * CharSequence directly, a Character as one char, and anything else through toString.
	 * Appending a null CharSequence to a StringBuilder adds the four letters "null".
	 */
	public static void appendValue(StringBuilder sb, Object obj, Function1 transform) throws IOException {
		if (transform != null) {
			((Appendable) sb).append((CharSequence) transform.invoke(obj));
			return;
		}
		if (obj == null ? true : obj instanceof CharSequence) {
			((Appendable) sb).append((CharSequence) obj);
			return;
		}
		if (obj instanceof Character) {
			((Appendable) sb).append(((Character) obj).charValue());
			return;
		}
		((Appendable) sb).append((CharSequence) obj.toString());
	}

	/**
	 * Argument order is focused, candidate, other. Returns true only when candidate overlaps
	 * focused across the search axis and other does not. In that case candidate wins at once if
	 * other is not wholly past focused's leading edge, and always wins for directions 3 and 4. For
	 * 5 and 6 it wins only if its gap to focused is smaller than other's distance to its far edge,
	 * with that distance taken as at least 1. Example for direction 5: focused top 100, candidate
	 * bottom 80 and other top 50 give 20 < 50, so true.
	 */
	public static final boolean isStrictlyBetterCandidate(FocusRect focused, FocusRect candidate, FocusRect other, int direction) {
		boolean otherOverlaps = overlapsInDirection(direction, other, focused);
		float otherTop = other.top;
		float otherBottom = other.bottom;
		float otherLeft = other.left;
		float otherRight = other.right;
		float focusedBottom = focused.bottom;
		float focusedTop = focused.top;
		float focusedRight = focused.right;
		float focusedLeft = focused.left;
		if (!otherOverlaps && overlapsInDirection(direction, candidate, focused)) {
			if (direction == 3) {
				if (!(focusedLeft >= otherRight)) {
					return true;
				}
			} else if (direction == 4) {
				if (!(focusedRight <= otherLeft)) {
					return true;
				}
			} else if (direction == 5) {
				if (!(focusedTop >= otherBottom)) {
					return true;
				}
			} else {
				if (direction != 6) {
					CoroutineErrors.fail("This function should only be used for 2-D focus search");
					return false;
				}
				if (!(focusedBottom <= otherTop)) {
					return true;
				}
			}
			if (direction == 3 || direction == 4) {
				return true;
			}
			float candidateGap;
			if (direction == 3) {
				candidateGap = focusedLeft - candidate.right;
			} else if (direction == 4) {
				candidateGap = candidate.left - focusedRight;
			} else if (direction == 5) {
				candidateGap = focusedTop - candidate.bottom;
			} else {
				if (direction != 6) {
					CoroutineErrors.fail("This function should only be used for 2-D focus search");
					return false;
				}
				candidateGap = candidate.top - focusedBottom;
			}
			if (candidateGap < 0.0F) {
				candidateGap = 0.0F;
			}
			float otherFarEdge;
			if (direction == 3) {
				otherFarEdge = focusedLeft - otherLeft;
			} else if (direction == 4) {
				otherFarEdge = otherRight - focusedRight;
			} else if (direction == 5) {
				otherFarEdge = focusedTop - otherTop;
			} else {
				if (direction != 6) {
					CoroutineErrors.fail("This function should only be used for 2-D focus search");
					return false;
				}
				otherFarEdge = otherBottom - focusedBottom;
			}
			return candidateGap < (otherFarEdge < 1.0F ? 1.0F : otherFarEdge);
		}
		return false;
	}

	/**
	 * Tests whether the two spans across the search direction overlap as open intervals: the
	 * vertical spans for directions 3 and 4, the horizontal spans for 5 and 6. Spans that only
	 * touch do not overlap, so a candidate bottom of 10 against a focused top of 10 gives false.
	 */
	public static final boolean overlapsInDirection(int direction, FocusRect candidate, FocusRect focusedRect) {
		if (direction == 3 || direction == 4) {
			return candidate.bottom > focusedRect.top && candidate.top < focusedRect.bottom;
		}
		if (direction == 5 || direction == 6) {
			return candidate.right > focusedRect.left && candidate.left < focusedRect.right;
		}
		CoroutineErrors.fail("This function should only be used for 2-D focus search");
		return false;
	}

	/**
	 * A value whose bits 32 to 39 are all 0 is treated as unspecified and fails. A value from
	 * doubleToPackedFloat has bit 32 set and passes.
	 */
	public static final void checkSpecified(long value) {
		TextUnitKind[] kinds = TextUnitValue.KINDS;
		if ((value & 0xff00000000L) == 0L) {
			Checks.fail("Cannot perform operation for Unspecified type.");
		}
	}

	/**
	 * Both values must pass the same test as checkSpecified, and their kinds from
	 * TextUnitValue.kindOf must match by TextUnitKind.sameKind. The failure message names both
	 * kinds.
	 */
	public static final void checkSameUnitType(long first, long second) {
		TextUnitKind[] kinds = TextUnitValue.KINDS;
		if ((first & 0xff00000000L) == 0L || (0xff00000000L & second) == 0L) {
			Checks.fail("Cannot perform operation for Unspecified type.");
		}
		if (!TextUnitKind.sameKind(TextUnitValue.kindOf(first), TextUnitValue.kindOf(second))) {
			Checks.fail("Cannot perform operation for " + TextUnitKind.describe(TextUnitValue.kindOf(first)) + " and " + TextUnitKind.describe(TextUnitValue.kindOf(second)));
		}
	}

	/**
	 * Uses the same stack walk as searchChildrenForFocus but keeps only targets that can take
	 * focus, skipping detached targets and those whose layout node is deactivated. A target that
	 * cannot take focus is replaced, through recursion, by its own focusable children. items
	 * therefore holds the nearest focusable targets at any depth, in stack order with the last
	 * pushed first.
	 */
	public static final void collectFocusableChildren(FocusTargetNode focusTarget, NodeVector items) {
		if (!focusTarget.node.isAttached) {
			Assertions.fail("visitChildren called on an unattached node");
		}
		NodeVector nodeVector = new NodeVector(new ModifierNode[16]);
		ModifierNode root = focusTarget.node;
		ModifierNode parent = root.child;
		if (parent == null) {
			NodeTreeUtils.addChildren(nodeVector, root);
		} else {
			nodeVector.add(parent);
		}
		while (true) {
			int size = nodeVector.size;
			if (size == 0) {
				return;
			}
			size--;
			ModifierNode node = (ModifierNode) nodeVector.removeAt(size);
			if ((node.aggregateChildKindSet & 0x400) == 0) {
				NodeTreeUtils.addChildren(nodeVector, node);
				continue;
			}
			for (; node != null; node = node.child) {
				if ((node.kindSet & 0x400) != 0) {
					NodeVector branches = null;
					while (node != null) {
						if (node instanceof FocusTargetNode) {
							FocusTargetNode child = (FocusTargetNode) node;
							if (child.isAttached && !NodeTreeUtils.requireLayoutNode(child).isDeactivated) {
								if (child.getFocusProperties().canFocus) {
									items.add(child);
								} else {
									collectFocusableChildren(child, items);
								}
							}
						} else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
							ModifierNode delegate = ((DelegatingNode) node).delegate;
							int count = 0;
							for (; delegate != null; delegate = delegate.child) {
								if ((delegate.kindSet & 0x400) != 0) {
									if (++count == 1) {
										node = delegate;
									} else {
										if (branches == null) {
											branches = new NodeVector(new ModifierNode[16]);
										}
										if (node != null) {
											branches.add(node);
											node = null;
										}
										branches.add(delegate);
									}
								}
							}
							if (count == 1) {
								continue;
							}
						}
						node = NodeTreeUtils.pop(branches);
					}
					break;
				}
			}
		}
	}

	public static final Result.Failure wrapThrowable(Throwable th) {
		return new Result.Failure(th);
	}

	/**
	 * Rebuilds from's children into to, inserting each at its original index. Each property set is
	 * followed by invalidate, and path, stroke, trim, matrix and clip changes also set their own
	 * dirty flag. A fill type of 1 maps to EVEN_ODD and any other value to WINDING.
	 */
	public static final void copyVectorGroup(ImageVectorBuilder to, VectorGroup from) {
		ArrayList children = from.children;
		int size = children.size();
		for (int index = 0; index < size; index++) {
			VectorNode child = (VectorNode) children.get(index);
			if (child instanceof VectorPath) {
				PathBuilder pathBuilder = new PathBuilder();
				VectorPath path = (VectorPath) child;
				pathBuilder.pathData = path.pathData;
				pathBuilder.isPathDirty = true;
				pathBuilder.invalidate();
				int fillType = path.fillType;
				pathBuilder.pathHolder.path.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
				pathBuilder.invalidate();
				pathBuilder.invalidate();
				pathBuilder.fill = path.fill;
				pathBuilder.invalidate();
				pathBuilder.fillAlpha = path.fillAlpha;
				pathBuilder.invalidate();
				pathBuilder.stroke = path.stroke;
				pathBuilder.invalidate();
				pathBuilder.strokeAlpha = path.strokeAlpha;
				pathBuilder.invalidate();
				pathBuilder.strokeLineWidth = path.strokeLineWidth;
				pathBuilder.isStrokeDirty = true;
				pathBuilder.invalidate();
				pathBuilder.strokeLineCap = path.strokeLineCap;
				pathBuilder.isStrokeDirty = true;
				pathBuilder.invalidate();
				pathBuilder.strokeLineJoin = path.strokeLineJoin;
				pathBuilder.isStrokeDirty = true;
				pathBuilder.invalidate();
				pathBuilder.strokeLineMiter = path.strokeLineMiter;
				pathBuilder.isStrokeDirty = true;
				pathBuilder.invalidate();
				pathBuilder.trimPathStart = path.trimPathStart;
				pathBuilder.isTrimPathDirty = true;
				pathBuilder.invalidate();
				pathBuilder.trimPathEnd = path.trimPathEnd;
				pathBuilder.isTrimPathDirty = true;
				pathBuilder.invalidate();
				pathBuilder.trimPathOffset = path.trimPathOffset;
				pathBuilder.isTrimPathDirty = true;
				pathBuilder.invalidate();
				to.insertAt(index, pathBuilder);
			} else if (child instanceof VectorGroup) {
				ImageVectorBuilder groupBuilder = new ImageVectorBuilder();
				VectorGroup group = (VectorGroup) child;
				groupBuilder.name = group.name;
				groupBuilder.invalidate();
				groupBuilder.rotation = group.rotation;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.scaleX = group.scaleX;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.scaleY = group.scaleY;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.translationX = group.translationX;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.translationY = group.translationY;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.pivotX = group.pivotX;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.pivotY = group.pivotY;
				groupBuilder.isMatrixDirty = true;
				groupBuilder.invalidate();
				groupBuilder.clipPathData = group.clipPathData;
				groupBuilder.isClipPathDirty = true;
				groupBuilder.invalidate();
				// The group's children are copied into its builder first, so a finished subtree is
				// inserted into to.
				copyVectorGroup(groupBuilder, group);
				to.insertAt(index, groupBuilder);
			}
		}
	}

	/**
	 * Scans candidates once, keeping the best by isBetterCandidate and skipping candidates not
	 * eligible for focus search. Returns null when no eligible candidate lies in the direction.
	 */
	public static final FocusTargetNode findNearestCandidate(NodeVector candidates, FocusRect focusedRect, int direction) {
		FocusTargetNode nearest = null;
		FocusRect bestRect;
		// start from the focused rect moved one step past itself, opposite to the search direction
		if (direction == 3) {
			// Shifting by the width plus 1 moves the starting rect outside the direction, so the
			// first candidate in the direction always replaces it. Example for 3: focused left 100
			// and right 200 moves by 101 to the span 201 to 301, which isInDirection rejects.
			bestRect = focusedRect.translate(focusedRect.right - focusedRect.left + 1.0F, 0.0F);
		} else if (direction == 4) {
			bestRect = focusedRect.translate(-(focusedRect.right - focusedRect.left + 1.0F), 0.0F);
		} else if (direction == 5) {
			bestRect = focusedRect.translate(0.0F, focusedRect.bottom - focusedRect.top + 1.0F);
		} else {
			if (direction != 6) {
				CoroutineErrors.fail("This function should only be used for 2-D focus search");
				return null;
			}
			bestRect = focusedRect.translate(0.0F, -(focusedRect.bottom - focusedRect.top + 1.0F));
		}
		Object[] items = candidates.content;
		int size = candidates.size;
		for (int index = 0; index < size; index++) {
			FocusTargetNode candidate = (FocusTargetNode) items[index];
			if (UiHelpers.isEligibleForFocusSearch(candidate)) {
				FocusRect candidateRect = UiHelpers.focusRect(candidate);
				if (isBetterCandidate(candidateRect, bestRect, focusedRect, direction)) {
					nearest = candidate;
					bestRect = candidateRect;
				}
			}
		}
		return nearest;
	}

	/**
	 * Collects the focusable descendants. None gives false, and exactly one is visited whatever
	 * the direction. With more than one, the search starts from a zero-size rect at the target's
	 * top-left corner for directions 4 and 6, or at its bottom-right corner for 3 and 5. The pick
	 * is the nearest child from that corner. Direction 7 is handled as 4.
	 */
	public static final boolean searchFocusInSubtree(FocusTargetNode focusTarget, int direction, Function1 visitor) {
		NodeVector children = new NodeVector(new FocusTargetNode[16]);
		collectFocusableChildren(focusTarget, children);
		int size = children.size;
		if (size <= 1) {
			FocusTargetNode onlyChild = (FocusTargetNode) (size == 0 ? null : children.content[0]);
			if (onlyChild != null) {
				return (Boolean) visitor.invoke(onlyChild);
			}
		} else {
			if (direction == 7) {
				direction = 4;
			}
			FocusRect rect;
			if (direction == 4 || direction == 6) {
				FocusRect bounds = UiHelpers.focusRect(focusTarget);
				float left;
				float top;
				rect = new FocusRect(left = bounds.left, top = bounds.top, left, top);
			} else {
				if (direction != 3 && direction != 5) {
					CoroutineErrors.fail("This function should only be used for 2-D focus search");
					return false;
				}
				FocusRect bounds = UiHelpers.focusRect(focusTarget);
				float right;
				float bottom;
				rect = new FocusRect(right = bounds.right, bottom = bounds.bottom, right, bottom);
			}
			FocusTargetNode nearest = findNearestCandidate(children, rect, direction);
			if (nearest != null) {
				return (Boolean) visitor.invoke(nearest);
			}
		}
		return false;
	}

	/**
	 * Keeps i when key is null, the list is empty, or the item at i already has key. Otherwise key
	 * is looked up in keyIndexMap, and its index is returned, or i when it is not found. Example:
	 * with items keyed a, b and c, i 0 and key "c" gives 2, while key "z" gives 0.
	 */
	public static final int findItemIndex(int i, ListHolder rd, Object key) {
		if (key != null && rd.getItemCount() != 0 && (i >= rd.getItemCount() || !key.equals(rd.getKey(i)))) {
			int found = rd.keyIndexMap.indexOf(key);
			if (found != -1) {
				return found;
			}
		}
		return i;
	}

	/**
	 * Reads id, pubkey, created_at, kind, tags, content and sig and builds a NostrEvent, with tags
	 * as a list of string lists in their original order. Any Throwable, such as a missing key or a
	 * tag that is not an array, is caught and gives null, so callers cannot tell which field
	 * failed.
	 */
	public static NostrEvent parseNostrEvent(JSONObject obj) {
		Object result;
		try {
			JSONArray tags = obj.getJSONArray("tags");
			String id = obj.getString("id");
			String pubkey = obj.getString("pubkey");
			long createdAt = obj.getLong("created_at");
			int kind = obj.getInt("kind");
			IntRange tagRange = RangesKt.until(0, tags.length());
			ArrayList tagList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagRange, 10));
			Iterator tagIterator = new IndexIterator(tagRange);
			while (((IndexIterator) tagIterator).hasNext) {
				JSONArray tag = tags.getJSONArray(((IndexIterator) tagIterator).nextInt());
				IntRange valueRange = RangesKt.until(0, tag.length());
				ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valueRange, 10));
				Iterator valueIterator = new IndexIterator(valueRange);
				while (((IndexIterator) valueIterator).hasNext) {
					values.add(tag.getString(((IndexIterator) valueIterator).nextInt()));
				}
				tagList.add(values);
			}
			String content = obj.getString("content");
			String sig = obj.getString("sig");
			result = new NostrEvent(id, pubkey, createdAt, kind, tagList, content, sig);
		} catch (Throwable th) {
			result = new Result.Failure(th);
		}
		return (NostrEvent) (result instanceof Result.Failure ? null : result);
	}

	/**
	 * Searches candidate's children first. If that fails, CoroutineRunner.searchBeyondBounds
	 * continues past candidate's bounds, given the focus owner's active target. A null answer from
	 * that search counts as false.
	 */
	public static final boolean searchFocusCandidates(int direction, FocusVisitor visitor, FocusTargetNode candidate, FocusRect candidateRect) {
		if (searchChildrenForFocus(direction, visitor, candidate, candidateRect)) {
			return true;
		}
		FocusTargetNode activeChild = (FocusTargetNode) FocusUtils.requireHost(candidate).getFocusOwner().getActiveTarget();
		Boolean result = (Boolean) CoroutineRunner.searchBeyondBounds(candidate, direction, new BeyondBoundsSearch(activeChild, candidate, candidateRect, direction, visitor));
		if (result != null) {
			return result;
		}
		return false;
	}

	/**
	 * Each view gets one holder, created on the first request and stored under the
	 * pooling_container_listener_holder_tag view tag; later calls return that same object.
	 */
	public static final PoolingListenerHolder getPoolingContainerListener(View view) {
		PoolingListenerHolder holder = (PoolingListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
		if (holder == null) {
			holder = new PoolingListenerHolder();
			view.setTag(R.id.pooling_container_listener_holder_tag, holder);
		}
		return holder;
	}

	/**
	 * Any value other than CoroutineRunner.SENTINEL is cast to QueueSegment, so a non-null object
	 * of another type fails with ClassCastException. The sentinel goes to CoroutineErrors.fail.
	 */
	public static final QueueSegment unwrapSegment(Object obj) {
		if (obj != CoroutineRunner.SENTINEL) {
			return (QueueSegment) obj;
		}
		CoroutineErrors.fail("Does not contain segment");
		return null;
	}

	/**
	 * The double is narrowed to float first. Example: 1.5 packs as 0x1_3FC0_0000, which is a high
	 * word of 1 and the raw bits of 1.5f.
	 */
	public static final long doubleToPackedFloat(double value) {
		return packFloatIntoLong((float) value, 4294967296L);
	}

	/**
	 * The int is converted to float first, so values above 2^24 may be rounded; 16777217 packs as
	 * 16777216.0f.
	 */
	public static final long intToPackedFloat(int value) {
		return packFloatIntoLong(value, 4294967296L);
	}

	/**
	 * Serializes the event fields as a compact JSON array in UTF-8 and returns its 32-byte SHA-256
	 * digest. Every character counts: any change to separators, field order or quoting changes the
	 * id. A missing SHA-256 provider, or any other Throwable, is rethrown unchecked through
	 * sneakyThrow.
	 */
	public static byte[] computeEventId(String pubkey, long createdAt, int kind, List tags, String content) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// serialized as [0,pubkey,created_at,kind,tags,content]
			StringBuilder builder = new StringBuilder();
			builder.append("[0,");
			CoreUtils.appendQuoted(builder, pubkey, true);
			builder.append(',');
			builder.append(createdAt);
			builder.append(',');
			builder.append(kind);
			builder.append(',');
			CoreUtils.appendQuotedList(builder, tags, true);
			builder.append(',');
			CoreUtils.appendQuoted(builder, content, true);
			byte[] bytes = builder.append(']').toString().getBytes(CharsetConstants.UTF_8);
			byte[] hash = digest.digest(bytes);
			return hash;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public abstract FocusRect getFocusedRect();

	/**
	 * Always throws thrown itself. T is inferred as RuntimeException at each call site, so checked
	 * exceptions escape without a throws clause. The return type lets callers write throw
	 * sneakyThrow(...), so the compiler sees that path end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
