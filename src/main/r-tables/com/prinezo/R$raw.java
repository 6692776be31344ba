/*
 * Two raw-resource identifiers, type byte 0x05 under package 0x7f.
 */
package com.prinezo;

public final class R$raw {
    public static final int notice = 0x7f050000;
    public static final int sms = 0x7f050001;
}
