/*
 * Signing helpers. md5Signature hashes an app key joined with a random number and a timestamp into
 * lowercase hex. rsaSign signs text with a Base64 PKCS#8 RSA private key using SHA-1 or SHA-256,
 * and signatureAlgorithm picks the JCA algorithm name from the sha256 flag. Both methods digest
 * the UTF-8 bytes of their input, and the class holds only constant names.
 */
package com.welvirex.utils;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {

  private static final String RSA_ALGORITHM = "RSA";

  private static final String SHA1_WITH_RSA = "SHA1WithRSA";


  private static final String SHA256_WITH_RSA = "SHA256WithRSA";

  private static final String UTF8_CHARSET = "UTF-8";

  public static String md5Signature(long timestamp, int randstr) {
    String contentBody = "";
    String appkey = "YOUR_APP_KEY";
    contentBody += appkey;
    // Builds key_randstr_timestamp; for example, randstr 7 and timestamp 1000 append "_7_1000" to
    // the key.
    contentBody += "_" + randstr + "_" + timestamp;
    String content = contentBody.toString();
    byte[] temp = null;
    try {
      MessageDigest instance = MessageDigest.getInstance("MD5");
      temp = instance.digest(content.getBytes(UTF8_CHARSET));
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // The 16-byte MD5 digest becomes a 32-character lowercase hex string, two characters per byte.
    StringBuilder builder = new StringBuilder();
    //逐字节输出
    for (int i = 0; i < temp.length; i++) {
      //转换为16进制,进行逻辑与处理，排除负数的影响
      String hexstr = Integer.toHexString(temp[i] & 0xFF);
      //如果是一位的话，补0
      if (hexstr.length() == 1) {
        builder.append("0");
      }
      builder.append(hexstr);
    }
    String signStr = builder.toString();
    return signStr;
  }

  /**
   * privateKey is Base64 PKCS#8 text decoded through Base64. Returns the Base64 signature, or
   * null on any failure, including a malformed key.
   */
  public static String rsaSign(String content, String privateKey, boolean sha256) {
    try {
      PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
      KeyFactory keyf = KeyFactory.getInstance(RSA_ALGORITHM);
      PrivateKey priKey = keyf.generatePrivate(priPKCS8);

      Signature signature = Signature
          .getInstance(signatureAlgorithm(sha256));

      signature.initSign(priKey);
      // Signs the UTF-8 bytes, so a verifier must encode the same text as UTF-8 to get a match.
      signature.update(content.getBytes(UTF8_CHARSET));

      byte[] signed = signature.sign();

      return Base64.encode(signed);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * true selects SHA256WithRSA and false selects SHA1WithRSA; both are standard names accepted by
   * Signature.getInstance.
   */
  private static String signatureAlgorithm(boolean sha256) {
    return sha256 ? SHA256_WITH_RSA : SHA1_WITH_RSA;
  }
}
