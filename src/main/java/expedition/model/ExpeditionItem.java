/*
 * One entry of ExpeditionResponse's list, wrapping an Expedition together with item-level grouping
 * and type numbers. getExpedition satisfies the ExpeditionType interface so callers can reach the
 * nested Expedition through it.
 */
package expedition.model;

import com.google.gson.annotations.SerializedName;

public final class ExpeditionItem implements app.expedition.model.ExpeditionType {

    @Override
    public final Expedition getExpedition() {
        return this.expedition;
    }

    public final int getGroupOfExpedition() {
        return this.groupOfExpedition;
    }

    public final int getTypeOfExpedition() {
        return this.typeOfExpedition;
    }


    @SerializedName("expedition")
    public Expedition expedition;
    @SerializedName("explorationGroup")
    public int explorationGroup;
    /**
     * Read from the item's own JSON key, independently of the nested Expedition's
     * groupOfExpedition field.
     */
    @SerializedName("groupOfExpedition")
    public int groupOfExpedition;
    @SerializedName("typeOfExpedition")
    public int typeOfExpedition;

}
