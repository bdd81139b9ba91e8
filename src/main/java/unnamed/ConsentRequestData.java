/*
 * Gson model holding three nested objects serialized under the keys device, request and consent;
 * the constructor sets all three and no method here changes them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConsentRequestData {
    @SerializedName("device")
    @Expose
    private DeviceInfo device;
    @SerializedName("request")
    @Expose
    private RequestInfo request;
    @SerializedName("consent")
    @Expose
    private ConsentInfo consent;

    public ConsentRequestData(DeviceInfo device, RequestInfo request, ConsentInfo consent) {
        this.device = device;
        this.request = request;
        this.consent = consent;
    }
}
