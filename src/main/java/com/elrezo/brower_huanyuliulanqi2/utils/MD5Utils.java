/*
 * Returns the lowercase hex MD5 of a string's bytes in the platform default charset, or null on
 * any exception.
 */
package com.elrezo.brower_huanyuliulanqi2.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * 获取的MD5
     */
    public final static String MD5(String val) {
        try {
            byte[] bt = val.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bt);
            byte[] b = md.digest();

            StringBuffer buf = new StringBuffer();
            for (int i=0; i<b.length; i++){
                // Mask to 0-255 and pad to two digits: byte -1 gives "ff", byte 10 gives "0a".
                int num = b[i] & 0xff;
                if(num < 16){
                    buf.append("0");
                }

                buf.append(Integer.toHexString(num));
            }

            return buf.toString();
        } catch (Exception e) {

        }

        return null;
    }
}
