/*
 * Request body for the server list, sent as device_type and version_code, whose constructor can
 * replace either argument with a fixed default. The no-arg constructor and ServersRepositoryImpl
 * both pass mask 3, so they get device type ANDROID and version code 20.
 */
package app.servers.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetServersBody {

  public GetServersBody() {
    this(null, 0, 3);
  }

  // Bit 1 of mask selects the default device type, bit 2 the default version code.
  public GetServersBody(String deviceType, int versionCode, int mask) {

    // When a mask bit is set, the passed value is ignored. For example ("X", 5, 2) gives device
    // type X and version 20, while mask 0 keeps both arguments as given.
    if ((mask & 1) != 0) {
      deviceType = "ANDROID";
    }
    if ((mask & 2) != 0) {
      versionCode = 20;
    }
    this.deviceType = deviceType;
    this.versionCode = versionCode;
  }

  @SerializedName("device_type")
  public final String deviceType;
  @SerializedName("version_code")
  public final int versionCode;

  @Override public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GetServersBody) {
        GetServersBody that = (GetServersBody) other;
        if (Intrinsics.areEqual(this.deviceType, that.deviceType)
            && this.versionCode == that.versionCode) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    String deviceType = this.deviceType;
    // A null device type counts as 0; for example device type null and version 20 gives 0 * 31 +
    // 20 = 20.
    return (deviceType != null ? deviceType.hashCode() : 0) * 31 + this.versionCode;
  }

  @Override public String toString() {
    return "GetServersBody(deviceType=" + deviceType
        + ", versionCode=" + versionCode + ")";
  }
}
