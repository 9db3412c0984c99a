/*
 * Converts byte arrays to and from standard Base64 with '=' padding. The static block builds
 * ENCODE_TABLE (value to char) and DECODE_TABLE (ASCII char to value, or -1), which encode and
 * decode only read. encode turns each three bytes into four chars and pads the tail. decode strips
 * whitespace and decodes every group but the last strictly. It then sizes the output from the last
 * group's padding and returns null on malformed input.
 */
package com.welvirex.utils;

public final class Base64{
    private static final int ASCII_SIZE = 0x80;

    private static final int HALF_BYTE_BITS = 0x0010;

    private static final int BITS_PER_BYTE = Byte.SIZE;

    private static final int CHARS_PER_GROUP = 4;

    private static final int BITS_PER_GROUP = BITS_PER_BYTE * 3;

    private static final int BASE64_GROUP_SIZE = 64;

    private static final int SIGN_BIT_BYTE = -128;

    private static char PAD_CHAR = '=';

    /**
     * Every ASCII char outside the alphabet, '=' included, keeps -1, and isValidChar relies on
     * that marker.
     */
    private static byte[] DECODE_TABLE = new byte[ASCII_SIZE];

    private static char[] ENCODE_TABLE = new char[BASE64_GROUP_SIZE];

    static {
        for(int i = 0; i < ASCII_SIZE; i++) {
            DECODE_TABLE[i] = (byte) - 1;
        }
        // Maps A–Z to 0–25, a–z to 26–51 and 0–9 to 52–61; ENCODE_TABLE below is the inverse
        // mapping.
        for(int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for(int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' +26);
        }

        for(int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] =62;
        DECODE_TABLE['/'] =63;

        for(int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for(int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for(int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }


    private static boolean isPadChar(char ch) {
        return ch == PAD_CHAR;
    }

    private static boolean isValidChar(char ch) {
        return ch < ASCII_SIZE && DECODE_TABLE[ch] != -1;
    }

    public static String encode(byte[] raw) {
        if(raw == null) {
            return null;
        }
        int rawLength = raw.length *BITS_PER_BYTE;
        if(rawLength == 0) {
            return "";
        }
        // r is 0, 8 or 16 because rawLength is a multiple of 8: 5 bytes give 40 bits, so n = 1, r
        // = 16 and the output is 8 chars.
        int r = rawLength % BITS_PER_GROUP;
        int n = rawLength / BITS_PER_GROUP;
        int encodedLength = (r != 0 ? n + 1 : n)* CHARS_PER_GROUP;
        char[] encoded = new char[encodedLength];
        int ei = 0;
        int ri = 0;
        for(int i = 0; i < n; i++) {
            byte ch0 = raw[ri++];
            byte ch1 = raw[ri++];
            byte ch2 = raw[ri++];
            byte r0 = (byte) (ch1 & 0x0F);
            byte l0 = (byte) (ch0 & 0x03);
            // Bytes are signed, so >> on a negative one copies sign bits. The mask test spots
            // non-negative bytes, and otherwise the XOR clears the copied bits: for -1, -1 >> 2 ^
            // 0xC0 leaves 0x3F = 63.
            byte c0 =(byte) ((ch0 & ~0x7F) == 0 ? ch0 >> 2 : ch0 >> 2 ^ 0xC0);
            byte c1 =(byte) ((ch1 & ~0x7F) == 0 ? ch1 >> 4 : ch1 >> 4 ^ 0xF0);
            byte c2 =(byte) ((ch2 & ~0x7F) == 0 ? ch2 >> 6 : ch2 >> 6 ^ 0xFC);

            encoded[ei++] = ENCODE_TABLE[c0];
            // Joins ch0's low two bits with ch1's high four; the next char joins ch1's low four
            // bits with ch2's top two.
            encoded[ei++] = ENCODE_TABLE[(l0 << 4) | c1];
            encoded[ei++] = ENCODE_TABLE[(r0 << 2) | c2];
            encoded[ei++] = ENCODE_TABLE[ch2 & 0x3F];
        }
        // One leftover byte gives six bits, then two bits padded with zeros, then "=="; 'M' (77)
        // gives 19 and 16, so "TQ==".
        if(r == 8) {
            byte ch0 = raw[ri];
            byte l0 = (byte) (ch0 & 0x03);
            byte c0 =(byte) ((ch0 & ~0x7F) == 0 ? ch0 >> 2 : ch0 >> 2 ^ 0xC0);
            encoded[ei++] = ENCODE_TABLE[c0];
            encoded[ei++] = ENCODE_TABLE[l0 << 4];
            encoded[ei++] = PAD_CHAR;
            encoded[ei++] = PAD_CHAR;
        }else if(r == HALF_BYTE_BITS) {
            byte ch0 = raw[ri++];
            byte ch1 = raw[ri++];
            byte r0 = (byte) (ch1 & 0x0F);
            byte l0 = (byte) (ch0 & 0x03);
            byte c0 =(byte) ((ch0 & ~0x7F) == 0 ? ch0 >> 2 : ch0 >> 2 ^ 0xC0);
            byte c1 =(byte) ((ch1 & ~0x7F) == 0 ? ch1 >> 4 : ch1 >> 4 ^ 0xF0);

            encoded[ei++] = ENCODE_TABLE[c0];
            encoded[ei++] = ENCODE_TABLE[(l0 << 4) | c1];
            encoded[ei++] = ENCODE_TABLE[r0 << 2];
            encoded[ei++] = PAD_CHAR;
        }
        return new String(encoded);
    }

    public static byte[] decode(String str) {
        if(str == null) {
            return null;
        }
        char[] encodedChar = str.toCharArray();

        final int sL = removeWhitespace(encodedChar);
        // The length without whitespace must be a multiple of 4; an empty or all-whitespace string
        // gives an empty array.
        if(sL % CHARS_PER_GROUP != 0) {
            return null;
        }
        int n = sL / CHARS_PER_GROUP;
        if(n == 0) {
            return new byte[0];
        }
        // Sized for n full groups; a padded last group leads to a copy into a shorter array.
        byte[] decoded = new byte[n * BITS_PER_GROUP / BITS_PER_BYTE];
        char ch0;
        char ch1;
        char ch2;
        char ch3;
        int di =0;
        int i = 0;
        // all groups except the last one, which may carry padding
        for( n--; i < n * CHARS_PER_GROUP;) {
            ch0 = encodedChar[i++];
            ch1 = encodedChar[i++];
            ch2 = encodedChar[i++];
            ch3 = encodedChar[i++];
            // '=' counts as invalid here, so padding is accepted only in the last group.
            if(!isValidChar(ch0) || !isValidChar(ch1) || !isValidChar(ch2) || !isValidChar(ch3)) {
                return null;
            }
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];

            // The byte casts drop bits shifted past eight; for example, b2 << 6 keeps only b2's
            // low two bits.
            decoded[di++] = (byte) ((b0 << 2) | (b1 >> 4));
            decoded[di++] = (byte) ((b1 & 0x0F) << 4 | b2 >> 2 & 0x0F);
            decoded[di++] = (byte) ((b2 << 6) | b3);
        }
        ch0 = encodedChar[i++];
        ch1 = encodedChar[i++];
        if(!isValidChar(ch0) || !isValidChar(ch1)) {
            return null;
        }
        byte b0 = DECODE_TABLE[ch0];
        byte b1 = DECODE_TABLE[ch1];
        ch2 = encodedChar[i++];
        ch3 = encodedChar[i++];
        if(isValidChar(ch2) && isValidChar(ch3)){
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];

            decoded[di++] = (byte) ((b0 << 2) | (b1 >> 4));
            decoded[di++] = (byte) ((b1 & 0x0F) << 4 | b2 >> 2 & 0x0F);
            decoded[di++] = (byte) (b3 | b2 << 6);
            return decoded;
        }
        if(!isPadChar(ch2) || !isPadChar(ch3)) {
            // "xyz=" gives two bytes; b2's low two bits carry no data and must be zero.
            if(isValidChar(ch2) && isPadChar(ch3)) {
                byte b2 = DECODE_TABLE[ch2];
                if((b2 &0x03) != 0) {
                    return null;
                }
                // n was decremented by the loop, so it now counts only the groups before the last.
                byte[] out = new byte[n * BITS_PER_GROUP / BITS_PER_BYTE + 2];

                System.arraycopy(decoded, 0 , out, 0, n * BITS_PER_GROUP / BITS_PER_BYTE);

                byte out18 = (byte) ((b1 & 0x0F) << 4 | b2 >> 2 & 0x0F);
                out[out.length - 2] = (byte) ((b0 << 2) | (b1 >> 4));
                out[out.length -1 ] = out18;
                return out;
            }
            // Other mixes, such as '=' before a letter, are rejected.
            return null;
        }
        // "xy==" gives one byte, and b1's low four bits must be zero: "TQ==" has b0 = 19 and b1 =
        // 16, so (19 << 2) | 1 = 77.
        if((b1 & 0x0F)!=0) {
            return null;
        }
        byte[] tmp = new byte[n * BITS_PER_GROUP / BITS_PER_BYTE + 1];
        System.arraycopy(decoded, 0, tmp, 0, n * BITS_PER_GROUP / BITS_PER_BYTE);
        tmp[tmp.length -1] = (byte) ((b0 << 2) | (b1 >> 4));
        return tmp;
    }

    /**
     * Moves non-whitespace chars to the front in place and returns their count; later slots keep
     * stale chars that decode ignores.
     */
    private static int removeWhitespace(char[] data) {
        if(data == null) {
            return 0;
        }

        int j = 0;
        for(int i = 0; i < data.length; i++) {
            if(!isWhitespace(data[i])) {
                data[j++] = data[i];
            }
        }
        return j;
    }

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }
}
