/*
 * Stand-in for the maker's security library (not served by any registry): the error a cipher
 * reports when it cannot encrypt or decrypt.
 */
package com.dallatia.common.security.exception;

public class CipherException extends Exception {
    public CipherException(Throwable cause) {
        super(cause);
    }
}
