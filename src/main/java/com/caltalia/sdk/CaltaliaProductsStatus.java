/*
 * Lists the loading states none, loading, loaded and failed, plus an entry list built once from
 * values().
 */
package com.caltalia.sdk;

public enum CaltaliaProductsStatus {
    none, loading, loaded, failed;

    public static entries.EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ entries.EnumEntryList $ENTRIES = entrysupport.EnumEntryLists.of(values());
}
