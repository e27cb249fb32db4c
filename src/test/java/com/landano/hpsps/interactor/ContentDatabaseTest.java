/*
 * Checks the interactors and the generated DBFlow code against the database of the content package
 * that setUp installs from the app's assets before DatabaseUtils opens it. tearDown disposes the
 * database after each test. The expected titles, identifiers and counts are those of that bundled
 * package. Most tests read through InkListInteractor, SolutionFinderInteractor and
 * InkDetailsInteractor and compare lists of titles, so order matters in every list assertion. Two
 * tests go below the interactors: one writes rows into the localized-text tables over raw SQL, and
 * the other feeds a generated container adapter rows from a MatrixCursor.
 */
package com.landano.hpsps.interactor;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.database.SpsDatabase;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategoryTitle;
import com.landano.hpsps.model.local.characteristic.CharacteristicTitle;
import com.landano.hpsps.model.local.characteristic.Characteristic_Container;
import com.landano.hpsps.model.local.ink.InkMarketingText;
import com.landano.hpsps.model.local.ink.InkMarketingTitle;
import com.landano.hpsps.model.local.ink.InkProductDescription;
import com.landano.hpsps.model.local.ink.InkShortProductDescription;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.model.view.Ink;
import com.landano.hpsps.utils.content.ContentPackageUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The interactors on the database of the content package bundled in the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {

    /**
     * All six bundled inks in title order, the expected result of an unfiltered list in any
     * language the tests use.
     */
    private static final List<String> ALL_TITLES = Arrays.asList("Aqueous Black", "Latex Cyan",
            "Latex Magenta", "Latex White", "Textile Yellow", "UV Black");

    private final InkListInteractor inkList = new InkListInteractor();
    private final SolutionFinderInteractor finder = new SolutionFinderInteractor();

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The package is installed before the database is initialised; the raw-SQL test later
        // finds the database file at the app's database path.
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
    }

    @After
    public void tearDown() {
        DatabaseUtils.dispose();
    }

    /**
     * Keeps the characteristics' order, so assertions on the result check order as well as
     * content.
     */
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
        // Index 1 is Latex Cyan because of the title ordering asserted just above.
        Ink cyan = all.get(1);
        assertEquals("ink_latex_cyan", cyan.getIdentifier());
        assertEquals("Short description of Latex Cyan.", cyan.getShortDescription());

        // Lower-case latex still finds the three Latex titles, so the match ignores case, and the
        // result stays in title order.
        assertEquals(Arrays.asList("Latex Cyan", "Latex Magenta", "Latex White"),
                inkTitles(inkList.getFilteredByWord("latex", "en")));
        // A word of only spaces acts as no filter, and a word matching no title gives an empty
        // list rather than null.
        assertEquals(ALL_TITLES, inkTitles(inkList.getFilteredByWord("  ", "en")));
        assertTrue(inkList.getFilteredByWord("nothing", "en").isEmpty());
    }

    @Test
    public void missingUiLanguageFallsBackToEnglish() {
        // The de and fr requests return the same titles the English content gives.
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
        // The marketing text keeps its line break between sentences.
        assertEquals("Marketing text of UV Black.\nMade for UV-K-001.", ink.getText());
        assertEquals("https://www.example.com/msds/UV-K-001", ink.getMsdsUrl());

        // An unknown identifier yields null rather than an exception.
        assertNull(details.getInkData("no_such_ink", "en"));
    }

    @Test
    public void finderStepsOfferTheCategoriesAndCharacteristics() {
        Characteristic market = finder.getMarket("en");
        assertEquals("market", market.getIdentifier());
        // market is a category; getSubstrate likewise returns a characteristic found by its
        // identifier.
        assertTrue(market.isCategory());
        assertEquals("substrate", finder.getSubstrate("en").getIdentifier());

        List<? extends Characteristic> others = finder.getOtherCategories("en");
        assertEquals(Arrays.asList("Resistance", "Finish"), titles(others));
        // The first of the other categories allows several selections and the second only one.
        assertTrue(others.get(0).allowsMultipleSelection());
        assertFalse(others.get(1).allowsMultipleSelection());

        // Substrates depend on the market identifier passed: signage offers two, textile one.
        assertEquals(Arrays.asList("Vinyl", "Paper"), titles(finder.getSubstrateCharacteristics("market_signage", "en")));
        assertEquals(Arrays.asList("Fabric"), titles(finder.getSubstrateCharacteristics("market_textile", "en")));

        assertEquals(Arrays.asList("Scratch resistant", "UV resistant", "Water resistant"),
                titles(finder.getCharacteristicsForCategory("resistance", "en")));
    }

    @Test
    public void resultsNeedEveryChosenCharacteristic() {
        // Counts shrink as characteristics are added: 4 inks match signage on vinyl, 3 once
        // scratch resistance is added, and only 1 with all five, so an ink must carry every chosen
        // characteristic, not just any.
        assertEquals(4, finder.getResultsCount(Arrays.asList("market_signage", "substrate_vinyl")));
        List<String> chosen = Arrays.asList("market_signage", "substrate_vinyl", "resistance_scratch");
        assertEquals(3, finder.getResultsCount(chosen));
        assertEquals(Arrays.asList("Latex Cyan", "Latex White", "UV Black"),
                inkTitles(inkList.getFilteredByCharacteristics(chosen, "en")));
        assertEquals(1, finder.getResultsCount(Arrays.asList("market_signage", "substrate_vinyl",
                "resistance_scratch", "resistance_water", "finish_gloss")));

        // This combination matches no ink, and the filtered list then comes back empty.
        List<String> none = Arrays.asList("market_textile", "substrate_fabric", "finish_matte");
        assertEquals(0, finder.getResultsCount(none));
        assertTrue(inkList.getFilteredByCharacteristics(none, "en").isEmpty());
    }

    @Test
    public void localizedTextsOfAnIdentifierAreKeptPerLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // Disposes the database and deletes its file, then init creates a new one; the final
        // assertion shows the tables then hold only the rows inserted below.
        DatabaseUtils.dispose();
        File file = app.getDatabasePath(SpsDatabase.getDatabaseName());
        // assertTrue confirms a file existed at SpsDatabase's path before it was removed.
        assertTrue(file.delete());
        DatabaseUtils.init(app);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (Class<?> table : Arrays.asList(InkMarketingTitle.class, InkMarketingText.class,
                InkProductDescription.class, InkShortProductDescription.class,
                CharacteristicTitle.class, CharacteristicCategoryTitle.class)) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(table);
            // The four values follow the column order of the adapter's own insert statement; the
            // last is the text read back below.
            db.execSQL(adapter.getInsertStatementQuery(), new Object[]{1, "title", "en", "Title"});
            db.execSQL(adapter.getInsertStatementQuery(), new Object[]{2, "title", "de", "Titel"});
            // A second de row for the same identifier leaves only rows 1 and 3, so each table
            // keeps one text per identifier and language while the en row stays.
            db.execSQL(adapter.getInsertStatementQuery(), new Object[]{3, "title", "de", "Neuer Titel"});
            List<String> texts = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT text FROM " + adapter.getTableName() + " ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    texts.add(cursor.getString(0));
                }
            }
            // The table name as the message shows which of the six tables failed.
            assertEquals(adapter.getTableName(), Arrays.asList("Title", "Neuer Titel"), texts);
        }
        // Closes this second connection; the one DatabaseUtils opened is left to tearDown.
        db.close();
    }

    @Test
    public void containerLoadedFromARowWithNullsKeepsNoValueOfThePreviousRow() {
        // Two rows for the same model: the second has nulls where the first had values.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "identifier", "title_identifier",
                "category_identifier", "sort_order"});
        cursor.addRow(new Object[]{1, "market_signage", "ct_market_signage", "market", 2});
        cursor.addRow(new Object[]{2, "market_other", null, null, null});
        // The generated adapter built with null arguments, which is enough for loadFromCursor and
        // toModel here.
        Characteristic_Container adapter = new Characteristic_Container(null, null);
        MapContainer container = new MapContainer();
        // Both rows load into one container, so any value still left from the first row would show
        // in the model; each null column must clear its value rather than keep ct_market_signage,
        // market or 2.
        while (cursor.moveToNext()) {
            adapter.loadFromCursor(cursor, container);
        }
        com.landano.hpsps.model.local.characteristic.Characteristic row = adapter.toModel(container);
        assertEquals("market_other", row.identifier);
        assertNull(row.titleIdentifier);
        assertNull(row.categoryIdentifier);
        // The cleared sort order reads as 0 through MapContainer's getIntValue.
        assertEquals(0, row.sortOrder);
    }

    /**
     * Keeps a container's values by key; a default is null, read as 0.
     */
    private static class MapContainer implements ModelContainer<com.landano.hpsps.model.local.characteristic.Characteristic, Object> {
        /**
         * putDefault stores null under the key, so a default and a put null look the same to the
         * getters.
         */
        private final Map<String, Object> values = new HashMap<>();

        @Override
        public int getIntValue(String key) {
            Object value = values.get(key);
            // Null becomes 0; any other value must be an Integer or the cast throws.
            return value == null ? 0 : (Integer) value;
        }

        @Override
        public String getStringValue(String key) {
            return (String) values.get(key);
        }

        @Override
        public Boolean getBooleanValue(String key) {
            return (Boolean) values.get(key);
        }

        @Override
        public void put(String key, Object value) {
            values.put(key, value);
        }

        @Override
        public void putDefault(String key) {
            values.put(key, null);
        }
    }
}
