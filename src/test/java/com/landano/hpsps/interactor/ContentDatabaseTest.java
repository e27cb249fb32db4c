package com.landano.hpsps.interactor;

import android.app.Application;

import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.model.view.Ink;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The interactors on the database of the content package bundled in the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {

    private static final List<String> ALL_TITLES = Arrays.asList("Aqueous Black", "Latex Cyan",
            "Latex Magenta", "Latex White", "Textile Yellow", "UV Black");

    private final InkListInteractor inkList = new InkListInteractor();
    private final SolutionFinderInteractor finder = new SolutionFinderInteractor();

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
    }

    @After
    public void tearDown() {
        DatabaseUtils.dispose();
    }

    private static List<String> titles(List<? extends Characteristic> characteristics) {
        List<String> result = new ArrayList<>();
        for (Characteristic characteristic : characteristics) {
            result.add(characteristic.getTitle());
        }
        return result;
    }

    private static List<String> inkTitles(List<? extends Ink> inks) {
        List<String> result = new ArrayList<>();
        for (Ink ink : inks) {
            result.add(ink.getTitle());
        }
        return result;
    }

    @Test
    public void inkListIsOrderedByTitleAndNarrowedByWord() {
        List<? extends Ink> all = inkList.getAll("en");
        assertEquals(ALL_TITLES, inkTitles(all));
        Ink cyan = all.get(1);
        assertEquals("ink_latex_cyan", cyan.getIdentifier());
        assertEquals("Short description of Latex Cyan.", cyan.getShortDescription());

        assertEquals(Arrays.asList("Latex Cyan", "Latex Magenta", "Latex White"),
                inkTitles(inkList.getFilteredByWord("latex", "en")));
        assertEquals(ALL_TITLES, inkTitles(inkList.getFilteredByWord("  ", "en")));
        assertTrue(inkList.getFilteredByWord("nothing", "en").isEmpty());
    }

    @Test
    public void missingUiLanguageFallsBackToEnglish() {
        assertEquals(ALL_TITLES, inkTitles(inkList.getAll("de")));
        assertEquals(Arrays.asList("Signage", "Packaging", "Textile"), titles(finder.getMarketCharacteristics("fr")));
        assertEquals("Market", finder.getMarket("fr").getTitle());
    }

    @Test
    public void inkDetailsByIdentifier() {
        InkDetailsInteractor details = new InkDetailsInteractor();
        Ink ink = details.getInkData("ink_uv_black", "en");
        assertEquals("UV Black", ink.getTitle());
        assertEquals("UV-K-001", ink.getSku());
        assertEquals("Product description of UV Black.", ink.getDescription());
        assertEquals("Marketing text of UV Black.\n\nMade for UV-K-001.", ink.getText());
        assertEquals("https://www.example.com/msds/UV-K-001", ink.getMsdsUrl());

        assertNull(details.getInkData("no_such_ink", "en"));
    }

    @Test
    public void finderStepsOfferTheCategoriesAndCharacteristics() {
        Characteristic market = finder.getMarket("en");
        assertEquals("market", market.getIdentifier());
        assertTrue(market.isCategory());
        assertEquals("substrate", finder.getSubstrate("en").getIdentifier());

        List<? extends Characteristic> others = finder.getOtherCategories("en");
        assertEquals(Arrays.asList("Resistance", "Finish"), titles(others));
        assertTrue(others.get(0).allowsMultipleSelection());
        assertFalse(others.get(1).allowsMultipleSelection());

        assertEquals(Arrays.asList("Vinyl", "Paper"), titles(finder.getSubstrateCharacteristics("market_signage", "en")));
        assertEquals(Arrays.asList("Fabric"), titles(finder.getSubstrateCharacteristics("market_textile", "en")));

        assertEquals(Arrays.asList("Scratch resistant", "UV resistant", "Water resistant"),
                titles(finder.getCharacteristicsForCategory("resistance", "en")));
    }

    @Test
    public void resultsNeedEveryChosenCharacteristic() {
        assertEquals(4, finder.getResultsCount(Arrays.asList("market_signage", "substrate_vinyl")));
        List<String> chosen = Arrays.asList("market_signage", "substrate_vinyl", "resistance_scratch");
        assertEquals(3, finder.getResultsCount(chosen));
        assertEquals(Arrays.asList("Latex Cyan", "Latex White", "UV Black"),
                inkTitles(inkList.getFilteredByCharacteristics(chosen, "en")));
        assertEquals(1, finder.getResultsCount(Arrays.asList("market_signage", "substrate_vinyl",
                "resistance_scratch", "resistance_water", "finish_gloss")));

        List<String> none = Arrays.asList("market_textile", "substrate_fabric", "finish_matte");
        assertEquals(0, finder.getResultsCount(none));
        assertTrue(inkList.getFilteredByCharacteristics(none, "en").isEmpty());
    }
}
