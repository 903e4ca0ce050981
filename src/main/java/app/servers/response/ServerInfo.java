/*
 * One server entry from the server-list response, filled by Gson from snake_case keys, with value
 * equality across every field. Only id is a primitive: a missing id becomes 0. The boxed
 * created-user fields and last login date stay null when the JSON omits them.
 */
package app.servers.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServerInfo {

  @SerializedName("id") public long id;
  @SerializedName("server_name") public String serverName;
  @SerializedName("google_token") public String googleToken;
  @SerializedName("created_user_name") public String createdUserName;
  @SerializedName("created_user_id") public Long createdUserId;
  @SerializedName("created_user_lvl") public Integer createdUserLvl;
  @SerializedName("last_login_date") public Long lastLoginDate;

  public final long getId() {
    return id;
  }

  public final String getServerName() {
    return serverName;
  }

  public final String getCreatedUserName() {
    return createdUserName;
  }

  public final Long getCreatedUserId() {
    return createdUserId;
  }

  public final Integer getCreatedUserLvl() {
    return createdUserLvl;
  }

  public final Long getLastLoginDate() {
    return lastLoginDate;
  }

  @Override public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ServerInfo) {
        ServerInfo that = (ServerInfo) other;
        // Equality needs all seven fields to match, including googleToken, which has no getter.
        // Boxed values compare by value through the null-safe Intrinsics.areEqual, so two distinct
        // Long objects holding 5 match, and two nulls match.
        if (this.id == that.id
            && Intrinsics.areEqual(this.serverName, that.serverName)
            && Intrinsics.areEqual(this.googleToken, that.googleToken)
            && Intrinsics.areEqual(this.createdUserName, that.createdUserName)
            && Intrinsics.areEqual(this.createdUserId, that.createdUserId)
            && Intrinsics.areEqual(this.createdUserLvl, that.createdUserLvl)
            && Intrinsics.areEqual(this.lastLoginDate, that.lastLoginDate)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    long id = this.id;
    String serverName = this.serverName;
    String googleToken = this.googleToken;
    String createdUserName = this.createdUserName;
    Long createdUserId = this.createdUserId;
    Integer createdUserLvl = this.createdUserLvl;
    Long lastLoginDate = this.lastLoginDate;

    // Hashes the same seven fields as equals, in declaration order with multiplier 31, so equal
    // objects hash alike. Null fields add 0, and the id is folded as in Long.hashCode. For example
    // id 1 with every other field null gives 31^6 = 887503681; larger values wrap in int
    // arithmetic.
    return ((((((int) (id ^ id >>> 32) * 31
        + (serverName != null ? serverName.hashCode() : 0)) * 31
        + (googleToken != null ? googleToken.hashCode() : 0)) * 31
        + (createdUserName != null ? createdUserName.hashCode() : 0)) * 31
        + (createdUserId != null ? createdUserId.hashCode() : 0)) * 31
        + (createdUserLvl != null ? createdUserLvl.hashCode() : 0)) * 31
        + (lastLoginDate != null ? lastLoginDate.hashCode() : 0);
  }

  @Override public String toString() {
    return "ServersResponse(id=" + id
        + ", name=" + serverName
        + ", googleToken=" + googleToken
        + ", createdUserName=" + createdUserName
        + ", createdUserId=" + createdUserId
        + ", createdUserLvl=" + createdUserLvl
        + ", lastLogin=" + lastLoginDate
        + ")";
  }
}
