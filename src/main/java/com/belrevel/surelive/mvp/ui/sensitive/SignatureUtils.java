/*
 * Builds the request signature: the parameter names are sorted, each name is followed by its value
 * (a null value becomes empty), the secret key is appended, and the MD5 of the resulting string is
 * returned as lowercase hex.
 */
package com.belrevel.surelive.mvp.ui.sensitive;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SignatureUtils {

    /**
     * 生成签名信息
     *
     * @param secretKey 产品密钥
     * @param params    上传的参数列表
     * @return 签名
     */
    public static String genSignature(String secretKey, Map<String, String> params)
            throws UnsupportedEncodingException {
        // 1.从 请求参数中 取出所有参数名
        String[] keys = params.keySet().toArray(new String[0]);
        // 2.参数名排序
        Arrays.sort(keys);
        // 3.按照排序，拼接 请求中的参数名和参数值
        StringBuffer buf = new StringBuffer();
        for (String key : keys) {
            // Example: for {b=2, a=1} and key k, the string that gets hashed is a1b2k.
            buf.append(key).append(params.get(key) == null ? "" : params.get(key));
        }
        // 4.拼接 secretKey，并计算signature
        buf.append(secretKey);

        return new String(Hex.encodeHex(DigestUtils.md5(buf.toString())));
    }
}
