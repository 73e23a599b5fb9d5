/*
 * Runs DownHelper against a JDK HttpServer on a free loopback port that serves a 20000-byte body
 * on a single path. The callback keeps the last progress, the completed file and the error message
 * in fields for the assertions. The first test downloads into a subfolder that does not exist yet
 * and checks the exact bytes, full progress and no leftover ".tmp" sibling. The second asks for a
 * path the server does not serve.
 */
package com.belrevel.common.http.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** A download lands under its name only when complete; a refused one leaves no file. */
public class DownHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * The body served for the one known path; setUp sets a single byte so the content is not
     * uniform.
     */
    private final byte[] sound = new byte[20000];
    /**
     * Starts at -1 so a test can tell that no progress was reported at all from a report of 0.
     */
    private int progress = -1;
    private File completed;
    private String error;

    private final DownloadCallBack callBack = new DownloadCallBack() {
        @Override
        public void onProgress(int p) {
            progress = p;
        }

        @Override
        public void onCompleted(File file) {
            completed = file;
        }

        @Override
        public void onError(String msg, Throwable e) {
            error = msg;
        }
    };

    @Before
    public void setUp() throws Exception {
        sound[7] = 42;
        // Port 0 lets the system pick a free port; url reads it back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/yinxiao/1.mp3", exchange -> {
            // Sends a fixed Content-Length equal to the body size before writing the body.
            exchange.sendResponseHeaders(200, sound.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(sound);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadsToTheTargetFile() throws Exception {
        File target = new File(folder.getRoot(), "music/1.mp3");
        DownHelper.getInstance().onHandleIntent(url("/app/yinxiao/1.mp3"), target, callBack);
        assertEquals(target, completed);
        assertEquals(100, progress);
        assertArrayEquals(sound, Files.readAllBytes(target.toPath()));
        assertFalse(new File(target.getPath() + ".tmp").exists());
        assertNull(error);
    }

    @Test
    public void refusedDownloadLeavesNoFile() {
        File target = new File(folder.getRoot(), "2.mp3");
        // No context is registered for this path, so the JDK server answers 404, which the test
        // expects reported as "HTTP 404" with no file created.
        DownHelper.getInstance().onHandleIntent(url("/app/yinxiao/2.mp3"), target, callBack);
        assertEquals("HTTP 404", error);
        assertNull(completed);
        assertFalse(target.exists());
    }
}
