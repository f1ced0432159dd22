/*
 * A serializable key/value pair. Two entries are equal only when both key and value match, with
 * null-safe checks. hashCode XORs the two hashes, treating null as 0, so equal entries always hash
 * equally. toString joins the parts as key=value, for example "a=null".
 */
package app.collections;

import java.io.Serializable;

public final class Entry implements Serializable {

    public final Object key;

    public final Object value;

    /**
     * The key field is declared as Object, but this constructor accepts only String keys.
     */
    public Entry(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Entry)) return false;

        Entry other = (Entry) o;

        return (key == null ? other.key == null : key.equals(other.key))
                &&
                (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public final int hashCode() {
        int key;

        if (this.key == null) key = 0;
        else key = this.key.hashCode();

        int value;

        if (this.value == null) value = 0;
        else value = this.value.hashCode();

        return key ^ value;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
