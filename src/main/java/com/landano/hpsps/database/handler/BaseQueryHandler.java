/*
 * Supplies the shared query pieces that the characteristic and ink handlers assemble against the
 * local DBFlow tables. A create or get method builds a SELECT whose tables carry the short aliases
 * below and whose joined text columns are renamed to cursor keys of a query model. An
 * adjust...ForLang method then opens the WHERE clause with a language resolved by getLang, and an
 * ordering method plus a final query call complete it. getLang keeps its last request and answer
 * in static fields shared by every caller, so repeated requests skip the Language table lookup.
 */
package com.landano.hpsps.database.handler;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.Model;
import com.landano.hpsps.model.local.Language;
import com.landano.hpsps.model.local.Language_Table;
import com.landano.hpsps.model.local.characteristic.Characteristic;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategory;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategoryTitle;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategoryTitle_Table;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategory_Table;
import com.landano.hpsps.model.local.characteristic.CharacteristicTitle;
import com.landano.hpsps.model.local.characteristic.CharacteristicTitle_Table;
import com.landano.hpsps.model.local.characteristic.Characteristic_Table;
import com.landano.hpsps.model.local.characteristic.QueryCharacteristicCategory_QueryModel;
import com.landano.hpsps.model.local.characteristic.QueryCharacteristic_QueryModel;
import com.landano.hpsps.model.local.ink.Ink;
import com.landano.hpsps.model.local.ink.InkMarketingText;
import com.landano.hpsps.model.local.ink.InkMarketingText_Table;
import com.landano.hpsps.model.local.ink.InkMarketingTitle;
import com.landano.hpsps.model.local.ink.InkMarketingTitle_Table;
import com.landano.hpsps.model.local.ink.InkProductDescription;
import com.landano.hpsps.model.local.ink.InkProductDescription_Table;
import com.landano.hpsps.model.local.ink.InkShortProductDescription;
import com.landano.hpsps.model.local.ink.InkShortProductDescription_Table;
import com.landano.hpsps.model.local.ink.Ink_Table;
import com.landano.hpsps.model.local.ink.QueryInk_QueryModel;

import timber.log.Timber;

abstract class BaseQueryHandler {

    /**
     * Fallback language. getLang returns it for an empty or unknown request and accepts it without
     * querying the Language table.
     */
    private static final String LANG_DEFAULT = "en";

    /**
     * Table aliases passed to as() in the FROM and JOIN clauses. Columns are qualified with the
     * matching NameAlias, so every column reference names one specific joined table.
     */
    protected static final String NAME_C = "C";
    protected static final String NAME_CT = "CT";
    protected static final String NAME_CC = "CC";
    protected static final String NAME_CCT = "CCT";
    protected static final String NAME_I = "I";
    protected static final String NAME_IMT1 = "IMT1";
    protected static final String NAME_IMT2 = "IMT2";
    protected static final String NAME_IPD = "IPD";
    protected static final String NAME_ISPD = "ISPD";
    protected static final String NAME_MS = "MS";
    protected static final String NAME_IC = "IC";

    /**
     * Each NameAlias must wrap the same string as its NAME_ constant. Otherwise withTable would
     * qualify columns with an alias that the FROM clause never declares.
     */
    protected static final NameAlias NAME_ALIAS_C = NameAlias.builder(NAME_C).build();
    protected static final NameAlias NAME_ALIAS_CT = NameAlias.builder(NAME_CT).build();
    protected static final NameAlias NAME_ALIAS_CC = NameAlias.builder(NAME_CC).build();
    protected static final NameAlias NAME_ALIAS_CCT = NameAlias.builder(NAME_CCT).build();
    protected static final NameAlias NAME_ALIAS_I = NameAlias.builder(NAME_I).build();
    protected static final NameAlias NAME_ALIAS_IMT1 = NameAlias.builder(NAME_IMT1).build();
    protected static final NameAlias NAME_ALIAS_IMT2 = NameAlias.builder(NAME_IMT2).build();
    protected static final NameAlias NAME_ALIAS_IPD = NameAlias.builder(NAME_IPD).build();
    protected static final NameAlias NAME_ALIAS_ISPD = NameAlias.builder(NAME_ISPD).build();
    protected static final NameAlias NAME_ALIAS_MS = NameAlias.builder(NAME_MS).build();
    protected static final NameAlias NAME_ALIAS_IC = NameAlias.builder(NAME_IC).build();

    /**
     * These hold the last requested code and the code returned for it. They are static, so all
     * subclasses and callers share one cache.
     */
    private static String LANG_PREVIOUS_REQUEST = null;
    private static String LANG_PREVIOUS_USE = null;

    /**
     * Counts Language rows whose language_code equals requestLang, and reports true when at least
     * one row exists.
     */
    private static boolean checkLang(@Nullable final String requestLang) {
        final long count = SQLite.select(Method.count())
                .from(Language.class)
                .where(Language_Table.language_code.eq(requestLang))
                .count();

        return count > 0;
    }

    /**
     * Resolves a requested code to one that can filter the title tables, trying the branches in
     * the order below. For example, if "de" has no Language row, it returns "en" and caches
     * "de"→"en". A second "de" call then returns "en" from the cache with no count query.
     */
    @NonNull
    private static String getLang(@Nullable final String requestLang) {
        String result;

        // Null and "" both fall here. The stored previous request becomes that empty value, so it
        // can never match a later non-empty request in the cache branch.
        if (TextUtils.isEmpty(requestLang)) {
            Timber.d("getLang('%s') > requested language is empty > result is default '%s'", requestLang, LANG_DEFAULT);
            result = LANG_DEFAULT;
            LANG_PREVIOUS_REQUEST = requestLang;
            LANG_PREVIOUS_USE = result;
        } else if (!TextUtils.isEmpty(LANG_PREVIOUS_USE) && requestLang.equals(LANG_PREVIOUS_REQUEST)) {
            result = LANG_PREVIOUS_USE;
        } else if (LANG_DEFAULT.equals(requestLang)) {
            Timber.d("getLang('%s') > requested language is default > '%s'", requestLang, requestLang);
            result = requestLang;
            LANG_PREVIOUS_USE = result;
            LANG_PREVIOUS_REQUEST = result;
        } else if (checkLang(requestLang)) {
            Timber.d("getLang('%s') > new language requested > result is '%s'", requestLang, requestLang);
            result = requestLang;
            LANG_PREVIOUS_USE = result;
            LANG_PREVIOUS_REQUEST = result;
        } else {
            Timber.d("getLang('%s') > new language requested > result is default '%s'", requestLang, LANG_DEFAULT);
            result = LANG_DEFAULT;
            LANG_PREVIOUS_REQUEST = requestLang;
            LANG_PREVIOUS_USE = result;
        }

        return result;
    }

    /*+++++++++++++++ SELECT  +++++++++++++++*/

    @NonNull
    protected static From<CharacteristicCategory> createCharacteristicCategoryQuery() {
        // Selects category columns plus the title text, aliased to the query model's title cursor
        // key so queryCustom can map it. The inner join drops categories without a title row.
        // Because titles are not yet filtered by language, a category titled in several languages
        // yields one row per language.
        return SQLite
                .select(
                        CharacteristicCategory_Table.identifier.withTable(NAME_ALIAS_CC),
                        CharacteristicCategory_Table.allows_multiple_selection.withTable(NAME_ALIAS_CC),
                        CharacteristicCategory_Table.sort_order.withTable(NAME_ALIAS_CC),
                        CharacteristicCategoryTitle_Table.text.withTable(NAME_ALIAS_CCT).as(QueryCharacteristicCategory_QueryModel.title.getCursorKey())
                )
                .from(CharacteristicCategory.class).as(NAME_CC)
                .join(CharacteristicCategoryTitle.class, Join.JoinType.INNER).as(NAME_CCT)
                .on(
                        CharacteristicCategory_Table.title_identifier.withTable(NAME_ALIAS_CC)
                                .eq(CharacteristicCategoryTitle_Table.identifier.withTable(NAME_ALIAS_CCT))
                );
    }

    /**
     * Applies the resolved language to the title alias. This starts the WHERE clause, so callers
     * add further conditions with and() on the result.
     */
    @NonNull
    protected static Where<CharacteristicCategory> adjustCharacteristicCategoryQueryForLang(@NonNull final From<CharacteristicCategory> query, @Nullable final String requestLang) {
        final String lang = getLang(requestLang);

        return query.where(
                CharacteristicCategoryTitle_Table.lang.withTable(NAME_ALIAS_CCT)
                        .eq(lang)
        );
    }

    /**
     * Sorts by the category's sort_order, ascending, because the flag passed is true.
     */
    @NonNull
    protected static Where<CharacteristicCategory> adjustCharacteristicCategoryQueryForOrder(@NonNull final Where<CharacteristicCategory> query) {
        return query.orderBy(
                CharacteristicCategory_Table.sort_order.withTable(NAME_ALIAS_CC), true
        );
    }

    /**
     * Same shape as the category query: characteristic columns joined to their titles, with the
     * title text renamed to QueryCharacteristic's title key. The result has one row per title
     * language until a language filter is added.
     */
    @NonNull
    protected static From<Characteristic> createCharacteristicQuery() {
        return SQLite
                .select(
                        Characteristic_Table.identifier.withTable(NAME_ALIAS_C),
                        Characteristic_Table.category_identifier.withTable(NAME_ALIAS_C),
                        Characteristic_Table.sort_order.withTable(NAME_ALIAS_C),
                        CharacteristicTitle_Table.text.withTable(NAME_ALIAS_CT).as(QueryCharacteristic_QueryModel.title.getCursorKey())
                )
                .from(Characteristic.class).as(NAME_C)
                .join(CharacteristicTitle.class, Join.JoinType.INNER).as(NAME_CT)
                .on(
                        Characteristic_Table.title_identifier.withTable(NAME_ALIAS_C)
                                .eq(CharacteristicTitle_Table.identifier.withTable(NAME_ALIAS_CT))
                );
    }

    /**
     * Opens the WHERE clause with the title language from getLang. Joins must already be on the
     * From before this call, since the returned Where cannot take more joins.
     */
    @NonNull
    protected static Where<Characteristic> adjustCharacteristicQueryForLang(@NonNull final From<Characteristic> query, @Nullable final String requestLang) {
        final String lang = getLang(requestLang);

        return query.where(
                CharacteristicTitle_Table.lang.withTable(NAME_ALIAS_CT)
                        .eq(lang)
        );
    }

    /**
     * Orders by sort_order ascending. Rows with equal sort_order have no defined order among
     * themselves.
     */
    @NonNull
    protected static Where<Characteristic> adjustCharacteristicQueryForOrderBySort(@NonNull final Where<Characteristic> query) {
        return query.orderBy(
                Characteristic_Table.sort_order.withTable(NAME_ALIAS_C), true
        );
    }

    /**
     * Sorts by ascending sort_order and then by ascending id, so rows with equal sort_order come
     * out in a repeatable order.
     */
    @NonNull
    protected static Where<Characteristic> adjustCharacteristicQueryForOrderBySortAndId(@NonNull final Where<Characteristic> query) {
        return query.orderBy(
                Characteristic_Table.sort_order.withTable(NAME_ALIAS_C), true
        ).orderBy(
                Characteristic_Table.id.withTable(NAME_ALIAS_C), true
        );
    }

    /**
     * Orders alphabetically by the title text in the selected language, ascending.
     */
    @NonNull
    protected static Where<Characteristic> adjustCharacteristicQueryForOrderByTitle(@NonNull final Where<Characteristic> query) {
        return query.orderBy(
                CharacteristicTitle_Table.text.withTable(NAME_ALIAS_CT), true
        );
    }

    /**
     * Selects the ink columns plus four text columns, one from each of four text tables joined by
     * identifier. Each text is renamed to its QueryInk cursor key. All four joins are inner, so an
     * ink missing any one text row is excluded.
     */
    @NonNull
    protected static From<Ink> getInkQuery() {
        return SQLite
                .select(
                        Ink_Table.identifier.withTable(NAME_ALIAS_I),
                        Ink_Table.sku.withTable(NAME_ALIAS_I),
                        Ink_Table.decap_time.withTable(NAME_ALIAS_I),
                        Ink_Table.decap_time_comparator.withTable(NAME_ALIAS_I),
                        Ink_Table.image_name_2x.withTable(NAME_ALIAS_I),
                        Ink_Table.image_name_3x.withTable(NAME_ALIAS_I),
                        Ink_Table.msds_url.withTable(NAME_ALIAS_I),
                        Ink_Table.data_sheet_name.withTable(NAME_ALIAS_I),
                        Ink_Table.thumbnail_name_2x.withTable(NAME_ALIAS_I),
                        Ink_Table.thumbnail_name_3x.withTable(NAME_ALIAS_I),
                        InkMarketingTitle_Table.text.withTable(NAME_ALIAS_IMT1).as(QueryInk_QueryModel.marketing_title.getCursorKey()),
                        InkMarketingText_Table.text.withTable(NAME_ALIAS_IMT2).as(QueryInk_QueryModel.marketing_text.getCursorKey()),
                        InkProductDescription_Table.text.withTable(NAME_ALIAS_IPD).as(QueryInk_QueryModel.product_description.getCursorKey()),
                        InkShortProductDescription_Table.text.withTable(NAME_ALIAS_ISPD).as(QueryInk_QueryModel.product_short_description.getCursorKey())
                )
                .from(Ink.class).as(NAME_I)
                .join(InkMarketingTitle.class, Join.JoinType.INNER).as(NAME_IMT1)
                .on(
                        Ink_Table.marketing_title_identifier.withTable(NAME_ALIAS_I)
                                .eq(InkMarketingTitle_Table.identifier.withTable(NAME_ALIAS_IMT1))
                )
                .join(InkMarketingText.class, Join.JoinType.INNER).as(NAME_IMT2)
                .on(
                        Ink_Table.marketing_text_identifier.withTable(NAME_ALIAS_I)
                                .eq(InkMarketingText_Table.identifier.withTable(NAME_ALIAS_IMT2))
                )
                .join(InkProductDescription.class, Join.JoinType.INNER).as(NAME_IPD)
                .on(
                        Ink_Table.product_description_identifier.withTable(NAME_ALIAS_I)
                                .eq(InkProductDescription_Table.identifier.withTable(NAME_ALIAS_IPD))
                )
                .join(InkShortProductDescription.class, Join.JoinType.INNER).as(NAME_ISPD)
                .on(
                        Ink_Table.product_short_description_identifier.withTable(NAME_ALIAS_I)
                                .eq(InkShortProductDescription_Table.identifier.withTable(NAME_ALIAS_ISPD))
                );
    }

    /**
     * Requires the same language on all four text aliases. An ink missing even one of its texts in
     * that language is left out of the results entirely, rather than being returned with that text
     * empty.
     */
    @NonNull
    protected static Where<Ink> adjustInkQueryForLang(@NonNull final From<Ink> query, @Nullable final String requestLang) {
        final String lang = getLang(requestLang);

        return query.where(
                InkMarketingTitle_Table.lang.withTable(NAME_ALIAS_IMT1)
                        .eq(lang)
        )
                .and(InkMarketingText_Table.lang.withTable(NAME_ALIAS_IMT2)
                        .eq(lang))
                .and(InkProductDescription_Table.lang.withTable(NAME_ALIAS_IPD)
                        .eq(lang))
                .and(InkShortProductDescription_Table.lang.withTable(NAME_ALIAS_ISPD)
                        .eq(lang))
                ;
    }

    /**
     * Sorts inks by marketing title text, ascending.
     */
    @NonNull
    protected static Where<Ink> adjustInkQueryForOrder(@NonNull final Where<Ink> query) {
        return query.orderBy(
                InkMarketingTitle_Table.text.withTable(NAME_ALIAS_IMT1), true
        );
    }

    /**
     * Runs the query immediately. It returns null if no cursor comes back; otherwise it wraps the
     * cursor in a FlowQueryList typed to modelClazz.
     */
    @Nullable
    protected static <M extends Model> FlowQueryList<M> createFlowQueryList(@NonNull final Queriable query, @NonNull final Class<M> modelClazz) {
        final FlowQueryList<M> result;

        final Cursor cursor = query.query();


        if (cursor == null) {
            result = null;
        } else {
            result = new FlowQueryList.Builder<>(modelClazz)
                    .cursor(cursor)
                    .build();
        }

        return result;
    }
}
