package expedition.model;

import a.d.d.q.c;

/**
 * There is no equals or hashCode, so two instances compare by identity only.
 */
public final class ExpeditionRarity {

    @c("localeStringName")
    public String localeStringName;
    @c("typeOfRarity")
    public int typeOfRarity;
}
