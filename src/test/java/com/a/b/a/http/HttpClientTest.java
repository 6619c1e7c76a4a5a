/*
 * Checks the shared HttpService from HttpClientFactory against a local backend that TestBackend
 * starts fresh for each test. It covers GET bodies and errors for bad statuses, and deflated POST
 * bodies with a daily md5 token. It also covers URL building, and routing through a proxy that is
 * set by system properties.
 */
package com.a.b.a.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.app.net.service.exec.HttpStatusException;
import com.app.net.service.http.HttpService;
import com.app.net.service.http.RequestParam;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.connection.jzlib.JZlibChannel;
import com.fenrovel.stubs.BackendStub;
import com.fenrovel.stubs.TestBackend;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The client comes from the factory once per test instance, and each test gives it a new
     * backend URL.
     */
    private final HttpService client = HttpClientFactory.getClient();
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = TestBackend.start(folder.getRoot().getPath());
    }

    @After
    public void tearDown() {
        stub.stop();
        // The proxy properties are cleared so that later tests connect directly instead of through
        // a stopped backend.
        System.clearProperty("proxy.host");
        System.clearProperty("proxy.port");
    }

    @Test
    public void getGivesTheBodyOrThrowsOnABadStatus() throws IOException {
        // The path "1/server/" answers a body whose address element is the backend's own base URL.
        assertEquals("<body n=\"2\" timeout=\"600\"><address>" + stub.getBaseUrl() + "</address></body>",
                client.get(stub.getBaseUrl() + "1/server/"));
        try {
            // For an unknown server number the backend answers 404. The client turns this into
            // HttpStatusException with the message "http status <code>: <reason>".
            client.get(stub.getBaseUrl() + "9/server/");
            fail("404");
        } catch (HttpStatusException e) {
            assertEquals("http status 404: no such server", e.getMessage());
        }
    }

    @Test
    public void postSendsTheBodyAndParamsAsHeaders() throws IOException {
        // The st token is the md5 of a fixed prefix joined to today's date in yyyy-MM-dd form, so
        // the token changes every day.
        String st = StringUtils.md5("pqrs-client-android-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // The request body is deflated with JZlibChannel, and the reply is inflated the same way
        // at the next steps.
        byte[] body = new JZlibChannel().deflate("<iq id=\"i1\"><item key=\"k\"/></iq>".getBytes("UTF-8"));
        HttpResponse response = client.post(stub.getBaseUrl() + "stat/?st=" + st, body,
                Arrays.asList(new RequestParam("platform", "android")));
        // A good statistics post is answered with status 206, not 200.
        assertEquals(206, response.getStatusLine().getStatusCode());
        String answer = new String(new JZlibChannel().inflate(response.getEntity().getContent()), "UTF-8");
        assertTrue(answer, answer.startsWith("<iq type=\"result\" id=\"i1\">"));
        // The backend records the items it parsed, so the "key" attribute sent inside the iq can
        // be read back here.
        assertEquals("k", stub.getItems().get(0).get("key"));
    }

    @Test
    public void urlsGetASchemeAndAQuery() {
        assertEquals("http://a.example/x?city=Tian+jin&d=1",
                client.buildUrl("a.example/x", Arrays.asList(new RequestParam("city", "Tian jin"), new RequestParam("d", "1"))));
        // With null params the URL is kept as given, with no "?" added.
        assertEquals("https://a.example/x", client.buildUrl("https://a.example/x", null));
    }

    @Test
    public void requestsGoThroughTheConfiguredProxy() throws IOException {
        System.setProperty("proxy.host", "127.0.0.1");
        System.setProperty("proxy.port", stub.getBaseUrl().replaceAll(".*:(\\d+)/", "$1"));
        assertTrue(client.get("http://addr.example/1/server/").startsWith("<body n=\"2\""));
        // The request for the address.example host reached the backend through the proxy setting,
        // and the backend recorded only its path.
        assertEquals("/1/server/", stub.getRequests().get(0));
    }
}
