/*
 * Gathers unrelated helpers behind stateless shared instances: writing a ByteBuffer to a file as
 * an encoder, several no-op or constant callbacks, double conversions that work directly on IEEE
 * 754 bit fields, and a recursive check of whether a described member matches a special builtin
 * signature. The numeric helpers are static and independent of each other. encode reports an I/O
 * failure by returning false rather than throwing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

@GwtIncompatible
public final class ByteBufferCodec
    implements ActivityHandler, DataEncoder, ClassDescriptorHandler, ValueSupplier {
  public static final ByteBufferCodec INSTANCE_A = new ByteBufferCodec();
  public static final ByteBufferCodec INSTANCE_B = new ByteBufferCodec();

  public DescribedType toIntersectionType(LinkedHashSet types) {
    NullChecks.checkParameter(types, "types");
    // This always throws, and the joined list of types goes into the message so the unexpected
    // descriptor can be seen.
    throw new AssertionError("There should be no intersection type in existing descriptors, but found: " + CollectionsHelper.joinToStringDefault(types, null, null, null, null, 63));
  }

  public static double bigIntegerToDouble(BigInteger x) {
    BigInteger absX = x.abs();

    int bitLength = absX.bitLength();
    int exponent = bitLength - 1;
    // Magnitudes below 2^63 fit in a long, so that exact long converts with ordinary rounding;
    // magnitudes at or above 2^1024 become signed infinity.
    if (exponent < Long.SIZE - 1) {
      return x.longValue();
    } else if (exponent > Double.MAX_EXPONENT) {
      return x.signum() * Double.POSITIVE_INFINITY;
    }
    // 52 significand bits plus one extra bit used for rounding
    int shift = exponent - 52 - 1;
    // This keeps the top 54 bits of the magnitude. For example, exponent 70 gives shift 17; the
    // result is a leading one, 52 fraction bits and a final round bit.
    long twiceSignifFloor = absX.shiftRight(shift).longValue();
    long signifFloor = twiceSignifFloor >> 1;
    signifFloor &= 0xfffffffffffffL;
    // Rounds half to even: one is added when the round bit is set and either the kept fraction is
    // odd or some discarded bit below the shift is nonzero.
    long increment = (twiceSignifFloor & 1) & ((signifFloor & 1) | (absX.getLowestSetBit() < shift
        ? 1
        : 0));
    long signifRounded = signifFloor + increment;
    // 1023 is the exponent bias
    long bits = (long) exponent + 1023;
    bits <<= 52;
    // If rounding carries the fraction up to 2^52, the addition spills into the exponent field,
    // which yields the next power of two.
    bits += signifRounded;
    // If x is negative, add the sign bit.
    bits |= x.signum() & (1L << 63);
    return Double.longBitsToDouble(bits);
  }

  /** Returns true if the double is finite. */
  public static boolean isNormal(double d) {
    // Math.getExponent returns MAX_EXPONENT + 1 only for NaN and the infinities, so zero and
    // subnormals also pass.
    return Math.getExponent(d) <= Double.MAX_EXPONENT;
  }

  /** Returns the next representable value below the given one. */
  public static double floorValue(double value) {
    // Negating, stepping up and negating back moves one step toward negative infinity; for
    // example, 1.0 becomes 1.0 - 2^-53.
    return -Math.nextUp(-value);
  }

  public static long getSignificand(double d) {
    Preconditions.checkArgument(isNormal(d), "not a normal value");
    int exponent = Math.getExponent(d);
    long bits = Double.doubleToRawLongBits(d);
    bits &= 0xfffffffffffffL;
    // Subnormals report exponent MIN_EXPONENT - 1 and have no implicit leading one, so their raw
    // fraction is doubled to match the scale used for normals; normals get bit 52 set as the
    // implicit one.
    return (exponent == Double.MIN_EXPONENT - 1) ? bits << 1 : bits | 0x10000000000000L;
  }

  public static double clampToNonNegative(double value) {
    // NaN is rejected because Math.max would pass it through; -0.0 becomes 0.0 because max ranks
    // 0.0 above -0.0.
    Preconditions.checkArgument(!Double.isNaN(value));
    return Math.max(value, 0.0);
  }

  @Override
  public boolean encode(Object data, File file, EncodeOptions options) {
    // The cast requires a ByteBuffer; any other type throws ClassCastException instead of
    // returning false.
    ByteBuffer byteBuffer = (ByteBuffer)data;
    boolean success = false;

    try {
      ByteBufferFiles.writeToFile(byteBuffer, file);
      success = true;
    } catch (IOException e) {
      // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for this
      // tag, and the method still returns false.
      if (Log.isLoggable("ByteBufferEncoder", 3)) {
        Log.d("ByteBufferEncoder", "Failed to write data", e);
      }
    }

    return success;
  }

  @Override
  public void onActivity(Activity activity) {

  }

  @Override
  public void reportClass(DescribedClass classDescriptor) {
    NullChecks.checkParameter(classDescriptor, "classDescriptor");
  }

  @Override
  public Boolean get() {
    return true;
  }

  @Override
  public void recordClass(DescribedClass descriptor) {
  }

  /**
   * This returns false unless the name is in the special set. A member whose signature is in the
   * signature set and that has no parameters returns true at once. Otherwise the member must come
   * from builtins and have at least one overridden member that passes this same check recursively.
   */
  public static boolean isBuiltinSignature(DescribedMember callableMemberDescriptor) {
    NullChecks.checkParameter(callableMemberDescriptor, "callableMemberDescriptor");
    if (!SpecialBuiltinMembers.names.contains(callableMemberDescriptor.getName())) {
      return false;
    } else if (!CollectionsHelper.contains((Iterable)SpecialBuiltinMembers.signatures, MemberSignatures.of(callableMemberDescriptor)) || !callableMemberDescriptor.getParameters().isEmpty()) {
      if (!DescriptorChecks.isFromBuiltins(callableMemberDescriptor)) {
        return false;
      } else {
        Iterable overridden = (Iterable)callableMemberDescriptor.getOverridden();
        if (((Collection)overridden).isEmpty()) {
          return false;
        } else {
          Iterator iterator = overridden.iterator();

          Object element;
          // Walks the overridden members until one passes the recursive check; if the iterator
          // runs out first, the result is false.
          do {
            if (!iterator.hasNext()) {
              return false;
            }

            element = iterator.next();
            DescribedMember it = (DescribedMember)element;
          } while(!isBuiltinSignature((DescribedMember)element));

          return true;
        }
      }
    } else {
      return true;
    }
  }
  }
