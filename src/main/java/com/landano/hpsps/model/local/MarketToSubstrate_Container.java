/*
 * Does the same row mapping as the model adapter, but works with ModelContainer objects, which
 * hold values under string keys rather than in typed fields. It binds container values to
 * ContentValues or statement slots, fills a container from a Cursor, and builds the id condition
 * used by exists. It also converts a container into a plain MarketToSubstrate. In the other
 * direction, it reduces a model to a foreign-key container that carries only its id.
 */
package com.landano.hpsps.model.local;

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

/**
 * This is generated code. Please do not modify
 */
public final class MarketToSubstrate_Container extends ModelContainerAdapter<MarketToSubstrate> {

  
  public MarketToSubstrate_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // columnMap records the Java type expected for each column name, with int for id and String
    // for the two identifiers.
    columnMap.put("id", int.class);
    columnMap.put("market_identifier", String.class);
    columnMap.put("substrate_identifier", String.class);
  }

  @Override
  public final Class<MarketToSubstrate> getModelClass() {
    return MarketToSubstrate.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<MarketToSubstrate, ?> model) {
    // The identifiers are read under their field names, such as marketIdentifier, while the
    // ContentValues keys use the column names from MarketToSubstrate_Table.
    values.put(MarketToSubstrate_Table.id.getCursorKey(), model.getIntValue("id"));
    String marketIdentifier = model.getStringValue("marketIdentifier");
    if (marketIdentifier != null) {
      values.put(MarketToSubstrate_Table.market_identifier.getCursorKey(), marketIdentifier);
    } else {
      values.putNull(MarketToSubstrate_Table.market_identifier.getCursorKey());
    }
    String substrateIdentifier = model.getStringValue("substrateIdentifier");
    if (substrateIdentifier != null) {
      values.put(MarketToSubstrate_Table.substrate_identifier.getCursorKey(), substrateIdentifier);
    } else {
      values.putNull(MarketToSubstrate_Table.substrate_identifier.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<MarketToSubstrate, ?> model) {
    // Updates write the same values as inserts, including id.
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<MarketToSubstrate, ?> model, int start) {
    // Uses the same slot layout as the model adapter: start+1 for id, start+2 for the market
    // identifier and start+3 for the substrate identifier.
    statement.bindLong(start + 1, model.getIntValue("id"));
    String marketIdentifier = model.getStringValue("marketIdentifier");
    if (marketIdentifier != null) {
      statement.bindString(start + 2, marketIdentifier);
    } else {
      statement.bindNull(start + 2);
    }
    String substrateIdentifier = model.getStringValue("substrateIdentifier");
    if (substrateIdentifier != null) {
      statement.bindString(start + 3, substrateIdentifier);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<MarketToSubstrate, ?> model) {
    // Offset 0 because this statement holds only these three parameters.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(ModelContainer<MarketToSubstrate, ?> model,
      DatabaseWrapper wrapper) {
    // True when at least one row shares the container's id.
    return new Select(Method.count()).from(MarketToSubstrate.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<MarketToSubstrate, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The container's id is the only key, so its other values play no part in matching a row.
    clause.and(MarketToSubstrate_Table.id.eq(model.getIntValue("id")));
    return clause;
  }

  @Override
  public final MarketToSubstrate toModel(ModelContainer<MarketToSubstrate, ?> container) {
    // Builds a new model by copying the three values out of the container, without touching the
    // database.
    MarketToSubstrate model = new MarketToSubstrate();
    model.id=container.getIntValue("id");
    model.marketIdentifier=container.getStringValue("marketIdentifier");
    model.substrateIdentifier=container.getStringValue("substrateIdentifier");
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<MarketToSubstrate, ?> model) {
    // An absent or NULL column calls putDefault for that key instead of skipping it, so the
    // container never keeps a stale value from an earlier load.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getInt(index_id));
    } else {
      model.putDefault("id");
    }
    int index_marketIdentifier = cursor.getColumnIndex("market_identifier");
    if(index_marketIdentifier != -1 && !cursor.isNull(index_marketIdentifier)) {
      model.put("marketIdentifier", cursor.getString(index_marketIdentifier));
    } else {
      model.putDefault("marketIdentifier");
    }
    int index_substrateIdentifier = cursor.getColumnIndex("substrate_identifier");
    if(index_substrateIdentifier != -1 && !cursor.isNull(index_substrateIdentifier)) {
      model.put("substrateIdentifier", cursor.getString(index_substrateIdentifier));
    } else {
      model.putDefault("substrateIdentifier");
    }
  }

  @Override
  public final ForeignKeyContainer<MarketToSubstrate> toForeignKeyContainer(
      MarketToSubstrate model) {
    // Only the id is stored, which is enough to reference the row by its primary key.
    ForeignKeyContainer<MarketToSubstrate> foreignKeyContainer = new ForeignKeyContainer<>(MarketToSubstrate.class);
    foreignKeyContainer.put(MarketToSubstrate_Table.id, model.id);
    return foreignKeyContainer;
  }

  

  @Override
  public final String getTableName() {
    return "`market_substrates`";
  }
}
