/*
 * Maps one resource type to its set of image names plus a blocked text, with all seven fields
 * final and set once through the constructor. Besides a plain getter per field, four extra getters
 * return the empty, filled and blocked image names and the blocked text under other names. equals
 * and hashCode cover every field and accept null strings, so equal instances always hash equally.
 * Companion.createDefault and its static getDefault wrapper each return a new type-0 instance.
 */
package app.resource;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcePngImages {
    
    public static final Companion factory = new Companion();
    
    @SerializedName(value="resourceType")
    public final int resourceType;

    public final int getResourceType() {
        return resourceType;
    }
    
    @SerializedName(value="emptyImageName")
    public final String emptyImageName;

    public final String getEmptyImageName() {
        return emptyImageName;
    }
    
    @SerializedName(value="filledImageName")
    public final String filledImageName;

    public final String getFilledImageName() {
        return filledImageName;
    }
    
    @SerializedName(value="smallImageName")
    public final String smallImageName;

    public final String getSmallImageName() {
        return smallImageName;
    }
    
    @SerializedName(value="smallEmptyImageName")
    public final String smallEmptyImageName;

    public final String getSmallEmptyImageName() {
        return smallEmptyImageName;
    }
    
    @SerializedName(value="blockedImageName")
    public final String blockedImageName;

    public final String getBlockedImageName() {
        return blockedImageName;
    }
    
    @SerializedName(value="blockedInfo")
    public final String blockedInfo;

    public final String getBlockedInfo() {
        return blockedInfo;
    }

    /** The drawer's names: bookmark images are the empty and filled images. */
    public final String getBookmarkImage() {
        return emptyImageName;
    }

    /**
     * Returns the same value as getFilledImageName.
     */
    public final String getFilledBookmarkImage() {
        return filledImageName;
    }

    /**
     * Returns the same value as getBlockedImageName.
     */
    public final String getBlockedImage() {
        return blockedImageName;
    }

    /**
     * Returns the same value as getBlockedInfo.
     */
    public final String getBlockText() {
        return blockedInfo;
    }

    /**
     * Stores the arguments unchanged with no checks; null strings are accepted and handled by
     * equals, hashCode and toString.
     */
    public ResourcePngImages(int resourceType, String emptyImageName, String filledImageName, String smallImageName, String smallEmptyImageName, String blockedImageName, String blockedInfo) {
        this.resourceType = resourceType;
        this.emptyImageName = emptyImageName;
        this.filledImageName = filledImageName;
        this.smallImageName = smallImageName;
        this.smallEmptyImageName = smallEmptyImageName;
        this.blockedImageName = blockedImageName;
        this.blockedInfo = blockedInfo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResourcePngImages(");
        sb.append("resourceType=");
        sb.append(this.resourceType);
        sb.append(", emptyImageName=");
        sb.append(this.emptyImageName);
        sb.append(", filledImageName=");
        sb.append(this.filledImageName);
        sb.append(", smallImageName=");
        sb.append(this.smallImageName);
        sb.append(", smallEmptyImageName=");
        sb.append(this.smallEmptyImageName);
        sb.append(", blockedImageName=");
        sb.append(this.blockedImageName);
        sb.append(", blockedInfo=");
        sb.append(this.blockedInfo);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Starts from resourceType * 31 and then adds each string's hash before multiplying again,
        // nulls counting as 0: with type 2 and all six strings null this gives 2 * 31^6 =
        // 1775007362.
        int hash = resourceType * 31;
        hash = (hash + (emptyImageName != null ? emptyImageName.hashCode() : 0)) * 31;
        hash = (hash + (filledImageName != null ? filledImageName.hashCode() : 0)) * 31;
        hash = (hash + (smallImageName != null ? smallImageName.hashCode() : 0)) * 31;
        hash = (hash + (smallEmptyImageName != null ? smallEmptyImageName.hashCode() : 0)) * 31;
        hash = (hash + (blockedImageName != null ? blockedImageName.hashCode() : 0)) * 31;
        return hash + (blockedInfo != null ? blockedInfo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // A different type or any field mismatch ends in false; the strings are compared with
        // Intrinsics.areEqual, so two nulls match.
        if (this != obj) {
            if (obj instanceof ResourcePngImages) {
                ResourcePngImages images = (ResourcePngImages) obj;
                if (resourceType == images.resourceType
                        && Intrinsics.areEqual(emptyImageName, images.emptyImageName)
                        && Intrinsics.areEqual(filledImageName, images.filledImageName)
                        && Intrinsics.areEqual(smallImageName, images.smallImageName)
                        && Intrinsics.areEqual(smallEmptyImageName, images.smallEmptyImageName)
                        && Intrinsics.areEqual(blockedImageName, images.blockedImageName)
                        && Intrinsics.areEqual(blockedInfo, images.blockedInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public static final class Companion {
        public final ResourcePngImages createDefault() {
            return new ResourcePngImages(0, "", "", "", "", "", "");
        }

        /**
         * Declared static, unlike createDefault, so it is called on the class without an instance;
         * it goes through the outer factory field and returns a new object each time.
         */
        public static ResourcePngImages getDefault() {
            return factory.createDefault();
        }
    }
}
