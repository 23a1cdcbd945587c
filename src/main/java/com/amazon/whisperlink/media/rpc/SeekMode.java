/*
 * Gives the two seek modes the integers 0 and 1 that Thrift writes for them. findByValue maps a
 * received integer back by a linear scan over the constants and returns null for anything else,
 * e.g. 2.
 */
package com.amazon.whisperlink.media.rpc;

import org.apache.thrift.TEnum;

/** How seek reads its position: from the start of the media or from the current position. */
public enum SeekMode implements TEnum {
    ABSOLUTE(0),
    RELATIVE(1);

    private final int value;

    SeekMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The mode with this wire value, or null for an unknown one. */
    public static SeekMode findByValue(int value) {
        for (SeekMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
