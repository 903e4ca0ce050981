/*
 * JSON payload describing a device's login state: the endpoint status, the logged flag and a
 * message.
 */
package app.device.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class NotLoggedDeviceResponse {
    @SerializedName("endpointStatus")
    public String endpointStatus;

    @SerializedName("logged")
    public boolean logged;

    @SerializedName("message")
    public String message;

    /**
     * Returns the logged flag under a get-prefixed name.
     */
    public boolean getLogged() {
        return logged;
    }

}
