/*
 * Describes one resource owned by a user: type, name, visibility, current amount, the figures
 * amountToMine, timeToMine, limitOfMine and expForMine, and the autoMine and blocked flags. No
 * constructor is declared, so a new instance starts with every field at 0, false or null until
 * assigned directly or filled by Gson through the SerializedName keys. equals, hashCode and
 * toString share one field list.
 */
package app.resource;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Resource {
    
    @SerializedName(value="id")
    public long resourceId;
    
    @SerializedName(value="userId")
    public long userId;

    public final long getResourceId() {
        return resourceId;
    }

    public final long getUserId() {
        return userId;
    }
    
    /**
     * The only field without a SerializedName key, and it is left out of equals, hashCode and
     * toString, so two resources differing only in localId compare equal.
     */
    public long localId;

    public final long getLocalId() {
        return localId;
    }

    public final void setLocalId(long localId) {
        this.localId = localId;
    }
    
    /**
     * Has no getter; it is read directly and compared null-safely in equals.
     */
    @SerializedName(value="googleToken")
    public String googleToken;
    

    @SerializedName(value="resourceType")
    public int resourceType;

    public final int getResourceType() {
        return resourceType;
    }
    
    @SerializedName(value="name")
    public String resourceName;

    public final String getResourceName() {
        return resourceName;
    }
    
    @SerializedName(value="visible")
    public boolean visible;
    
    @SerializedName(value="currentAmount")
    public int currentAmount;
    
    @SerializedName(value="amountToMine")
    public int amountToMine;

    public final int getAmountToMine() {
        return amountToMine;
    }
    
    @SerializedName(value="timeToMine")
    public long timeToMine;

    public final long getTimeToMine() {
        return timeToMine;
    }
    
    @SerializedName(value="limitOfMine")
    public int limitOfMine;

    public final int getLimitOfMine() {
        return limitOfMine;
    }
    
    @SerializedName(value="expForMine")
    public int expForMine;

    public final int getExpForMine() {
        return expForMine;
    }
    
    @SerializedName(value="autoMine")
    public boolean autoMine;

    public final boolean getAutoMine() {
        return autoMine;
    }
    
    @SerializedName(value="blocked")
    public boolean blocked;

    public final boolean getBlocked() {
        return blocked;
    }
    
    /**
     * Apart from setLocalId this is the only setter; currentAmount feeds hashCode, so changing it
     * moves the hash of a resource held in a hash-based collection.
     */
    public final void setCurrentAmount(int value) {
        currentAmount = value;
    }

    public final int getCurrentAmount() {
        return currentAmount;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resource(");
        sb.append("id=");
        sb.append(this.resourceId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", googleToken=");
        sb.append(this.googleToken);
        sb.append(", resourceType=");
        sb.append(this.resourceType);
        sb.append(", name=");
        sb.append(this.resourceName);
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(", currentAmount=");
        sb.append(this.currentAmount);
        sb.append(", amountToMine=");
        sb.append(this.amountToMine);
        sb.append(", timeToMine=");
        sb.append(this.timeToMine);
        sb.append(", limitOfMine=");
        sb.append(this.limitOfMine);
        sb.append(", expForMine=");
        sb.append(this.expForMine);
        sb.append(", autoMine=");
        sb.append(this.autoMine);
        // The label is isBlocked although the field and JSON key are blocked.
        sb.append(", isBlocked=");
        sb.append(this.blocked);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The local names version, amount, time and limit are just running totals of the
        // 31-multiplier chain, in field-declaration order; null strings count as 0 and each
        // boolean as 1 or 0.
        int version = ((((int) (resourceId ^ resourceId >>> 32) * 31 + (int) (userId ^ userId >>> 32)) * 31 + (googleToken != null ? googleToken.hashCode() : 0)) * 31 + resourceType) * 31;
        String name = resourceName;

        version = (((version + (name != null ? name.hashCode() : 0)) * 31 + (visible ? 1 : 0)) * 31 + currentAmount) * 31;
        int amount = (version + amountToMine) * 31;
        int time = amount + (int) (timeToMine ^ timeToMine >>> 32);

        // Finishes the chain with limitOfMine, expForMine and the two flags, the last term added
        // without a trailing multiply.
        int limit = (((((time) * 31 + limitOfMine) * 31 + expForMine) * 31 + (autoMine ? 1 : 0)) * 31 + (blocked ? 1 : 0));

        return limit;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the same thirteen fields as hashCode, ids and token first, and never looks at
        // localId.
        if (this != obj) {
            if (obj instanceof Resource) {
                Resource resource = (Resource) obj;
                if (resourceId == resource.resourceId && userId == resource.userId && Intrinsics.areEqual(googleToken, resource.googleToken)) {
                    if ((resourceType == resource.resourceType) && Intrinsics.areEqual(resourceName, resource.resourceName) && (visible == resource.visible) && (currentAmount == resource.currentAmount) && (amountToMine == resource.amountToMine) && (timeToMine == resource.timeToMine) && (limitOfMine == resource.limitOfMine) && (expForMine == resource.expForMine) && autoMine == resource.autoMine && blocked == resource.blocked) {
                        return true;
                    }  
                }
            }
            return false;
        }
        return true;
    }
}
