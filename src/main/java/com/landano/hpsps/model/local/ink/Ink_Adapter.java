/*
 * Maps Ink objects to and from the `inks` SQLite table for DBFlow's ModelAdapter. Writes go either
 * through ContentValues keyed by column or through positional binding into a 15-placeholder INSERT
 * OR REPLACE statement. Reads copy one cursor row back into an Ink, field by field. The id column
 * is the primary key and drives both exists and the primary condition. Both the insert statement
 * and the identifier column's UNIQUE constraint resolve conflicts by REPLACE, so writing a row
 * whose id or identifier is already stored overwrites the old row instead of failing.
 */
package com.landano.hpsps.model.local.ink;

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

public final class Ink_Adapter extends ModelAdapter<Ink> {
	/**
	 * The holder argument is unused; only the definition is passed to the base adapter.
	 */
	public Ink_Adapter(DatabaseHolder holder, DatabaseDefinition definition) {
		super(definition);
	}

	public final Class<Ink> getModelClass() {
		return Ink.class;
	}

	/**
	 * The name is returned already backtick-quoted, matching the form used in the SQL strings
	 * below.
	 */
	public final String getTableName() {
		return "`inks`";
	}

	public final IProperty[] getAllColumnProperties() {
		return Ink_Table.getAllColumnProperties();
	}

	/**
	 * Every nullable string field is either put or explicitly putNull, so a null field clears its
	 * column rather than leaving the key absent and keeping an old value.
	 */
	public final void bindToInsertValues(ContentValues contentValues, Ink ink) {
		// id and decapTime are written without a null check, unlike the string fields.
		contentValues.put(Ink_Table.id.getCursorKey(), ink.id);
		if (ink.identifier != null) {
			contentValues.put(Ink_Table.identifier.getCursorKey(), ink.identifier);
		} else {
			contentValues.putNull(Ink_Table.identifier.getCursorKey());
		}

		if (ink.sku != null) {
			contentValues.put(Ink_Table.sku.getCursorKey(), ink.sku);
		} else {
			contentValues.putNull(Ink_Table.sku.getCursorKey());
		}

		if (ink.marketingTitleIdentifier != null) {
			contentValues.put(Ink_Table.marketing_title_identifier.getCursorKey(), ink.marketingTitleIdentifier);
		} else {
			contentValues.putNull(Ink_Table.marketing_title_identifier.getCursorKey());
		}

		if (ink.marketingTextIdentifier != null) {
			contentValues.put(Ink_Table.marketing_text_identifier.getCursorKey(), ink.marketingTextIdentifier);
		} else {
			contentValues.putNull(Ink_Table.marketing_text_identifier.getCursorKey());
		}

		contentValues.put(Ink_Table.decap_time.getCursorKey(), ink.decapTime);
		if (ink.decapTimeComparator != null) {
			contentValues.put(Ink_Table.decap_time_comparator.getCursorKey(), ink.decapTimeComparator);
		} else {
			contentValues.putNull(Ink_Table.decap_time_comparator.getCursorKey());
		}

		if (ink.imageName2x != null) {
			contentValues.put(Ink_Table.image_name_2x.getCursorKey(), ink.imageName2x);
		} else {
			contentValues.putNull(Ink_Table.image_name_2x.getCursorKey());
		}

		if (ink.imageName3x != null) {
			contentValues.put(Ink_Table.image_name_3x.getCursorKey(), ink.imageName3x);
		} else {
			contentValues.putNull(Ink_Table.image_name_3x.getCursorKey());
		}

		if (ink.msdsUrl != null) {
			contentValues.put(Ink_Table.msds_url.getCursorKey(), ink.msdsUrl);
		} else {
			contentValues.putNull(Ink_Table.msds_url.getCursorKey());
		}

		if (ink.dataSheetName != null) {
			contentValues.put(Ink_Table.data_sheet_name.getCursorKey(), ink.dataSheetName);
		} else {
			contentValues.putNull(Ink_Table.data_sheet_name.getCursorKey());
		}

		if (ink.thumbnailName2x != null) {
			contentValues.put(Ink_Table.thumbnail_name_2x.getCursorKey(), ink.thumbnailName2x);
		} else {
			contentValues.putNull(Ink_Table.thumbnail_name_2x.getCursorKey());
		}

		if (ink.thumbnailName3x != null) {
			contentValues.put(Ink_Table.thumbnail_name_3x.getCursorKey(), ink.thumbnailName3x);
		} else {
			contentValues.putNull(Ink_Table.thumbnail_name_3x.getCursorKey());
		}

		if (ink.productDescriptionIdentifier != null) {
			contentValues.put(Ink_Table.product_description_identifier.getCursorKey(), ink.productDescriptionIdentifier);
		} else {
			contentValues.putNull(Ink_Table.product_description_identifier.getCursorKey());
		}

		if (ink.productShortDescriptionIdentifier != null) {
			contentValues.put(Ink_Table.product_short_description_identifier.getCursorKey(), ink.productShortDescriptionIdentifier);
		} else {
			contentValues.putNull(Ink_Table.product_short_description_identifier.getCursorKey());
		}

	}

	/**
	 * Update values are the same full set as insert values, including id, so an update also writes
	 * the key column.
	 */
	public final void bindToContentValues(ContentValues contentValues, Ink ink) {
		this.bindToInsertValues(contentValues, ink);
	}

	/**
	 * Positions are 1-based SQLite parameters shifted by start, and position n+start must match
	 * the nth column listed in getInsertStatementQuery. With start 0, id binds at 1, decap_time at
	 * 6 and product_short_description_identifier at 15. Adding or moving a column means changing
	 * this method, both INSERT strings, the creation query, bindToInsertValues and loadFromCursor
	 * together.
	 */
	public final void bindToInsertStatement(DatabaseStatement databaseStatement, Ink ink, int start) {
		databaseStatement.bindLong(1 + start, ink.id);
		if (ink.identifier != null) {
			databaseStatement.bindString(2 + start, ink.identifier);
		} else {
			databaseStatement.bindNull(2 + start);
		}

		if (ink.sku != null) {
			databaseStatement.bindString(3 + start, ink.sku);
		} else {
			databaseStatement.bindNull(3 + start);
		}

		if (ink.marketingTitleIdentifier != null) {
			databaseStatement.bindString(4 + start, ink.marketingTitleIdentifier);
		} else {
			databaseStatement.bindNull(4 + start);
		}

		if (ink.marketingTextIdentifier != null) {
			databaseStatement.bindString(5 + start, ink.marketingTextIdentifier);
		} else {
			databaseStatement.bindNull(5 + start);
		}

		// Slot 6 lines up with `decap_time`, the sixth column of the insert column list.
		databaseStatement.bindLong(6 + start, ink.decapTime);
		if (ink.decapTimeComparator != null) {
			databaseStatement.bindString(7 + start, ink.decapTimeComparator);
		} else {
			databaseStatement.bindNull(7 + start);
		}


		// Image, data sheet and thumbnail names follow in slots 8 to 13, in the same order as the
		// SQL column list.
		if (ink.imageName2x != null) {
			databaseStatement.bindString(8 + start, ink.imageName2x);
		} else {
			databaseStatement.bindNull(8 + start);
		}


		if (ink.imageName3x != null) {
			databaseStatement.bindString(9 + start, ink.imageName3x);
		} else {
			databaseStatement.bindNull(9 + start);
		}

		if (ink.msdsUrl != null) {
			databaseStatement.bindString(10 + start, ink.msdsUrl);
		} else {
			databaseStatement.bindNull(10 + start);
		}

		if (ink.dataSheetName != null) {
			databaseStatement.bindString(11 + start, ink.dataSheetName);
		} else {
			databaseStatement.bindNull(11 + start);
		}

		if (ink.thumbnailName2x != null) {
			databaseStatement.bindString(12 + start, ink.thumbnailName2x);
		} else {
			databaseStatement.bindNull(12 + start);
		}

		if (ink.thumbnailName3x != null) {
			databaseStatement.bindString(13 + start, ink.thumbnailName3x);
		} else {
			databaseStatement.bindNull(13 + start);
		}

		if (ink.productDescriptionIdentifier != null) {
			databaseStatement.bindString(14 + start, ink.productDescriptionIdentifier);
		} else {
			databaseStatement.bindNull(14 + start);
		}

		if (ink.productShortDescriptionIdentifier != null) {
			databaseStatement.bindString(15 + start, ink.productShortDescriptionIdentifier);
		} else {
			databaseStatement.bindNull(15 + start);
		}

	}

	/**
	 * Binding at offset 0 fills the 15 placeholders of the compiled statement directly.
	 */
	public final void bindToStatement(DatabaseStatement databaseStatement, Ink ink) {
		this.bindToInsertStatement(databaseStatement, ink, 0);
	}

	/**
	 * Columns are found by name, not position, so a cursor holding only some columns or a
	 * different order still loads. A missing column (index -1) or an SQL NULL gives 0 for the
	 * numeric fields and null for the strings. Every field is assigned on each call, so no value
	 * from an earlier row survives in a reused Ink.
	 */
	public final void loadFromCursor(Cursor cursor, Ink ink) {
		int index_id = cursor.getColumnIndex("id");
		if (index_id != -1 && !cursor.isNull(index_id)) {
			// The INTEGER column is read with getInt although it is written with bindLong.
			ink.id = cursor.getInt(index_id);
		} else {
			ink.id = 0;
		}

		int index_identifier = cursor.getColumnIndex("identifier");
		if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
			ink.identifier = cursor.getString(index_identifier);
		} else {
			ink.identifier = null;
		}

		int index_sku = cursor.getColumnIndex("sku");
		if (index_sku != -1 && !cursor.isNull(index_sku)) {
			ink.sku = cursor.getString(index_sku);
		} else {
			ink.sku = null;
		}

		int index_marketingTitleIdentifier = cursor.getColumnIndex("marketing_title_identifier");
		if (index_marketingTitleIdentifier != -1 && !cursor.isNull(index_marketingTitleIdentifier)) {
			ink.marketingTitleIdentifier = cursor.getString(index_marketingTitleIdentifier);
		} else {
			ink.marketingTitleIdentifier = null;
		}

		int index_marketingTextIdentifier = cursor.getColumnIndex("marketing_text_identifier");
		if (index_marketingTextIdentifier != -1 && !cursor.isNull(index_marketingTextIdentifier)) {
			ink.marketingTextIdentifier = cursor.getString(index_marketingTextIdentifier);
		} else {
			ink.marketingTextIdentifier = null;
		}

		// Same rule as id: absent or NULL becomes 0, so a stored 0 and a missing value cannot be
		// told apart after loading.
		int index_decapTime = cursor.getColumnIndex("decap_time");
		if (index_decapTime != -1 && !cursor.isNull(index_decapTime)) {
			ink.decapTime = cursor.getInt(index_decapTime);
		} else {
			ink.decapTime = 0;
		}

		int index_decapTimeComparator = cursor.getColumnIndex("decap_time_comparator");
		if (index_decapTimeComparator != -1 && !cursor.isNull(index_decapTimeComparator)) {
			ink.decapTimeComparator = cursor.getString(index_decapTimeComparator);
		} else {
			ink.decapTimeComparator = null;
		}

		int index_imageName2x = cursor.getColumnIndex("image_name_2x");
		if (index_imageName2x != -1 && !cursor.isNull(index_imageName2x)) {
			ink.imageName2x = cursor.getString(index_imageName2x);
		} else {
			ink.imageName2x = null;
		}

		int index_imageName3x = cursor.getColumnIndex("image_name_3x");
		if (index_imageName3x != -1 && !cursor.isNull(index_imageName3x)) {
			ink.imageName3x = cursor.getString(index_imageName3x);
		} else {
			ink.imageName3x = null;
		}

		int index_msdsUrl = cursor.getColumnIndex("msds_url");
		if (index_msdsUrl != -1 && !cursor.isNull(index_msdsUrl)) {
			ink.msdsUrl = cursor.getString(index_msdsUrl);
		} else {
			ink.msdsUrl = null;
		}

		int index_dataSheetName = cursor.getColumnIndex("data_sheet_name");
		if (index_dataSheetName != -1 && !cursor.isNull(index_dataSheetName)) {
			ink.dataSheetName = cursor.getString(index_dataSheetName);
		} else {
			ink.dataSheetName = null;
		}

		int index_thumbnailName2x = cursor.getColumnIndex("thumbnail_name_2x");
		if (index_thumbnailName2x != -1 && !cursor.isNull(index_thumbnailName2x)) {
			ink.thumbnailName2x = cursor.getString(index_thumbnailName2x);
		} else {
			ink.thumbnailName2x = null;
		}

		int index_thumbnailName3x = cursor.getColumnIndex("thumbnail_name_3x");
		if (index_thumbnailName3x != -1 && !cursor.isNull(index_thumbnailName3x)) {
			ink.thumbnailName3x = cursor.getString(index_thumbnailName3x);
		} else {
			ink.thumbnailName3x = null;
		}

		int index_productDescriptionIdentifier = cursor.getColumnIndex("product_description_identifier");
		if (index_productDescriptionIdentifier != -1 && !cursor.isNull(index_productDescriptionIdentifier)) {
			ink.productDescriptionIdentifier = cursor.getString(index_productDescriptionIdentifier);
		} else {
			ink.productDescriptionIdentifier = null;
		}

		int index_productShortDescriptionIdentifier = cursor.getColumnIndex("product_short_description_identifier");
		if (index_productShortDescriptionIdentifier != -1 && !cursor.isNull(index_productShortDescriptionIdentifier)) {
			ink.productShortDescriptionIdentifier = cursor.getString(index_productShortDescriptionIdentifier);
		} else {
			ink.productShortDescriptionIdentifier = null;
		}

	}

	/**
	 * Runs SELECT COUNT(*) over the id condition, so existence depends on id alone; a row sharing
	 * only the identifier yields false here even though an insert would replace it.
	 */
	public final boolean exists(Ink ink, DatabaseWrapper databaseWrapper) {
		return (new Select(Method.count())).from(Ink.class).where(this.getPrimaryConditionClause(ink))
				.count(databaseWrapper) > 0L;
	}

	/**
	 * The condition is id equality only, matching PRIMARY KEY(`id`) in the creation query.
	 */
	public final ConditionGroup getPrimaryConditionClause(Ink ink) {
		ConditionGroup conditionGroup = ConditionGroup.clause();
		conditionGroup.and(Ink_Table.id.eq(ink.id));
		return conditionGroup;
	}

	/**
	 * Returns an empty Ink; loadFromCursor fills it.
	 */
	public final Ink newInstance() {
		return new Ink();
	}

	/**
	 * Lookup by column name is delegated to Ink_Table.
	 */
	public final BaseProperty getProperty(String name) {
		return com.landano.hpsps.model.local.ink.Ink_Table.getProperty(name);
	}

	/**
	 * REPLACE here matches the INSERT OR REPLACE wording of both insert queries.
	 */
	public final ConflictAction getInsertOnConflictAction() {
		return ConflictAction.REPLACE;
	}

	/**
	 * Identical to getInsertStatementQuery; both lists must keep the same column order as
	 * bindToInsertStatement.
	 */
	public final String getCompiledStatementQuery() {
		return "INSERT OR REPLACE INTO `inks`(`id`,`identifier`,`sku`,`marketing_title_identifier`,`marketing_text_identifier`,`decap_time`,`decap_time_comparator`,`image_name_2x`,`image_name_3x`,`msds_url`,`data_sheet_name`,`thumbnail_name_2x`,`thumbnail_name_3x`,`product_description_identifier`,`product_short_description_identifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * IF NOT EXISTS makes this a no-op once the table exists, so editing this schema does not
	 * change tables already created. Because identifier is UNIQUE ON CONFLICT REPLACE, inserting
	 * id 7 with identifier "a" while id 3 already holds "a" deletes row 3 and keeps row 7.
	 */
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `inks`(`id` INTEGER,`identifier` TEXT UNIQUE ON CONFLICT REPLACE,`sku` TEXT,`marketing_title_identifier` TEXT,`marketing_text_identifier` TEXT,`decap_time` INTEGER,`decap_time_comparator` TEXT,`image_name_2x` TEXT,`image_name_3x` TEXT,`msds_url` TEXT,`data_sheet_name` TEXT,`thumbnail_name_2x` TEXT,`thumbnail_name_3x` TEXT,`product_description_identifier` TEXT,`product_short_description_identifier` TEXT, PRIMARY KEY(`id`));";
	}

	public final String getInsertStatementQuery() {
		return "INSERT OR REPLACE INTO `inks`(`id`,`identifier`,`sku`,`marketing_title_identifier`,`marketing_text_identifier`,`decap_time`,`decap_time_comparator`,`image_name_2x`,`image_name_3x`,`msds_url`,`data_sheet_name`,`thumbnail_name_2x`,`thumbnail_name_3x`,`product_description_identifier`,`product_short_description_identifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}
}
