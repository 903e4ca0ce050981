/*
 * Holds one entry of the login server list: id, name, the user's character if there is one, and a
 * selected flag. In LoginPresenterImpl the flag is true exactly when userData is set, and
 * onServerSelected relies on that pairing.
 */
package app.login.model;

import kotlin.jvm.internal.Intrinsics;

public final class ServerData {
    public boolean selected;
    public long serverId;

    public UserOnServerData userData;
    public String           serverName;
    
    public ServerData(long serverId , String serverName , UserOnServerData userData , boolean selected) {
        if (serverName == null) {
            Intrinsics.checkParameterIsNotNull(serverName, "serverName");
            throw null;
        }

        this.serverId   = serverId;
        this.serverName = serverName;
        this.userData   = userData;
        this.selected   = selected;
    }
    
    public final boolean isSelected()
    {
        return this.selected;
    }
}
