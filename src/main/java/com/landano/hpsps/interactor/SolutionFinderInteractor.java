/*
 * Reads the solution finder's categories and characteristics from the local database and counts
 * the inks matching a selection. Market and substrate are fetched as separate categories, and
 * substrate characteristics depend on a market id. Unlike other interactors it does not extend
 * BaseInteractor, so the language passes through without the "en" fallback.
 */
package com.landano.hpsps.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.database.handler.CharacteristicQueryHandler;
import com.landano.hpsps.database.handler.SolutionFinderQueryHandler;
import com.landano.hpsps.model.view.Characteristic;

import java.util.List;

public class SolutionFinderInteractor {
    public Characteristic getMarket(@Nullable String lang) {
        return CharacteristicQueryHandler.getMarketCategory(lang);
    }

    public Characteristic getSubstrate(@Nullable String lang) {
        return CharacteristicQueryHandler.getSubstrateCategory(lang);
    }

    public List<? extends Characteristic> getOtherCategories(@Nullable String lang) {
        return CharacteristicQueryHandler.getOtherCategories(lang);
    }

    public List<? extends Characteristic> getMarketCharacteristics(@Nullable String lang) {
        return CharacteristicQueryHandler.getCharacteristicsForMarkets(lang);
    }

    /**
     * The substrate choices depend on the market whose id is passed in.
     */
    public List<? extends Characteristic> getSubstrateCharacteristics(@NonNull String marketId,
                                                                      @Nullable String lang) {
        return CharacteristicQueryHandler.getCharacteristicsForSubstrates(marketId, lang);
    }

    /**
     * The characteristics listed belong to the category whose id is passed in.
     */
    public List<? extends Characteristic> getCharacteristicsForCategory(@NonNull String categoryId,
                                                                        @Nullable String lang) {
        return CharacteristicQueryHandler.getCharacteristicsForCategory(categoryId, lang);
    }

    /**
     * Counts inks linked to every selected characteristic; null or an empty selection gives 0.
     */
    public long getResultsCount(List<String> selectedCharacteristicsIds) {
        return SolutionFinderQueryHandler.getResultsCount(selectedCharacteristicsIds);
    }
}
