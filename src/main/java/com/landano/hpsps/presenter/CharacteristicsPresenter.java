/*
 * Runs the characteristics step of the solution finder. It builds one flat list in which each
 * category row is followed by its items and gives it to the CharacteristicView. Clicks on items
 * follow single-selection or multiple-selection rules per category, and the results button is kept
 * showing how many inks match the market, the substrate and the chosen items.
 * setCharacteristicsItemList has to run before any button update because it stores the view that
 * setupResultsButton writes to. Selected positions are saved so onCreateView can restore them when
 * the screen is rebuilt. onResultsButtonClick passes all identifiers on to the next fragment.
 */
package com.landano.hpsps.presenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.App;
import com.landano.hpsps.FragmentStackController;
import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.adapter.SolutionFinderListAdapter;
import com.landano.hpsps.ui.view.CharacteristicView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CharacteristicsPresenter extends SolutionFinderPresenter {

    private SelectableAdapter adapter;
    private CharacteristicView view;
    /**
     * The flat list the adapter shows; adapter positions index straight into it.
     */
    private List<? extends Characteristic> characteristics;
    /**
     * Saved selected positions, taken only in getCharacteristicsToShowInks and replayed by
     * showLastSelectedAndSetupButton.
     */
    private List<Integer> selectedCharacteristicsIndexes;
    /**
     * Identifiers counted for the results button: market, substrate and every selected item. It is
     * rebuilt on each item click.
     */
    private Set<String> categoryIdentifiers = new HashSet<>();

    public void setCharacteristicsItemList(final RecyclerView rv, final String marketIdentifier,
                                           final String substrateIdentifier) {
        ArrayList<Characteristic> parents = new ArrayList<>();
        ArrayList<Characteristic> characteristicsItemFullList = new ArrayList<>();
        parents.addAll(getOtherCategories());
        for (Characteristic characteristic : parents) {
            characteristicsItemFullList.add(characteristic);
            // A category row comes directly before its items, the layout that the backward and
            // forward scans in isMultipleSelectionCategory and getPositionsToUnselect depend on.
            characteristicsItemFullList.addAll(interactor.getCharacteristicsForCategory(characteristic.getIdentifier(), getUiLang()));
        }
        // Only in this branch is view assigned; setupResultsButton and
        // showLastSelectedAndSetupButton write through it, so they need this branch to have run
        // first.
        if (getMvpView() instanceof CharacteristicView) {
            view = (CharacteristicView) getMvpView();
            view.setupCharacteristicsItemList(characteristicsItemFullList, marketIdentifier, substrateIdentifier, rv, this);

            // The first count uses only market and substrate, because nothing is selected yet.
            Set<String> resultSet = new HashSet<>();
            resultSet.add(marketIdentifier);
            resultSet.add(substrateIdentifier);
            setupResultsButton(resultSet);
        }
    }

    public SelectableAdapter getCharacteristicsItemListAdapter(List<? extends Characteristic> characteristics,
                                                               final String marketIdentifier, final String substrateIdentifier) {
        // Each call replaces both the stored list and the adapter; later clicks and lookups use
        // the newest pair.
        this.characteristics = characteristics;
        adapter = new SelectableAdapter(this.characteristics);
        adapter.setOnItemClickListener(new SolutionFinderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Characteristic item, int position) {
                // Clicks on category rows are ignored.
                if (!item.isCategory()) {
                    // The set is rebuilt from scratch, so items that were deselected drop out of
                    // the count.
                    categoryIdentifiers.clear();
                    categoryIdentifiers.add(marketIdentifier);
                    categoryIdentifiers.add(substrateIdentifier);

                    // Example: list [CatA(multi), a1, a2, CatB(single), b1, b2]. A click on b2 at
                    // 5 scans back to CatB at 3, which is single-selection, so position 4 is
                    // cleared and 5 toggled on. A second click toggles 5 off, which leaves CatB
                    // with nothing selected.
                    if (isMultipleSelectionCategory(CharacteristicsPresenter.this.characteristics, position)) {
                        adapter.toggleSelection(position);
                    } else {
                        adapter.clearSelection(getPositionsToUnselect(CharacteristicsPresenter.this.characteristics, position));
                        adapter.toggleSelection(position);
                    }

                    // Selected positions across every category, which are turned back into
                    // identifiers for the count.
                    List<Integer> selectedItems = adapter.getSelectedItems();
                    if (selectedItems.size() > 0) {
                        for (int i : selectedItems) {
                            categoryIdentifiers.add(CharacteristicsPresenter.this.characteristics.get(i).getIdentifier());
                        }
                    }

                    onCharacteristicItemClicked(item, categoryIdentifiers);
                }
            }
        });

        return adapter;
    }

    /**
     * Walks back to the nearest category row and uses its flag. If no category row comes before
     * the position, the method returns false and the item is handled as single-selection.
     */
    private boolean isMultipleSelectionCategory(List<? extends Characteristic> characteristics, int startPosition) {
        for (int i = startPosition - 1; i > -1; i--) {
            if (characteristics.get(i).isCategory()) {
                return characteristics.get(i).allowsMultipleSelection();
            }
        }
        return false;
    }

    // Positions of the other items in the same category as startPosition
    private List<Integer> getPositionsToUnselect(List<? extends Characteristic> characteristics, int startPosition) {
        List<Integer> positions = new ArrayList<>();
        // The clicked position itself is never added, so the toggleSelection that follows alone
        // decides its state. Each scan stops at the first category row or the end of the list.
        for (int i = startPosition - 1; i > -1; i--) {
            if (characteristics.get(i).isCategory()) {
                break;
            }
            positions.add(i);
        }
        for (int i = startPosition + 1; i <= characteristics.size() - 1; i++) {
            if (characteristics.get(i).isCategory()) {
                break;
            }
            positions.add(i);
        }
        return positions;
    }

    private ArrayList<String> getCharacteristicsToShowInks() {
        ArrayList<String> characteristicsIdentifiers = new ArrayList<>();
        // When an adapter exists, the snapshot is refreshed from it. Otherwise the last saved
        // snapshot is used, or nothing if there is none.
        if (adapter != null) {
            selectedCharacteristicsIndexes = adapter.getSelectedItems();
        }
        if (selectedCharacteristicsIndexes != null && selectedCharacteristicsIndexes.size() > 0) {
            for (int i : selectedCharacteristicsIndexes) {
                characteristicsIdentifiers.add(characteristics.get(i).getIdentifier());
            }
        }
        return characteristicsIdentifiers;
    }

    public void onCharacteristicItemClicked(Characteristic charItem, Set<String> categoryIdentifiers) {
        // This repeats the category check in the click listener, so direct callers also skip
        // category rows.
        if (!charItem.isCategory()) {
            checkViewAttached();
            setupResultsButton(categoryIdentifiers);
        }
    }

    /**
     * Selected characteristic identifiers come first, then market and then substrate, all under
     * ARG_CHARACTERISTICS for the next fragment.
     */
    public void onResultsButtonClick(String marketIdentifier,String substrateIdentifier) {
        checkViewAttached();
        Bundle args = new Bundle();
        ArrayList<String> identifiers = getCharacteristicsToShowInks();
        identifiers.add(marketIdentifier);
        identifiers.add(substrateIdentifier);
        args.putStringArrayList(ARG_CHARACTERISTICS, identifiers);
        FragmentStackController.get().openNextFragment(getMvpView(), args);
    }

    public void setupResultsButton(Set<String> categories) {
        List<String> identifiers = new ArrayList<>();
        identifiers.addAll(categories);
        long resultsNumber = interactor.getResultsCount(identifiers);
        // A count of zero disables the button; one or more enables it.
        if (resultsNumber == 0) {
            String buttonText = App.get().getResources().getString(R.string.screen_characteristic_no_results);
            view.setupButton(buttonText, false);
        } else if (resultsNumber == 1) {
            String buttonText = App.get().getResources().getString(R.string.screen_characteristic_one_result);
            view.setupButton(buttonText, true);
        } else {
            // Example: a count of 3 gives "3" joined straight to the plural string, so any space
            // must be part of the resource text.
            String buttonText = resultsNumber + App.get().getResources().getString(R.string.screen_characteristic_results);
            view.setupButton(buttonText, true);
        }
    }

    @Override
    public void onCreateView() {
        showLastSelectedAndSetupButton();
    }

    /**
     * toggleSelection flips state, so replaying the saved positions selects them only on an
     * adapter that has none selected.
     */
    private void showLastSelectedAndSetupButton() {
        if (selectedCharacteristicsIndexes != null && selectedCharacteristicsIndexes.size() > 0) {
            for (int i : selectedCharacteristicsIndexes) {
                adapter.toggleSelection(i);
            }
        }
        // The button is refreshed only once the set holds something, which is after at least one
        // item click.
        if (categoryIdentifiers != null && categoryIdentifiers.size() > 0) {
            setupResultsButton(categoryIdentifiers);
        }
    }

}
