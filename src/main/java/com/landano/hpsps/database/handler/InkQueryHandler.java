/*
 * Static queries that load inks for a language: one ink by identifier, a set of inks by
 * identifiers, all inks, or inks whose marketing title contains a search text. Each method starts
 * from the shared ink query of BaseQueryHandler and passes it through the language helper. All but
 * the single-ink lookup also pass through the ordering helper before createFlowQueryList turns the
 * query into a list of QueryInk.
 */
package com.landano.hpsps.database.handler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.hpsps.model.local.ink.InkMarketingTitle_Table;
import com.landano.hpsps.model.local.ink.Ink_Table;
import com.landano.hpsps.model.local.ink.QueryInk;
import com.landano.hpsps.utils.CollectionUtils;

import java.util.Collection;
import java.util.List;

public class InkQueryHandler extends BaseQueryHandler {
    /**
     * String.format turns "%%" into a literal percent, so the text "cyan" becomes the LIKE pattern
     * "%cyan%", a match anywhere in the title.
     */
    private static final String LIKE_FORMAT = "%%%1$s%%";

    private InkQueryHandler() {}

    @Nullable
    public static QueryInk getInk(@NonNull String id, @Nullable String lang) {
        return adjustInkQueryForLang(getInkQuery(), lang)
                .and(Ink_Table.identifier.withTable(NAME_ALIAS_I).eq(id))
                .queryCustomSingle(QueryInk.class);
    }

    @Nullable
    public static List<QueryInk> getInks(@Nullable Collection<String> ids, @Nullable String lang) {
        // A null or empty collection gives null at once, without querying.
        int idsSize = ids == null ? 0 : ids.size();
        if (idsSize > 0) {
            return createFlowQueryList(
                    adjustInkQueryForOrder(adjustInkQueryForLang(getInkQuery(), lang)
                            .and(Ink_Table.identifier.withTable(NAME_ALIAS_I).in(ids))),
                            QueryInk.class);
        } else {
            return null;
        }
    }

    @Nullable
    public static List<QueryInk> getInks(@Nullable String lang, @Nullable String... ids) {
        return getInks(CollectionUtils.toList(ids), lang);
    }

    @Nullable
    public static List<QueryInk> getAllInks(@Nullable String lang) {
        return createFlowQueryList(adjustInkQueryForOrder(adjustInkQueryForLang(getInkQuery(), lang)),
                QueryInk.class);
    }

    @Nullable
    public static List<QueryInk> getFilteredInks(@Nullable String filterString, @Nullable String lang) {
        // Trimming means a text of only spaces is treated like no filter and falls back to every
        // ink.
        String filterPattern = filterString == null ? null : filterString.trim();

        if (TextUtils.isEmpty(filterPattern)) {
            return getAllInks(lang);
        } else {
            filterPattern = String.format(LIKE_FORMAT, filterPattern);
            // The match runs on the marketing title text under the NAME_ALIAS_IMT1 alias, not on
            // the ink identifier.
            return createFlowQueryList(
                    adjustInkQueryForOrder(adjustInkQueryForLang(getInkQuery(), lang)
                            .and(InkMarketingTitle_Table.text.withTable(NAME_ALIAS_IMT1).like(filterPattern))),
                    QueryInk.class);
        }
    }
}
