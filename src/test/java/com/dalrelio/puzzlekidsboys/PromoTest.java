/*
 * Tests the promo list download and the last level-selection page, which shows promoted apps.
 * fetch queues one response on a local MockWebServer and starts NetworkService against the
 * server's base path. Its callback records the model, the failure message and whether delivery ran
 * on the main thread. fetch then idles the main looper until the model or the message is set. The
 * page test feeds parsed lists straight to the page's getPromoModels.
 */
package com.dalrelio.puzzlekidsboys;

import static com.dalrelio.puzzlekidsboys.AppHost.startApp;
import static com.dalrelio.puzzlekidsboys.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsboys.levelselection.GameSelectPagerFragmentGVLast;
import com.example.promo.RetrofitCustom.NetworkService;
import com.example.promo.model.PromoModel;
import com.example.promo.model.PromoModelCallback;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    /**
     * A relative path, resolved from the test's working directory.
     */
    static final String STUB = "stubs/promo-server/puzzlekidsboys/";

    private final MockWebServer server = new MockWebServer();
    private PromoModel promo;
    private String failure;
    private boolean onMainThread;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    static String stubFile(String path) throws Exception {
        // Read as UTF-8 text; InterstitialTest loads its stubs from here as well.
        return new String(Files.readAllBytes(Paths.get(STUB + path)), "UTF-8");
    }

    private void fetch(MockResponse response) throws Exception {
        server.enqueue(response);
        new NetworkService().initRetrofit(MyApplication.getInstance(), server.url("/puzzlekidsboys/").toString(),
                new PromoModelCallback() {
                    @Override
                    public void getPromoModels(PromoModel promoModel) {
                        // Recorded only on success; listArrivesOnTheMainThread asserts it.
                        onMainThread = Looper.myLooper() == Looper.getMainLooper();
                        promo = promoModel;
                    }

                    @Override
                    public void loadPromoFailed(String error) {
                        failure = error;
                    }
                });
        // Both fields start null in each test instance, so either being set means a callback has
        // run.
        waitFor(() -> promo != null || failure != null);
    }

    @Test
    public void listArrivesOnTheMainThread() throws Exception {
        startApp();
        fetch(new MockResponse().setBody(stubFile("promo.json")));
        // The request path is the base path plus promo.json.
        assertEquals("/puzzlekidsboys/promo.json", server.takeRequest().getPath());
        assertTrue(onMainThread);
        assertEquals(3, promo.getItems().size());
        // Items keep the stub's order.
        assertEquals("com.example.puzzledinosaur", promo.getItems().get(1).getApp());
        assertEquals("icons/puzzledinosaur.png", promo.getItems().get(1).getIcon());
    }

    @Test
    public void httpErrorFails() throws Exception {
        startApp();
        fetch(new MockResponse().setResponseCode(500));
        assertNull(promo);
        // A 500 reaches the callback as the message HTTP 500, with no model.
        assertEquals("HTTP 500", failure);
    }

    @Test
    public void malformedBodyFails() throws Exception {
        startApp();
        // A body that is not the expected JSON also ends in failure.
        fetch(new MockResponse().setBody("<html>not a list</html>"));
        assertNull(promo);
        assertNotNull(failure);
    }

    @Test
    public void promoPageShowsItsItemsAndATapOpensTheRedirect() throws Exception {
        MainActivity main = startApp().get();
        // Two right clicks reach the third and last page; idling lets its fragment be created.
        main.findViewById(R.id.rightButton).performClick();
        main.findViewById(R.id.rightButton).performClick();
        ShadowLooper.idleMainLooper();
        GameSelectPagerFragmentGVLast page = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The last page's fragment is found among the activity's fragments.
            if (fragment instanceof GameSelectPagerFragmentGVLast) page = (GameSelectPagerFragmentGVLast) fragment;
        }
        RecyclerView icons = page.getView().findViewById(R.id.recyclerView);
        View text = page.getView().findViewById(R.id.recommendText);
        // No promo server here: the page stays without icons
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, icons.getChildCount());
        assertEquals(View.INVISIBLE, text.getVisibility());

        // A list with no items leaves the page without icons
        page.getPromoModels(new Gson().fromJson("{}", PromoModel.class));
        // Idling lets the list update reach the RecyclerView.
        ShadowLooper.idleMainLooper();
        assertEquals(0, icons.getChildCount());

        // The stub's three items fill three icons and make the recommend text visible.
        page.getPromoModels(new Gson().fromJson(stubFile("promo.json"), PromoModel.class));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(3, icons.getChildCount());
        // Tapping the second icon opens the redirect for that app.
        icons.getChildAt(1).performClick();
        Intent redirect = shadowOf(main).getNextStartedActivity();
        assertEquals("https://promo.example/redirect.php?toID=com.example.puzzledinosaur&fromID=com.dalrelio.puzzlekidsboys",
                redirect.getDataString());

        // Returns to the first page.
        main.findViewById(R.id.leftButton).performClick();
        main.findViewById(R.id.leftButton).performClick();
    }
}
