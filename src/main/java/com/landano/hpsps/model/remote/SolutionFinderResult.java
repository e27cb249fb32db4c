/*
 * Records a walk through the solution finder: the chosen characteristic identifiers, the ink
 * identifiers that were offered and the ink that was picked, in a Gson-serialisable shape. The
 * constructor with arguments runs both lists through CollectionUtils.toList. The no-argument
 * constructor starts with two empty lists and no selected ink.
 */
package com.landano.hpsps.model.remote;

import com.google.gson.annotations.SerializedName;
import com.landano.hpsps.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SolutionFinderResult {

    @SerializedName("characteristicIdentifiers") public List<String> characteristicIdentifiers;
    @SerializedName("inkIdentifiers") public List<String> inkIdentifiers;
    @SerializedName("selectedInkIdentifier") public String selectedInkIdentifier;

    public SolutionFinderResult (List<String> characteristicIdentifiers, List<String> inkIdentifiers,
                                 String selectedInkIdentifier) {
        this.characteristicIdentifiers = CollectionUtils.toList(characteristicIdentifiers);
        this.inkIdentifiers = CollectionUtils.toList(inkIdentifiers);
        this.selectedInkIdentifier = selectedInkIdentifier;
    }

    public SolutionFinderResult() {
        this.characteristicIdentifiers = new ArrayList<>();
        this.inkIdentifiers = new ArrayList<>();
    }
}
