/*
 * Replacement for LitePal's DataSupport, written for this project from its callers: stores model
 * objects in the framework's SQLite database (see org.litepal.LitePal), one table per class named
 * after the class. Each field of the class and its superclasses becomes a column, except static
 * and transient fields, fields marked @Column(ignore = true) and fields of types SQLite can't hold
 * (only strings, numbers, chars and booleans are kept). Conditions are SQL with "?" placeholders,
 * and their values are passed as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    /** Saves every object of the collection as a new row, all in one transaction. */
    public static <T> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                Class<?> modelClass = model.getClass();
                ensureTable(db, modelClass);
                ContentValues values = new ContentValues();
                for (Field field : columnFields(modelClass)) {
                    putValue(values, field, field.get(model));
                }
                db.insertOrThrow(tableName(modelClass), null, values);
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Starts a query. conditions[0] is the WHERE clause with "?" placeholders, the rest are the
     * values for them, e.g. where("mid = ?", id).
     */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /**
     * Deletes the rows of modelClass's table that match the optional conditions (as in where), or
     * all of them; returns how many were deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        ensureTable(db, modelClass);
        return db.delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /** A query made by where(); find and findFirst read the rows in the order they were saved. */
    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, null);
        }

        /** The first matching row, or null when none matches. */
        public <T> T findFirst(Class<T> modelClass) {
            List<T> rows = query(modelClass, "1");
            return rows.isEmpty() ? null : rows.get(0);
        }

        private <T> List<T> query(Class<T> modelClass, String limit) {
            SQLiteDatabase db = LitePal.getDatabase();
            ensureTable(db, modelClass);
            List<Field> fields = columnFields(modelClass);
            List<T> rows = new ArrayList<>();
            Cursor cursor = db.query(tableName(modelClass), null, whereClause(conditions), whereArgs(conditions),
                    null, null, "rowid", limit);
            try {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                while (cursor.moveToNext()) {
                    T model = constructor.newInstance();
                    for (Field field : fields) {
                        readValue(cursor, field, model);
                    }
                    rows.add(model);
                }
            } catch (Exception e) {
                throw new RuntimeException("Can't read " + modelClass.getName() + " rows", e);
            } finally {
                cursor.close();
            }
            return rows;
        }
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static synchronized void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        if (sCreatedTables.contains(modelClass)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(modelClass)).append("\" (");
        List<Field> fields = columnFields(modelClass);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('"').append(field.getName()).append("\" ").append(columnType(field.getType()));
        }
        if (fields.isEmpty()) {
            // SQLite needs at least one column.
            sql.append("\"_empty\" INTEGER");
        }
        sql.append(')');
        db.execSQL(sql.toString());
        sCreatedTables.add(modelClass);
    }

    /** The fields of modelClass and its superclasses that are stored, made accessible. */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != Object.class && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                // A subclass field hides a superclass field of the same name.
                if (columnType(field.getType()) == null || !names.add(field.getName().toLowerCase())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, Field field, Object value) {
        String name = field.getName();
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Character) {
            values.put(name, value.toString());
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else {
            values.put(name, ((Number) value).longValue());
        }
    }

    private static void readValue(Cursor cursor, Field field, Object model) throws IllegalAccessException {
        int index = cursor.getColumnIndex(field.getName());
        if (index < 0 || cursor.isNull(index)) {
            // Primitives keep their default; objects stay null.
            return;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            if (!text.isEmpty()) {
                field.set(model, text.charAt(0));
            }
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getLong(index) != 0);
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        }
    }
}
