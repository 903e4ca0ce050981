/*
 * Value object for a user's character on one server: id, name, level as text, and last login time.
 * The constructor rejects a null name, level or lastLogin. equals, hashCode and toString cover all
 * four fields, so two instances holding the same values compare equal and hash alike.
 */
package app.login.model;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public final class UserOnServerData {
    public String    characterName;
    public String    characterLevel;
    public  DateTime  lastLogin;
    
    
    public long characterId;
    
    
    public UserOnServerData(long characterId , String characterName , String characterLevel  , DateTime lastLogin) {
        if (characterName == null) {
            Intrinsics.checkParameterIsNotNull(characterName, "characterName");
            throw null;
        }
        if (characterLevel == null) {
            Intrinsics.checkParameterIsNotNull(characterLevel, "characterLevel");
            throw null;
        }
        if (lastLogin == null) {
            Intrinsics.checkParameterIsNotNull(lastLogin, "lastLogin");
            throw null;
        }

        this.characterId    = characterId;
        this.characterName  = characterName;
        this.characterLevel = characterLevel;
        this.lastLogin      = lastLogin;
    }
    
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, without comparing fields.
        if (this != o) {
            if (o instanceof UserOnServerData) {
                UserOnServerData other = (UserOnServerData) o;
                // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
                if (this.characterId == other.characterId && Intrinsics.areEqual(this.characterName , other.characterName) && Intrinsics.areEqual(this.characterLevel , other.characterLevel) && Intrinsics.areEqual(this.lastLogin , other.lastLogin)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long    characterId = this.characterId;
        String characterName = this.characterName;
        // The long id is folded into an int by XORing its high and low halves; for example, 2^32 +
        // 1 folds to 0. Each further field is added after multiplying the running result by 31, in
        // the order id, name, level, lastLogin.
        int     result      = ((int) (characterId ^ characterId >>> 32) * 31 + (characterName != null ? characterName.hashCode() : 0)) * 31;
        String characterLevel = this.characterLevel;
        result = (result + (characterLevel != null ? characterLevel.hashCode() : 0)) * 31;
        AbstractInstant lastLogin    = this.lastLogin;
        // The null checks still matter because the fields are public and mutable, so they can
        // become null after construction.
        result = result + (lastLogin != null ? lastLogin.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserOnServerData(characterId=" + this.characterId + ", characterName=" + this.characterName + ", characterLevel=" + this.characterLevel + ", lastLogin=" + this.lastLogin + ")";
    }
}
