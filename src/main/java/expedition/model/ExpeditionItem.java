package expedition.model;

import a.d.d.q.c;

public final class ExpeditionItem {

    public final Expedition getExpedition() {
        return this.expedition;
    }

    /**
     * These getters read this item's own group and type, not the values on the nested Expedition.
     */
    public final int getGroupOfExpedition() {
        return this.groupOfExpedition;
    }

    public final int getTypeOfExpedition() {
        return this.typeOfExpedition;
    }


    @c("expedition")
    public Expedition expedition;
    @c("explorationGroup")
    public int explorationGroup;
    @c("groupOfExpedition")
    public int groupOfExpedition;
    @c("typeOfExpedition")
    public int typeOfExpedition;

}
