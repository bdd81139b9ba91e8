/*
 * Rendering mode whose useSoftwareRendering forces the answer for HARDWARE and SOFTWARE and
 * decides from the device for AUTOMATIC.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    public boolean useSoftwareRendering(int sdkInt, boolean isLowRamDevice, int showBuggyWebViewWarningSetting) {
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                // Software rendering is chosen on SDK 25 and below, on low-RAM devices below SDK
                // 28, or when the setting exceeds 4. Example: SDK 27, low RAM and setting 0 give
                // true; SDK 30, low RAM and setting 0 give false.
                return (isLowRamDevice && sdkInt < 28) || showBuggyWebViewWarningSetting > 4 || sdkInt <= 25;
        }
    }
}
