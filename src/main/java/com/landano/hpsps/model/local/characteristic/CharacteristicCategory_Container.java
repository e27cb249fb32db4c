/*
 * Maps CharacteristicCategory rows of ink_characteristic_categories to and from a ModelContainer,
 * a key-value holder, instead of a model object. Writes go through bindToInsertValues or
 * bindToInsertStatement. Both read each value from the container by field name, and both turn the
 * Boolean flag into an integer with the library's Boolean converter. Reads go through
 * loadFromCursor, and toModel then copies the container into a new CharacteristicCategory. Rows
 * are identified only by the integer id, which exists, getPrimaryConditionClause and
 * toForeignKeyContainer all use.
 */
package com.landano.hpsps.model.local.characteristic;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CharacteristicCategory_Container extends ModelContainerAdapter<CharacteristicCategory> {
    /**
     * Registers the Java type of each of the five columns under its column name. id and sort_order
     * are primitive ints, while allows_multiple_selection is a boxed Boolean and so can hold null.
     * The databaseHolder argument is not used here.
     */
    public CharacteristicCategory_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.columnMap.put("id", Integer.TYPE);
        this.columnMap.put("identifier", String.class);
        this.columnMap.put("title_identifier", String.class);
        this.columnMap.put("allows_multiple_selection", Boolean.class);
        this.columnMap.put("sort_order", Integer.TYPE);
    }

    public final Class<CharacteristicCategory> getModelClass() {
        return CharacteristicCategory.class;
    }

    /**
     * Fills ContentValues keyed by each property's cursor key. A null string or a null converted
     * flag becomes an explicit NULL entry through putNull, so the key is present rather than
     * absent. id and sortOrder are written as ints with no null branch.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<CharacteristicCategory, ?> modelContainer) {
        contentValues.put(CharacteristicCategory_Table.id.getCursorKey(), modelContainer.getIntValue("id"));
        String identifier = modelContainer.getStringValue("identifier");
        if (identifier != null) {
            contentValues.put(CharacteristicCategory_Table.identifier.getCursorKey(), identifier);
        } else {
            contentValues.putNull(CharacteristicCategory_Table.identifier.getCursorKey());
        }
        String titleIdentifier = modelContainer.getStringValue("titleIdentifier");
        if (titleIdentifier != null) {
            contentValues.put(CharacteristicCategory_Table.title_identifier.getCursorKey(), titleIdentifier);
        } else {
            contentValues.putNull(CharacteristicCategory_Table.title_identifier.getCursorKey());
        }
        // When the converter returns null, the column is stored as NULL rather than 0.
        Integer allowsMultipleSelection = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(modelContainer.getBooleanValue("allowsMultipleSelection"));
        if (allowsMultipleSelection != null) {
            contentValues.put(CharacteristicCategory_Table.allows_multiple_selection.getCursorKey(), allowsMultipleSelection);
        } else {
            contentValues.putNull(CharacteristicCategory_Table.allows_multiple_selection.getCursorKey());
        }
        contentValues.put(CharacteristicCategory_Table.sort_order.getCursorKey(), modelContainer.getIntValue("sortOrder"));
    }

    /**
     * Update values are the same as insert values, so id is written on updates too.
     */
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<CharacteristicCategory, ?> modelContainer) {
        bindToInsertValues(contentValues, modelContainer);
    }

    /**
     * Statement parameters are 1-based and offset by start. With start = 0, id goes to slot 1 and
     * sort_order to slot 5, which matches the column order of getAllColumnProperties.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModelContainer<CharacteristicCategory, ?> modelContainer, int start) {
        databaseStatement.bindLong(start + 1, modelContainer.getIntValue("id"));
        String identifier = modelContainer.getStringValue("identifier");
        if (identifier != null) {
            databaseStatement.bindString(start + 2, identifier);
        } else {
            databaseStatement.bindNull(start + 2);
        }
        String titleIdentifier = modelContainer.getStringValue("titleIdentifier");
        if (titleIdentifier != null) {
            databaseStatement.bindString(start + 3, titleIdentifier);
        } else {
            databaseStatement.bindNull(start + 3);
        }
        // The flag goes through the same converter as in bindToInsertValues, so statements and
        // ContentValues store the same integer.
        Integer allowsMultipleSelection = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(modelContainer.getBooleanValue("allowsMultipleSelection"));
        if (allowsMultipleSelection != null) {
            databaseStatement.bindLong(start + 4, allowsMultipleSelection);
        } else {
            databaseStatement.bindNull(start + 4);
        }
        databaseStatement.bindLong(start + 5, modelContainer.getIntValue("sortOrder"));
    }

    /**
     * Starting at 0 binds slots 1 to 5, which suits a statement whose only placeholders are these
     * five columns in table order.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, ModelContainer<CharacteristicCategory, ?> modelContainer) {
        bindToInsertStatement(databaseStatement, modelContainer, 0);
    }

    /**
     * Counts rows with the container's id and reports true for any count above zero. The other
     * columns play no part: a container with id 7 counts as existing whenever some row has id 7,
     * whatever its identifier.
     */
    public final boolean exists(ModelContainer<CharacteristicCategory, ?> modelContainer, DatabaseWrapper databaseWrapper) {
        return new Select(Method.count()).from(CharacteristicCategory.class).where(getPrimaryConditionClause(modelContainer)).count(databaseWrapper) > 0;
    }

    /**
     * A one-condition AND group on id, with the value read from the container under the key "id".
     */
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<CharacteristicCategory, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(CharacteristicCategory_Table.id.eq(modelContainer.getIntValue("id")));
        return clause;
    }

    /**
     * Builds a new model on each call, and allowsMultipleSelection is copied as a Boolean that may
     * be null.
     */
    public final CharacteristicCategory toModel(ModelContainer<CharacteristicCategory, ?> modelContainer) {
        CharacteristicCategory characteristicCategory = new CharacteristicCategory();
        characteristicCategory.id = modelContainer.getIntValue("id");
        characteristicCategory.identifier = modelContainer.getStringValue("identifier");
        characteristicCategory.titleIdentifier = modelContainer.getStringValue("titleIdentifier");
        characteristicCategory.allowsMultipleSelection = modelContainer.getBooleanValue("allowsMultipleSelection");
        characteristicCategory.sortOrder = modelContainer.getIntValue("sortOrder");
        return characteristicCategory;
    }

    /**
     * Columns are looked up by name, so neither the cursor's column order nor any extra columns
     * matter. A column that is absent (index -1) is handled like a NULL value: putDefault is
     * called for its key. Cursor columns use snake_case while container keys use field names, so
     * for example title_identifier is stored under titleIdentifier.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<CharacteristicCategory, ?> modelContainer) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id == -1 || cursor.isNull(index_id)) {
            modelContainer.putDefault("id");
        } else {
            modelContainer.put("id", cursor.getInt(index_id));
        }
        int index_identifier = cursor.getColumnIndex("identifier");
        if (index_identifier == -1 || cursor.isNull(index_identifier)) {
            modelContainer.putDefault("identifier");
        } else {
            modelContainer.put("identifier", cursor.getString(index_identifier));
        }
        int index_titleIdentifier = cursor.getColumnIndex("title_identifier");
        if (index_titleIdentifier == -1 || cursor.isNull(index_titleIdentifier)) {
            modelContainer.putDefault("titleIdentifier");
        } else {
            modelContainer.put("titleIdentifier", cursor.getString(index_titleIdentifier));
        }
        int index_allowsMultipleSelection = cursor.getColumnIndex("allows_multiple_selection");
        if (index_allowsMultipleSelection == -1 || cursor.isNull(index_allowsMultipleSelection)) {
            modelContainer.putDefault("allowsMultipleSelection");
        } else {
            // The stored integer is mapped back to a Boolean through the same converter used on
            // write.
            modelContainer.put("allowsMultipleSelection", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_allowsMultipleSelection)));
        }
        int index_sortOrder = cursor.getColumnIndex("sort_order");
        if (index_sortOrder == -1 || cursor.isNull(index_sortOrder)) {
            modelContainer.putDefault("sortOrder");
        } else {
            modelContainer.put("sortOrder", cursor.getInt(index_sortOrder));
        }
    }

    /**
     * Holds only the primary key, which is what another table's foreign key refers to.
     */
    public final ForeignKeyContainer<CharacteristicCategory> toForeignKeyContainer(CharacteristicCategory characteristicCategory) {
        ForeignKeyContainer<CharacteristicCategory> foreignKeyContainer = new ForeignKeyContainer<>(CharacteristicCategory.class);
        foreignKeyContainer.put(CharacteristicCategory_Table.id, characteristicCategory.id);
        return foreignKeyContainer;
    }

    /**
     * Returned with backticks so it can go straight into SQL text.
     */
    public final String getTableName() {
        return "`ink_characteristic_categories`";
    }
}
