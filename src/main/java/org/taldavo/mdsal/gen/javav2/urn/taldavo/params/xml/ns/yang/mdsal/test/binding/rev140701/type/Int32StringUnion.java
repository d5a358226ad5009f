/*
 * Immutable value with two fields, of which a constructor fills exactly one. Equality and hashing
 * compare both fields, so the alternative used takes part in identity. For example, new
 * Int32StringUnion(5) and new Int32StringUnion("5") are unequal, because one holds 5 in _int32 and
 * the other holds "5" in _string.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.type;

import java.io.Serializable;
import java.util.Objects;

/**
 * Union of int32 and string. Each constructor sets only its own alternative and leaves the other
 * null.
 */
public class Int32StringUnion
        implements Serializable
{
    /**
     * Fixed serial version, so serialized forms stay compatible as long as the two fields keep
     * their names and types.
     */
    private static final long serialVersionUID = 1L;
    private final Integer _int32;
    private final String _string;

    /**
     * A null argument gives a union with both fields null.
     */
    public Int32StringUnion(final Integer _int32) {
        this._int32 = _int32;
        this._string = null;
    }

    public Int32StringUnion(final String _string) {
        this._string = _string;
        this._int32 = null;
    }

    public Integer getInt32() {
        return _int32;
    }

    public String getString() {
        return _string;
    }

    @Override
    public int hashCode() {
        // Both fields take part in the hash, which keeps it consistent with equals.
        return Objects.hash(_int32, _string);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes are compared exactly, so an instance of a subclass never equals an
        // Int32StringUnion.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Int32StringUnion other = (Int32StringUnion) obj;
        return Objects.equals(_int32, other._int32) && Objects.equals(_string, other._string);
    }

    /**
     * Lists only the alternative that is set; for example, "Int32StringUnion [_int32=42]".
     */
    @Override
    public String toString() {
        // When _int32 is null the string branch prints, so unions built from a null Integer and
        // from a null String both print "Int32StringUnion [_string=null]".
        return Int32StringUnion.class.getSimpleName() + " [" + (_int32 != null ? "_int32=" + _int32 : "_string=" + _string)
                + "]";
    }
}
