/*
 * Holds a number as one of eight typed alternatives (four signed boxed Java integers and four
 * unsigned Uint types), plus an optional text form in _value. Each typed constructor fills one
 * field and nulls the rest. The char[] constructor instead parses the text through
 * NumberUnionBuilder.getDefaultInstance, which picks the first alternative that accepts it, and
 * copies that result's fields. getValue rebuilds _value from the first non-null field, and equals,
 * hashCode and toString all work over the eight fields and _value together.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.unsigned.rev180408.type;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.taldavo.yangtools.yang.common.Uint16;
import org.taldavo.yangtools.yang.common.Uint32;
import org.taldavo.yangtools.yang.common.Uint64;
import org.taldavo.yangtools.yang.common.Uint8;

public class NumberUnion
        implements Serializable
{

    private static final long serialVersionUID = -6793058319514866782L;
    /**
     * Every constructor leaves at most one of these eight fields non-null: the typed constructors
     * set one, and the copy and char[] constructors copy whichever one their source instance has.
     */
    private final Byte _int8;
    private final Short _int16;
    private final Integer _int32;
    private final Long _int64;
    private final Uint8 _uint8;
    private final Uint16 _uint16;
    private final Uint32 _uint32;
    private final Uint64 _uint64;

    /**
     * Text form of the number; it is not final because getValue overwrites it and setValue
     * replaces it after construction.
     */
    private char[] _value;

    /**
     * Keeps the given Byte and sets the other seven alternatives to null; _value stays null until
     * getValue or setValue fills it, and a null argument leaves all eight fields null.
     */
    public NumberUnion(final Byte _int8) {
        this._int8 = _int8;
        this._int16 = null;
        this._int32 = null;
        this._int64 = null;
        this._uint8 = null;
        this._uint16 = null;
        this._uint32 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Short _int16) {
        this._int16 = _int16;
        this._int8 = null;
        this._int32 = null;
        this._int64 = null;
        this._uint8 = null;
        this._uint16 = null;
        this._uint32 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Integer _int32) {
        this._int32 = _int32;
        this._int8 = null;
        this._int16 = null;
        this._int64 = null;
        this._uint8 = null;
        this._uint16 = null;
        this._uint32 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Long _int64) {
        this._int64 = _int64;
        this._int8 = null;
        this._int16 = null;
        this._int32 = null;
        this._uint8 = null;
        this._uint16 = null;
        this._uint32 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Uint8 _uint8) {
        this._uint8 = _uint8;
        this._int8 = null;
        this._int16 = null;
        this._int32 = null;
        this._int64 = null;
        this._uint16 = null;
        this._uint32 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Uint16 _uint16) {
        this._uint16 = _uint16;
        this._int8 = null;
        this._int16 = null;
        this._int32 = null;
        this._int64 = null;
        this._uint8 = null;
        this._uint32 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Uint32 _uint32) {
        this._uint32 = _uint32;
        this._int8 = null;
        this._int16 = null;
        this._int32 = null;
        this._int64 = null;
        this._uint8 = null;
        this._uint16 = null;
        this._uint64 = null;
    }

    public NumberUnion(final Uint64 _uint64) {
        this._uint64 = _uint64;
        this._int8 = null;
        this._int16 = null;
        this._int32 = null;
        this._int64 = null;
        this._uint8 = null;
        this._uint16 = null;
        this._uint32 = null;
    }

    /**
     * Parses the characters, so "100" fits Byte and yields _int8 = 100, while "200" overflows Byte
     * and falls through to Short, yielding _int16 = 200; text that no alternative accepts makes
     * getDefaultInstance throw IllegalArgumentException, so no instance is created.
     */
    @ConstructorProperties("value")
    public NumberUnion(final char[] _value) {
        final String defVal = new String(_value);
        NumberUnion defInst = NumberUnionBuilder.getDefaultInstance(defVal);
        this._int8 = defInst._int8;
        this._int16 = defInst._int16;
        this._int32 = defInst._int32;
        this._int64 = defInst._int64;
        this._uint8 = defInst._uint8;
        this._uint16 = defInst._uint16;
        this._uint32 = defInst._uint32;
        this._uint64 = defInst._uint64;
        // Cloning keeps later changes to the caller's array from altering this instance's text.
        this._value = ((_value == null) ? null: _value.clone());
    }

    /**
     * Copies all nine fields of source; the number objects are shared between the two instances,
     * while the char array is cloned so each owns its own text.
     */
    public NumberUnion(final NumberUnion source) {
        this._int8 = source._int8;
        this._int16 = source._int16;
        this._int32 = source._int32;
        this._int64 = source._int64;
        this._uint8 = source._uint8;
        this._uint16 = source._uint16;
        this._uint32 = source._uint32;
        this._uint64 = source._uint64;
        this._value = ((source._value == null) ? null: source._value.clone());
    }

    public Byte getInt8() {
        return _int8;
    }

    public Short getInt16() {
        return _int16;
    }

    public Integer getInt32() {
        return _int32;
    }

    public Long getInt64() {
        return _int64;
    }

    public Uint8 getUint8() {
        return _uint8;
    }

    public Uint16 getUint16() {
        return _uint16;
    }

    public Uint32 getUint32() {
        return _uint32;
    }

    public Uint64 getUint64() {
        return _uint64;
    }

    /**
     * Builds the text with toString of the first non-null field, checked from int8 through uint64,
     * so _int16 = 200 gives {'2','0','0'}; this overwrites any array stored by setValue. When all
     * eight fields are null, the stored _value is used unchanged, and null is returned if none was
     * set.
     */
    public char[] getValue() {
        if (_int8 != null) {
            _value = _int8.toString().toCharArray();
        }
        else if (_int16 != null) {
            _value = _int16.toString().toCharArray();
        }
        else if (_int32 != null) {
            _value = _int32.toString().toCharArray();
        }
        else if (_int64 != null) {
            _value = _int64.toString().toCharArray();
        }
        else if (_uint8 != null) {
            _value = _uint8.toString().toCharArray();
        }
        else if (_uint16 != null) {
            _value = _uint16.toString().toCharArray();
        }
        else if (_uint32 != null) {
            _value = _uint32.toString().toCharArray();
        }
        else if (_uint64 != null) {
            _value = _uint64.toString().toCharArray();
        }
        // Returns a copy so callers cannot change the cached array through the result.
        return ((_value == null) ? null: _value.clone());
    }

    /**
     * Stores the given array itself without copying and returns this for chaining; the numeric
     * fields do not change, so a later getValue replaces this array whenever one of them is set.
     */
    public NumberUnion setValue(final char[] value) {
        this._value = value;
        return this;
    }

    @Override
    public int hashCode() {
        // Folds the nine fields with multiplier 31 starting from 1; a null field adds 0 and the
        // array is hashed by its contents, matching the comparisons in equals so equal instances
        // hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(_int8);
        result = prime * result + Objects.hashCode(_int16);
        result = prime * result + Objects.hashCode(_int32);
        result = prime * result + Objects.hashCode(_int64);
        result = prime * result + Objects.hashCode(_uint8);
        result = prime * result + Objects.hashCode(_uint16);
        result = prime * result + Objects.hashCode(_uint32);
        result = prime * result + Objects.hashCode(_uint64);
        result = prime * result + Arrays.hashCode(_value);
        return result;
    }

    /**
     * Instances are equal only when they share the same class, all eight alternatives match by
     * Objects.equals, and their _value arrays match element by element, where a null array matches
     * only another null array.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        NumberUnion other = (NumberUnion) obj;
        if (!Objects.equals(_int8, other._int8)) {
            return false;
        }
        if (!Objects.equals(_int16, other._int16)) {
            return false;
        }
        if (!Objects.equals(_int32, other._int32)) {
            return false;
        }
        if (!Objects.equals(_int64, other._int64)) {
            return false;
        }
        if (!Objects.equals(_uint8, other._uint8)) {
            return false;
        }
        if (!Objects.equals(_uint16, other._uint16)) {
            return false;
        }
        if (!Objects.equals(_uint32, other._uint32)) {
            return false;
        }
        if (!Objects.equals(_uint64, other._uint64)) {
            return false;
        }
        if (!Arrays.equals(_value, other._value)) {
            return false;
        }
        return true;
    }

    /**
     * Lists only the non-null fields as _name=value, comma-separated inside brackets, with the
     * text shown by Arrays.toString; for example, an instance built from "100" prints NumberUnion
     * [_int8=100, _value=[1, 0, 0]].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(NumberUnion.class.getSimpleName()).append(" [");
        // Stays true until the first field is printed, so a separator goes before every field
        // except the first.
        boolean first = true;

        if (_int8 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("int8");
            builder.append("=");
            builder.append(_int8);
        }
        if (_int16 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("int16");
            builder.append("=");
            builder.append(_int16);
        }
        if (_int32 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("int32");
            builder.append("=");
            builder.append(_int32);
        }
        if (_int64 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("int64");
            builder.append("=");
            builder.append(_int64);
        }
        if (_uint8 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("uint8");
            builder.append("=");
            builder.append(_uint8);
        }
        if (_uint16 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("uint16");
            builder.append("=");
            builder.append(_uint16);
        }
        if (_uint32 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("uint32");
            builder.append("=");
            builder.append(_uint32);
        }
        if (_uint64 != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("uint64");
            builder.append("=");
            builder.append(_uint64);
        }
        // The cached text is printed as a list of characters rather than as a string, and appears
        // only once a constructor, getValue or setValue has set it.
        if (_value != null) {
            if (first) {
                first = false;
            }
            else {
                builder.append(", ");
            }
            builder.append("_");
            builder.append("value");
            builder.append("=");
            builder.append(Arrays.toString(_value));
        }
        return builder.append(']').toString();
    }

}
