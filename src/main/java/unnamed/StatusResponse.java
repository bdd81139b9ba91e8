/*
 * Gson model for a JSON object with one "status" string; @Expose keeps the field when Gson
 * excludes fields that lack it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusResponse {

    @SerializedName("status")
    @Expose
    public String status;
}
