/*
 * Finds the inks that carry every one of a set of characteristic identifiers, either as a count or
 * as a list of QueryInk. Both queries keep the link rows whose characteristic is in the set, group
 * them by ink, and keep only groups whose row count equals the size of the set. With ids {A, B},
 * an ink linked to A and B has a count of 2 and is kept, while an ink linked only to A has a count
 * of 1 and is dropped. Duplicate ids still count toward the size, so {A, A} needs two matching
 * rows per ink.
 */
package com.landano.hpsps.database.handler;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.landano.hpsps.model.local.InkToCharacteristic;
import com.landano.hpsps.model.local.InkToCharacteristic_Table;
import com.landano.hpsps.model.local.ink.Ink_Table;
import com.landano.hpsps.model.local.ink.QueryInk;
import com.landano.hpsps.utils.CollectionUtils;

import java.util.Collection;
import java.util.List;

public class SolutionFinderQueryHandler extends BaseQueryHandler {
    private SolutionFinderQueryHandler() {}

    public static long getResultsCount(final String... ids) {
        return getResultsCount(CollectionUtils.toList(ids));
    }

    public static long getResultsCount(@Nullable final Collection<String> ids) {
        int idsSize = ids == null ? 0 : ids.size();
        if (idsSize > 0) {
            // Each row of this cursor is one ink group that passed the HAVING test, so the
            // cursor's row count is the number of matching inks.
            Cursor c = SQLite.select(InkToCharacteristic_Table.getAllColumnProperties())
                    .from(InkToCharacteristic.class)
                    .where(InkToCharacteristic_Table.characteristic_identifier.in(ids))
                    .groupBy(InkToCharacteristic_Table.ink_identifier)
                    .having(Method.count(InkToCharacteristic_Table.ink_identifier).is(idsSize))
                    .query();

            // A null or already closed cursor is reported as zero matches rather than read.
            if ((c == null) || c.isClosed())
                return 0;

            // The finally block closes the cursor even if reading the count throws.
            try {
                return c.getCount();
            } finally {
                c.close();
            }
        } else {
            return 0;
        }
    }

    @Nullable
    public static List<QueryInk> getResults(@Nullable final String lang, @Nullable final String... ids) {
        return getResults(CollectionUtils.toList(ids), lang);
    }

    @Nullable
    public static List<QueryInk> getResults(@Nullable final Collection<String> ids, @Nullable final String lang) {
        int idsSize = ids == null ? 0 : ids.size();
        if (idsSize > 0) {
            // The link table is inner joined under alias NAME_IC, so inks with no link rows drop
            // out before grouping. The language helper gets the joined query, and ordering wraps
            // the grouped and filtered query last.
            return createFlowQueryList(adjustInkQueryForOrder(adjustInkQueryForLang(
                                    getInkQuery().join(InkToCharacteristic.class, Join.JoinType.INNER)
                                            .as(NAME_IC)
                                            .on(InkToCharacteristic_Table.ink_identifier.withTable(NAME_ALIAS_IC)
                                                    .eq(Ink_Table.identifier.withTable(NAME_ALIAS_I)))
                                    , lang)
                    .and(InkToCharacteristic_Table.characteristic_identifier.in(ids))
                    .groupBy(InkToCharacteristic_Table.ink_identifier)
                    .having(Method.count(InkToCharacteristic_Table.ink_identifier).is(idsSize))),
                    QueryInk.class);
        } else {
            // Null, not an empty list, when no ids are given.
            return null;
        }
    }
}
