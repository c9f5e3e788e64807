/*
 * Lookup table that turns a ListType constant into a small case number for switch statements.
 * Indexing by ordinal() gives 1 for TYPE_ALL, 2 for TYPE_FAV and 3 for TYPE_ERROR, and entries for
 * any other constants stay 0.
 */
package com.bean.edu.toefl.words.repository;

import com.bean.edu.toefl.words.models.enums.ListType;

/**
 * Maps ListType ordinals to switch case indexes.
 */
public final class ListTypeMapping {
    public static final int[] $SwitchMap$com$bean$edu$toefl$words$models$enums$ListType = new int[ListType.values().length];

    static {
        $SwitchMap$com$bean$edu$toefl$words$models$enums$ListType[ListType.TYPE_ALL.ordinal()] = 1;
        $SwitchMap$com$bean$edu$toefl$words$models$enums$ListType[ListType.TYPE_FAV.ordinal()] = 2;
        $SwitchMap$com$bean$edu$toefl$words$models$enums$ListType[ListType.TYPE_ERROR.ordinal()] = 3;
    }
}
