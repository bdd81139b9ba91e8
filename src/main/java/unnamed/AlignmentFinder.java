package unnamed;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;

public final class AlignmentFinder {
    public final float moduleSize;
    public final ResultPointCallback callback;
    public final BitMatrix image;
    public final ArrayList possibleCenters;
    public final int startX;
    public final int startY;
    public final int[] stateCount;
    public final int width;
    public final int height;

    public AlignmentFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        // Scratch counts reused by every handlePossibleCenter call, so one instance must not serve
        // concurrent calls.
        this.stateCount = new int[3];
        this.callback = resultPointCallback;
    }

    /**
     * Each of the three counts must be within half a module of moduleSize; with moduleSize 4, only
     * counts 3 to 5 pass.
     */
    public final boolean isModuleSizeMatch(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Cross-checks a candidate found by a horizontal scan with a vertical scan. A candidate
     * close to an earlier one is merged with it and returned; a new one is saved and reported
     * to the callback.</p>
     *
     * @return the merged {@link AlignmentPattern} if an earlier candidate matched, otherwise null
     */
    public final AlignmentPattern handlePossibleCenter(int y, int right, int[] stateCountOrig) {
        int stateCountTotal = stateCountOrig[0] + stateCountOrig[1] + stateCountOrig[2];
        // Horizontal center of the middle run; with right 20 and counts [3, 4, 3]: 20 - 3 - 4/2 =
        // 15.
        float centerX = right - stateCountOrig[2] - stateCountOrig[1] / 2.0f;
        int centerXI = (int) centerX;
        // Caps each vertical run at twice the horizontal middle count, so overlong runs stop the
        // scan early.
        int maxCount = stateCountOrig[1] * 2;
        BitMatrix image = this.image;
        int maxI = image.getHeight();
        int[] stateCount = this.stateCount;

        // Start counting up from center
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        int i = y;
        while (i >= 0 && image.get(centerXI, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        // If already too many modules in this state or ran off the edge:
        if (i < 0 || stateCount[1] > maxCount) {
            return null;
        }
        while (i >= 0 && !image.get(centerXI, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return null;
        }

        // Now also count down from center
        i = y + 1;
        while (i < maxI && image.get(centerXI, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        // Reaching the bottom edge while still in the middle run rejects the candidate.
        if (i == maxI || stateCount[1] > maxCount) {
            return null;
        }
        while (i < maxI && !image.get(centerXI, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return null;
        }

        int stateCountTotal2 = stateCount[0] + stateCount[1] + stateCount[2];
        // Rejects when the vertical total differs from the horizontal one by 40% or more; with a
        // horizontal total of 12, the difference must stay under 4.8.
        if (5 * Math.abs(stateCountTotal2 - stateCountTotal) >= 2 * stateCountTotal) {
            return null;
        }

        if (!isModuleSizeMatch(stateCount)) return null;

        // Vertical center of the cross-checked run
        float centerY = i - stateCount[2] - stateCount[1] / 2.0f;
        // Average of the horizontal counts; [3, 4, 3] gives 10 / 3, about 3.33.
        float estimatedModuleSize = (float) (stateCountOrig[0] + stateCountOrig[1] + stateCountOrig[2]) / 3.0f;
        ArrayList<AlignmentPattern> possibleCenters = this.possibleCenters;
        for (AlignmentPattern center : possibleCenters) {
            // aboutEquals and combineEstimate take y before x, unlike the AlignmentPattern
            // constructor.
            if (center.aboutEquals(estimatedModuleSize, centerY, centerX)) {
                return center.combineEstimate(centerY, centerX, estimatedModuleSize);
            }
        }
        // Hadn't found this before; save it
        AlignmentPattern point = new AlignmentPattern(centerX, centerY, estimatedModuleSize);
        possibleCenters.add(point);
        ResultPointCallback callback = this.callback;
        if (callback != null) {
            callback.foundPossibleResultPoint(point);
        }
        return null;
    }
}
