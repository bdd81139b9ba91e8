/*
 * Decodes an 84-bit payload into parenthesised text: a compressed item number read from bit 8, a
 * 20-bit compressed value from bit 48, and an optional 16-bit date from bit 68. Any other size
 * throws NotFoundException. The two overrides split a compressed value at 100000 into the digit
 * shown inside the parentheses and the rest.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class AI01DateDecoder extends AI01Decoder {
   public final String dateCode;
   public final String firstAIdigits;

   public AI01DateDecoder(String firstAIdigits, BitArray information, String dateCode) {
      super(information);
      this.dateCode = dateCode;
      this.firstAIdigits = firstAIdigits;
   }

   @Override
   public final void appendFormattedValue(int originalOffset, StringBuilder buf) {
      buf.append('(');
      buf.append(this.firstAIdigits);
      // Example: an offset of 312345 appends the digit 3 here, and getRemainder keeps 12345.
      buf.append(originalOffset / 100000);
      buf.append(')');
   }

   @Override
   public final int getRemainder(int originalOffset) {
      return originalOffset % 100000;
   }

   @Override
   public final String parseInformation() throws NotFoundException {
      if (this.getInformation().getSize() != 84) {
         throw NotFoundException.getNotFoundInstance();
      } else {
         StringBuilder buff = new StringBuilder();
         this.encodeCompressedGtin(8, buff);
         this.encodeCompressedDate(buff, 48, 20);
         int lastAI = this.getGeneralDecoder().extractNumericValue(68, 16);
         // 38400 means no date, so nothing is appended. Example: 1000 gives day 1000 % 32 = 8,
         // month 31 % 12 + 1 = 8 and year 31 / 12 = 2, written as 020808.
         if (lastAI != 38400) {
            buff.append('(');
            buff.append(this.dateCode);
            buff.append(')');
            int day = lastAI % 32;
            int temp = lastAI / 32;
            int month = temp % 12 + 1;
            int year = temp / 12;
            if (year / 10 == 0) {
               buff.append('0');
            }

            buff.append(year);
            if (month / 10 == 0) {
               buff.append('0');
            }

            buff.append(month);
            if (day / 10 == 0) {
               buff.append('0');
            }

            buff.append(day);
         }

         return buff.toString();
      }
   }
}
