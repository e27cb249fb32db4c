/*
 * Answers the app's characteristic and category lookups by chaining the builders inherited from
 * BaseQueryHandler: create the joined query, filter it by resolved language, add conditions, sort,
 * then map the rows to query models. Two category identifiers, market and substrate, are handled
 * apart from the rest. Substrates are reached from a market through the MarketToSubstrate link
 * table. Single lookups return null when no row matches.
 */
package com.landano.hpsps.database.handler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.Join;
import com.landano.hpsps.model.local.MarketToSubstrate;
import com.landano.hpsps.model.local.MarketToSubstrate_Table;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategoryTitle_Table;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategory_Table;
import com.landano.hpsps.model.local.characteristic.Characteristic_Table;
import com.landano.hpsps.model.local.characteristic.QueryCharacteristic;
import com.landano.hpsps.model.local.characteristic.QueryCharacteristicCategory;

import java.util.List;

public class CharacteristicQueryHandler extends BaseQueryHandler {

    /**
     * Private so that the class, which exposes only static methods, cannot be instantiated.
     */
    private CharacteristicQueryHandler() {

    }

    /**
     * The two categories picked out by name. getOtherCategories excludes exactly these two, and
     * the market and substrate lookups target them.
     */
    private static final String ID_CATEGORY_MARKET = "market";
    private static final String ID_CATEGORY_SUBSTRATE = "substrate";

    /**
     * Builds the category query, adds the language filter, narrows it to the given identifier, and
     * maps the first matching row. If nothing matches in the resolved language, the result is
     * null.
     */
    @Nullable
    private static QueryCharacteristicCategory getCharacteristicCategory(@NonNull final String identifier, @Nullable final String requestLang) {
        return adjustCharacteristicCategoryQueryForLang(createCharacteristicCategoryQuery(), requestLang)
                .and(
                        CharacteristicCategoryTitle_Table.identifier.withTable(NAME_ALIAS_CC)
                                .eq(identifier)
                )
                .queryCustomSingle(QueryCharacteristicCategory.class);
    }

    @Nullable
    public static QueryCharacteristicCategory getMarketCategory(@Nullable final String requestLang) {
        return getCharacteristicCategory(ID_CATEGORY_MARKET, requestLang);
    }

    @Nullable
    public static QueryCharacteristicCategory getSubstrateCategory(@Nullable final String requestLang) {
        return getCharacteristicCategory(ID_CATEGORY_SUBSTRATE, requestLang);
    }

    /**
     * Returns every category except market and substrate, in ascending sort_order, with titles in
     * the resolved language.
     */
    @Nullable
    public static List<QueryCharacteristicCategory> getOtherCategories(@Nullable final String requestLang) {
        return adjustCharacteristicCategoryQueryForOrder(
                adjustCharacteristicCategoryQueryForLang(createCharacteristicCategoryQuery(), requestLang)
                        .and(
                                CharacteristicCategory_Table.identifier.withTable(NAME_ALIAS_CC)
                                        .isNot(ID_CATEGORY_MARKET)
                        )
                        .and(
                                CharacteristicCategory_Table.identifier.withTable(NAME_ALIAS_CC)
                                        .isNot(ID_CATEGORY_SUBSTRATE)
                        )
        )
                .queryCustomList(QueryCharacteristicCategory.class);
    }

    /**
     * Looks up one characteristic by identifier with its title in the resolved language. The
     * result is null if there is no title row in that language.
     */
    @Nullable
    public static QueryCharacteristic getCharacteristic(@NonNull final String identifier, @Nullable final String requestLang) {
        return adjustCharacteristicQueryForLang(createCharacteristicQuery(), requestLang)
                .and(
                        Characteristic_Table.identifier.withTable(NAME_ALIAS_C)
                                .eq(identifier)
                )
                .queryCustomSingle(QueryCharacteristic.class);
    }

    /**
     * Returns the characteristics whose category_identifier equals the given identifier, sorted by
     * title so they read alphabetically.
     */
    @Nullable
    public static List<QueryCharacteristic> getCharacteristicsForCategory(@NonNull final String identifier, @Nullable final String requestLang) {
        return adjustCharacteristicQueryForOrderByTitle(
                adjustCharacteristicQueryForLang(createCharacteristicQuery(), requestLang)
                        .and(
                                Characteristic_Table.category_identifier.withTable(NAME_ALIAS_C)
                                        .eq(identifier)
                        )
        )
                .queryCustomList(QueryCharacteristic.class);
    }

    /**
     * Returns the characteristics in the market category in their configured sort_order.
     */
    @Nullable
    public static List<QueryCharacteristic> getCharacteristicsForMarkets(@Nullable final String requestLang) {
        return adjustCharacteristicQueryForOrderBySort(
                adjustCharacteristicQueryForLang(createCharacteristicQuery(), requestLang)
                        .and(
                                Characteristic_Table.category_identifier.withTable(NAME_ALIAS_C)
                                        .eq(ID_CATEGORY_MARKET)
                        )
        )
                .queryCustomList(QueryCharacteristic.class);
    }

    /**
     * Joins MarketToSubstrate to the characteristic query before the language filter, because
     * joins must be added to the From before the WHERE clause begins. The query keeps substrate
     * characteristics linked to marketId and sorts them by sort_order, then id.
     */
    @Nullable
    public static List<QueryCharacteristic> getCharacteristicsForSubstrates(@NonNull final String marketId, @Nullable final String requestLang) {
        return adjustCharacteristicQueryForOrderBySortAndId(
                adjustCharacteristicQueryForLang(
                        createCharacteristicQuery()
                                .join(MarketToSubstrate.class, Join.JoinType.INNER).as(NAME_MS)
                                .on(
                                        Characteristic_Table.identifier.withTable(NAME_ALIAS_C)
                                                .eq(MarketToSubstrate_Table.substrate_identifier.withTable(NAME_ALIAS_MS))
                                ),
                        requestLang)
                        .and(
                                Characteristic_Table.category_identifier.withTable(NAME_ALIAS_C)
                                        .eq(ID_CATEGORY_SUBSTRATE)
                        )
                        .and(
                                MarketToSubstrate_Table.market_identifier.withTable(NAME_ALIAS_MS)
                                        .eq(marketId)
                        )
        )
                .queryCustomList(QueryCharacteristic.class);
    }
}
