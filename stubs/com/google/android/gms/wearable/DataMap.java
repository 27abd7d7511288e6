/*
 * Stand-in for Google Play services' Wearable API (not served from any registry here): a typed
 * map of ints, longs and strings, and its byte form for messages and data items.
 */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps ints, longs and strings under string keys in insertion order and converts them to and from
 * bytes; unlike the Play services DataMap, it holds no other value types, such as booleans, floats
 * or nested maps.
 */
public final class DataMap {
    private static final byte INT = 'i';
    private static final byte LONG = 'l';
    private static final byte STRING = 's';
    private static final byte NULL = 'n';

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /** The int at key; 0 when it is missing or not an int. */
    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The long at key; 0 when it is missing or not a long. */
    public long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    /** The string at key; null when it is missing or not a string. */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Writes this stub's own layout, not the Play services byte form: the entry count, then for
     * each entry its key, a type tag and its value.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(LONG);
                    out.writeLong((Long) value);
                } else if (value instanceof String) {
                    out.writeByte(STRING);
                    out.writeUTF((String) value);
                } else {
                    out.writeByte(NULL);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        DataMap map = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                if (type == INT) {
                    map.putInt(key, in.readInt());
                } else if (type == LONG) {
                    map.putLong(key, in.readLong());
                } else if (type == STRING) {
                    map.putString(key, in.readUTF());
                } else if (type == NULL) {
                    map.putString(key, null);
                } else {
                    throw new IllegalArgumentException("Not a DataMap: unknown type " + type);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a DataMap", e);
        }
        return map;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
