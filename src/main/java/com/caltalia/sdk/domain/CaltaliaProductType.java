/*
 * Declares the SUBS and INAPP product kinds, with an entry list created once from values() at
 * class initialisation.
 */
package com.caltalia.sdk.domain;

import entrysupport.EnumEntryLists;

import entries.EnumEntryList;

public enum CaltaliaProductType {
    SUBS, INAPP;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
