/*
 * Maps InkMarketingTitle rows to and from a DBFlow ModelContainer, a map of values keyed by column
 * name, rather than through the model's own fields. The constructor registers the four column
 * types in columnMap. The bind methods read each value by key and write it to ContentValues or to
 * a prepared statement. loadFromCursor fills a container from a query row, and toModel turns a
 * filled container into an InkMarketingTitle. Row identity rests on id alone, and the table name
 * and cursor keys come from InkMarketingTitle_Table, so both classes must agree on the four
 * columns.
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

public final class InkMarketingTitle_Container extends ModelContainerAdapter<InkMarketingTitle> {

    /**
     * The key strings registered here are the ones every getIntValue, getStringValue, put and
     * putDefault call below uses, so renaming a column means changing all of them together.
     */
    public InkMarketingTitle_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        columnMap.put("id", int.class);
        columnMap.put("identifier", String.class);
        columnMap.put("lang", String.class);
        columnMap.put("text", String.class);
    }

    @Override
    public final Class<InkMarketingTitle> getModelClass() {
        return InkMarketingTitle.class;
    }

    public final void bindToInsertValues(ContentValues values, ModelContainer<InkMarketingTitle, ?> model) {
        // id is written with no null check because getIntValue yields a primitive int. Each text
        // column is checked, and a null one is stored with putNull, so the key is still present
        // with a SQL NULL value.
        values.put(InkMarketingTitle_Table.id.getCursorKey(), model.getIntValue("id"));
        String identifierValue = model.getStringValue("identifier");
        if (identifierValue != null) {
            values.put(InkMarketingTitle_Table.identifier.getCursorKey(), identifierValue);
        } else {
            values.putNull(InkMarketingTitle_Table.identifier.getCursorKey());
        }
        String langValue = model.getStringValue("lang");
        if (langValue != null) {
            values.put(InkMarketingTitle_Table.lang.getCursorKey(), langValue);
        } else {
            values.putNull(InkMarketingTitle_Table.lang.getCursorKey());
        }
        String textValue = model.getStringValue("text");
        if (textValue != null) {
            values.put(InkMarketingTitle_Table.text.getCursorKey(), textValue);
        } else {
            values.putNull(InkMarketingTitle_Table.text.getCursorKey());
        }
    }

    public final void bindToContentValues(ContentValues values, ModelContainer<InkMarketingTitle, ?> model) {
        // Updates reuse the insert mapping, so they also write id.
        bindToInsertValues(values, model);
    }

    public final void bindToInsertStatement(DatabaseStatement stmt, ModelContainer<InkMarketingTitle, ?> model, int start) {
        // Placeholders are filled in the order id, identifier, lang, text, each shifted by start.
        // With start 0 they land on 1 to 4, and with start 4 they land on 5 to 8, so the statement
        // must list its columns in that order.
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

    public final void bindToStatement(DatabaseStatement stmt, ModelContainer<InkMarketingTitle, ?> model) {
        bindToInsertStatement(stmt, model, 0);
    }

    public final String getTableName() {
        return "`ink_marketing_titles`";
    }

    public final boolean exists(ModelContainer<InkMarketingTitle, ?> model, DatabaseWrapper wrapper) {
        // Counts the rows whose id equals the container's id and reports true when the count is
        // above zero. For example, id 12 is true only if a row with id 12 exists; the text columns
        // play no part.
        return new Select(Method.count()).from(InkMarketingTitle.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    public final ConditionGroup getPrimaryConditionClause(ModelContainer<InkMarketingTitle, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(InkMarketingTitle_Table.id.eq(model.getIntValue("id")));
        return clause;
    }

    /**
     * Builds a new InkMarketingTitle on each call and copies the four container values into its
     * public fields.
     */
    public final InkMarketingTitle toModel(ModelContainer<InkMarketingTitle, ?> container) {
        InkMarketingTitle model = new InkMarketingTitle();
        model.id = container.getIntValue("id");
        model.identifier = container.getStringValue("identifier");
        model.lang = container.getStringValue("lang");
        model.text = container.getStringValue("text");
        return model;
    }

    public final void loadFromCursor(Cursor cursor, ModelContainer<InkMarketingTitle, ?> model) {
        int index_id = cursor.getColumnIndex("id");
        // A column missing from the cursor gives index -1, and a column that is present but NULL
        // is handled the same way. Both take the putDefault branch instead of reading the cursor.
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

    public final ForeignKeyContainer<InkMarketingTitle> toForeignKeyContainer(InkMarketingTitle model) {
        // Only id goes into the foreign key container, so a reference to this row carries its key
        // and none of the text columns.
        ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer(InkMarketingTitle.class);
        foreignKeyContainer.put(InkMarketingTitle_Table.id, model.id);
        return foreignKeyContainer;
    }
}
