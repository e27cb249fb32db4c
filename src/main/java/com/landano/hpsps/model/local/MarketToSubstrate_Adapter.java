/*
 * Maps MarketToSubstrate objects to and from rows of the market_substrates table. Each field is
 * written either into ContentValues or into numbered prepared-statement slots, and each is read
 * back from a Cursor. Existence checks and row matching use only the id column. Inserts run as
 * INSERT OR REPLACE, so saving a model whose id already exists overwrites that row. Column
 * metadata comes from MarketToSubstrate_Table.
 */
package com.landano.hpsps.model.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class MarketToSubstrate_Adapter extends ModelAdapter<MarketToSubstrate> {

  
  public MarketToSubstrate_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MarketToSubstrate> getModelClass() {
    return MarketToSubstrate.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MarketToSubstrate_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MarketToSubstrate model) {
    // id is a primitive and is always written. A null identifier is stored with an explicit
    // putNull, so the column is cleared rather than left out of the values.
    values.put(MarketToSubstrate_Table.id.getCursorKey(), model.id);
    if (model.marketIdentifier != null) {
      values.put(MarketToSubstrate_Table.market_identifier.getCursorKey(), model.marketIdentifier);
    } else {
      values.putNull(MarketToSubstrate_Table.market_identifier.getCursorKey());
    }
    if (model.substrateIdentifier != null) {
      values.put(MarketToSubstrate_Table.substrate_identifier.getCursorKey(), model.substrateIdentifier);
    } else {
      values.putNull(MarketToSubstrate_Table.substrate_identifier.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, MarketToSubstrate model) {
    // Updates reuse the insert mapping, so the id column is written on updates as well.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MarketToSubstrate model,
      int start) {
    // Slots are 1-based and offset by start, in the order id, market_identifier,
    // substrate_identifier. This must match the column list in the insert queries. With start 0
    // the slots are 1, 2 and 3.
    statement.bindLong(start + 1, model.id);
    if (model.marketIdentifier != null) {
      statement.bindString(start + 2, model.marketIdentifier);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.substrateIdentifier != null) {
      statement.bindString(start + 3, model.substrateIdentifier);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MarketToSubstrate model) {
    // Offset 0 because this statement holds only these three parameters.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MarketToSubstrate model) {
    // getColumnIndex returns -1 when the cursor lacks the column. Every absent or NULL column
    // resets its field to 0 or null, so any earlier value is overwritten. For example, a cursor
    // that selects only id leaves both identifiers null.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_marketIdentifier = cursor.getColumnIndex("market_identifier");
    if (index_marketIdentifier != -1 && !cursor.isNull(index_marketIdentifier)) {
      model.marketIdentifier = cursor.getString(index_marketIdentifier);
    } else {
      model.marketIdentifier = null;
    }
    int index_substrateIdentifier = cursor.getColumnIndex("substrate_identifier");
    if (index_substrateIdentifier != -1 && !cursor.isNull(index_substrateIdentifier)) {
      model.substrateIdentifier = cursor.getString(index_substrateIdentifier);
    } else {
      model.substrateIdentifier = null;
    }
  }

  @Override
  public final boolean exists(MarketToSubstrate model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id, and reports existence when that count is
    // above zero.
    return new Select(Method.count()).from(MarketToSubstrate.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MarketToSubstrate model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id forms the key. Two models with the same id refer to the same row, whatever their
    // identifiers hold.
    clause.and(MarketToSubstrate_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final MarketToSubstrate newInstance() {
    return new MarketToSubstrate();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return MarketToSubstrate_Table.getProperty(columnName);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // A primary-key conflict on insert replaces the existing row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `market_substrates`(`id`,`market_identifier`,`substrate_identifier`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, even if its columns differ from these.
    return "CREATE TABLE IF NOT EXISTS `market_substrates`(`id` INTEGER,`market_identifier` TEXT,`substrate_identifier` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `market_substrates`(`id`,`market_identifier`,`substrate_identifier`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is returned in quoted form, with backticks, ready to drop into SQL.
    return "`market_substrates`";
  }
}
