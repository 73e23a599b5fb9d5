package com.belrevel.surelive.mvp.ui.sensitive;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {

    /**
     * Keys sorted, each followed by its value (a null value adds only the key), the secret key last:
     * the lower-case hex of the MD5 of their UTF-8 bytes.
     */
    @Test
    public void theSignatureIsTheMd5HexOfTheSortedParametersAndTheSecretKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("b", "二");
        params.put("c", null);
        params.put("a", "1");

        // MD5 of the UTF-8 bytes of "a1b二ckey"
        assertEquals("c23b7eee9ca7df7688c0f1d95e3dbe88", SignatureUtils.genSignature("key", params));
    }
}
