/*
 * Maps InkProductDescription rows to and from a DBFlow ModelContainer, where values are looked up
 * by column name instead of read from the model's fields. The constructor declares the four column
 * types. The bind methods move container values into ContentValues or statement placeholders.
 * loadFromCursor copies a query row into a container, and toModel builds a plain
 * InkProductDescription from one. Row identity is the id column only, and the cursor keys and
 * table name must match InkProductDescription_Table and the adapter's table.
 */
package com.landano.hpsps.model.local.ink;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class InkProductDescription_Container extends ModelContainerAdapter<InkProductDescription> {

    public InkProductDescription_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // These key strings must match the ones used by every getIntValue, getStringValue, put and
        // putDefault call in this class; a mismatch would read or write a different entry.
        columnMap.put("id", int.class);
        columnMap.put("identifier", String.class);
        columnMap.put("lang", String.class);
        columnMap.put("text", String.class);
    }

    @Override
    public final Class<InkProductDescription> getModelClass() {
        return InkProductDescription.class;
    }

    public final void bindToInsertValues(ContentValues values, ModelContainer<InkProductDescription, ?> model) {
        // id comes back as a primitive int and is written unchecked. A null text value becomes an
        // explicit putNull, so the key is still sent with a SQL NULL.
        values.put(InkProductDescription_Table.id.getCursorKey(), model.getIntValue("id"));
        String identifierValue = model.getStringValue("identifier");
        if (identifierValue != null) {
            values.put(InkProductDescription_Table.identifier.getCursorKey(), identifierValue);
        } else {
            values.putNull(InkProductDescription_Table.identifier.getCursorKey());
        }
        String langValue = model.getStringValue("lang");
        if (langValue != null) {
            values.put(InkProductDescription_Table.lang.getCursorKey(), langValue);
        } else {
            values.putNull(InkProductDescription_Table.lang.getCursorKey());
        }
        String textValue = model.getStringValue("text");
        if (textValue != null) {
            values.put(InkProductDescription_Table.text.getCursorKey(), textValue);
        } else {
            values.putNull(InkProductDescription_Table.text.getCursorKey());
        }
    }

    public final void bindToContentValues(ContentValues values, ModelContainer<InkProductDescription, ?> model) {
        // Updates use the same mapping as inserts, so id is written as well.
        bindToInsertValues(values, model);
    }

    public final void bindToInsertStatement(DatabaseStatement stmt, ModelContainer<InkProductDescription, ?> model, int start) {
        // Values are bound as id, identifier, lang, text at start + 1 through start + 4. With
        // start 2 they go to 3, 4, 5 and 6, so the caller's column list must follow the same
        // order.
        stmt.bindLong(1 + start, model.getIntValue("id"));
        String identifierValue = model.getStringValue("identifier");
        if (identifierValue != null) {
            stmt.bindString(2 + start, identifierValue);
        } else {
            stmt.bindNull(2 + start);
        }
        String langValue = model.getStringValue("lang");
        if (langValue != null) {
            stmt.bindString(3 + start, langValue);
        } else {
            stmt.bindNull(3 + start);
        }
        String textValue = model.getStringValue("text");
        if (textValue != null) {
            stmt.bindString(4 + start, textValue);
        } else {
            stmt.bindNull(4 + start);
        }
    }

    public final void bindToStatement(DatabaseStatement stmt, ModelContainer<InkProductDescription, ?> model) {
        bindToInsertStatement(stmt, model, 0);
    }

    public final String getTableName() {
        return "`ink_product_descriptions`";
    }

    public final boolean exists(ModelContainer<InkProductDescription, ?> model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the container's id and returns true for any count above
        // zero. A row that only shares identifier and lang is not found here.
        return new Select(Method.count()).from(InkProductDescription.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    public final ConditionGroup getPrimaryConditionClause(ModelContainer<InkProductDescription, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The clause holds a single condition on id; no other column joins the match.
        clause.and(InkProductDescription_Table.id.eq(model.getIntValue("id")));
        return clause;
    }

    /**
     * Each call returns a new InkProductDescription whose four public fields are copied from the
     * container values.
     */
    public final InkProductDescription toModel(ModelContainer<InkProductDescription, ?> container) {
        InkProductDescription model = new InkProductDescription();
        model.id = container.getIntValue("id");
        model.identifier = container.getStringValue("identifier");
        model.lang = container.getStringValue("lang");
        model.text = container.getStringValue("text");
        return model;
    }

    public final void loadFromCursor(Cursor cursor, ModelContainer<InkProductDescription, ?> model) {
        int index_id = cursor.getColumnIndex("id");
        // getColumnIndex gives -1 when the cursor lacks the column. That case and a NULL value
        // both take the putDefault branch, so no cursor read is attempted for them.
        if(index_id != -1 && !cursor.isNull(index_id)) {
            model.put("id", cursor.getInt(index_id));
        } else {
            model.putDefault("id");
        }
        int index_identifier = cursor.getColumnIndex("identifier");
        if(index_identifier != -1 && !cursor.isNull(index_identifier)) {
            model.put("identifier", cursor.getString(index_identifier));
        } else {
            model.putDefault("identifier");
        }
        int index_lang = cursor.getColumnIndex("lang");
        if(index_lang != -1 && !cursor.isNull(index_lang)) {
            model.put("lang", cursor.getString(index_lang));
        } else {
            model.putDefault("lang");
        }
        int index_text = cursor.getColumnIndex("text");
        if(index_text != -1 && !cursor.isNull(index_text)) {
            model.put("text", cursor.getString(index_text));
        } else {
            model.putDefault("text");
        }
    }

    public final ForeignKeyContainer<InkProductDescription> toForeignKeyContainer(InkProductDescription model) {
        // The foreign key container carries only id, which is enough to point at the row without
        // its text columns.
        ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer(InkProductDescription.class);
        foreignKeyContainer.put(InkProductDescription_Table.id, model.id);
        return foreignKeyContainer;
    }
}
